/*
 * Shows selectable items in two modes: muscle groups with an orange checkbox and cardio with a
 * blue one. groupList holds the allowed combinations of ids. A row stays enabled only while one
 * group contains both its id and the whole current selection, so each pick narrows the list to
 * compatible items. Clicks go to ExerciseGroupClickListener with a type code, the adapter and the
 * row id, and selected rows report back through onClick during binding. setMuscleGroups or
 * setCardioItems fills the lists, resets the selection and refreshes the rows.
 */
package app.shred.android.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import unnamed.ExerciseGroupClickListener

class SelectionAdapter(
    @JvmField val onClick: (Boolean, String, Boolean?) -> Unit,
) : RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder>() {

    /**
     * Each inner list is one group of ids. Before either setter runs, items is empty, so no row is
     * bound and this lateinit is never read.
     */
    lateinit var groupList: List<List<String>>
    /**
     * Display names and ids are matched by position, so itemIds must be at least as long as items.
     */
    var items: List<String> = listOf()
    var itemIds: List<String> = listOf()
    /**
     * Holds ids, not display names, because binding compares it with itemIds entries.
     */
    @JvmField var selectedItems = mutableListOf<String>()
    @JvmField var mode = SelectionMode.MUSCLE_GROUP // per selectare cardio!
    override fun getItemCount() = items.size
    /**
     * The mode's ordinal doubles as the view type, so the checkbox colour chosen in
     * onCreateViewHolder follows the current mode.
     */
    override fun getItemViewType(position: Int) = mode.ordinal
    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        val id = itemIds[position]
        val item = items[position]
        holder.nameText.text = item
        if (selectedItems.isNotEmpty()) {
            // Example: groups [[a,b],[c]] with a selected. Row b is enabled because [a,b] holds b
            // and a, while row c is disabled because [c] does not hold a.
            val selection = groupList.any {
                it.contains(id) && it.containsAll(selectedItems)
            }

            if (selection) {
                holder.nameText.isActivated = true
                holder.checkbox.isEnabled = true
                val isSelected = selectedItems.contains(id)
                holder.checkbox.isSelected = isSelected
                // Every bind of a selected row calls onClick with true, its id and whether the
                // selection exactly matches a group, so a full refresh reports each visible
                // selected row again.
                if (isSelected) onClick(
                    true, id, hasExactGroupMatch()
                )

            } else {
                holder.nameText.isActivated = false
                holder.checkbox.isEnabled = false
                holder.checkbox.isSelected = false
            }
        } else {
            holder.checkbox.isEnabled = true
            holder.checkbox.isSelected = false
            // With nothing selected, a name is activated only if its id is a one-element group,
            // such as c in the example above; in cardio mode every id is such a group.
            holder.nameText.isActivated = groupList.contains(listOf(id))
        }

        // listener type: 0 = activated item, 1 = cardio item
        if (holder.nameText.isActivated) {
            holder.itemView.setOnClickListener(ExerciseGroupClickListener(
                0, this, id
            ))
        } else {
            // Inactive rows stay clickable only in cardio mode. Other inactive rows lose their
            // listener so a recycled view does not keep an old one.
            when (mode) {
                SelectionMode.CARDIO -> {
                    holder.itemView.setOnClickListener(ExerciseGroupClickListener(
                            1,
                            this,
                            id
                        )
                    )
                }

                else -> {
                    holder.itemView.setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_selection, parent, false)
        val context = parent.context
        itemView.findViewById<ImageView>(R.id.checkbox)!!.run {
            // The when has no else branch, so a view type other than these two keeps the layout's
            // own checkbox drawable.
            when (viewType) {
                // checkbox orange
                SelectionMode.MUSCLE_GROUP.ordinal -> {
                    setImageDrawable(context.getDrawable(R.drawable.checkbox_orange_selector))
                }
                // checkbox blue
                SelectionMode.CARDIO.ordinal -> {
                    setImageDrawable(context.getDrawable(R.drawable.checkbox_blue_selector))
                }
            }
        }
        return SelectionViewHolder(itemView)
    }

    class SelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById<TextView>(R.id.text)!!
        val checkbox: ImageView = itemView.findViewById<ImageView>(R.id.checkbox)!!
    }

    /**
     * Ids and display names are parallel lists. A null selection leaves nothing selected, and a
     * non-null one is copied element by element into selectedItems.
     */
    fun setMuscleGroups(
        orderIds: List<String>,
        orderDisplayNames: List<String>,
        allMuscleGroups: List<List<String>>,
        list: List<String>?,
    ) {
        groupList = allMuscleGroups
        itemIds = orderIds
        items = orderDisplayNames
        selectedItems.clear()
        list?.let { selectedItems.addAll(it) }
        mode = SelectionMode.MUSCLE_GROUP
        this.notifyDataSetChanged()
    }

    /**
     * Takes display names before ids, the reverse order of setMuscleGroups. Each id becomes its
     * own group, so once x is selected, row y is disabled because [y] does not contain x.
     */
    fun setCardioItems(items: List<String>, itemIds: List<String>) {
        groupList = itemIds.map { listOf(it) }
        this.items = items
        this.itemIds = itemIds
        selectedItems.clear()
        mode = SelectionMode.CARDIO
        this.notifyDataSetChanged()
    }

    // do the selected items exactly match one of the groups?
    fun hasExactGroupMatch(): Boolean {
        return groupList.any {
            // Example: with group [a,b], the selection [b,a] matches, but [a] does not because the
            // sizes differ.
            it.containsAll(selectedItems) && it.size == selectedItems.size
        }
    }

    /**
     * The ordinals are used as view types, so reordering these entries changes which checkbox
     * colour each mode gets.
     */
    enum class SelectionMode {
        MUSCLE_GROUP, CARDIO
    }
}
