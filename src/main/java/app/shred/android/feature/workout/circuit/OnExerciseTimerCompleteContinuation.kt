/*
 * Hands the exercise timer's completion to the session's next-button handler.
 */
package app.shred.android.feature.workout.circuit

import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel

suspend fun onExerciseTimerCompleteContinuation(viewModel: WorkoutSessionViewModel) {
    viewModel.handleNextButtonClicked()
}
