// Stand-in for the WebRTC engine's AudioTrack (org.webrtc.AudioTrack, repackaged as alipay.webrtc).
package alipay.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }
}
