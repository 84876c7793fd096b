/*
 * Makes recommended items fill a whole grid row while every other item takes a single span.
 */
package app.workout.quickselect.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.feature.workout.presentation.pages.QuickSelectionUiModel
import app.shred.android.feature.workout.session.quickselection.QuickSelectionAdapter

class QuickSelectionSpanSizeLookup(
    private val manager: GridLayoutManager,
    private val recyclerView: RecyclerView
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // The list's adapter must be a QuickSelectionAdapter. With spanCount 3, a recommended item
        // spans 3 and other items fit three to a row.
        return when ((recyclerView.adapter as QuickSelectionAdapter).items[position]) {
            is QuickSelectionUiModel.RecommendedUiModel -> manager.spanCount
            else -> 1
        }
    }
}
