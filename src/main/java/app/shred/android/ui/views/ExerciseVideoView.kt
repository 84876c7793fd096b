/*
 * Plays an exercise video inside a ConstraintLayout that inflates its own layout and builds a
 * fresh player each time it is attached, then pauses, releases and removes both when it is
 * detached. The view swaps between two states: the cover image with header, title and play button,
 * or the running video with those controls hidden. Touching a playing video pauses it and brings
 * the controls back, and reaching the end does the same before seeking to the start. The binding
 * exists only between attach and detach, so the setters that read requireBinding, and any use of
 * exoPlayer, must come while attached.
 */
package app.shred.android.ui.views

import android.animation.Animator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import app.logging.Timber
import app.shred.android.R
import app.shred.android.databinding.ViewVideoBinding
import app.shred.android.util.setMediaUrl
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer

class ExerciseVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), View.OnTouchListener, Player.EventListener {
    private var binding: ViewVideoBinding? = null
    /**
     * Throws outside the attach-to-detach window, unlike the binding?. calls in the control
     * methods, which quietly do nothing then.
     */
    private val requireBinding get() = binding!!
    /**
     * A new player is built on every attach and released on detach, and any read before the first
     * attach throws.
     */
    lateinit var exoPlayer: SimpleExoPlayer
    /**
     * When false, showControls does nothing and neither touches nor the end of playback bring the
     * controls back. clearListeners sets it false and nothing here sets it true again.
     */
    var controlsEnabled = true
    var controlsStateListener: ControlsStateListener? = null

    interface ControlsStateListener {
        fun onControlsHidden()
        fun onControlsShown()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding = ViewVideoBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_video, this, false).also {
                addView(it)
            }
        )

        // Only a video renderer is created, so the exercise video plays without sound.
        val rend =
            RenderersFactory { handler, videoRendererEventListener, audioRendererEventListener, textRendererOutput, metadataRendererOutput ->
                arrayOf<Renderer>(
                    MediaCodecVideoRenderer(
                        context,
                        MediaCodecSelector.DEFAULT,
                        0L,
                        false,
                        handler,
                        videoRendererEventListener,
                        30
                    )
                )
            }
        exoPlayer = SimpleExoPlayer.Builder(context, rend, DefaultExtractorsFactory()).build()
        // ZOOM fills the whole view and crops the video instead of letterboxing it.
        requireBinding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        requireBinding.videoView.player = exoPlayer
        exoPlayer.addListener(this)
        requireBinding.videoView.setOnTouchListener(this)
        requireBinding.imageExercise.setOnClickListener {
            playVideo()
        }
    }

    /**
     * INVISIBLE keeps each view's layout space, so the layout does not shift when the controls
     * come back. The listener is told even if the controls were already hidden.
     */
    fun hideControls() {
        binding?.imageIconHeader?.isInvisible = true
        binding?.textExerciseTitle?.isInvisible = true
        binding?.buttonPlay?.isInvisible = true
        controlsStateListener?.onControlsHidden()
    }

    fun showControls() {
        if (controlsEnabled) {
            binding?.imageIconHeader?.visibility = View.VISIBLE
            binding?.textExerciseTitle?.visibility = View.VISIBLE
            binding?.buttonPlay?.visibility = View.VISIBLE
            controlsStateListener?.onControlsShown()
        }
    }

    fun pauseVideo() {
        exoPlayer.playWhenReady = false
        showControls()
        binding?.imageExercise?.visibility = View.VISIBLE
    }

    /**
     * After this the controls stay hidden and tapping the cover image no longer starts playback.
     */
    fun clearListeners() {
        controlsEnabled = false
        hideControls()
        binding?.imageExercise?.setOnClickListener(null)
    }

    fun playVideo() {
        hideControls()
        // GONE removes the cover so the video surface is visible. Playback then starts once the
        // player is prepared.
        binding?.imageExercise?.visibility = View.GONE
        exoPlayer.playWhenReady = true
    }

    fun showPlayButton() {
        // Only raises the cover to full opacity and makes it visible as the animation starts.
        requireBinding.imageExercise.animate()
            .alpha(1f)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding?.imageExercise?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            }).start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        pauseVideo()
        // Released before the layout is removed, and a later attach builds a new player.
        exoPlayer.release()
        // The next attach inflates the layout again, so this copy goes with the binding.
        removeView(binding!!.root)
        binding = null
    }

    /**
     * Unlike setVideo, takes a non-null URL and prepares it with no check.
     */
    fun setHlsVideo(videoUrl: String) {
        exoPlayer.setMediaUrl(videoUrl)
        exoPlayer.prepare()
    }

    fun setTitleHeader(title: String?) {
        requireBinding.textExerciseTitle.text = title
    }

    fun setImageUrl(image: String?) {
        Glide.with(context).load(image)
            .centerCrop().into(requireBinding.imageExercise)
    }

    fun setVideo(video: String?) {
        if (video != null) {
            exoPlayer.setMediaUrl(video)
            exoPlayer.prepare()
        } else Timber.info("Video URL is null")
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only a playing video with controls enabled is paused. Returning false leaves the touch
        // unconsumed, so the player view's own touch handling still runs.
        if (exoPlayer.isPlaying && controlsEnabled) {
            exoPlayer.playWhenReady = false
            showControls()
            showPlayButton()
        }
        return false
    }

    // Rewinds to the start once playback has ended.
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            if (controlsEnabled) {
                showControls()
                showPlayButton()
            }
            // Runs whether or not controls are enabled, so the video is always back at its first
            // frame after it ends.
            exoPlayer.seekTo(0)
        }
    }

    fun setIconHeader(drawable: Int) {
        requireBinding.imageIconHeader.setImageResource(drawable)
    }

    fun setTooltipVisible(visible: Boolean, onClose: (view: View) -> Unit) {
        if (visible) {
            requireBinding.videoTooltipView.visibility = VISIBLE
            // The raised elevation draws the play button above sibling views with lower elevation
            // while the tooltip is shown, and 0 restores it.
            requireBinding.buttonPlay.elevation = 100f
            requireBinding.videoTooltipView.onCloseTooltipListener = onClose
        } else {
            requireBinding.videoTooltipView.visibility = GONE
            requireBinding.buttonPlay.elevation = 0f
            requireBinding.videoTooltipView.onCloseTooltipListener = null
        }
    }

    fun setPlayIconColor(@ColorRes colorRes: Int) {
        // SRC_IN paints the chosen colour only over the icon's opaque pixels, so its shape is
        // kept.
        requireBinding.buttonPlay.setColorFilter(context.getColor(colorRes), PorterDuff.Mode.SRC_IN)
    }
}
