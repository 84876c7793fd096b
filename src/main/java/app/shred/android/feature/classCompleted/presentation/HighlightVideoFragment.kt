/*
 * Plays the highlight video whose URL comes from the fragment arguments, looping and scaled to
 * fill, and reports on the shared action flow once the player is ready. onCreateView builds the
 * binding by hand from the inflated layout. onViewCreated then gets or creates the player for this
 * fragment's id, attaches the listener, sets the repeat mode and media, and prepares it.
 * PlayerListener emits VideoPrepared when the player reaches STATE_READY. onDestroyView releases
 * the player under the same id and clears the binding.
 */
package app.shred.android.feature.classCompleted.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.shred.android.R
import app.nav.classcompleted.ClassCompletedAction
import app.video.VideoPlayerManager
import app.shred.android.databinding.VideoPlayerBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HighlightVideoFragment(
    private val actionChannel: MutableSharedFlow<ClassCompletedAction>,
    private val videoPlayerManager: VideoPlayerManager
) : Hilt_HighlightVideoFragment() {

    /**
     * Resolved on first access; it throws if the argument is missing or not a String, so the
     * fragment must be given EXTRA_HIGHLIGHT_VIDEO_URL before its view is created.
     */
    private val extraHighlightVideoUrl: String by lazy {
        val extra = arguments?.get(EXTRA_HIGHLIGHT_VIDEO_URL)
        if (extra !is String) {
            throw IllegalArgumentException("Argument is wrong Extra Type or null")
        }
        extra
    }

    /**
     * Generated once per fragment instance and used to get the player, to release it, and to tag
     * the VideoPrepared action.
     */
    private val channelId = videoPlayerManager.generatePlayerId()

    private val playerListener = PlayerListener()

    /**
     * Set only between onCreateView and onDestroyView, which is why onViewCreated can use the
     * non-null assertion.
     */
    private var binding: VideoPlayerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_highlight_video, container, false)
        val playerView = view.findViewById<PlayerView>(R.id.highlight_video_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.highlight_video_view)
            )
        // The inflated root must be a ConstraintLayout, or this cast throws.
        val playerBinding = VideoPlayerBinding(
            view as ConstraintLayout,
            playerView
        )
        binding = playerBinding
        return playerBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release the player outside the fragment view lifecycle
        lifecycleScope.launch {
            videoPlayerManager.releaseVideoPlayer(channelId)
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the URL first forces the lazy check, so a bad argument fails before any player
        // is configured.
        val videoUrl = extraHighlightVideoUrl
        binding!!.player.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        with(videoPlayerManager.getOrCreatePlayer(channelId)) {
            binding!!.player.player = this
            addListener(playerListener)
            setRepeatMode(Player.REPEAT_MODE_ALL)
            setMediaItem(MediaItem.fromUri(videoUrl))
            // Loading runs asynchronously, and readiness is reported only through playerListener.
            prepare()
        }
    }

    companion object {
        const val EXTRA_HIGHLIGHT_VIDEO_URL = "EXTRA_HIGHLIGHT_VIDEO_URL"
    }

    inner class PlayerListener : Player.EventListener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    // Fires every time the state returns to READY, for example after rebuffering,
                    // so VideoPrepared can be emitted more than once; tryEmit never suspends.
                    actionChannel.tryEmit(ClassCompletedAction.VideoPrepared(channelId, extraHighlightVideoUrl))
                }
            }
        }
    }
}
