/*
 * Forwards a row click to the given callback, passing the item captured when the listener was
 * created.
 */
package app.shred.registration.adapter

import android.view.View
import app.shred.android.model.CoachingStyleItem

class CoachingStyleClickListener(
    private val onItemClick: (CoachingStyleItem) -> Unit,
    private val item: CoachingStyleItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        onItemClick(item)
    }
}
