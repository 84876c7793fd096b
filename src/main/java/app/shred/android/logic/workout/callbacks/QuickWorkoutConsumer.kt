/*
 * Handles a chosen quick workout for circuit selection. Cardio view models take the workout
 * directly and load its circuit; otherwise a follow-up request fetches a quick workout matched by
 * equipment, intensity, training name and workout type, and its result goes to
 * WorkoutSelectedConsumer, which stores it and loads the circuit.
 */
package app.shred.android.logic.workout.callbacks

import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.entity.Workout
import app.shred.android.logic.workout.CircuitSelectionViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class QuickWorkoutConsumer<T>(
    private val viewModel: CircuitSelectionViewModel,
    private val intensityLevel: String,
    private val trainingTypeName: String
) : Consumer<T> {
    override fun accept(workout: T) {
        val workoutValue = workout as Workout
        if (viewModel.isCardio) {
            viewModel.workout = workoutValue
            CircuitSelectionViewModel.loadCircuit(viewModel, workoutValue.id, viewModel.isLoaded)
        } else {
            val workoutId = workoutValue.id
            val trainingTypeEnum = TrainingType.fromString(trainingTypeName)
            // Non-cardio training types use their own value; a cardio type is replaced by the
            // user's training type, or GYM_STANDARD when the user, settings or type is null.
            var trainingName = trainingTypeEnum.value()
            if (TrainingType.Companion.isCardioTraining(trainingTypeEnum)) {
                trainingName =
                    viewModel.shredAppSettings.user?.settings?.trainingType?.value()
                        ?: TrainingType.GYM_STANDARD.value()
            }
            // All three of equipment, workoutType and circuitId must be non-null; if any is null,
            // no request is made.
            viewModel.equipment?.let { equip ->
                viewModel.workoutType?.let { workoutType ->
                    viewModel.circuitId?.let { cId ->

                        viewModel.disposables.add(
                            viewModel.workoutRepository.getQuickWorkoutByEquipmentIntensityLevel(
                                equip.name,
                                intensityLevel,
                                trainingName,
                                workoutType.value,
                                workoutId
                            ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                WorkoutSelectedConsumer(viewModel),
                                CircuitSelectionErrorLogger
                            )
                        )
                    }
                }
            }
        }
    }
}
