package app.shred.android.feature.workout.customWorkout.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutDialogFragment
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutType
import app.shred.android.ui.tabs.DialogFactory

/**
 * Renders state changes to the UI.
 */
class StateRenderer(private val fragment: CustomWorkoutDialogFragment) : Observer<ScreenState> {
    /**
     * Every branch dereferences binding with !!, so states must only be observed while the view
     * exists.
     */
    override fun onChanged(state: ScreenState) {
        when (state) {
            is ScreenState.InitialState -> {
                // Setup RecyclerView with layout manager and adapter
                val recyclerView = fragment.binding!!.bodypartsRecyclerView
                // The layout manager and adapter are reattached on every InitialState emission,
                // not only the first.
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = fragment.adapter

                // Sync the Home/Gym switch with the initial training plan if using Default type
                if (fragment.workoutType == CustomWorkoutType.Default) {
                    // Switch indices are GYM = 0 and HOME = 1, as in toTrainingPlan.
                    fragment.binding!!.switchWorkout.postSetState(
                        when (state.trainingPlan) {
                            TrainingPlan.GYM -> 0
                            TrainingPlan.HOME -> 1
                        }, false
                    )
                }
                // Hide loading indicator when initial state is loaded
                fragment.binding!!.loadingIndicator.visibility = View.GONE
            }
            is ScreenState.LoadedState -> {
                // Handle different types of loaded states
                when (state) {
                    is ScreenState.LoadedState.LoadedCustomWorkout -> {
                        // Flatten the grouped lists so display names can be looked up by API value
                        val sortedApiValues = state.apiValueWorkoutGroups.flatten()
                        val sortedDisplayNames = state.uiDisplayNameWorkoutGroups.flatten()
                        // Display names are matched by position in the flattened groups, so both
                        // group lists must flatten to the same order. For example, API
                        // [[a,b],[c]], names [[A,B],[C]] and items [c,a] give [C,A]. An item
                        // absent from the API groups makes indexOf return -1, and the lookup
                        // throws.
                        val workoutDisplayNames = state.uiDisplayItems.map { sortedDisplayNames[sortedApiValues.indexOf(it)] }
                        // Select appropriate workout list based on training plan
                        val selectedApiItems = when (fragment.toTrainingPlan(fragment.binding!!.switchWorkout.state)) {
                            // Only the list for the plan currently on the switch is marked
                            // selected. The other plan's selection stays untouched in the state.
                            TrainingPlan.HOME -> state.selectedHomeApiItems  // Home workout selection
                            TrainingPlan.GYM -> state.selectedGymApiItems    // Gym workout selection
                        }
                        // Update adapter with workout data
                        fragment.adapter.setMuscleGroups(
                            state.uiDisplayItems,
                            workoutDisplayNames,
                            state.apiValueWorkoutGroups,
                            selectedApiItems
                        )
                        // Redraws everything after setGroups, since the groups are replaced
                        // wholesale.
                        fragment.adapter.notifyDataSetChanged()
                        fragment.binding!!.loadingIndicator.visibility = View.GONE
                    }
                    is ScreenState.LoadedState.LoadedCardioSession -> {
                        // For cardio sessions, update adapter with items
                        fragment.adapter.setCardioItems(
                            items = state.uiDisplayItems,
                            itemIds = state.itemIds,
                        )
                        fragment.adapter.notifyDataSetChanged()
                        fragment.binding!!.loadingIndicator.visibility = View.GONE
                    }
                }
            }
            // Dismissing this warning closes the whole custom workout dialog without setting any
            // fragment result.
            // The view model shows Loading when the groups or the equipment could not be loaded.
            ScreenState.Loading -> {
                // Show error dialog and let user know something went wrong
                DialogFactory.createWarningDialog(
                    context = fragment.requireContext(),
                    iconResId = R.drawable.ic_warning,
                    message = fragment.getString(R.string.custom_workout_selection_error_message),
                    buttonText = fragment.getString(R.string.sounds_good),
                    onDismissClick = DismissDialogAction(fragment),
                ).show()
            }
        }
    }
}
