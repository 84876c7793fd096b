/*
 * Forwards each change of the music switch to the view model's action flow as a
 * MusicSwitchClickedAction carrying the new checked value.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2

import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import app.shred.android.feature.classFeed.presentation.asyncSelection.AsyncSelectionFragment

class MusicToggleListener(private val fragment: AsyncSelectionFragment) : OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // tryEmit does not suspend; it returns false when the flow cannot take the value at once.
        fragment.viewModel.actionChannel.tryEmit(AsyncSelectionAction.MusicSwitchClickedAction(isChecked))
    }
}
