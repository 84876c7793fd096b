package app.shred.android.feature.workout.presentation.selection

import app.shred.android.data.api.enums.TrainingIntensity
import training.model.TrainingSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

fun CoroutineScope.intensityLoadCoroutine(manager: WorkoutSelectionStateManager, loaded: Ref.BooleanRef, selection: TrainingSelection, selectedList: List<Any?>, intensity: TrainingIntensity) = async {

    // A set loaded flag regenerates from selectedList at the given intensity; otherwise the
    // intensity argument is used for the user's per-day workout.
    if (loaded.element) {
        manager.workoutRepository.generateWorkout(intensity, manager.resolveTrainingType(selection), selectedList)
    } else {
        manager.workoutRepository.generateWorkoutForDay(manager.shredAppSettings.userId(), intensity, manager.resolveTrainingType(selection), selection.daysPerWeek)
    }
}
