/*
 * Fragment that shows one class video from a URL argument, sized to half the screen width.
 * onCreateView inflates and sizes the view. onViewCreated then reads the URL and launches
 * prepareVideoView in the view's lifecycle scope. A player listener, when told that playback is
 * ready, emits VideoPrepared on the shared action flow, tagged with this instance's random request
 * key.
 */
package app.shred.android.feature.classSession.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.shred.android.databinding.FragmentAsyncVideoBinding
import app.classsession.domain.ClassSessionRepository
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import app.shred.android.util2.DimensionUtils
import app.shred.classsession.ui.ClassVideoAction
import app.shred.classsession.ui.prepareVideoView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.UUID

@AndroidEntryPoint
class AsyncVideoFragment(
    val classSessionManager:ClassSessionRepository,
    val actionChannel: MutableSharedFlow<ClassVideoAction>
) : Hilt_AsyncVideoFragment() {

    companion object {
        private const val EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL"
    }

    /**
     * Read on first access and cached; throws IllegalArgumentException if the argument is absent
     * or not a String, so a bad argument fails in onViewCreated before the player view is touched.
     */
    private val videoUrl: String by lazy {
        val value = arguments?.get(EXTRA_VIDEO_URL)
        if (value !is String) throw IllegalArgumentException("Argument is wrong Extra Type or null")
        value
    }

    private var _binding: FragmentAsyncVideoBinding? = null

    /**
     * Random for each instance, so receivers of VideoPrepared can tell which fragment's player
     * became ready.
     */
    val requestKey = UUID.randomUUID().toString()

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding: FragmentAsyncVideoBinding
        get() = _binding!!

    val playerListener = object : Player.EventListener {
        override fun onPlaybackStateChanged(state: Int) {
            // 3: the player is ready to play
            if (state == 3) {
                // tryEmit doesn't suspend, so it can be called from this plain callback; its
                // Boolean result is ignored.
                actionChannel.tryEmit(ClassVideoAction.VideoPrepared(requestKey))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAsyncVideoBinding.inflate(inflater, container, false)

        val rootLayout = binding.root

        val screenWidth = DimensionUtils.getScreenWidth(requireActivity())

        with(rootLayout) {
            // Half the screen width by full parent height, e.g. a 1080px-wide screen gives a
            // 540px-wide video.
            layoutParams = ConstraintLayout.LayoutParams(screenWidth / 2, ConstraintLayout.LayoutParams.MATCH_PARENT)
        }

        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val url = videoUrl

        val playerView = binding.asyncVideoView
        // FILL stretches the video to the view bounds without keeping its aspect ratio.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

        // The coroutine is cancelled when the view is destroyed, so it never outlives the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            prepareVideoView(url)
        }
    }

}
