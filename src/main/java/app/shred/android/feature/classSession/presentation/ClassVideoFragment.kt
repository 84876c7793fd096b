/*
 * Shows one class video in a PlayerView and reports playback readiness back through a shared
 * action flow. When the player reaches STATE_READY, the listener emits VideoPrepared tagged with
 * this instance's UUID. A ResetExerciseTimer effect arriving on sideEffect detaches the player and
 * hides the exercise name. The view binding is built by hand in onCreateView and cleared again in
 * onDestroyView.
 */
package app.shred.android.feature.classSession.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.shred.android.R
import app.shred.android.databinding.VideoPlayerBinding2
import app.shred.classsession.ui.ClassUpdateEvent
import app.shred.classsession.ui.ClassVideoAction
import app.shred.classsession.ui.prepareVideoViewCoroutine2
import app.classsession.domain.ClassSessionRepository
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.UUID

@AndroidEntryPoint
class ClassVideoFragment(
    private val actionChannel: MutableSharedFlow<ClassVideoAction>,
    val sideEffect: Flow<ClassUpdateEvent>,
    val classSessionManager: ClassSessionRepository
) : Hilt_ClassVideoFragment() {

    var binding: VideoPlayerBinding2? = null
    /**
     * The value is read on first access and throws if the argument is absent or is not a String.
     */
    private val videoUrl: String by lazy {
        val value = arguments?.get(EXTRA_VIDEO_URL)
        if (value !is String) {
            throw IllegalArgumentException("Argument is wrong Extra Type or null")
        }
        value
    }
    /**
     * Each fragment instance gets its own id, and that id is carried by every VideoPrepared it
     * emits.
     */
    private val instanceUuid: String = UUID.randomUUID().toString()
    val playerListener = object : Player.EventListener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_READY) {
                actionChannel.tryEmit(ClassVideoAction.VideoPrepared(instanceUuid))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_class_video, container, false)
        // Each required view is looked up in turn; a missing one is reported by its resource name
        var missingId = R.id.class_video_view
        val classVideoView = view.findViewById<PlayerView>(R.id.class_video_view)
        if (classVideoView != null) {
            missingId = R.id.tvExerciseName
            val tvExerciseName = view.findViewById<MaterialTextView>(R.id.tvExerciseName)
            if (tvExerciseName != null) {
                // The cast requires the layout root to be a ConstraintLayout; any other root type
                // throws ClassCastException.
                binding = VideoPlayerBinding2(view as ConstraintLayout, classVideoView, tvExerciseName)
                return binding!!.root
            }
        }
        // Reached only when a lookup failed; missingId then holds the first absent view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is cleared, the null-safe binding accesses in the effect collector become
        // no-ops.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the lazy property here validates the argument before video preparation starts.
        val videoUrl = this.videoUrl

        binding!!.classVideoView.apply { resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM }
        // Tied to the view lifecycle, so preparation is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            prepareVideoViewCoroutine2(videoUrl)
        }

        // Collection is suspended while the view lifecycle is below STARTED, so effects sent
        // meanwhile wait or are missed, depending on the flow.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            sideEffect.collect { action ->
                when (action) {
                    ClassUpdateEvent.ResetExerciseTimer -> {
                        // Setting player to null detaches playback from this view.
                        binding?.classVideoView?.player = null
                        binding?.tvExerciseName?.isVisible = false
                    }
                    else -> Unit
                }
            }
        }
    }


    companion object {

        private const val EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL"
    }
}
