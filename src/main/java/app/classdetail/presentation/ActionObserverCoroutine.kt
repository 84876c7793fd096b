/*
 * Collects the fragment's class video actions and drives its RTC engine. A join action joins the
 * named channel with its token and uid, a resume action leaves the channel, and any other action
 * is ignored.
 */
package app.classdetail.presentation

import androidx.lifecycle.lifecycleScope
import app.shred.android.feature.classDetail.presentation.UserRecordingFragment
import app.shred.classsession.ui.ClassVideoAction
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

suspend fun ActionObserverCoroutine(
    fragment: UserRecordingFragment,
) {
    fragment.actionChannel.collect { action ->
        when (action) {
            is ClassVideoAction.JoinAgoraChannel -> {
                // The join is launched on the view lifecycle scope, so destroying the view cancels
                // a join that is still pending.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.rtcEngine?.joinChannel(
                        action.agoraToken,
                        action.agoraChannelName,
                        "",
                        action.agoraUid
                    )
                }
            }
            is ClassVideoAction.Resume -> {
                fragment.rtcEngine?.leaveChannel()
            }
            else -> {}
        }
    }
}
