/*
 * Adapter for a list that mixes header rows (type 1, String value) with workout style rows (any
 * other type, WorkoutStyleItem value). The last header in the list splits the rows into two
 * sections, and each section has its own highlighted index: headerIndex for rows before that
 * header and selectedIndex for rows after it. Tapping a row moves the index of its section and
 * redraws the old and new rows. The HeaderAdapter methods let a sticky header decoration find and
 * fill the header above any position.
 */
package app.ui.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.model.WorkoutStyleItem
import app.ui.stickyheader.StickyHeaderDecoration.HeaderAdapter

/**
 * headerIndex and selectedIndex are adapter positions into mData, and -1 means none.
 */
class SelectionAdapter(
    var mData: MutableList<SelectionAdapter.Item<*>>,
    var headerIndex: Int,
    var selectedIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HeaderAdapter {

    companion object

    /**
     * Action 0 moves headerIndex (first section) and action 1 moves selectedIndex. The old row is
     * redrawn only if it was set.
     */
    class ItemClickListener(private val action: Int,
                            private val position: Int,
                            private val adapter: SelectionAdapter) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (action) {
                0 -> {
                    val old = adapter.headerIndex
                    adapter.headerIndex = position
                    if (old != -1) {
                        adapter.notifyItemChanged(old)
                    }
                    adapter.notifyItemChanged(adapter.headerIndex)
                }

                1 -> {
                    val old = adapter.selectedIndex
                    adapter.selectedIndex = position
                    if (old != -1) {
                        adapter.notifyItemChanged(old)
                    }
                    adapter.notifyItemChanged(adapter.selectedIndex)
                }

                else -> throw NullPointerException()
            }
        }
    }
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * `!!` throws if the inflated row lacks any of these ids.
         */
        var title: TextView = itemView.findViewById<TextView>(R.id.title)!!
        var text: TextView = itemView.findViewById<TextView>(R.id.text)!!
        var checkbox: ImageView = itemView.findViewById<ImageView>(R.id.checkbox)!!

        fun bind(data: Item<*>, highlighted: Boolean) {
            // Every non-header entry must hold a WorkoutStyleItem, and its description and name
            // are string resource ids.
            val item = data.value as WorkoutStyleItem

            text.text = itemView.context.getString(item.description)
            title.text = itemView.context.getString(item.name)

            if (highlighted) {
                checkbox.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the checkbox's space, so the row layout doesn't
                // shift when the highlight moves.
                checkbox.visibility = View.INVISIBLE
            }
        }
    }

    class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerText: TextView = itemView.findViewById<TextView>(R.id.header_text)!!
    }
    /**
     * type 1 marks a header and its value must then be a String.
     */
    class Item<T>(var value: T, var type: Int)



    override fun getHeaderLayoutRes(headerPosition: Int): Int {
        return R.layout.item_training_header
    }

    override fun getItemViewType(position: Int): Int {
        return mData[position].type
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // index of the last header; items before it belong to the first section
            var positionStyleSecondOption = -1
            // Scans from the end. After previous(), nextIndex() is the index of the element just
            // returned. The scan runs on every item bind, so its cost grows with the list size.
            val iterator = mData.listIterator(mData.size)
            while (iterator.hasPrevious()) {
                if (iterator.previous().type == 1) {
                    positionStyleSecondOption = iterator.nextIndex()
                    break
                }
            }

            // Example: for [H, A, B, H, C, D] the last header is at 3, so rows 1 and 2 compare
            // with headerIndex and rows 4 and 5 with selectedIndex. With no header the split is
            // -1, so every row uses selectedIndex.
            if (position < positionStyleSecondOption) {

                holder.bind(mData[position], position == headerIndex)

                holder.itemView.setOnClickListener(ItemClickListener(0, position, this))

            } else {
                holder.bind(mData[position], position == selectedIndex)
                holder.itemView.setOnClickListener(ItemClickListener(1, position, this))
            }

        } else if (holder is HeaderHolder) {
            // The cast throws if a type-1 entry holds anything other than a String.
            holder.headerText.text = mData[position].value as String
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Only type 1 becomes a header, and every other type inflates a style row.
        return if (viewType != 1) {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_workout_style_settings_selection,
                                              parent, false)

                    ItemHolder(view)
                } else {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_training_header,
                        parent, false)

                    HeaderHolder(view)
                }
    }

    override fun isHeaderPosition(pos: Int): Boolean {
        // pos must be inside mData, or the list lookup throws.
        return mData[pos].type == 1
    }

    override fun bindHeader(view: View, headerPosition: Int) {
        view?.also {
            val headerTitleView: TextView? = it.findViewById(R.id.header_text)
            // If the view has no header_text, it is left unchanged.
            headerTitleView?.also {
                val item = mData[headerPosition].value as String
                it.text = item
            }
        }
    }

    /**
     * Walks back from pos to the nearest header at or before it. For [H, A, B, H, C, D], pos 5
     * gives 3 and pos 2 gives 0. If no header lies at or before pos, the walk stops at 0, and the
     * entry there may not be a header.
     */
    override fun getHeaderPosition(pos: Int): Int {
        var position = pos
        while (!isHeaderPosition(position)) {
            position -= 1
            if (position < 0) {
                position = 0
                break
            }
        }
        return position
    }
}
