/*
 * Starts an async job that generates a workout from the selected items at the selection's
 * intensity.
 */
package app.shred.android.feature.workout.presentation.selection

import training.model.TrainingSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun CoroutineScope.customSelectionCoroutine(
    manager: WorkoutSelectionStateManager,
    selection: TrainingSelection,
    selectedList: List<Any?>
) = async {
    // Unlike the flag-driven variants, this always regenerates from selectedList, with the type
    // from resolveTrainingType.
    manager.workoutRepository.generateWorkout(selection.intensity, manager.resolveTrainingType(selection), selectedList)
}
