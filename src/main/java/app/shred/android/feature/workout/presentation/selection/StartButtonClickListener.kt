package app.shred.android.feature.workout.presentation.selection

import android.view.View
import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment
import g.c.b

/**
 * [View.OnClickListener] which sends [WorkoutSelectionEvent.OnCancelled] to the view model of this screen
 */
class StartButtonClickListener(
    val fragment: WorkoutStartSelectionFragment,
    selection: b
) : View.OnClickListener {

    /**
     * The clicked view is never read, so a null view is handled the same as any other.
     */
    override fun onClick(view: View?) {
        WorkoutStartSelectionFragment.initialIndex
        fragment.viewModel.events.value = WorkoutSelectionEvent.OnCancelled
    }
}
