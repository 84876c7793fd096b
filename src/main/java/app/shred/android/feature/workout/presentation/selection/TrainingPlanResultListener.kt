package app.shred.android.feature.workout.presentation.selection

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment

/**
 * Listens for the selected custom workout values and training plan delivered as a fragment result
 */
class TrainingPlanResultListener(
    val fragment: WorkoutStartSelectionFragment
) : FragmentResultListener {

    /**
     * Unlike the other result listeners, this one needs two keys from the bundle before it acts.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // toList copies the ArrayList into a read-only List; an empty list still passes the null
        // check below.
        val apiValueList =
            result.getStringArrayList(KEY_CUSTOM_WORKOUT_API_VALUES)?.toList()
        val trainingPlanName =
            result.getString(KEY_CUSTOM_WORKOUT_TRAINING_PLAN, null)

        // Both values are required. For example, a result with API values but no plan name returns
        // here without resetting views.
        if (apiValueList == null || trainingPlanName == null) return

        with(fragment) {
            resetViews()
            // The plan name is passed raw to TrainingPlan.fromValue, which turns it into the enum.
            viewModel.actionChannel.tryEmit(WorkoutSelectionEvent.OnDefaultCustomWorkoutSelected(
                apiSelection = apiValueList,
                trainingPlan = TrainingPlan.fromValue(trainingPlanName)
            ))
        }
    }

    companion object {
        //Keys for the bundle
        private const val KEY_CUSTOM_WORKOUT_API_VALUES = "bundle_key_selected_api_workout_param"
        //Keys for the bundle
        private const val KEY_CUSTOM_WORKOUT_TRAINING_PLAN = "bundle_key_selected_training_plan"
    }
}
