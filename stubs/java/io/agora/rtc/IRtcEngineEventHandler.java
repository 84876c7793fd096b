// STAND-IN: not Agora's SDK. The callbacks of io.agora.rtc.IRtcEngineEventHandler that the stand-in RtcEngine reports
// (a joined channel, a left channel, the local video's state); the app overrides the ones it needs.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    /** Statistics of a call; the stand-in engine sends no media, so they stay empty. */
    public static class RtcStats {
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onLocalVideoStateChanged(int localVideoState, int error) {
    }
}
