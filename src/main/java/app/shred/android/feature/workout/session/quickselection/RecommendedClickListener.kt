/*
 * Click listener that passes its bound recommended model to the selection callback on every click;
 * the clicked view is not used.
 */
package app.shred.android.feature.workout.session.quickselection

import android.view.View
import app.shred.android.feature.workout.presentation.pages.QuickSelectionUiModel

class RecommendedClickListener(
    val onItemSelected: (QuickSelectionUiModel) -> Unit,
    val model: QuickSelectionUiModel.RecommendedUiModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        onItemSelected(model)
    }

}
