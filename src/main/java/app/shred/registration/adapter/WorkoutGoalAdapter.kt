/*
 * Lists workout goal options as single-choice rows. Their caption and description are string
 * resources rendered as HTML. A tap marks the item, clears every item of another type, calls
 * onItemClick and rebinds all rows. There is no check for an already selected item, so tapping the
 * current choice again repeats the callback.
 */
package app.shred.registration.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.model.WorkoutGoalItem

class WorkoutGoalAdapter(
    private val items: List<WorkoutGoalItem>,
    private val onItemClick: (WorkoutGoalItem) -> Unit
) : RecyclerView.Adapter<WorkoutGoalAdapter.WorkoutGoalViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WorkoutGoalAdapter.WorkoutGoalViewHolder, position: Int) {
        val item = items[position]

        // With no isSelected guard, every tap on the selected row repeats onItemClick and the full
        // redraw.
        fun onItemSelected(selectedItem: WorkoutGoalItem) {
            selectedItem.isSelected = true

            // Items of the same type as the tapped one keep their flag, so distinct types are what
            // keep the selection single.
            items
                .filter { selectedItem.type != it.type }
                .forEach { it.isSelected = false }

            onItemClick(selectedItem)
            // Every row is rebound, since the adapter does not know which position was selected
            // before.
            notifyDataSetChanged()
        }

        holder.bind(item)
        holder.bindListeners(WorkoutGoalItemClickListener(::onItemSelected, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutGoalAdapter.WorkoutGoalViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_questionnaire_general, parent, false)
        return WorkoutGoalViewHolder(view)
    }

    class WorkoutGoalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val captionView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.top_label)!!
        private val descriptionView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.description)!!

        fun bind(item: WorkoutGoalItem) {
            // caption and description are resource ids. getString resolves each one, and
            // Html.fromHtml turns the markup in the string into styled text.
            captionView.text = Html.fromHtml(itemView.context.getString(item.caption))
            descriptionView.text = Html.fromHtml(itemView.context.getString(item.description))
            itemView.isSelected = item.isSelected
        }

        fun bindListeners(listener: WorkoutGoalItemClickListener) {
            itemView.setOnClickListener(listener)
        }
    }
}
