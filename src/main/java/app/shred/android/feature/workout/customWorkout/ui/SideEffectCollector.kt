package app.shred.android.feature.workout.customWorkout.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutDialogFragment
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutType
import kotlinx.coroutines.flow.collect

/**
 * Collects and handles side effects from the ViewModel.
 * 
 * This class handles:
 * - Exit actions (closing the dialog and returning results)
 */
class SideEffectCollector(private val fragment: CustomWorkoutDialogFragment) {
    /**
     * Suspends for as long as effects keeps emitting. The calling coroutine's scope decides
     * when collection stops.
     */
    suspend fun collect() {
        fragment.viewModel.effects.collect { sideEffect ->
            when (sideEffect) {
                is ExitAction.ExitScreen -> {
                    // Send different results based on workout type
                    when (fragment.workoutType) {
                        CustomWorkoutType.CardioSession -> {
                            // Both branches use the same request key but different bundle keys, so
                            // the listener must read the key matching the workout type. The
                            // training plan entry is null when newTrainingPlan is null.
                            fragment.setFragmentResult("custom_workout_request_key", bundleOf(
                                "bundle_key_selected_cardio_equipment" to sideEffect.selectedCardioEquipment,
                                "bundle_key_selected_training_plan" to sideEffect.newSelectedTrainingPlan?.value
                            ))
                        }
                        CustomWorkoutType.Default -> {
                            // Body parts are copied into a new ArrayList, so the bundle never
                            // holds selectedBodyParts itself.
                            fragment.setFragmentResult("custom_workout_request_key", bundleOf(
                                "bundle_key_selected_api_workout_param" to arrayListOf<String>().apply { addAll(sideEffect.selectedBodyParts) },
                                "bundle_key_selected_training_plan" to sideEffect.newSelectedTrainingPlan?.value
                            ))
                        }
                    }
                    // The result is set before closing, so it is already delivered when the dialog
                    // goes away.
                    fragment.dismiss()
                }
            }
        }
    }
}
