/*
 * A click listener that calls the callback with the style item it was built with, whatever view
 * was clicked.
 */
package app.shred.registration.adapter

import android.view.View
import app.shred.android.model.WorkoutStyleItem

class WorkoutStyleItemClickListener(
        private val callback: (WorkoutStyleItem) -> Unit,
        private val item: WorkoutStyleItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(item)
    }

}
