package app.shred.android.ui.workout.callbacks

import android.view.View

import androidx.navigation.fragment.findNavController

import app.shred.android.ui.workout.WorkoutOverviewFragment

/**
 * Listener to process backclick button to close the workout overview fragment
 */
class WorkoutOverviewBackClickListener(private val fragment: WorkoutOverviewFragment) : View.OnClickListener {

    /**
     * Navigate back out of fragment
     *
     * @param view
     */
    override fun onClick(view: View) {
        // The result is ignored. If there is nothing to pop, the click has no effect.
        fragment.findNavController().popBackStack()
    }
}
