/*
 * Starts an async workout generation for a chosen training style, which replaces the selection's
 * type while its intensity and days per week are kept.
 */
package app.shred.android.feature.workout.presentation.selection

import app.shred.android.data.api.enums.TrainingType
import training.model.TrainingSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

fun CoroutineScope.styleLoadCoroutine(
    manager: WorkoutSelectionStateManager,
    loaded: Ref.BooleanRef,
    selection: TrainingSelection,
    style: TrainingType,
    selectedList: List<Any?>
) = async {

    // The shared flag is read inside the body when the coroutine runs, not when it is launched.
    if (loaded.element) {
        manager.workoutRepository.generateWorkout(selection.intensity, style, selectedList)
    } else {
        // Without the flag, the generation ignores selectedList and uses the user's per-day plan.
        manager.workoutRepository.generateWorkoutForDay(
            manager.shredAppSettings.userId(),
            selection.intensity,
            style,
            selection.daysPerWeek
        )
    }
}
