/*
 * Play-button click handler for the recommended card. It disables the button for one second to
 * absorb repeated taps, then reports a StartWorkout action with the item to the listener.
 */
package app.shred.android.ui.main.training.recent.list

import android.os.Handler
import android.view.View
import app.shred.android.model.WorkoutItem

class StartWorkoutClickListener(val holder: WorkoutAdapter.RecommendedViewHolder, val item: WorkoutItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.itemWorkout.isEnabled = false
        Handler().postDelayed({
            // The try keeps a failure in the delayed re-enable from propagating; the exception is
            // only printed.
            try {
                holder.itemWorkout.isEnabled = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 1000)
        holder.listener.onWorkoutAction(ItemType.StartWorkout, item)
    }
}
