/*
 * Click listener for a regular workout card that reports its WorkoutItem to the holder's listener
 * as an ItemType.Item action.
 */
package app.shred.android.ui.main.training.recent.list

import android.view.View
import app.shred.android.model.WorkoutItem

class ItemClickListener(val holder: WorkoutAdapter.ItemViewHolder, private val item: WorkoutItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener.onWorkoutAction(ItemType.Item, item)
    }
}
