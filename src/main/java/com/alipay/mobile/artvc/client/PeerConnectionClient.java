/*
 * Drives one engine peer connection from creation to disposal. createPeerConnection must be called
 * first: every later method posts a task to the shared single-thread executor, tasks run in the
 * order posted, and most of them do nothing while peerConnection is null. Engine callbacks
 * (sdpObserver, pcObserver) hop back onto that executor, so track fields, localSdp and the events
 * they raise are ordered with caller tasks. The enable flags are written on the caller thread and
 * applied to tracks on the executor, including tracks created later. isError latches after the
 * first failure and from then on blocks signaling, stats and capture changes; close disposes
 * everything and ends with onPeerConnectionClosed.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.AudioSource;
import alipay.webrtc.AudioTrack;
import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.EglBase;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.MediaConstraints;
import alipay.webrtc.MediaStream;
import alipay.webrtc.PeerConnection;
import alipay.webrtc.PeerConnectionFactory;
import alipay.webrtc.SdpObserver;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.StatsObserver;
import alipay.webrtc.StatsReport;
import alipay.webrtc.SurfaceTextureHelper;
import alipay.webrtc.VideoCapturer;
import alipay.webrtc.VideoRenderer;
import alipay.webrtc.VideoSink;
import alipay.webrtc.VideoSource;
import alipay.webrtc.VideoTrack;

import android.content.Context;

import com.alipay.mobile.artvc.log.Log;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One peer connection of one stream: the local tracks it sends (camera, screen or custom video and the
 * microphone), the remote tracks it receives, offer/answer and ICE. Engine calls and events run on the executor
 * thread; results come back through PeerConnectionEvents.
 */
public class PeerConnectionClient {
    public static final String TAG = "PeerConnectionClient";
    public static final String VIDEO_TRACK_ID = "ARDAMSv0";
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";

    /**
     * Read by createPeerConnection and startVideoSource for capture size and frame rate, by
     * createPeerConnection for audioSend, and by sdpConstraints for the two receive flags.
     */
    public static class PeerConnectionParameters {
        public boolean videoSend;
        public boolean audioSend;
        public boolean videoRecv;
        public boolean audioRecv;
        public int videoWidth;
        public int videoHeight;
        public int videoFps;
        public int videoMaxBitrate;     // kbps
        public int audioStartBitrate;   // kbps
        public boolean useFrontCamera = true;
    }

    /**
     * Most callbacks run on the executor thread; an error from an SDP create or set failure is
     * reported on whatever thread the engine calls sdpObserver on.
     */
    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnected();

        void onIceDisconnected();

        void onPeerConnectionClosed();

        void onPeerConnectionStatsReady(StatsReport[] reports);

