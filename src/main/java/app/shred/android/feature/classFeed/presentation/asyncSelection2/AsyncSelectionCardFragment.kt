/*
 * Shows one async recording as a carousel card with its name, a looping video preview and an
 * activated look that marks selection. Taps go out through the shared action flow via
 * CardClickListener, and the activated look changes only when the side-effect flow says so. The
 * video player is taken from VideoPlayerManager by a key and released by that same key when the
 * view is destroyed. It plays on resume and rewinds on pause. uiModel must be set before the view
 * is created, or be restored from saved state.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.shred.android.common.event.Event
import app.video.VideoPlayerManager
import app.shred.android.databinding.FragmentAsyncSelectionCardBinding
import app.shred.android.util.setMediaUrl
import com.google.android.exoplayer2.ExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AsyncSelectionCardFragment(
    internal val actionChannel: MutableSharedFlow<Event>,
    private val sideEffect: Flow<AsyncSelectionSideEffect>
) :
    AsyncSelectionHiltFragment() {
    companion object {
        const val DEFAULT_ID = 0
        private const val UI_MODEL = "ui_model"
    }

    private var binding: FragmentAsyncSelectionCardBinding? = null
    lateinit var uiModel: AsyncSelectionCardUiModel
    /**
     * Key for the shared player. With no preview URL it falls back to the recording id as text, so
     * getOrCreatePlayer and releaseVideoPlayer always use the same key.
     */
    private val previewUrl: String by lazy {
        uiModel.previewUrl ?: uiModel.asyncRecordingId.toString()
    }

    internal fun requireUiModel() = uiModel

    @Inject
    lateinit var videoPlayerManager: VideoPlayerManager

    private lateinit var videoPlayer: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A card the system recreates gets back the model the adapter gave it.
        savedInstanceState?.getParcelable<AsyncSelectionCardUiModel>(UI_MODEL)?.let { uiModel = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(UI_MODEL, uiModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAsyncSelectionCardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Launched in the fragment's scope, which outlives the view being torn down here.
        lifecycleScope.launch {
            videoPlayerManager.releaseVideoPlayer(previewUrl)
        }
        binding = null
    }

    override fun onPause() {
        // set video player back to "initial" state
        videoPlayer.pause()
        super.onPause()
        // The player is paused and then sought to 0, so the next onResume plays the preview from
        // the start.
        videoPlayer.seekTo(0)
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoPlayer = videoPlayerManager.getOrCreatePlayer(previewUrl)
        binding!!.let { binding ->
            binding.tvPartnerName.text = uiModel.asyncName
            binding.containerAsyncSelectionCard.apply {
                isActivated = uiModel.isSelected
                setOnClickListener(CardClickListener(this, this@AsyncSelectionCardFragment))
            }

            // Without a preview URL the player is still taken but is never attached to the view or
            // given media.
            uiModel.previewUrl?.let {
                binding.pvPreview.apply {
                    resizeMode = 4
                    player = videoPlayer
                }
                videoPlayer.setRepeatMode(2)
                videoPlayer.setMediaUrl(it)
                videoPlayer.prepare()
            }

            // Collection is tied to the view's lifecycle, so it ends with onDestroyView while the
            // binding captured here is still valid.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                sideEffect.collect {
                    when (it) {
                        is AsyncSelectionSideEffect.ActivateSelectedAsyncCard -> {
                            // For id 7, the card with id 7 is activated and any other card
                            // receiving this effect is deactivated.
                            binding.containerAsyncSelectionCard.isActivated =
                                it.asyncRecordingId == uiModel.asyncRecordingId
                        }
                        is AsyncSelectionSideEffect.DeActivateSelectedAsyncCard -> {
                            // The card is cleared whatever id the effect carries.
                            binding.containerAsyncSelectionCard.isActivated = false
                        }
                        else -> Unit
                    }
                }
            }

        }
    }
}
