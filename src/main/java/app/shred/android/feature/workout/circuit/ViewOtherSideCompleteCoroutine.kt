/*
 * The other-side view completing advances the session just like a Next click.
 */
package app.shred.android.feature.workout.circuit

import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel

suspend fun WorkoutSessionViewModel.viewOtherSideCompleteCoroutine() {
    handleNextButtonClicked()
}
