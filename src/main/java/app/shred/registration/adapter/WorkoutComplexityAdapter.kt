/*
 * Shows workout-complexity items in a RecyclerView, with each row holding a dot line, caption and
 * description. Selection lives in each item's isSelected flag. A tap passes through
 * WorkoutComplexityClickListener to a WorkoutComplexitySelectionHandler, which changes the flags,
 * reports the item through onItemClick and calls notifyDataSetChanged so every row rebinds.
 */
package app.shred.registration.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.model.WorkoutComplexityItem
import app.shred.android.ui.utils.DotLineView

class WorkoutComplexityAdapter(
    val items: List<WorkoutComplexityItem>,
    val onItemClick: (WorkoutComplexityItem) -> Unit
) : RecyclerView.Adapter<WorkoutComplexityAdapter.WorkoutComplexityViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WorkoutComplexityViewHolder, position: Int) {
        val item = items[position]
        val onItemSelected = WorkoutComplexitySelectionHandler(this)
        // The number of highlighted dots comes from the list position, not the item, so the first
        // row gets 0 and the third gets 2. Reordering items changes their dots.
        holder.dots.highlightCount = position
        holder.label.setText(item.caption)
        holder.description.setText(item.description)
        // The rebind after a selection change refreshes this highlight from the item flags.
        holder.itemView.isSelected = item.isSelected
        // The listener is reset on each bind so a recycled holder reports its current item.
        holder.itemView.setOnClickListener(WorkoutComplexityClickListener(onItemSelected, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutComplexityViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_intense_onboarding, parent, false)
        return WorkoutComplexityViewHolder(view)
    }

    class WorkoutComplexityViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val dots: DotLineView = itemView.findViewById<DotLineView>(R.id.dots)!!
        val label: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.top_label)!!
        val description: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.description)!!
    }
}
