/*
 * Recording states: Load, Error, or Loaded, which carries values ready for display.
 */
package app.nav.classcompleted

import app.shred.android.common.event.Callback2

sealed class ClassRecordingAction : Callback2 {
    /**
     * duration is a display string here, unlike the Double in ClassRecordingResponse.
     */
    data class Loaded(
        val duration: String,
        val published: Boolean,
        val publishedTitle: String,
        val classId: Int,
        val recordingId: Int
    ) : ClassRecordingAction()

    object Load : ClassRecordingAction()
    object Error : ClassRecordingAction()
}