        void onPeerConnectionError(String description);
    }

    /**
     * Shared by every connection, as the engine's calls must not overlap. Daemon, so it never keeps the process up.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "PeerConnectionClient");
            thread.setDaemon(true);
            return thread;
        }
    });
    public final Context context;
    public final EglBase rootEglBase;
    public final PeerConnectionParameters peerConnectionParameters;
    public final PeerConnectionEvents events;
    public final PeerConnectionFactory factory;

    /**
     * The engine objects below are created, read and disposed on the executor thread.
     */
    public PeerConnection peerConnection;
    public MediaStream mediaStream;
    public VideoCapturer videoCapturer;
    public SurfaceTextureHelper surfaceTextureHelper;
    public VideoSource videoSource;
    public AudioSource audioSource;
    public VideoTrack localVideoTrack;
    public AudioTrack localAudioTrack;
    public VideoTrack remoteVideoTrack;
    public AudioTrack remoteAudioTrack;
    public VideoRenderer.Callbacks remoteRender;
    public Timer statsTimer;
    /**
     * True until capture starts; startVideoSource and stopVideoSource check it so capture is never
     * started or stopped twice in a row.
     */
    public boolean videoCapturerStopped = true;
    /**
     * Only startVideoSource reads this; turning it off leaves capture that is already running
     * alone.
     */
    public boolean cameraEnabled = true;
    /**
     * These four hold the wanted state even before the tracks exist; each track is set from its
     * flag when created (local tracks in createPeerConnection and addLocalAudioTrack, remote ones
     * in onAddStream).
     */
    public boolean localVideoEnabled = true;
    public boolean localAudioEnabled = true;
    public boolean remoteVideoEnabled = true;
    public boolean remoteAudioEnabled = true;
    /**
     * Volatile because it is set on whichever thread reportError runs on and read on the executor;
     * nothing here clears it.
     */
    public volatile boolean isError;

    public PeerConnectionClient(Context context, EglBase rootEglBase, PeerConnectionParameters peerConnectionParameters,
                                PeerConnectionEvents events, PeerConnectionFactory factory) {
        this.context = context;
        this.rootEglBase = rootEglBase;
        this.peerConnectionParameters = peerConnectionParameters;
        this.events = events;
        this.factory = factory;
    }

    public void createPeerConnection(final VideoSink localRender, final VideoRenderer.Callbacks remoteRender,
                                     final VideoCapturer videoCapturer, final List<PeerConnection.IceServer> iceServers) {
        // Stored on the caller thread before the task is posted, so a later onAddStream finds the
        // renderer; close clears it.
        this.remoteRender = remoteRender;
        this.videoCapturer = videoCapturer;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                peerConnection = factory.createPeerConnection(iceServers, pcObserver);
                // On failure no stream or tracks are built, and later tasks see a null
                // peerConnection and return.
                if (peerConnection == null) {
                    reportError("Failed to create peer connection");
                    return;
                }
                mediaStream = factory.createLocalMediaStream("ARDAMS");
                // A null capturer gives an audio-only connection: no texture helper, video source
                // or local video track.
                if (videoCapturer != null) {
                    surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", rootEglBase.getEglBaseContext());
                    videoSource = factory.createVideoSource(videoCapturer.isScreencast());
                    videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
                    localVideoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
                    // Applies any setLocalVideoEnabled call made before the track existed.
                    localVideoTrack.setEnabled(localVideoEnabled);
                    localVideoTrack.addSink(localRender);
                    mediaStream.addTrack(localVideoTrack);
                    // Started once the track and its sink are in place, so the first frame is shown.
                    videoCapturer.startCapture(peerConnectionParameters.videoWidth, peerConnectionParameters.videoHeight,
                            peerConnectionParameters.videoFps);
                    videoCapturerStopped = false;
                }
                // With audioSend false no microphone track is made here; addAudio can add one
                // later.
                if (peerConnectionParameters.audioSend) {
                    addLocalAudioTrack();
                }
                // Added only after its tracks, so the stream reaches the connection complete.
                peerConnection.addStream(mediaStream);
                Log.D(TAG, "Peer connection created.");
            }
        });
    }

    /**
     * Runs on the executor and needs mediaStream, so it is only called after the stream is
     * created.
     */
    private void addLocalAudioTrack() {
        audioSource = factory.createAudioSource(new MediaConstraints());
        localAudioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        localAudioTrack.setEnabled(localAudioEnabled);
        mediaStream.addTrack(localAudioTrack);
    }

    private void reportError(final String description) {
        Log.E(TAG, "Peerconnection error: " + description);
        // Every error is logged, but only the first reaches the listener; later ones are swallowed
        // by the latch.
        if (!isError) {
            isError = true;
            events.onPeerConnectionError(description);
        }
    }

    public void setPeerconnectionIceServers(final List<PeerConnection.IceServer> iceServers) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A call made before createPeerConnection runs ahead of the creation task and is
                // dropped here.
                if (peerConnection != null) {
                    peerConnection.setConfiguration(iceServers);
                }
            }
        });
    }

    /**
     * Adds the microphone track when the connection does not send audio yet. The change takes effect with the
     * next offer or answer.
     */
    public void addAudio() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The null check on localAudioTrack keeps repeated calls, or a connection that
                // already sends audio, from adding a second microphone track.
                if (mediaStream != null && localAudioTrack == null) {
                    addLocalAudioTrack();
                }
            }
        });
    }

    /**
     * Example: audioRecv true and videoRecv false give OfferToReceiveAudio "true" and
     * OfferToReceiveVideo "false"; offers and answers use the same constraints.
     */
    private MediaConstraints sdpConstraints() {
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio",
                String.valueOf(peerConnectionParameters.audioRecv)));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                String.valueOf(peerConnectionParameters.videoRecv)));
        return constraints;
    }

    public void createOffer() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    // The SDP comes back in sdpObserver.onCreateSuccess, which sets it as the
                    // local description.
                    peerConnection.createOffer(sdpObserver, sdpConstraints());
                }
            }
        });
    }

    public void createAnswer() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    peerConnection.createAnswer(sdpObserver, sdpConstraints());
                }
            }
        });
    }

    public void setRemoteDescription(final SessionDescription sdp) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    // Success lands in sdpObserver.onSetSuccess, where no local description is
                    // pending yet, so nothing is sent for it.
                    peerConnection.setRemoteDescription(sdpObserver, sdp);
                }
            }
        });
    }

    public void addRemoteIceCandidate(final IceCandidate candidate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    peerConnection.addIceCandidate(candidate);
                }
            }
        });
    }

    public void removeRemoteIceCandidates(final IceCandidate[] candidates) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    peerConnection.removeIceCandidates(candidates);
                }
            }
        });
    }

    public void setVideoMaxBitrate(final int maxBitrateKbps) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Converts kbps to bps, for example 800 becomes 800000; zero or negative values
                // and connections with no local video track are ignored, and null leaves the
                // minimum and starting bitrates unchanged.
                if (peerConnection != null && localVideoTrack != null && maxBitrateKbps > 0) {
                    peerConnection.setBitrate(null, null, maxBitrateKbps * 1000);
                }
            }
        });
    }

    public void changeCaptureFormat(final int width, final int height, final int framerate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Goes straight to the capturer, so the stored capture size and rate that
                // startVideoSource reuses stay the same.
                if (videoCapturer != null && !isError) {
                    videoCapturer.changeCaptureFormat(width, height, framerate);
                }
            }
        });
    }

    public void setCameraEnable(boolean enable) {
        // A plain write with no task, read later by startVideoSource on the executor.
        cameraEnabled = enable;
    }

    public void stopVideoSource() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Repeated calls do nothing once capture is stopped; the flag is set even if the
                // wait was interrupted.
                if (videoCapturer != null && !videoCapturerStopped) {
                    try {
                        videoCapturer.stopCapture();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag on the executor thread rather than dropping
                        // it.
                        Thread.currentThread().interrupt();
                    }
                    videoCapturerStopped = true;
                }
            }
        });
    }

    /**
     * Restarts capture stopped by stopVideoSource, unless the camera has been turned off.
     */
    public void startVideoSource() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoCapturer != null && videoCapturerStopped && cameraEnabled) {
                    videoCapturer.startCapture(peerConnectionParameters.videoWidth, peerConnectionParameters.videoHeight,
                            peerConnectionParameters.videoFps);
                    videoCapturerStopped = false;
                }
            }
        });
    }

    public void switchCamera(final CameraVideoCapturer.CameraSwitchHandler switchHandler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Any other capturer, a null one, or any capturer after an error gets
                // onCameraSwitchError instead, when a handler is given.
                if (videoCapturer instanceof CameraVideoCapturer && !isError) {
                    ((CameraVideoCapturer) videoCapturer).switchCamera(switchHandler);
                } else if (switchHandler != null) {
                    switchHandler.onCameraSwitchError("Will not switch camera, video source is not a camera");
                }
            }
        });
    }

    public void setLocalVideoEnabled(final boolean enable) {
        // Stored at once so isLocalVideoEnabled reflects it immediately and a track created later
        // starts in this state.
        localVideoEnabled = enable;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (localVideoTrack != null) localVideoTrack.setEnabled(enable);
            }
        });
    }

    public void setLocalAudioEnabled(final boolean enable) {
        localAudioEnabled = enable;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (localAudioTrack != null) localAudioTrack.setEnabled(enable);
            }
        });
    }

    public void setRemoteVideoEnabled(final boolean enable) {
        remoteVideoEnabled = enable;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (remoteVideoTrack != null) remoteVideoTrack.setEnabled(enable);
            }
        });
    }

    public void setRemoteAudioEnabled(final boolean enable) {
        remoteAudioEnabled = enable;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (remoteAudioTrack != null) remoteAudioTrack.setEnabled(enable);
            }
        });
    }

    public boolean isLocalVideoEnabled() {
        return localVideoEnabled;
    }

    public boolean isLocalAudioEnabled() {
        return localAudioEnabled;
    }

    public boolean isRemoteVideoEnabled() {
        return remoteVideoEnabled;
    }

    public boolean isRemoteAudioEnabled() {
        return remoteAudioEnabled;
    }

    public void setAudioEnabled(boolean enable) {
        setLocalAudioEnabled(enable);
    }

    /**
     * Turns both the sent and the received video on or off.
     */
    public void setVideoEnabled(boolean enable) {
        setLocalVideoEnabled(enable);
        setRemoteVideoEnabled(enable);
    }

    /**
     * periodMs must be positive, as Timer.schedule rejects a zero or negative period; the first
     * run is immediate, and each tick only posts getStats to the executor so the engine is never
     * called from the timer thread.
     */
    public void enableStatsEvents(boolean enable, int periodMs) {
        if (enable) {
            // Enabling again replaces the old timer instead of running two.
            if (statsTimer != null) {
                statsTimer.cancel();
            }
            statsTimer = new Timer("PeerConnectionStats");
            statsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            getStats();
                        }
                    });
                }
            }, 0, periodMs);
        } else if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
    }

    private void getStats() {
        // A tick that was already queued when close ran finds peerConnection null here and stops.
        if (peerConnection == null || isError) {
            return;
        }
        peerConnection.getStats(new StatsObserver() {
            @Override
            public void onComplete(StatsReport[] reports) {
                events.onPeerConnectionStatsReady(reports);
            }
        }, null);
    }

    /**
     * Ends ICE and media on the connection; capture and the local tracks stay until close.
     */
    public void closeConnection() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null) {
                    peerConnection.close();
                }
            }
        });
    }

    public void close() {
        // Stops the timer on the caller thread before posting the dispose task, so no new stats
        // tasks are posted after it.
        enableStatsEvents(false, 0);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.D(TAG, "Closing peer connection.");
                if (peerConnection != null) {
                    // The connection is disposed before the capturer and sources that feed its
                    // tracks.
                    peerConnection.dispose();
                    peerConnection = null;
                }
                if (videoCapturer != null) {
                    try {
                        // Called whatever videoCapturerStopped says, so capture stopped earlier by
                        // stopVideoSource is stopped once more before dispose.
                        videoCapturer.stopCapture();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    videoCapturerStopped = true;
                    videoCapturer.dispose();
                    videoCapturer = null;
                }
                if (videoSource != null) {
                    videoSource.dispose();
                    videoSource = null;
                }
                if (audioSource != null) {
                    audioSource.dispose();
                    audioSource = null;
                }
                if (surfaceTextureHelper != null) {
                    surfaceTextureHelper.dispose();
                    surfaceTextureHelper = null;
                }
                remoteRender = null;
                // Raised only after every engine object has been released.
                events.onPeerConnectionClosed();
            }
        });
    }

    /**
     * One observer serves both creating and setting descriptions, for offers and answers alike.
     */
    public final SdpObserver sdpObserver = new SdpObserver() {
        @Override
        public void onCreateSuccess(final SessionDescription sdp) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (peerConnection != null && !isError) {
                        Log.D(TAG, "Set local SDP from " + sdp.type);
                        // Held until onSetSuccess confirms the engine has applied this
                        // description.
                        localSdp = sdp;
                        peerConnection.setLocalDescription(sdpObserver, sdp);
                    }
                }
            });
        }

        @Override
        public void onSetSuccess() {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (peerConnection == null || isError) {
                        return;
                    }
                    // The local description goes out once it is set: right after setting it for an offer, and
                    // after the remote offer and then the answer are set when answering.
                    SessionDescription current = peerConnection.getLocalDescription();
                    // localSdp is cleared after sending, so a later onSetSuccess, such as the one
                    // for setting the remote answer after an offer, does not send it again.
                    if (localSdp != null && current != null && current.type == localSdp.type
                            && localSdp.description.equals(current.description)) {
                        events.onLocalDescription(localSdp);
                        localSdp = null;
                    }
                }
            });
        }

        @Override
        public void onCreateFailure(String error) {
            reportError("createSDP error: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            reportError("setSDP error: " + error);
        }
    };

    /**
     * Written and read only on the executor thread.
     */
    public SessionDescription localSdp;

    public final PeerConnection.Observer pcObserver = new PeerConnection.Observer() {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            Log.D(TAG, "SignalingState: " + newState);
        }

        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            // Posted to the executor so connection events follow tasks already queued, such as a
            // pending local description.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Log.D(TAG, "IceConnectionState: " + newState);
                    // NEW, CHECKING, COMPLETED and CLOSED are only logged.
                    if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                        events.onIceConnected();
                    } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                        events.onIceDisconnected();
                    } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                        // FAILED latches isError, so later offers, answers, candidates and stats
                        // are ignored.
                        reportError("ICE connection failed.");
                    }
                }
            });
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            Log.D(TAG, "IceConnectionReceiving changed to " + receiving);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            Log.D(TAG, "IceGatheringState: " + newState);
        }

        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            // Through the executor, so candidates follow the local description they belong to.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    events.onIceCandidate(candidate);
                }
            });
        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    events.onIceCandidatesRemoved(candidates);
                }
            });
        }

        @Override
        public void onAddStream(final MediaStream stream) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (peerConnection == null || isError) {
                        return;
                    }
                    // Exactly one track is required: a stream with none or several leaves the
                    // current remote video track unchanged.
                    if (stream.videoTracks.size() == 1) {
                        remoteVideoTrack = stream.videoTracks.get(0);
                        // Applies any setRemoteVideoEnabled call made before the stream arrived.
                        remoteVideoTrack.setEnabled(remoteVideoEnabled);
                        if (remoteRender != null) {
                            // Without a renderer the track is kept but not drawn.
                            remoteVideoTrack.addRenderer(new VideoRenderer(remoteRender));
                        }
                    }
                    if (stream.audioTracks.size() == 1) {
                        remoteAudioTrack = stream.audioTracks.get(0);
                        remoteAudioTrack.setEnabled(remoteAudioEnabled);
                    }
                }
            });
        }

        @Override
        public void onRemoveStream(MediaStream stream) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Both references are cleared whichever stream was removed; the
                    // setRemote*Enabled methods then only store their flags.
                    remoteVideoTrack = null;
                    remoteAudioTrack = null;
                }
            });
        }

        @Override
        public void onRenegotiationNeeded() {
        }
    };
}
