/*
 * Click handler for an async card. It turns a tap into a workout-with-buddy action on the card
 * fragment's action channel, using the ids from the card's UI model.
 */
package app.shred.android.feature.classFeed.presentation.model.asyncCard

import android.view.View
import app.shred.android.databinding.AsyncCardBinding
import app.shred.android.feature.classFeed.presentation.asyncCard.AsyncCardFragment
import app.shred.android.feature.classFeed.presentation.asyncCard.AsyncCardUiModel

class AsyncCardClickListener(
    private val model: AsyncCardUiModel,
    private val fragment: AsyncCardFragment,
    binding: AsyncCardBinding
) : View.OnClickListener{

    override fun onClick(v: View) {
        // asyncRecordingId goes through toString because the action holds it as a String.
        fragment.actionChannel.tryEmit(
            AsyncCardAction.OnWorkoutWithBuddyClicked(model.asyncRecordingId.toString(),
            model.classId)
        )
    }

}
