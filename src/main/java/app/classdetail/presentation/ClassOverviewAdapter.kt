/*
 * Shows the class overview rows in a RecyclerView. Each row binds the title and length of time
 * text of one item from the public items list.
 */
package app.classdetail.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.databinding.ItemClassDetailOverviewBinding

class ClassOverviewAdapter : RecyclerView.Adapter<ClassOverviewAdapter.OverviewViewHolder>() {

    /**
     * Callers fill this list directly. The adapter sends no change notifications, so edits appear
     * only after the caller notifies the adapter.
     */
    val items = mutableListOf<ClassDetailUiModel.ClassDetailOverviewUiModel>()

    class OverviewViewHolder(val binding: ItemClassDetailOverviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverviewViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_class_detail_overview, parent, false)
        val binding = ItemClassDetailOverviewBinding.bind(view)
        return OverviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OverviewViewHolder, position: Int) {
        // position comes from getItemCount, so it stays within the bounds of items unless the list
        // changes without a notification.
        val item = items[position]
        holder.binding.overviewTitle.text = item.title
        holder.binding.overviewTime.text = item.lengthOfTime
    }

    override fun getItemCount(): Int = items.size

}
