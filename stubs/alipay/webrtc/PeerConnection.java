// Stand-in for the WebRTC engine's PeerConnection (org.webrtc.PeerConnection, repackaged as alipay.webrtc). It sends
// no media: it writes offers and answers that describe its streams, gathers one loopback host candidate per media
// section, and once both descriptions are set it reports ICE CHECKING then CONNECTED, hands the remote stream of a
// description that sends media to the observer and renders that stream's video at 10 frames a second.
package alipay.webrtc;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PeerConnection {

    public enum IceConnectionState {NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED}

    public enum IceGatheringState {NEW, GATHERING, COMPLETE}

    public enum SignalingState {STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED}

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            private Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(uri, username, password);
            }
        }

        @Override
        public String toString() {
            return uri + " [" + username + ":" + password + "]";
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onRenegotiationNeeded();
    }

    private static final Random RANDOM = new Random();
    private static final int REMOTE_FRAME_INTERVAL_MS = 100;

    private final Observer observer;
    private final Handler handler;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private List<IceServer> iceServers;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private MediaStream remoteStream;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private SignalingState signalingState = SignalingState.STABLE;
    private Integer maxBitrateBps;

    PeerConnection(List<IceServer> iceServers, Observer observer, Handler handler) {
        this.iceServers = new ArrayList<>(iceServers);
        this.observer = observer;
        this.handler = handler;
    }

    public boolean setConfiguration(List<IceServer> iceServers) {
        this.iceServers = new ArrayList<>(iceServers);
        return true;
    }

    public boolean addStream(MediaStream stream) {
        localStreams.add(stream);
        return true;
    }

    /**
     * Only max is kept, and it shows up as a b=AS line in later descriptions; min and current are
     * ignored, whereas WebRTC applies the limits to the running sender.
     */
    public boolean setBitrate(Integer min, Integer current, Integer max) {
        maxBitrateBps = max;
        return true;
    }

    private boolean sends(String kind) {
        for (MediaStream stream : localStreams) {
            if ("audio".equals(kind) ? !stream.audioTracks.isEmpty() : !stream.videoTracks.isEmpty()) return true;
        }
        return false;
    }

    private String describe(boolean audio, boolean sendAudio, boolean video, boolean sendVideo, boolean recvAudio,
                            boolean recvVideo) {
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\no=- ").append(Math.abs(RANDOM.nextLong())).append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        if (audio) {
            sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:audio\r\na=rtpmap:111 opus/48000/2\r\na=")
                    .append(direction(sendAudio, recvAudio)).append("\r\n");
        }
        if (video) {
            sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:video\r\na=rtpmap:96 VP8/90000\r\n");
            if (maxBitrateBps != null) sdp.append("b=AS:").append(maxBitrateBps / 1000).append("\r\n");
            sdp.append("a=").append(direction(sendVideo, recvVideo)).append("\r\n");
        }
        return sdp.toString();
    }

    private static String direction(boolean send, boolean recv) {
        return send ? (recv ? "sendrecv" : "sendonly") : (recv ? "recvonly" : "inactive");
    }

    private static boolean has(String sdp, String kind) {
        return sdp != null && sdp.contains("m=" + kind + " ");
    }

    /** Whether the given description sends the given kind, read from the direction of its media section. */
    private static boolean remoteSends(String sdp, String kind) {
        if (!has(sdp, kind)) return false;
        String section = sdp.substring(sdp.indexOf("m=" + kind + " "));
        int next = section.indexOf("m=", 2);
        if (next > 0) section = section.substring(0, next);
        return section.contains("a=sendrecv") || section.contains("a=sendonly");
    }

    public void createOffer(final SdpObserver sdpObserver, final MediaConstraints constraints) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean recvAudio = constraints != null && constraints.isTrue("OfferToReceiveAudio");
                boolean recvVideo = constraints != null && constraints.isTrue("OfferToReceiveVideo");
                boolean sendAudio = sends("audio");
                boolean sendVideo = sends("video");
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER,
                        describe(sendAudio || recvAudio, sendAudio, sendVideo || recvVideo, sendVideo, recvAudio, recvVideo)));
            }
        });
    }

    public void createAnswer(final SdpObserver sdpObserver, MediaConstraints constraints) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                    sdpObserver.onCreateFailure("CreateAnswer failed: no remote offer");
                    return;
                }
                String offer = remoteDescription.description;
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                        describe(has(offer, "audio"), sends("audio"), has(offer, "video"), sends("video"),
                                remoteSends(offer, "audio"), remoteSends(offer, "video"))));
            }
        });
    }

    public void setLocalDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (signalingState == SignalingState.CLOSED) {
                    sdpObserver.onSetFailure("SetLocalDescription failed: connection closed");
                    return;
                }
                localDescription = sdp;
                // The state comes from the type alone, with no transition check, so an answer is
                // accepted even without a remote offer, which WebRTC rejects.
                setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
                sdpObserver.onSetSuccess();
                gatherCandidates();
                maybeConnect();
            }
        });
    }

    public void setRemoteDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (signalingState == SignalingState.CLOSED) {
                    sdpObserver.onSetFailure("SetRemoteDescription failed: connection closed");
                    return;
                }
                remoteDescription = sdp;
                setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
                if (remoteStream == null && (remoteSends(sdp.description, "audio") || remoteSends(sdp.description, "video"))) {
                    remoteStream = new MediaStream("remote_stream");
                    if (remoteSends(sdp.description, "audio")) remoteStream.addTrack(new AudioTrack("remote_audio"));
                    if (remoteSends(sdp.description, "video")) remoteStream.addTrack(new VideoTrack("remote_video"));
                    observer.onAddStream(remoteStream);
                }
                sdpObserver.onSetSuccess();
                maybeConnect();
            }
        });
    }

    private void setSignalingState(SignalingState state) {
        signalingState = state;
        observer.onSignalingChange(state);
    }

    private void gatherCandidates() {
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        String sdp = localDescription.description;
        int index = 0;
        for (String kind : new String[]{"audio", "video"}) {
            if (has(sdp, kind)) {
                int port = 40000 + RANDOM.nextInt(20000);
                observer.onIceCandidate(new IceCandidate(kind, index++,
                        "candidate:" + index + " 1 udp 2122260223 127.0.0.1 " + port + " typ host generation 0"));
            }
        }
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    private void maybeConnect() {
        // ICE reports CHECKING and then CONNECTED as soon as both descriptions are set, without
        // any remote candidate, whereas WebRTC connects only after its connectivity checks
        // succeed.
        if (localDescription != null && remoteDescription != null && iceConnectionState == IceConnectionState.NEW) {
            setIceState(IceConnectionState.CHECKING);
            setIceState(IceConnectionState.CONNECTED);
            if (remoteStream != null && !remoteStream.videoTracks.isEmpty()) {
                handler.post(remoteVideo);
            }
        }
    }

    private final Runnable remoteVideo = new Runnable() {
        @Override
        public void run() {
            if (iceConnectionState != IceConnectionState.CONNECTED) {
                return;
            }
            for (VideoTrack track : remoteStream.videoTracks) {
                // Every frame is a fixed 640x360 with rotation 0, unlike WebRTC, which renders the
                // decoded frames at the size the peer sends.
                track.render(640, 360, 0);
            }
            handler.postDelayed(this, REMOTE_FRAME_INTERVAL_MS);
        }
    };

    private void setIceState(IceConnectionState state) {
        iceConnectionState = state;
        observer.onIceConnectionChange(state);
    }

    /**
     * Candidates are only stored, for removeIceCandidates, and never take part in connecting,
     * whereas WebRTC adds them to its ICE checks and fails when no remote description is set.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        synchronized (remoteCandidates) {
            return remoteCandidates.add(candidate);
        }
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        synchronized (remoteCandidates) {
            for (IceCandidate candidate : candidates) {
                for (int i = remoteCandidates.size() - 1; i >= 0; i--) {
                    if (remoteCandidates.get(i).sdp.equals(candidate.sdp)) remoteCandidates.remove(i);
                }
            }
        }
        return true;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    /** The stand-in carries no RTP, so it has no transport or stream statistics to report. */
    public boolean getStats(final StatsObserver statsObserver, MediaStreamTrack track) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                statsObserver.onComplete(new StatsReport[0]);
            }
        });
        return true;
    }

    /**
     * Runs later on the engine thread, whereas WebRTC's close returns only once the connection is
     * closed, so a description set that was posted before this still succeeds.
     */
    public void close() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (signalingState == SignalingState.CLOSED) return;
                handler.removeCallbacks(remoteVideo);
                setIceState(IceConnectionState.CLOSED);
                setSignalingState(SignalingState.CLOSED);
            }
        });
    }

    /**
     * Only closes, whereas WebRTC's dispose also removes and disposes the local streams and frees
     * the native connection.
     */
    public void dispose() {
        close();
    }
}
