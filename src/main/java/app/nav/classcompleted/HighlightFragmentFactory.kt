/*
 * Builds HighlightVideoFragment with the shared action channel and player manager, which the
 * default factory cannot pass in.
 */
package app.nav.classcompleted

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.shred.android.feature.classCompleted.presentation.HighlightVideoFragment
import app.video.VideoPlayerManager
import kotlinx.coroutines.flow.MutableSharedFlow

class HighlightFragmentFactory(
    val actionChannel : MutableSharedFlow<ClassCompletedAction>,
    val videoPlayerManager : VideoPlayerManager
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Any other class name falls back to the default factory, which needs a no-argument
        // constructor.
        return if (className == HighlightVideoFragment::class.java.name)
            HighlightVideoFragment(actionChannel, videoPlayerManager)
        else super.instantiate(classLoader, className)
    }
}
