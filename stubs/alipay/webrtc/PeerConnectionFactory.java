// Stand-in for the WebRTC engine's PeerConnectionFactory (org.webrtc.PeerConnectionFactory, repackaged as
// alipay.webrtc): makes sources, tracks, streams and stand-in connections. Connection events run on one engine
// thread, as the native signalling thread does.
package alipay.webrtc;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;

public class PeerConnectionFactory {

    private static HandlerThread signalingThread;
    private static Handler signalingHandler;

    static synchronized Handler signalingHandler() {
        if (signalingHandler == null) {
            signalingThread = new HandlerThread("webrtc_signaling_thread");
            signalingThread.start();
            signalingHandler = new Handler(signalingThread.getLooper());
        }
        return signalingHandler;
    }

    private boolean disposed;

    public PeerConnectionFactory() {
        signalingHandler();
    }

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, PeerConnection.Observer observer) {
        if (disposed) {
            return null;
        }
        return new PeerConnection(iceServers, observer, signalingHandler());
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        VideoTrack track = new VideoTrack(id);
        source.tracks.add(track);
        return track;
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource(constraints);
    }

    /**
     * The source is ignored here, whereas WebRTC builds the track on it.
     */
    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    /**
     * Only stops new connections; the shared signalling thread keeps running, whereas WebRTC frees
     * the native factory and its threads.
     */
    public void dispose() {
        disposed = true;
    }
}
