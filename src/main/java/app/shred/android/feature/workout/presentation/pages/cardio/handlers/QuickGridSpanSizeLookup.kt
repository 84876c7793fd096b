/*
 * Sizes grid cells for the quick-selection list: recommended items fill a whole row, and every
 * other item takes one span.
 */
package app.shred.android.feature.workout.presentation.pages.cardio.handlers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.feature.workout.session.quickselection.QuickSelectionAdapter
import app.shred.android.feature.workout.presentation.pages.QuickSelectionUiModel

internal class QuickGridSpanSizeLookup(
        private val layoutManager: GridLayoutManager,
        private val recyclerView: RecyclerView,
) : GridLayoutManager.SpanSizeLookup() {
        /**
         * The item is read straight from the adapter, so the RecyclerView's adapter must be a
         * QuickSelectionAdapter. With spanCount 3, a recommended item takes 3 spans and other
         * items sit three per row.
         */
        override fun getSpanSize(position: Int) =
                when ((recyclerView.adapter as QuickSelectionAdapter).items[position]) {
                        is QuickSelectionUiModel.RecommendedUiModel -> layoutManager.spanCount
                        else -> 1
                }
}
