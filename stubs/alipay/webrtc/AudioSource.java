// Stand-in for the WebRTC engine's AudioSource (org.webrtc.AudioSource, repackaged as alipay.webrtc).
package alipay.webrtc;

public class AudioSource {
    public final MediaConstraints constraints;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }

    public void dispose() {
    }
}
