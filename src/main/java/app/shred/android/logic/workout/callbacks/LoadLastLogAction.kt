package app.shred.android.logic.workout.callbacks

import app.shred.android.logic.workout.LogExerciseSharedViewModel

/**
 * Loads the logged sets of the exercise (GET logForExercise) into workoutLogs, and into workoutLog the last one logged
 * for the reps now entered (weightInput), else the last one logged. A failed load leaves both as they were.
 */
suspend fun LoadLastLogAction(viewModel: LogExerciseSharedViewModel, exerciseId: Int) {
    viewModel.workoutRepository.getWeightRepsLogs(exerciseId).collect { result ->
        result.onSuccess { logs ->
            viewModel.workoutLogs.value = logs
            viewModel.workoutLog.value = logs.lastOrNull { it.repsQuantity == viewModel.weightInput } ?: logs.lastOrNull()
        }
    }
}
