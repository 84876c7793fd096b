/*
 * Shows the local camera preview with the Agora RTC engine, with audio turned off. onCreateView
 * inflates a FrameLayout binding, then onViewCreated creates the engine and calls setupVideoView.
 * That method adds a renderer half the screen wide, waits until it has a real size, then
 * configures the encoder and binds the renderer as the local canvas. The engine and the binding
 * are shared mutable state, valid only between onViewCreated and onDestroyView.
 */
package app.shred.android.feature.classDetail.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.shred.android.R
import app.shred.android.databinding.FrameBinding
import app.shred.classsession.ui.ClassVideoAction
import app.classdetail.presentation.ActionObserverCoroutine
import androidx.lifecycle.lifecycleScope
import app.shred.android.util2.DimensionUtils
import dagger.hilt.android.AndroidEntryPoint
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import java.util.Objects
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The handler given here receives the engine's callbacks, because onViewCreated passes it to
 * RtcEngine.create.
 */
@AndroidEntryPoint
class UserRecordingFragment (
    val actionChannel: MutableSharedFlow<ClassVideoAction>,
    val rtcEventHandler: IRtcEngineEventHandler,
    ) : Hilt_UserRecordingFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the !! uses in setupVideoView rely on
     * being called inside that window.
     */
    var binding: FrameBinding? = null
    /**
     * Assigned only after create and disableAudio succeed, so the ?. calls elsewhere do nothing
     * before that or after destroy.
     */
    var rtcEngine: RtcEngine? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no parent, layout params declared on the XML root are not applied, and the root
        // must be a FrameLayout or the cast below throws.
        val view = inflater.inflate(R.layout.fragment_user_recording, null, false)
        Objects.requireNonNull(view, "rootView")
        binding = FrameBinding(view as FrameLayout)
        return binding!!.frameLayout
    }

    /**
     * Needs an attached fragment for requireContext and requireActivity, and each call adds
     * another renderer to the frame.
     */
    fun setupVideoView() {
        rtcEngine?.let { engine ->
            engine.enableVideo()
        }
        RtcEngine.CreateRendererView(requireContext()).also {
            // Example: a 1080-pixel-wide screen gives a 540-pixel renderer that fills the frame's
            // height.
            val width = DimensionUtils.getScreenWidth(requireActivity()) / 2
            val height = LinearLayout.LayoutParams.MATCH_PARENT
            it.layoutParams = LinearLayout.LayoutParams(width, height)
            it.setZOrderMediaOverlay(true)
            binding!!.frameLayout.addView(it)
            // The encoder never goes below the 840x480 profile; larger views use their own size
            when(it.isLaidOut && !it.isLayoutRequested) {
                true -> {
                    val recordingVideoProf = VideoEncoderConfiguration.VD_840x480
                    // Example: a 540 by 1800 view yields encoder dimensions 840 by 1800, since the
                    // width falls below the profile and the height exceeds it.
                    val maxHeight = if(it.height >= recordingVideoProf.height) it.height else recordingVideoProf.height
                    val maxWidth = if(it.width >= recordingVideoProf.width) it.width else recordingVideoProf.width
                    rtcEngine?.setVideoEncoderConfiguration(VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VideoDimensions(maxWidth, maxHeight),
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                        1200,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT))
                    rtcEngine?.setupLocalVideo(VideoCanvas(it, VideoCanvas.RENDER_MODE_FIT, 0))
                }
                false -> {
                    it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing itself first makes this run on the first layout only, so
                            // later relayouts don't reset the encoder and canvas.
                            view.removeOnLayoutChangeListener(this)
                            val recordingVideoProf = VideoEncoderConfiguration.VD_840x480
                            val maxHeight = if(view.height >= recordingVideoProf.height) view.height else recordingVideoProf.height
                            val maxWidth = if(view.width >= recordingVideoProf.width) view.width else recordingVideoProf.width
                            rtcEngine?.setVideoEncoderConfiguration(VideoEncoderConfiguration(
                                VideoEncoderConfiguration.VideoDimensions(maxWidth, maxHeight),
                                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                                1200,
                                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT))
                            rtcEngine?.setupLocalVideo(VideoCanvas(it, VideoCanvas.RENDER_MODE_FIT, 0))
                        }
                    })
                }
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Leaves the channel before the static destroy releases the engine, then drops both
        // references so nothing reaches a destroyed engine or a stale view.
        rtcEngine?.leaveChannel()
        RtcEngine.destroy()
        rtcEngine = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val engine = RtcEngine.create(requireActivity(), "YOUR_AGORA_APP_ID", rtcEventHandler)
            engine.disableAudio()
            rtcEngine = engine
            setupVideoView()
        } catch (error : Exception) {
            // Any failure in engine creation or renderer setup is rethrown unchecked, with the
            // original stack trace in the message.
            throw RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(error))
        }
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { ActionObserverCoroutine(this@UserRecordingFragment) }
    }

    companion object
}
