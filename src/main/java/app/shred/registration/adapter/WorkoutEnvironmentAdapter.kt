/*
 * Shows workout environment options as single-choice rows and reports the chosen one. Each bind
 * attaches a click listener that wraps a local selection function. That function marks the tapped
 * item, clears isSelected on every item of a different type, calls onItemClick and then redraws
 * all rows. The selection state lives in the items themselves, so the caller's list reflects the
 * current choice.
 */
package app.shred.registration.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.model.WorkoutEnvironmentItem

class WorkoutEnvironmentAdapter(
    private val items: List<WorkoutEnvironmentItem>,
    private val onItemClick: (WorkoutEnvironmentItem) -> Unit
) : RecyclerView.Adapter<WorkoutEnvironmentAdapter.WorkoutEnvironmentViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WorkoutEnvironmentViewHolder, position: Int) {
        val item = items[position]

        // Captures items and the adapter. A tap on a row that is already selected does nothing, so
        // onItemClick fires only when the choice changes.
        fun onItemSelected(selectedItem: WorkoutEnvironmentItem) {
            if (!selectedItem.isSelected) {
                selectedItem.isSelected = true

                // Items that share the tapped item's type keep their flag, so types must differ
                // across items for only one row to stay selected.
                items
                    .filter { selectedItem.type != it.type }
                    .forEach { it.isSelected = false }

                onItemClick(selectedItem)
                // All rows are rebound because the position of the previously selected row is not
                // tracked.
                notifyDataSetChanged()
            }
        }

        holder.bind(item)
        holder.bindListeners(WorkoutEnvironmentItemClickListener(::onItemSelected, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutEnvironmentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_questionnaire_general, parent, false)
        return WorkoutEnvironmentViewHolder(view)
    }

    class WorkoutEnvironmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout that lacks these ids fail when the holder is created, not later at
         * bind.
         */
        private val captionView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.top_label)!!
        private val descriptionView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.description)!!

        fun bind(item: WorkoutEnvironmentItem) {
            captionView.setText(item.caption)
            descriptionView.setText(item.description)
            // Sets the row's selected state, which state-list drawables in the layout can react
            // to.
            itemView.isSelected = item.isSelected
        }

        fun bindListeners(listener: WorkoutEnvironmentItemClickListener) {
            itemView.setOnClickListener(listener)
        }
    }
}
