/*
 * Forwards a row click to the given callback, passing the item captured when the listener was
 * created.
 */
package app.shred.registration.adapter

import android.view.View
import app.shred.android.model.WorkoutComplexityItem

class WorkoutComplexityClickListener(
    private val onItemClick: (WorkoutComplexityItem) -> Unit,
    private val item: WorkoutComplexityItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        onItemClick(item)
    }
}
