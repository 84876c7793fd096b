/*
 * Places the video fragments once session state is loaded. The main class video is always shown.
 * An async video is added only when the model lists at least one URL. The main video gets the view
 * model's shared action flow, effects and repository, and the async video gets the action flow and
 * repository, so playback commands reach one session.
 */
package app.shred.classsession.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.shred.android.R
import app.shred.android.feature.classSession.presentation.AsyncVideoFragment
import app.shred.android.feature.classSession.presentation.ClassSessionFragment
import app.shred.android.feature.classSession.presentation.ClassVideoFragment

internal class ClassSessionStateObserver(private val fragment: ClassSessionFragment) :
    Observer<ClassSessionState> {
    override fun onChanged(t: ClassSessionState) {
        // Initial carries no data, so nothing is shown until a Loaded state arrives. The cast
        // below relies on Loaded being the only other subtype.
        if (t == ClassSessionState.Initial) return
        val loaded = t as ClassSessionState.Loaded
        val uiModel = loaded.classSessionUiModel
        val props = uiModel.classVideoUrl

        // replace swaps out any fragment already in the container, so a later Loaded state
        // rebuilds the video instead of stacking a second one.
        fragment.childFragmentManager.beginTransaction()
            .replace(
                R.id.class_session_video,
                ClassVideoFragment(fragment.viewModel.actionChannel, fragment.viewModel.effects, fragment.viewModel.classSessionManager).apply {
                    arguments = bundleOf("EXTRA_VIDEO_URL" to props)
                }
            )
            .commit()

        val asyncVideoUrls = uiModel.asyncVideoUrlList
        if (asyncVideoUrls.isNotEmpty()) {
            fragment.childFragmentManager.beginTransaction().replace(
                R.id.class_session_user_videos_container,
                AsyncVideoFragment(fragment.viewModel.classSessionManager, fragment.viewModel.actionChannel).apply {
                    // Only the first async URL is shown. For example, a list of three URLs plays
                    // just its first entry.
                    arguments = bundleOf("EXTRA_VIDEO_URL" to asyncVideoUrls.first())
                }
            ).commit()
        }
    }
}
