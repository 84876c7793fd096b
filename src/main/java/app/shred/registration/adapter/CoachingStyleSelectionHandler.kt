package app.shred.registration.adapter

import app.shred.android.model.CoachingStyleItem

/**
 * Selects the tapped item, deselects items of other coaching styles, reports the
 * selection and refreshes the list.
 */
class CoachingStyleSelectionHandler(private val adapter: CoachingStyleAdapter) :
    Function1<CoachingStyleItem, Unit> {
    override fun invoke(item: CoachingStyleItem) {
        // Only items of another coaching style are cleared; items sharing the tapped style keep
        // their state.
        adapter.items.filter { item.coachingStyle != it.coachingStyle }
            .forEach { it.isSelected = false }
        item.isSelected = true
        // The item is marked before the callback, so the callback sees it selected.
        adapter.onItemClick.invoke(item)
        adapter.notifyDataSetChanged()
    }
}
