package app.shred.android.feature.workout.presentation.selection

import android.view.View
import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment

/**
 * Internal class which contains the [View.OnClickListener] for the back button on this screen
 */
class BackClickListener(
    val fragment: WorkoutStartSelectionFragment
) : View.OnClickListener {

    /**
     * Uses the activity's back handling; requireActivity throws if the fragment is detached.
     */
    override fun onClick(view: View?) = fragment.requireActivity().onBackPressed()
}
