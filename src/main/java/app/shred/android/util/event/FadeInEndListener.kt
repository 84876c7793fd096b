package app.shred.android.util.event

import app.logging.Timber
import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * An [AnimatorListenerAdapter] that helps coordinate the initialization of a crossfade where one
 * child view is faded out and one or more child views are faded in to replace. This listener
 * works with [FadeOutEndListener].
 *
 * @param duration the duration of the animation; not used
 * @param onComplete the completion counter to increment when the animation finishes
 */
class FadeInEndListener(duration : Long, private val onComplete: CompletionCounter) : AnimatorListenerAdapter() {
    /**
     * Executed on the end of a fade in animation by incrementing the completion counter, potentially starting a crossfade.
     *
     * @param animation not used
     */
    override fun onAnimationEnd(animation: Animator) {
        Timber.debug("Crossfade fadeIn animation end")
        // Checks in once on the shared counter, which runs the crossfade completion only after
        // every listener has ended.
        onComplete()
    }
}
