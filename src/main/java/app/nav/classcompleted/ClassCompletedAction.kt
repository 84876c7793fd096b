/*
 * Events fed into the class completed view model's action channel, from setup and resume through
 * publish toggles and prepared videos.
 */
package app.nav.classcompleted

import app.shred.android.common.event.Event
import app.shred.android.feature.classCompleted.presentation.ClassCompletedFragment

sealed class ClassCompletedAction : Event {
    object Start : ClassCompletedAction()
    data class Init(val params: ClassCompletedFragment.Params) : ClassCompletedAction()
    /**
     * CheckedChangeListener emits this when the switch changes, with the recording id from the
     * fragment args.
     */
    data class ChangePublishVideoStatus(
        val recordingId: Int,
        val isChecked: Boolean
    ) : ClassCompletedAction()

    object Resume : ClassCompletedAction()
    /**
     * Pairs a player id with the url it prepared.
     */
    data class VideoPrepared(val videoPlayerId: String, val url: String) : ClassCompletedAction()
}
