/*
 * Builds the class-session fragments with constructor arguments, so the fragment manager can
 * create them even though they take parameters. Each fragment built here receives some of the same
 * action flow, side-effect flow and repository instances held by the factory, so they act on one
 * shared session. Any other class name falls back to the default reflective creation.
 */
package app.shred.classsession.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.classsession.domain.ClassSessionRepository
import app.shred.android.feature.classDetail.presentation.UserRecordingFragment
import app.shred.android.feature.classSession.presentation.AsyncVideoFragment
import app.shred.android.feature.classSession.presentation.ClassCountdownDialogFragment
import app.shred.android.feature.classSession.presentation.ClassVideoFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import io.agora.rtc.IRtcEngineEventHandler
import kotlinx.coroutines.flow.Flow

internal class ClassSessionFragmentFactory(
    private val actionChannel: MutableSharedFlow<ClassVideoAction>,
    private val rtcEventHandler: IRtcEngineEventHandler,
    private val sideEffect: Flow<ClassUpdateEvent>,
    private val classId: Int,
    private val classSessionManager: ClassSessionRepository
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            // The countdown dialog is given only the side-effect flow, since it reacts to updates
            // and sends no actions.
            ClassCountdownDialogFragment::class.java.name -> ClassCountdownDialogFragment(
                sideEffect
            )

            // This is the only fragment given the class id, passed as an argument under a fixed
            // key rather than through its constructor.
            UserRecordingFragment::class.java.name -> {
                UserRecordingFragment(
                    actionChannel, rtcEventHandler
                ).apply { arguments = bundleOf("bundle_key_class_id" to classId) }
            }

            AsyncVideoFragment::class.java.name -> {
                AsyncVideoFragment(classSessionManager, actionChannel)
            }

            ClassVideoFragment::class.java.name -> {
                ClassVideoFragment(actionChannel, sideEffect, classSessionManager)
            }

            else -> super.instantiate(classLoader, className)
        }
    }
}
