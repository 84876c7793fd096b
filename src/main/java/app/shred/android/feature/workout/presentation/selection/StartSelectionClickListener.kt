/*
 * Each click tries to emit OnCancelled into the action channel of the fragment's view model, using
 * tryEmit so the click handler does not suspend.
 */
package app.shred.android.feature.workout.presentation.selection

import android.view.View
import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment

class StartSelectionClickListener(
    private val fragment: WorkoutStartSelectionFragment,
    @Suppress("UNUSED_PARAMETER") state: WorkoutScreenState.Loaded.CardioSessionLoaded
)  :  View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.actionChannel.tryEmit(WorkoutSelectionEvent.OnCancelled)
    }


}
