/*
 * Lists workout length options as single-choice rows, telling items apart by trainingIntensity
 * rather than by a type. A tap marks the item, clears every item whose trainingIntensity differs,
 * reports it through onItemClick and rebinds all rows. Repeat taps on the selected row are not
 * filtered out. The caption is shown plain from its resource id, while the description is parsed
 * as HTML.
 */
package app.shred.registration.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.model.WorkoutLengthItem

class WorkoutLengthAdapter(
        private val items: List<WorkoutLengthItem>,
        private val onItemClick: (WorkoutLengthItem) -> Unit
) : RecyclerView.Adapter<WorkoutLengthAdapter.WorkoutLengthViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WorkoutLengthViewHolder, position: Int) {
        val item = items[position]

        fun onItemSelected(selectedItem: WorkoutLengthItem) {
            selectedItem.isSelected = true

            // Two items with equal trainingIntensity would both stay selected, so intensities must
            // be distinct across the list.
            items
                .filter { selectedItem.trainingIntensity != it.trainingIntensity }
                .forEach { it.isSelected = false }

            onItemClick(selectedItem)
            // All rows are redrawn because the previously selected position is not tracked.
            notifyDataSetChanged()
        }

        holder.bind(item)
        holder.bindListeners(WorkoutLengthItemClickListener(::onItemSelected, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutLengthViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_questionnaire_general, parent, false)
        return WorkoutLengthViewHolder(view)
    }

    class WorkoutLengthViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val captionView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.top_label)!!
        private val descriptionView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.description)!!

        fun bind(item: WorkoutLengthItem) {
            // setText with a resource id shows the string as it is; only the description below
            // goes through Html.fromHtml.
            captionView.setText(item.caption)
            descriptionView.text = Html.fromHtml(itemView.context.getString(item.description))
            itemView.isSelected = item.isSelected
        }

        fun bindListeners(listener: WorkoutLengthItemClickListener) {
            itemView.setOnClickListener(listener)
        }
    }
}
