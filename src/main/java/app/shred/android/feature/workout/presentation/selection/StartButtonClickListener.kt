/*
 * Click listener that emits the cancel event to the view model on every tap. The state passed to
 * the constructor is not stored.
 */
package app.shred.android.feature.workout.presentation.selection

import android.view.View
import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment

/**
 * [View.OnClickListener] which sends [WorkoutSelectionEvent.OnCancelled] to the view model of this screen
 */
class StartButtonClickListener(
    val fragment: WorkoutStartSelectionFragment,
    @Suppress("UNUSED_PARAMETER") state: WorkoutScreenState.Loaded.DefaultLoaded
) : View.OnClickListener {

    /**
     * The clicked view is not read, so a null view behaves the same.
     */
    override fun onClick(view: View?) {
        fragment.viewModel.actionChannel.tryEmit(WorkoutSelectionEvent.OnCancelled)
    }
}
