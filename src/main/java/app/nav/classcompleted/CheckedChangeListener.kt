package app.nav.classcompleted

import android.widget.CompoundButton
import app.shred.android.feature.classCompleted.presentation.ClassCompletedFragment

class CheckedChangeListener(val fragment: ClassCompletedFragment) : CompoundButton.OnCheckedChangeListener {

    // Sends the new publish state of the current recording to the view model
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        // The recording id always comes from the fragment's nav args; the view argument is ignored
        // and may be null.
        fragment.viewModel.actionChannel.tryEmit(
            ClassCompletedAction.ChangePublishVideoStatus(
                fragment.args.params.recordingId,
                isChecked
            )
        )
    }
}
