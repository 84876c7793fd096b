/*
 * Lists workout style options as single-choice cards, inflated from item_workout_style, each with
 * a header, a description and a recommended badge. Each bind attaches a listener around a local
 * selection function. That function ignores taps on an already selected item; otherwise it marks
 * the item, clears items of other types, calls onItemClick and rebinds every row. items and
 * onItemClick are public vals, so callers can scan the list for the current choice.
 */
package app.shred.registration.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.model.WorkoutStyleItem

class WorkoutStyleAdapter(
    val items: List<WorkoutStyleItem>,
    val onItemClick: (WorkoutStyleItem) -> Unit
) : RecyclerView.Adapter<WorkoutStyleAdapter.WorkoutStyleViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WorkoutStyleViewHolder, position: Int) {
        val item = items[position]

        fun onItemSelected(selectedItem: WorkoutStyleItem) {
            // Because of this guard, repeat taps on the chosen card produce neither a callback nor
            // a redraw.
            if (!selectedItem.isSelected) {
                selectedItem.isSelected = true

                // Items whose type equals the tapped one's keep their flag, so types must be
                // unique for a single card to stay selected.
                items
                    .filter { selectedItem.type != it.type }
                    .forEach { it.isSelected = false }

                onItemClick(selectedItem)
                notifyDataSetChanged()
            }
        }

        holder.bind(item)
        holder.bindListeners(WorkoutStyleItemClickListener(::onItemSelected, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutStyleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_workout_style, parent, false)
        return WorkoutStyleViewHolder(view)
    }

    class WorkoutStyleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val headerView: TextView = view.findViewById<TextView>(R.id.tv_header)!!
        private val descriptionView: TextView = view.findViewById<TextView>(R.id.tv_description)!!
        /**
         * Badge container, shown only for items where isRecommended is true.
         */
        private val recommendedView: FrameLayout = view.findViewById<FrameLayout>(R.id.fl_recommended)!!

        fun bind(item: WorkoutStyleItem) {
            headerView.text = Html.fromHtml(itemView.context.getString(item.name))
            descriptionView.text = Html.fromHtml(itemView.context.getString(item.description))
            // INVISIBLE rather than GONE keeps the badge's space, so cards with and without the
            // badge lay out the same way.
            recommendedView.visibility = if (item.isRecommended) View.VISIBLE else View.INVISIBLE
            itemView.isSelected = item.isSelected
        }

        fun bindListeners(listener: WorkoutStyleItemClickListener) {
            itemView.setOnClickListener(listener)
        }
    }
}
