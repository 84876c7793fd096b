package app.shred.android.feature.workout.presentation.selection

import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment
import app.shred.android.ui.views.SelectableGroupLayout

/**
 * Internal class which implements the [SelectableGroupLayout.OnSelectListener] for the
 * selectable group views which allow the user to choose an intensity
 * type items.
 */
class SelectableGroupListener(
    val fragment: WorkoutStartSelectionFragment,
    val items: List<String>,
) : SelectableGroupLayout.OnSelectListener {

    /**
     * The id goes to the view model as the intensity without being checked against items.
     */
    override fun onSelect(id: String) {
        with(fragment) {

            viewModel.actionChannel.tryEmit(WorkoutSelectionEvent.OnIntensitySelected(
                id
            ))

            // The reset runs after the event is posted, unlike the result listeners, which reset
            // first.
            resetViews()
        }
    }
}
