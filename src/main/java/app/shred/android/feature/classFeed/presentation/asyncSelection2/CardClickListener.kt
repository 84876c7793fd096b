/*
 * Turns a tap on a card into a select or deselect action, chosen by the card's current activated
 * state. It does not change that state itself and leaves that to side effects.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class CardClickListener(
    private val card: ConstraintLayout,
    private val fragment: AsyncSelectionCardFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.actionChannel.tryEmit(
            if (card.isActivated) AsyncSelectionAction.AsyncCardDeSelected(fragment.requireUiModel().asyncRecordingId) else
                AsyncSelectionAction.AsyncCardSelected(fragment.requireUiModel().asyncRecordingId)
        )
    }
}
