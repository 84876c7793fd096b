/*
 * Forwards a row click to the callback with the item fixed at construction; the clicked view is
 * ignored.
 */
package app.shred.registration.adapter

import android.view.View
import app.shred.android.model.WorkoutEnvironmentItem

class WorkoutEnvironmentItemClickListener(
        private val callback: (WorkoutEnvironmentItem) -> Unit,
        private val item: WorkoutEnvironmentItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback(item)
    }
}
