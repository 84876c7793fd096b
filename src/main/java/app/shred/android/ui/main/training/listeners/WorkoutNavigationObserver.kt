/*
 * Turns navigation events into a visit to the custom workout dialog, then waits for that dialog's
 * result to launch a workout path. Each value is cast to Resource<WorkoutNavigationType> and acted
 * on only when consume() returns non-null. CUSTOM_WORKOUT and CARDIO_SESSION each register a
 * fragment result listener on the same request key after navigating, and each reads its own bundle
 * keys. Every other navigation type is ignored.
 */
package app.shred.android.ui.main.training.listeners

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.shred.android.feature.workout.presentation.CustomWorkoutArgs
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutType
import app.shred.android.model.WorkoutNavigationType
import app.shred.android.ui.main.training.TrainingFragment
import app.shred.android.util.event.Resource

/**
 * Observes navigation buttons.
 *
 * @property fragment The parent fragment.
 * @constructor
 */
internal class WorkoutNavigationObserver <T>(
    private val fragment: TrainingFragment
) : Observer<T> {

    /**
     * @inheritdoc
     */
    override fun onChanged(value: T) {
        // The cast is unchecked; a value that is not a Resource fails here with a
        // ClassCastException.
        val resource: Resource<WorkoutNavigationType> = value.let {
            it as Resource<WorkoutNavigationType>
        }

        // consume() only gates the branch; the type is read from resource.data.
        if (resource.consume() != null) {
            when (resource.data) {

                WorkoutNavigationType.CUSTOM_WORKOUT ->  {
                    fragment.findNavController().navigate(ToCustomWorkoutDialog(CustomWorkoutType.Default, null))

                    // Registering again on the same request key replaces the earlier listener, so
                    // repeated events do not stack listeners.
                    fragment.setFragmentResultListener("custom_workout_request_key") { _, bundle ->

                        val selectedWorkoutParams =
                            bundle.getStringArrayList("bundle_key_selected_api_workout_param")
                                ?: emptyList()
                        // A missing training plan becomes an empty string.
                        val trainingPlan =
                            bundle.getString("bundle_key_selected_training_plan", "")

                        // A missing or empty parameter list means nothing is launched.
                        if (selectedWorkoutParams.isNotEmpty()) {

                            val customWorkoutArgs = CustomWorkoutArgs(
                                workoutType = CustomWorkoutType.Default,
                                selectedWorkoutParams = selectedWorkoutParams,
                                trainingPlan = trainingPlan
                            )

                            // The id is null because the workout is described fully by
                            // customWorkoutArgs.
                            fragment.launchWorkoutPath(null, customWorkoutArgs)
                        }
                    }
                }

                WorkoutNavigationType.CARDIO_SESSION -> {
                    fragment.findNavController().navigate(ToCustomWorkoutDialog(CustomWorkoutType.CardioSession, null))

                    fragment.setFragmentResultListener("custom_workout_request_key") { _, bundle ->

                        val equipment =
                            bundle.getString("bundle_key_selected_cardio_equipment", null)

                        // With no equipment in the result, no cardio session is launched.
                        if (equipment != null) {

                            val customWorkoutArgs = CustomWorkoutArgs(
                                workoutType = CustomWorkoutType.CardioSession,
                                cardioEquipment = equipment
                            )

                            fragment.launchWorkoutPath(null, customWorkoutArgs)
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
