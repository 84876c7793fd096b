package app.shred.android.feature.workout.circuit

/**
 * When rest ends, the session advances exactly like a Next tap.
 */
suspend fun WorkoutSessionViewModel.restTimerCompleteCoroutine() {
    handleNextButtonClicked()
}
