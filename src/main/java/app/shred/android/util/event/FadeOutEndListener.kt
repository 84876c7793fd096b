package app.shred.android.util.event

import app.logging.Timber
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * An [AnimatorListenerAdapter] that helps coordinate the initialization of a crossfade where one
 * child view is faded out and one or more child views are faded in to replace. This listener
 * works with [FadeInEndListener].
 *
 * @param view the view associated with this animation
 * @param duration the duration of the animation; not used
 * @param onComplete the completion counter to increment when the animation finishes
 */
class FadeOutEndListener(val view : View, duration : Long, private val onComplete: CompletionCounter) : AnimatorListenerAdapter() {
    /**
     * Executed on the end of a fade out animation by setting the old view's visibility to GONE and
     * incrementing the completion counter, potentially starting a crossfade.
     *
     * @param animation not used
     */
    override fun onAnimationEnd(animation: Animator) {
        Timber.debug("Crossfade fadeOut animation end")
        // Hidden as GONE before checking in, so the old view takes no layout space when the
        // completion action runs.
        view.visibility = View.GONE
        // One check-in on the shared counter.
        onComplete()
    }
}
