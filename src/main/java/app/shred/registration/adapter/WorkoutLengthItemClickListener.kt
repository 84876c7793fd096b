/*
 * A click listener that passes its fixed length item to the callback whenever the row is clicked.
 */
package app.shred.registration.adapter

import android.view.View
import app.shred.android.model.WorkoutLengthItem

class WorkoutLengthItemClickListener(
        private val callback: (WorkoutLengthItem) -> Unit,
        private val item: WorkoutLengthItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(item)
    }
}
