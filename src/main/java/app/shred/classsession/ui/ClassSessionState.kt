/*
 * Screen state for a class session: nothing loaded yet, or a class id with its video data.
 */
package app.shred.classsession.ui

import app.shred.android.common.event.Callback2

sealed class ClassSessionState : Callback2 {
    object Initial : ClassSessionState()
    data class Loaded(val classId: Int, val classSessionUiModel: ClassSessionUiModel) :
        ClassSessionState()
}
