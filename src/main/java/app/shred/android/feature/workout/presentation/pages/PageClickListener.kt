/*
 * Handles taps on an exercise page by the kind it was built with. Kind 0 resumes playback, and
 * kind 1 toggles between paused-with-overlay and playing. Any other kind throws on click.
 */
package app.shred.android.feature.workout.presentation.pages

import android.view.View
import androidx.core.view.isVisible

class PageClickListener(
    private val kind: Int,
    private val fragment: BaseExercisePageFragment<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> BaseExercisePageFragment.resetPlaybackUi(fragment)
            1 -> {
                // A null player counts as not playing, so the reset branch runs.
                if (fragment.player?.isPlaying() == true) {
                    fragment.player?.pause()
                    fragment.actionButton?.isVisible = true
                    fragment.descriptionView?.isVisible = true
                    fragment.coverImageView?.setVisibility(View.VISIBLE)
                    fragment.overlayView?.setVisibility(View.VISIBLE)
                } else {
                    BaseExercisePageFragment.resetPlaybackUi(fragment)
                }
            }

            else -> throw NullPointerException()
        }
    }
}
