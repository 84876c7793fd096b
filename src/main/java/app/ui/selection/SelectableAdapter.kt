/*
 * Base RecyclerView adapter that keeps at most one selected row. Subclasses supply the holder and
 * bind each item with a selected flag. Tapping a row moves the selection, redraws the old and the
 * new row, and then passes the item to onItemClick.
 */
package app.ui.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R

abstract class SelectableAdapter<T, VH : RecyclerView.ViewHolder>(
    var items: List<T>,
    val onItemClick: ((T) -> Unit)?
) : RecyclerView.Adapter<VH>() {

    /**
     * -1 means nothing is selected, and both selectedItem and the click handler check for it.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int = items.size

    /** The row layout; its id is also the view type. */
    open fun getLayoutRes(viewType: Int): Int = R.layout.item_workout_settings_selection

    /**
     * Always passes 0, so every row shares one view type. That type is a layout id, which
     * onCreateViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int): Int = getLayoutRes(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return createViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        bindItem(item, holder, position == selectedPosition)

        // The listener captures the position at bind time and is set again on every bind.
        holder.itemView.setOnClickListener {
            val old = selectedPosition
            selectedPosition = position
            if (old != -1) notifyItemChanged(old)
            notifyItemChanged(selectedPosition)
            // Runs after the redraw requests, with the item at the newly selected position.
            onItemClick?.invoke(items[position])
        }
    }

    abstract fun createViewHolder(view: View, viewType: Int): VH
    abstract fun bindItem(item: T, holder: VH, selected: Boolean)

    val selectedItem: T? get() = if (selectedPosition != -1) items[selectedPosition] else null

    fun select(item: T) {
        // Matches by equals and takes the first hit. An item not in the list leaves the selection
        // unchanged.
        val index = items.indexOfFirst { it == item }
        if (index != -1) {
            notifyItemChanged(selectedPosition)
            selectedPosition = index
            notifyItemChanged(selectedPosition)
        }
    }
}
