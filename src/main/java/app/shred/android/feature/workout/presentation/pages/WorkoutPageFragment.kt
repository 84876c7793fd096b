/*
 * Gives workout pages an injected VideoPlayerManager and key-based helpers to get and release
 * players. It also routes the system back press into the subclass's playerEvents flow. The back
 * callback is bound to the view lifecycle, so it is dropped when the view is destroyed.
 */
package app.shred.android.feature.workout.presentation.pages

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.shred.android.common.event.Event
import app.shred.android.feature.workout.circuit.SessionAction
import app.video.VideoPlayerManager
import com.google.android.exoplayer2.ExoPlayer
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class WorkoutPageFragment : Hilt_WorkoutPageFragment() {

    /**
     * Supplied by the subclass. Back presses emit SessionAction.OnTimerFinished into it.
     */
    abstract val playerEvents: MutableSharedFlow<Event>

    @Inject
    lateinit var videoPlayerManager: VideoPlayerManager

    fun releaseVideoPlayer(playerKey: String) {
        // Launched in the fragment's lifecycleScope, not the view's, so the release is not tied to
        // the view lifecycle that is ending.
        lifecycleScope.launch {
            videoPlayerManager.releaseVideoPlayer(playerKey)
        }
    }

    fun obtainPlayer(playerKey: String) : ExoPlayer {
      return  videoPlayerManager.getOrCreatePlayer(playerKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses are forwarded to the session as an event
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // tryEmit does not suspend. If the flow cannot take the value immediately, it
                    // returns false and the back press is not delivered.
                    playerEvents.tryEmit(SessionAction.OnTimerFinished)
                }
            }
        )
    }
}
