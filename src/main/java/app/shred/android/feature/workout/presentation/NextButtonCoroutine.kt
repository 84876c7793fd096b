/*
 * Forwards an exercise index to the view model's completion-success handler.
 */
package app.shred.android.feature.workout.presentation

internal suspend fun WorkoutSessionViewModel.NextButtonCoroutine(index: Int) {
    this.handleCompleteExerciseSuccess(index)
}
