/*
 * Shows a class's details with a preview video, turning view-model state into view content and
 * taps into events. Taps on play, start, back and remove-async post ClassDetailEvent values to
 * actionChannel. stateLiveData fills the layout, and the effects flow starts playback when
 * AsyncLoaded arrives. The ExoPlayer comes from the injected VideoPlayerManager under a key built
 * from the navigation arguments in onViewCreated, and is released under that same key in
 * onDestroyView. The binding exists only between onCreateView and onDestroyView, so anything that
 * touches it must run inside that window.
 */
package app.shred.android.feature.classDetail.presentation

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.shred.android.R
import app.ui.divider.DividerItemDecoration
import app.shred.android.common.navigation.NavigationSource
import app.video.VideoPlayerManager
import app.shred.android.databinding.FragmentClassDetailBinding
import app.classdetail.presentation.ClassDetailAsyncEvent
import app.classdetail.presentation.ClassDetailEvent
import app.classdetail.presentation.ClassDetailFragmentArgs
import app.classdetail.presentation.ClassDetailState
import app.classdetail.presentation.ClassOverviewAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ClassDetailFragment : Hilt_ClassDetailFragment() {

    private val viewModel by viewModels<ClassDetailViewModel>()

    /**
     * Navigation arguments: classId and asyncRecordingId feed both the Initialize event and the
     * player key, so the same class opened with different recording ids gets separate players.
     */
    val args by navArgs<ClassDetailFragmentArgs>()

    // Key identifying this screen's player in the VideoPlayerManager.
    private val cacheKey get() = "${args.classId},${args.asyncRecordingId}"

    @Inject
    lateinit var videoPlayerManager: VideoPlayerManager

    /**
     * Assigned in onViewCreated; playerListener, the play button and the effects collector all use
     * it, and they would throw if reached before that assignment.
     */
    private lateinit var exoPlayer: ExoPlayer

    private var _binding: FragmentClassDetailBinding? = null
    /**
     * Throws a NullPointerException if read after onDestroyView has cleared _binding, for example
     * from a late player callback.
     */
    private val binding get() = _binding!!

    /**
     * Created once per fragment, so it outlives view re-creation; each UiState replaces its items
     * wholesale.
     */
    private val adapter = ClassOverviewAdapter()

    /**
     * Keeps the overlay (play button and description) matched to playback: it is hidden while
     * playing and shown again when paused or finished.
     */
    private val playerListener = object : Player.EventListener {
        override fun onPlaybackStateChanged(state: Int) {
            // Reset the video to the beginning after the preview has ended
            if (state == 4) {
                updatePlayerVisibility(false)
                // Rewinding before pausing means the next tap on the play button replays the
                // preview from its start rather than from the end.
                exoPlayer.seekTo(0L)
                exoPlayer.pause()
            }
        }

        // Any change of the play-when-ready flag, whether from the controller or from code, drives
        // the overlay, so it stays correct however playback was started or stopped.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            updatePlayerVisibility(playWhenReady)
            if (!playWhenReady) {
                exoPlayer.pause()
            }
        }
    }

    override val navEvents: NavigationSource
        get() = viewModel

    /**
     * true hides the play button, description header and description and shows the controller;
     * false shows all three and hides the controller.
     */
    private fun updatePlayerVisibility(playWhenReady: Boolean) {
        binding.classDetailPlayBtn.visibility = if (playWhenReady) View.GONE else View.VISIBLE
        binding.classDetailDescriptionHeader.visibility = if (playWhenReady) View.GONE else View.VISIBLE
        binding.classDetailDescription.visibility = if (playWhenReady) View.GONE else View.VISIBLE

        // Update the video view's controller for the new playback state
        if (playWhenReady) binding.classDetailVideo.showController()
        else binding.classDetailVideo.hideController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClassDetailBinding.inflate(inflater, container, false)
        // Posted on every view creation, so returning to this fragment asks the view model to
        // initialize again; tryEmit does not suspend.
        viewModel.actionChannel.tryEmit(ClassDetailEvent.Initialize(args.classId, args.asyncRecordingId))

        binding.classDetailPlayBtn.setOnClickListener {
            // The overlay is hidden before play() so it disappears at once; the listener repeats
            // this through onPlayWhenReadyChanged.
            updatePlayerVisibility(true)
            exoPlayer.play()
        }
        binding.startClassBtn.setOnClickListener {
            viewModel.actionChannel.tryEmit(ClassDetailEvent.StartClass)
        }
        binding.classDetailToolbar.setNavigationOnClickListener {
            viewModel.actionChannel.tryEmit(ClassDetailEvent.ExitClassDetail)
        }
        binding.asyncSelectedRemoveBtn.setOnClickListener {
            viewModel.actionChannel.tryEmit(ClassDetailEvent.RemoveAsyncSelection)
        }

        with(binding.classDetailOverviewList) {
            this.adapter = this@ClassDetailFragment.adapter
            this.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            this.addItemDecoration(
                DividerItemDecoration(ContextCompat.getDrawable(requireContext(),
                    R.drawable.divider_class_detail_overview)!!
                )
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the fragment's own scope, which outlives the destroyed view, so the release is not
        // cancelled with the view's lifecycle.
        lifecycleScope.launch {
            videoPlayerManager.releaseVideoPlayer(cacheKey)
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same key that onDestroyView releases, so each view instance pairs one get with
        // one release.
        exoPlayer = videoPlayerManager.getOrCreatePlayer(cacheKey)

        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    // While loading, the layout stays exactly as inflated.
                    ClassDetailState.Loading -> {}
                    is ClassDetailState.UiState -> {
                        val classDetailUiModel = it.classDetailUiModel
                        with(binding) {
                            // parseColor accepts forms such as "#FF5722" and throws
                            // IllegalArgumentException on a malformed string, which would crash
                            // this observer.
                            val color = Color.parseColor(classDetailUiModel.colorHexString)
                            val premiumAccentColor = Color.parseColor(classDetailUiModel.colorHexString)
                            val colorStateList: ColorStateList = ColorStateList.valueOf(color)

                            ViewCompat.setBackgroundTintList(this.startClassBtn, colorStateList)
                            this.asyncSelectionAvatar.borderColor = premiumAccentColor
                            this.asyncSelectedRemoveBtn.rippleColor = ColorStateList.valueOf(color)
                            this.classType.background.setTint(premiumAccentColor)
                            this.classDetailPlayBtn.rippleColor = ColorStateList.valueOf(color)

                            // Runs on every UiState, so each emission sets the media item again,
                            // adds the listener and prepares the player.
                            this.classDetailVideo.setupClassDetailVideoPreview(classDetailUiModel.classPreviewVideoUrl)
                            this.classDetailLoading.visibility = View.GONE
                            this.classDetailNestedScroll.visibility = View.VISIBLE
                            this.startClassBtn.visibility = View.VISIBLE
                            this.classDetailDescription.text = classDetailUiModel.classDescription
                            this.classType.text = classDetailUiModel.classType
                            this.classDetailEquipmentList.text = classDetailUiModel.equipmentNeeded
                            this.classDetailDuration.text = classDetailUiModel.classDuration
                            this.classDetailAvgRating.text = classDetailUiModel.avgRating
                            this.classDetailCalsBurned.text = classDetailUiModel.caloriesBurned

                            // Replaces the whole list, then notifyDataSetChanged redraws every
                            // row, because no per-item diff is computed.
                            adapter.items.clear()
                            adapter.items.addAll(classDetailUiModel.classOverviewList)
                            adapter.notifyDataSetChanged()

                            // Both branches set the start button label, so a later state without
                            // async resets the text that an earlier async state had set.
                            classDetailUiModel.async?.let { async ->
                                this.asyncSelectionContainer.visibility = View.VISIBLE
                                this.asyncSelectionAvatar.let { avatar ->
                                    Glide.with(avatar.context)
                                        .load(async.userPhotoUrl)
                                        .apply(RequestOptions().circleCrop())
                                        .into(avatar)
                                }
                                this.asyncSelectionText.text = getString(R.string.async_workout_with, async.userName)
                                this.startClassBtn.text = getString(R.string.class_detail_start_with_async)
                            } ?: run {
                                this.asyncSelectionContainer.visibility = View.GONE
                                this.startClassBtn.text = getString(R.string.class_detail_start)
                            }
                        }
                    }
                }
            }
        )

        // Collection pauses while the view is below STARTED and resumes when it returns, and it
        // stops for good when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.effects.collect {
                when (it) {
                    ClassDetailAsyncEvent.AsyncLoaded -> {
                        // Only starts playback; the overlay is hidden by playerListener when the
                        // play-when-ready flag turns true.
                        exoPlayer.play()
                    }
                }
            }
        }
    }

    /**
     * Binds the shared player to this view, stretches the video to fill it, keeps the controls up
     * indefinitely, loads mediaUrl and prepares it without starting playback.
     */
    private fun PlayerView.setupClassDetailVideoPreview(mediaUrl: String) {
        this.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        this.setPlayer(exoPlayer)

        // Keep the controls from hiding after a timeout
        this.setControllerShowTimeoutMs(Integer.MAX_VALUE)
        exoPlayer.setRepeatMode(0)
        exoPlayer.setMediaItem(MediaItem.fromUri(mediaUrl))
        exoPlayer.addListener(playerListener)
        exoPlayer.prepare()
    }
}
