/*
 * A click listener that calls the callback with the goal item it was built with; the clicked view
 * is not used.
 */
package app.shred.registration.adapter

import android.view.View
import app.shred.android.model.WorkoutGoalItem

class WorkoutGoalItemClickListener(
        private val callback: (WorkoutGoalItem) -> Unit,
        private val item: WorkoutGoalItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback(item)
    }
}
