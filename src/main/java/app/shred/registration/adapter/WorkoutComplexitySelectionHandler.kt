package app.shred.registration.adapter

import app.shred.android.model.WorkoutComplexityItem

/**
 * Selects the tapped item, deselects items of other types, reports the selection
 * and refreshes the list.
 */
class WorkoutComplexitySelectionHandler(private val adapter: WorkoutComplexityAdapter) :
    Function1<WorkoutComplexityItem, Unit> {
    override fun invoke(item: WorkoutComplexityItem) {
        // Only items of another type are cleared; items sharing the tapped type keep their state.
        adapter.items.filter { item.type != it.type }.forEach { it.isSelected = false }
        item.isSelected = true
        adapter.onItemClick.invoke(item)
        // A full refresh lets every row rebind its selected state.
        adapter.notifyDataSetChanged()
    }
}
