// STAND-IN: not Agora's SDK. A plain replacement for the few io.agora.rtc.RtcEngine members the app calls (create, destroy,
// enableVideo, disableAudio, joinChannel, leaveChannel, setVideoEncoderConfiguration, setupLocalVideo, CreateRendererView),
// because the SDK's engine is native code that cannot load on the JVM. No media is sent: the engine keeps its state and
// answers through the app's IRtcEngineEventHandler as the real engine does once a join or the local camera succeeds.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static RtcEngine instance;

    private final Context application;
    private final IRtcEngineEventHandler handler;
    private final Handler callbacks = new Handler(Looper.getMainLooper());
    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private String channel;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localVideo;

    private RtcEngine(Context application, IRtcEngineEventHandler handler) {
        this.application = application;
        this.handler = handler;
    }

    /**
     * One engine per process, as the SDK's. Robolectric runs each test with a new application in the same JVM, and an
     * earlier test's screen is never destroyed: its engine (answering that test's handler) is not handed to a new one.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null) throw new IllegalArgumentException("context and appId are required");
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new RtcEngine(context.getApplicationContext(), handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }

    /** With video enabled, the local camera starts capturing (local video state 1). */
    public int setupLocalVideo(VideoCanvas canvas) {
        if (!videoEnabled) return -1;
        localVideo = canvas;
        callbacks.post(() -> { if (handler != null) handler.onLocalVideoStateChanged(1, 0); });
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        channel = channelName;
        callbacks.post(() -> { if (handler != null) handler.onJoinChannelSuccess(channelName, optionalUid, 0); });
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        channel = null;
        callbacks.post(() -> { if (handler != null) handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()); });
        return 0;
    }
}
