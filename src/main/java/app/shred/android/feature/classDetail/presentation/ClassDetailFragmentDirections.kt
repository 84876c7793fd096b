/*
 * Builds the navigation action from class detail to the class session, passing the class ID, the
 * optional recording ID and the music setting.
 */
package app.shred.android.feature.classDetail.presentation

import app.classdetail.presentation.ClassDetailToClassSession
import androidx.navigation.NavDirections

/** The class detail screen's actions. */
object ClassDetailFragmentDirections {
    /**
     * The fourth argument is always passed as null here.
     */
    fun classDetailToClassSession(classId: Int, asyncRecordingId: String?, isMusicOn: Boolean): NavDirections =
        ClassDetailToClassSession(classId, asyncRecordingId, isMusicOn, null)
}
