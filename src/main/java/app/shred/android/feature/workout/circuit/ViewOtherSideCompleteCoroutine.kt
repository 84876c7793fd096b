package app.shred.android.feature.workout.circuit

/**
 * Ending the other-side view advances exactly like a Next tap.
 */
suspend fun WorkoutSessionViewModel.viewOtherSideCompleteCoroutine() {
    handleNextButtonClicked()
}
