// Stand-in for the WebRTC engine's MediaStreamTrack (org.webrtc.MediaStreamTrack, repackaged as alipay.webrtc).
package alipay.webrtc;

public class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    private final String id;
    private final String kind;
    private volatile boolean enabled = true;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    /**
     * Only disables the track, whereas WebRTC's dispose frees the native track.
     */
    public void dispose() {
        enabled = false;
    }
}
