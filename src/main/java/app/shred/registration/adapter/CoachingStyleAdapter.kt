/*
 * Shows coaching-style items in a RecyclerView, one inflated row per item, with the caption and
 * description string resources rendered as HTML. Selection lives in each item's isSelected flag
 * rather than in the views. A tap goes through CoachingStyleClickListener to a
 * CoachingStyleSelectionHandler. The handler changes those flags, reports the item through
 * onItemClick and calls notifyDataSetChanged, which rebinds every row.
 */
package app.shred.registration.adapter

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.model.CoachingStyleItem

class CoachingStyleAdapter(
    val items: List<CoachingStyleItem>,
    val onItemClick: (CoachingStyleItem) -> Unit
) : RecyclerView.Adapter<CoachingStyleAdapter.CoachingStyleViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CoachingStyleViewHolder, position: Int) {
        val item = items[position]
        // A new handler is made on each bind. It holds only this adapter, so every instance
        // behaves the same.
        val onItemSelected = CoachingStyleSelectionHandler(this)
        holder.label.setText(
            Html.fromHtml(
                holder.itemView.context.getString(item.caption),
            )
        )
        holder.description.setText(
            Html.fromHtml(
                holder.itemView.context.getString(item.description),
            )
        )
        holder.icon.setImageResource(item.icon)
        // The row's selected state is copied from the item, so the rebind after a selection change
        // updates the highlight.
        holder.itemView.isSelected = item.isSelected
        // The listener is replaced on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(CoachingStyleClickListener(onItemSelected, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoachingStyleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_questionnaire_coaching_style, parent, false)
        return CoachingStyleViewHolder(view)
    }

    class CoachingStyleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val label: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.top_label)!!
        val description: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.description)!!
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.icon)!!
    }
}
