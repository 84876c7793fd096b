/*
 * Shows one recorded workout card: an AsyncCardUiModel from the argument bundle fills the bound
 * views, and its video URL keys a player borrowed from VideoPlayerManager. onCreateView wires that
 * player into the video view and prepares the clip, onResume starts playback, onPause stops and
 * rewinds it, and onDestroyView hands the player back by URL and clears the binding. The player
 * and the binding exist only after onCreateView has run, so the lifecycle callbacks that use them
 * rely on that order.
 */
package app.shred.android.feature.classFeed.presentation.asyncCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.shred.android.R
import app.shred.android.common.event.Event
import app.video.VideoPlayerManager
import app.shred.android.databinding.AsyncCardBinding
import app.shred.android.feature.classFeed.presentation.model.asyncCard.AsyncCardClickListener
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AsyncCardFragment(
  internal val actionChannel: MutableSharedFlow<Event>
) : Hilt_AsyncCardFragment() {

  private var _binding: AsyncCardBinding? = null

  // This property is only valid between onCreateView and
  // onDestroyView.
  private val binding get() = _binding!!

  /**
   * Read once, on first access; a missing argument or one that is not an AsyncCardUiModel throws
   * IllegalArgumentException instead of yielding null.
   */
  private val uiModel: AsyncCardUiModel by lazy {
    @Suppress("DEPRECATION")
    arguments?.get(ARG_ASYNC_HIGHLIGHT) as? AsyncCardUiModel
      ?: throw IllegalArgumentException("Argument is wrong Extra Type or null")
  }
  /**
   * Cached so that onDestroyView releases the player under the same key it was obtained with in
   * onCreateView.
   */
  private val videoUrl: String by lazy {
    uiModel.asyncVideoUrl
  }

  @Inject
  lateinit var videoPlayerManager: VideoPlayerManager

  private lateinit var player: ExoPlayer

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_async_card,container,false)
    AsyncCardBinding.bind(view).apply{
      _binding = this
      // One player is requested per video URL, and that URL is passed back to releaseVideoPlayer
      // when the view is destroyed.
      player = videoPlayerManager.getOrCreatePlayer(videoUrl)

      asyncCheersCount.text = uiModel.asyncCheerCount.toString()
      asyncUserName.text = uiModel.asyncUserName
      asyncCoachName.text = uiModel.classCoachName
      asyncDurationTime.text = uiModel.classDuration
      asyncWorkoutType.text = uiModel.classType
      asyncScoreNum.text = uiModel.asyncClassScore.toString()
      classDetailBtn.text = getString(R.string.async_workout_with, uiModel.asyncUserName)
      classDetailBtn.setOnClickListener(
        AsyncCardClickListener(
          model = uiModel,
          fragment = this@AsyncCardFragment,
          binding = this
        )
      )
      Glide.with(requireContext())
        .load(uiModel.asyncUserAvatarUrl)
        .into(asyncUserAvatar)
      asyncVideo.apply {
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        this.player = this@AsyncCardFragment.player
      }
      player.apply {
        // 0 is Player.REPEAT_MODE_OFF, so the clip plays once and stops at its end.
        setRepeatMode(0)
        setMediaItem(MediaItem.fromUri(uiModel.asyncVideoUrl))
        // Preparing buffers the clip without starting it; playback begins only when onResume sets
        // playWhenReady.
        prepare()
      }
    }
    return binding.root

  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The release is launched on the fragment's lifecycle scope, so it can still be pending when
    // the binding is cleared below.
    lifecycleScope.launch{
      videoPlayerManager.releaseVideoPlayer(videoUrl)
    }
    _binding = null
  }

  override fun onPause() {
    super.onPause()
    player.apply {
      pause()
      // Rewinding to 0 makes each later resume replay the clip from its start instead of from
      // where it paused.
      seekTo(0L)
    }
  }

  override fun onResume() {
    super.onResume()
    player.setPlayWhenReady(true)
  }

  companion object {
    const val ARG_ASYNC_HIGHLIGHT = "ARG_ASYNC_HIGHLIGHT"
  }
}
