package app.shred.android.feature.workout.presentation.selection

import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment
import app.shred.android.ui.views.SelectableGroupLayout

/**
 * Internal class which implements the [SelectableGroupLayout.OnSelectListener] for the
 * selectable item views which allow the user to choose a style
 * type items.
 */
class SelectableItemListener(
    val fragment: WorkoutStartSelectionFragment,
    val items: List<String>,
) : SelectableGroupLayout.OnSelectListener {

    /**
     * The id is passed on unchanged as the style; items is not consulted here.
     */
    override fun onSelect(id: String) {
        with(fragment) {

            // The event is posted before views are reset, the reverse of the switch and result
            // listeners.
            viewModel.actionChannel.tryEmit(WorkoutSelectionEvent.OnStyleSelected(id))
            resetViews()
        }
    }
}
