/*
 * Starts an async workout generation for a chosen plan, using the type passed in rather than the
 * selection's, with the selection's intensity; the shared loaded flag picks the generator.
 */
package app.shred.android.feature.workout.presentation.selection

import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.enums.TrainingType
import training.model.TrainingSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

fun CoroutineScope.planSelectionCoroutine(
    loaded: Ref.BooleanRef,
    selection: TrainingSelection,
    type: TrainingType,
    selectedList: List<Any?>,
    manager: WorkoutSelectionStateManager,
    plan: TrainingPlan
) = async {
     // A set flag rebuilds from selectedList; otherwise the user's per-day workout is built from
     // userId and daysPerWeek.
     when {
        loaded.element -> manager.workoutRepository.generateWorkout(selection.intensity, type, selectedList)
        else -> manager.workoutRepository.generateWorkoutForDay(manager.shredAppSettings.userId(), selection.intensity, type, selection.daysPerWeek)
    }
}
