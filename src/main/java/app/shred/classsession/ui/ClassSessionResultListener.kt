/*
 * Fragment-result callback that, for any request key and bundle, shows the session's parent
 * container again and asks playback to pause through the shared action flow.
 */
package app.shred.classsession.ui

import android.os.Bundle
import android.view.View
import app.shred.android.feature.classSession.presentation.ClassSessionFragment

internal class ClassSessionResultListener(private val fragment: ClassSessionFragment) :
    ((String, Bundle) -> Unit) {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.binding!!.parentContainer.visibility = View.VISIBLE
        fragment.viewModel.actionChannel.tryEmit(ClassVideoAction.Pause)
    }
}
