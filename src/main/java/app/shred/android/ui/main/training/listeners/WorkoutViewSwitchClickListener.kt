package app.shred.android.ui.main.training.listeners

import android.view.View
import app.shred.android.ui.main.training.TrainingFragment

/**
 * Listener to switch from the post-workout message view to the
 * training chart view.
 *
 * @property fragment The parent fragment.
 * @constructor
 */
internal class WorkoutViewSwitchClickListener(
    private val fragment: TrainingFragment
) : View.OnClickListener {

    /**
     * @inheritdoc
     */
    override fun onClick(view: View) {
        // Removing the message first leaves the chart as the frame's only child. Adding a view
        // that already has a parent throws.
        fragment.binding!!.frame.removeView(fragment.postWorkoutMessageLayoutBinding.root)
        fragment.binding!!.frame.addView(fragment.trainingChartLayoutBinding.root)
    }
}
