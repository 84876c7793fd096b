/*
 * Renders one class card from a ClassCardUiModel read out of the fragment arguments, filling the
 * details molecule and, when a preview URL exists, a looping muted-free preview player. The player
 * is fetched from the injected VideoPlayerManager under a key derived from the model, paused and
 * rewound on every pause, and handed back to the manager for release when the view is destroyed.
 * Taps on info and start become ClassCardAction events pushed into the shared flow given to the
 * constructor.
 */
package app.shred.android.feature.classFeed.presentation.classCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.shred.android.R
import app.shred.android.common.event.Event
import app.video.VideoPlayerManager
import app.shred.android.databinding.ClassCardBinding
import app.shred.android.feature.classFeed.presentation.classCard.action.ClassCardAction
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Shows one class card; its info and start buttons report taps only by emitting ClassCardAction values
 * carrying uiModel.classId into actionChannel.
 */
@AndroidEntryPoint
class ClassCardFragment(
    val actionChannel: MutableSharedFlow<Event>
) : Hilt_ClassCardFragment() {

    /**
     * Filled by Hilt when the fragment attaches, so it is ready by the time onCreateView runs.
     */
    @Inject
    lateinit var videoPlayerManager: VideoPlayerManager
    /**
     * Assigned in onCreateView; onPause relies on it, so it must not run before a view was
     * created.
     */
    internal lateinit var videoPlayer: ExoPlayer

    /**
     * Read from the argument bundle on first access; throws IllegalArgumentException when the
     * entry is missing or of another type, so arguments must be set before the view is built.
     */
    val uiModel: ClassCardUiModel by lazy {
        val model = arguments?.get("ARG_CLASS_FEED_UI_MODEL")
        require(model is ClassCardUiModel) { "Argument is wrong Extra Type or null" }
        return@lazy model
    }

    // Key of the player: the preview URL, or the class id when there is no preview
    private val classId: String by lazy { uiModel.previewUrl ?: uiModel.classId.toString() }

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment keeps no view
     * references after teardown.
     */
    private var binding: ClassCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ClassCardBinding.bind(
            inflater.inflate(R.layout.fragment_class_card, container, false)
        )
        // Fetched even without a preview so onPause always has a player; the same key releases it
        // in onDestroyView.
        videoPlayer = videoPlayerManager.getOrCreatePlayer(classId)
        binding!!.details.run {
            Glide.with(requireContext())
                .load(uiModel.instructorAvatar)
                .apply(RequestOptions().circleCrop())
                .placeholder(R.drawable.ic_shred_icon_vector)
                .error(R.drawable.ic_shred_icon_vector)
                .into(instructorAvatar)
            instructorName.text = uiModel.instructorName
            classDescription.text = uiModel.description
            classAttributes.run {
                rating = uiModel.rating
                durationInMillis = uiModel.durationInMillis
                equipment = uiModel.equipment.joinToString()
            }
        }
        // Without a preview URL the player view gets no player and no media, and the fetched
        // player stays idle.
        uiModel.previewUrl?.let { videoPreviewUrl ->
            binding!!.player.run {
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                player = videoPlayer
                videoPlayer.setRepeatMode(2)
                videoPlayer.setMediaItem(MediaItem.fromUri(videoPreviewUrl))
                // Only loads the media; nothing here starts playback.
                videoPlayer.prepare()
            }
        }
        binding!!.run {
            // The feed has no bookmark action: the bookmark button reports nothing.
            options.info.setOnClickListener {
                // tryEmit never suspends and its result is ignored, so an event the flow cannot
                // accept at once is lost.
                actionChannel.tryEmit(
                    ClassCardAction.ClassInfoClicked(
                        uiModel.classId
                    )
                )
            }
            options.start.setOnClickListener {
                actionChannel.tryEmit(
                    ClassCardAction.StartClassClicked(
                        uiModel.classId
                    )
                )
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release is started in a coroutine on lifecycleScope, using the same key the player was
        // obtained with.
        lifecycleScope.launch { videoPlayerManager.releaseVideoPlayer(classId) }
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Rewinding on pause makes a card that comes back show its preview from the beginning.
        videoPlayer.run {
            pause()
            seekTo(0L)
        }
    }

    companion object
}
