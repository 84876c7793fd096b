package app.shred.android.logic.workout.callbacks

import app.shred.android.logic.workout.LogExerciseSharedViewModel

/**
 * Logs the finished set (POST globalTrackExercise): the picked value, the reps entered, the measure and how hard it
 * felt, for the exercise (setCount holds the parent exercise id, repCount the workout's progress id). Once saved, the
 * exercise's history is read again.
 */
suspend fun SaveSetLogAction(viewModel: LogExerciseSharedViewModel) {
    viewModel.workoutRepository.setExerciseLog(
        viewModel.setCount,
        viewModel.repCount,
        viewModel.selectedIndex,
        viewModel.weightInput,
        viewModel.measureType,
        viewModel.complexityType
    ).collect { result ->
        result.onSuccess { LoadLastLogAction(viewModel, viewModel.setCount) }
    }
}
