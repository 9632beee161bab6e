/*
 * Wraps a PeerConnectionClient for one call. The constructor picks a video capturer from the
 * requested source: the camera, screen projection, or frames the app pushes in. It then points the
 * local and remote renderers at swappable proxy sinks and creates the peer connection with an
 * empty ICE server list. Most public methods then forward signalling, media toggles and format
 * changes to that client. Setup and camera failures reach the optional EventNotifier through
 * notifyError with codes such as -1007 and -1008. Accepted video formats are also written back
 * into the shared parameters object, so a later setVideoMaxBitrate reuses the last bitrate.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.Camera1Enumerator;
import alipay.webrtc.Camera2Enumerator;
import alipay.webrtc.CameraEnumerator;
import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.DeviceWrapper;
import alipay.webrtc.EglBase;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.PeerConnection;
import alipay.webrtc.PeerConnectionFactory;
import alipay.webrtc.ScreenCapturerAndroid;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.SurfaceViewRenderer;
import alipay.webrtc.VideoCapturer;
import alipay.webrtc.VideoFrame;
import alipay.webrtc.VideoRenderer;
import alipay.webrtc.VideoSink;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Bundle;

import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.utilities.ContextUtility;
import com.alipay.mobile.artvc.video.CustomVideoCapturer;

import java.util.ArrayList;
import java.util.List;

public class PeerConnectionHandler {

    public static final String TAG                = "PeerConnectionHandler";

    // Context
    public Context                 mContext;

    // EGL context
    public EglBase                 mRootEglBase;

    // Renderer
    public SurfaceViewRenderer   mLocalRenderer;
    public SurfaceViewRenderer   mRemoteRenderer;

    /**
     * Created in the constructor before any capturer is chosen, so it exists even when
     * construction returns early without a peer connection.
     */
    public PeerConnectionClient mPeerClient;

    // Peer params
    public PeerConnectionClient.PeerConnectionParameters  mPeerParams;

    // Events
    public PeerConnectionClient.PeerConnectionEvents      mPeerConnectionEvents;
    /**
     * May be null; notifyError and notifyEvent then only log.
     */
    public EventNotifier                                  mEventNotifier         = null;

    // Video source
    public VideoCapturer          videoCapturer          = null;

    /**
     * Both proxies are final and built here, so the peer connection always gets the same sink
     * objects while the renderer behind them can be swapped or cleared with setTarget.
     */
    public final ProxyRenderer remoteProxyRenderer = new ProxyRenderer();
    public final ProxyVideoSink localProxyVideoSink = new ProxyVideoSink();


    public PeerConnectionHandler(Context context,
                                 EglBase rootEglBase,
                                 PeerConnectionClient.PeerConnectionParameters peerParams,
                                 SurfaceViewRenderer localRenderer,
                                 SurfaceViewRenderer remoteRenderer,
                                 PeerConnectionClient.PeerConnectionEvents peerConnectionEvents,
                                 EventNotifier eventNotifier,
                                 PeerConnectionFactory peerConnectionFactory,
                                 PublishVideoSource source) {
        this.mContext = context;
        this.mRootEglBase = rootEglBase;
        this.mPeerParams = peerParams;
        this.mLocalRenderer = localRenderer;
        this.mRemoteRenderer = remoteRenderer;
        this.mPeerConnectionEvents = peerConnectionEvents;
        this.mEventNotifier = eventNotifier;

        // The parameters object is shared with the client, so later writes to mPeerParams in
        // updateAudioVideoFormat change the same instance.
        mPeerClient = new PeerConnectionClient(mContext, mRootEglBase, mPeerParams, mPeerConnectionEvents, peerConnectionFactory);

        // Create video capturer
        if (mPeerParams.videoSend) {
            if (source == PublishVideoSource.VIDEO_SOURCE_CAMERA) {
                videoCapturer = createVideoCapturer();
            } else if (source == PublishVideoSource.VIDEO_SOURCE_SCREEN) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    videoCapturer = new ScreenCapturerAndroid(
                            AlipayRtcClient.mediaProjectionPermissionResultData, new MediaProjection.Callback() {
                        @Override
                        public void onStop() {
                            // Fires when the projection stops, which the message treats as the
                            // user revoking capture permission.
                            notifyError(PublishEventCode.PUBLISH_FAIL.getVal(), "User revoked permission to capture the screen.", null);
                        }
                    });
                } else {
                    // No capturer is assigned here, so the null check below also reports -1007 and
                    // returns, and the caller gets two errors.
                    notifyError(PublishEventCode.PUBLISH_FAIL.getVal(), "Api level < 21.", null);
                }
            } else if (source == PublishVideoSource.VIDEO_SOURCE_CUSTOM) {
                videoCapturer = new CustomVideoCapturer();
            }

            // Returning here skips setting the sink targets and createPeerConnection, so the
            // handler is left without a connection.
            if (videoCapturer == null) {
                notifyError(-1007, "Failed to open camera!", null);
                return;
            }

            // Mirroring is set only for a front camera; switchCamera later keeps it in step with
            // the facing of the new camera.
            if (source == PublishVideoSource.VIDEO_SOURCE_CAMERA) {
                if (mPeerParams.useFrontCamera) {
                    mLocalRenderer.setMirror(true);
                }
            }
        }

        // Left empty here; setICEServers supplies servers through the client later.
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();

        // Targets are set before createPeerConnection so that the first frames delivered reach the
        // renderers instead of being dropped.
        localProxyVideoSink.setTarget(mLocalRenderer);
        remoteProxyRenderer.setTarget(mRemoteRenderer);

        // videoCapturer is null when videoSend is false, so an audio-only connection is created.
        mPeerClient.createPeerConnection(localProxyVideoSink, remoteProxyRenderer, videoCapturer, iceServers);
    }

    /**
     * Chooses between the Camera2 and Camera1 enumerators in createVideoCapturer.
     */
    private boolean useCamera2() {
        return Camera2Enumerator.isSupported(mContext);
    }

    private boolean captureToTexture() {
        // Returns a fixed true, so the Camera2 branch always proceeds and Camera1 is built for
        // texture capture.
        return true;
    }

    /**
     * Tries devices of the preferred facing first and then the rest, returning the first non-null
     * capturer or null if none works or there are no device names. For example, with the front
     * camera preferred and devices ["0" back, "1" front], the first loop returns "1". If creating
     * "1" gives null, the second loop tries "0".
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        if (mPeerParams.useFrontCamera) {
            // First, try to find front facing camera
            Log.D(TAG, "Looking for front facing cameras.");
            for (String deviceName : deviceNames) {
                if (enumerator.isFrontFacing(deviceName)) {
                    Log.D(TAG, "Creating front facing camera capturer.");
                    // cameraEventsHandler is a field initializer, so it is already set when the
                    // constructor body calls this method.
                    VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, cameraEventsHandler);

                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
            // Front facing camera not found, try something else
            Log.D(TAG, "Looking for other cameras.");
            for (String deviceName : deviceNames) {
                if (!enumerator.isFrontFacing(deviceName)) {
                    Log.D(TAG, "Creating other camera capturer.");
                    VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, cameraEventsHandler);

                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        } else {
            // First, try to find back facing camera
            Log.D(TAG, "Looking for back facing camera.");
            for (String deviceName : deviceNames) {
                if (!enumerator.isFrontFacing(deviceName)) {
                    Log.D(TAG, "Creating other camera capturer.");
                    VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, cameraEventsHandler);

                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
            // back facing camera not found, try something else
            Log.D(TAG, "Looking for front facing cameras.");
            for (String deviceName : deviceNames) {
                if (enumerator.isFrontFacing(deviceName)) {
                    Log.D(TAG, "Creating front facing camera capturer.");
                    VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, cameraEventsHandler);

                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns null when no camera capturer could be created; the constructor turns that into error
     * -1007.
     */
    private VideoCapturer createVideoCapturer() {
        VideoCapturer videoCapturer = null;

        if (useCamera2()) {
            if (!captureToTexture()) {
                return null;
            }

            Log.D(TAG, "createVideoCapturer using camera2 API.");
            videoCapturer = createCameraCapturer(new Camera2Enumerator(mContext));
        } else {
            Log.D(TAG, "createVideoCapturer using camera1 API.");
            videoCapturer = createCameraCapturer(new Camera1Enumerator(captureToTexture()));
        }

        if (videoCapturer == null) {
            return null;
        }

        return videoCapturer;
    }

    /**
     * Always logs at error level before notifying, so failures stay visible even without a
     * notifier.
     */
    private void notifyError(int code, String msg, Bundle extra) {
        Log.E(TAG, "notifyError, code = " + code + ", msg = " + msg + ", extra = " + extra);

        if (mEventNotifier != null) {
            mEventNotifier.onError(code, msg, extra);
        }
    }

    /**
     * Debug-level counterpart of notifyError, with the same null check on the notifier.
     */
    private void notifyEvent(int code, String msg, Bundle extra) {
        Log.D(TAG, "notifyEvent, code = " + code + ", msg = " + msg + ", extra = " + extra);

        if (mEventNotifier != null) {
            mEventNotifier.onEvent(code, msg, extra);
        }
    }

    /**
     * Only onCameraError reaches the notifier, and it reuses -1007, the code for a failed camera
     * open; the other callbacks only log.
     */
    public CameraVideoCapturer.CameraEventsHandler cameraEventsHandler = new CameraVideoCapturer.CameraEventsHandler() {
        @Override
        public void onCameraError(final String errorDescription) {
            Log.D(TAG, "camera onCameraError;msg=" + errorDescription);
            notifyError(-1007, errorDescription, null);
        }

        @Override
        public void onCameraDisconnected() {
            Log.D(TAG, "camera onDisconnected");
        }

        @Override
        public void onCameraFreezed(String errorDescription) {
            Log.D(TAG, "onCameraFreezed, " + errorDescription);
        }

        @Override
        public void onCameraOpening(String cameraName) {
            Log.D(TAG, "onCameraOpening, " + cameraName);
        }

        @Override
        public void onFirstFrameAvailable() {
            Log.D(TAG, "camera onFirstFrameAvailable");
        }

        @Override
        public void onCameraClosed() {
            Log.D(TAG, "camera onCameraClosed ");
        }
    };

    /**
     * Stops capture through the client without tearing down the connection; onResume restarts it.
     */
    public void onPause() {
        mPeerClient.stopVideoSource();
    }

    public void onResume() {
        mPeerClient.startVideoSource();
    }

    public void setICEServers(List<PeerConnection.IceServer> iceServers) {
        mPeerClient.setPeerconnectionIceServers(iceServers);
    }

    public void setLocalVideoEnabled(boolean enable) {
        mPeerClient.setLocalVideoEnabled(enable);
    }

    public void setLocalAudioEnabled(boolean enable) {
        mPeerClient.setLocalAudioEnabled(enable);
    }

    public void setRemoteVideoEnabled(boolean enable) {
        mPeerClient.setRemoteVideoEnabled(enable);
    }

    public void setRemoteAudioEnabled(boolean enable) {
        mPeerClient.setRemoteAudioEnabled(enable);
    }

    public boolean isLocalVideoEnabled() {
        return mPeerClient.isLocalVideoEnabled();
    }

    public boolean isLocalAudioEnabled() {
        return mPeerClient.isLocalAudioEnabled();
    }

    public boolean isRemoteVideoEnabled() {
        return mPeerClient.isRemoteVideoEnabled();
    }

    public boolean isRemoteAudioEnabled() {
        return mPeerClient.isRemoteAudioEnabled();
    }

    /**
     * When video is enabled, applies the new size, frame rate and bitrate and then stores them in
     * mPeerParams. If enableVideo is false, the size fields are ignored and the capturer and
     * camera are stopped. An enableAudio of false removes nothing; only true calls addAudio.
     */
    public void updateAudioVideoFormat(AudioVideoFormat format) {
        if (format.enableVideo) {
            mPeerClient.changeCaptureFormat(format.videoWidth, format.videoHeight, format.videoFps);
            mPeerClient.setVideoMaxBitrate(format.videoBitrate);

            // Stored so that setVideoMaxBitrate with no argument reapplies this bitrate later.
            mPeerParams.videoMaxBitrate = format.videoBitrate;
            mPeerParams.videoWidth = format.videoWidth;
            mPeerParams.videoHeight = format.videoHeight;
            mPeerParams.videoFps = format.videoFps;

        } else {
            mPeerClient.stopVideoSource();
            mPeerClient.setCameraEnable(false);
        }

        if (format.enableAudio) {
            mPeerClient.addAudio();
        }
    }

    public void createOffer() {
        mPeerClient.createOffer();
    }

    public void createAnswer() {
        mPeerClient.createAnswer();
    }

    public void addRemoteCandidate(final IceCandidate candidate) {
        mPeerClient.addRemoteIceCandidate(candidate);
    }

    public void removeRemoteCandidates(final IceCandidate[] candidates) {
        mPeerClient.removeRemoteIceCandidates(candidates);
    }

    public void setRemoteDescription(final SessionDescription sdp) {
        mPeerClient.setRemoteDescription(sdp);
    }

    public void closeConnection() {
        mPeerClient.closeConnection();
    }

    public void close() {
        mPeerClient.close();
    }

    public void setAudioEnable(boolean enable) {
        mPeerClient.setAudioEnabled(enable);
    }

    public void setVideoEnable(boolean enable) {
        mPeerClient.setVideoEnabled(enable);
    }

    /**
     * The capture source is started or stopped first, then the camera flag is passed to the
     * client.
     */
    public void setCameraEnable(boolean enable) {
        if (enable) {
            onResume();
        } else {
            onPause();
        }

        mPeerClient.setCameraEnable(enable);
    }

    public void switchCamera() {
        // On success the local preview mirrors only for the front camera. Switch errors are
        // ignored, so the mirror keeps its previous state.
        mPeerClient.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean isFrontCamera) {
                Log.I(TAG, "onCameraSwitchDone, " + isFrontCamera);
                mLocalRenderer.setMirror(isFrontCamera);
            }

            @Override
            public void onCameraSwitchError(String s) {

            }
        });
    }

    public void setStatsReportEnable() {
        // Stats events are requested once per second.
        final int statsEventsIntervalMs = 1000;
        mPeerClient.enableStatsEvents(true, statsEventsIntervalMs);
    }

    /**
     * Reapplies the bitrate last stored in mPeerParams, either from construction or from
     * updateAudioVideoFormat.
     */
    public void setVideoMaxBitrate() {
        mPeerClient.setVideoMaxBitrate(mPeerParams.videoMaxBitrate);
    }

    /**
     * Frames are forwarded only when the capturer is a CustomVideoCapturer. With a camera, screen
     * or null capturer, instanceof is false and the data is dropped without notice.
     */
    public void onFrame(byte[] data, int width, int height, int rotation) {
        if (videoCapturer instanceof CustomVideoCapturer) {
            CustomVideoCapturer customVideoCapturer = (CustomVideoCapturer) videoCapturer;
            customVideoCapturer.onFrame(data, width, height, rotation);
        }
    }

    /**
     * Synchronized onFrame and setTarget share the lock, so the target cannot change or be cleared
     * partway through delivering a frame.
     */
    public static class ProxyVideoSink implements VideoSink {
        public VideoSink target;

        /**
         * The private constructor means instances come only from the handler's own final fields.
         */
        private ProxyVideoSink() {
        }

        @Override
        synchronized public void onFrame(VideoFrame videoFrame) {
            Log.I(TAG, "ProxyVideoSink, local onFrame = " + videoFrame);
            if (target == null) {
                Log.D(TAG, "Dropping frame in proxy because target is null.");
                return;
            }
            target.onFrame(videoFrame);
        }

        synchronized public void setTarget(VideoSink target) {
            this.target = target;
        }
    }

    /**
     * Relays remote I420 frames to the remote renderer under the same locking rule as
     * ProxyVideoSink.
     */
    public static class ProxyRenderer implements VideoRenderer.Callbacks {
        public VideoRenderer.Callbacks target;

        private ProxyRenderer() {
        }

        @Override
        synchronized public void renderFrame(VideoRenderer.I420Frame frame) {
            Log.I(TAG, "ProxyVideoSink, remote renderFrame = " + frame);
            if (target == null) {
                Log.D(TAG, "Dropping frame in proxy because target is null.");
                // A dropped frame is still handed back through renderFrameDone so its buffer is
                // released even though it is never drawn.
                VideoRenderer.renderFrameDone(frame);
                return;
            }

            target.renderFrame(frame);
        }

        synchronized public void setTarget(VideoRenderer.Callbacks target) {
            this.target = target;
        }
    }

    /**
     * Implemented by the caller. Codes come from PublishEventCode or are raw values such as -1007
     * for camera failures and -1008 for audio recorder failures.
     */
    public interface EventNotifier {
        void onEvent(int eventCode, String eventMsg, Bundle eventExtra);
        void onError(int errorCode, String errorMsg, Bundle errorExtra);
    }

    /**
     * Input to updateAudioVideoFormat; the four size and rate fields are read only when
     * enableVideo is true.
     */
    public static class AudioVideoFormat {
        public boolean enableAudio;
        public boolean enableVideo;

        public int videoWidth;
        public int videoHeight;
        public int videoFps;
        public int videoBitrate;
    }

    // Whether the audio recorder init check runs
    private boolean getPermissionCheckSwitch() {
        return true;
    }

    /**
     * Probes the microphone before API 23 by opening a mono 16-bit AudioRecord and reading once.
     * Any failure is reported as -1008, and on API 23 and above it returns at once.
     */
    private void createAudioRecorder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }

        if (!getPermissionCheckSwitch()) {
            return;
        }

        AudioManager audioManager = (AudioManager) ContextUtility.getContext().getSystemService(Context.AUDIO_SERVICE);
        int mSampleRateInHz = DeviceWrapper.getAudioSampleRateLevel(audioManager);
        // For example, if this returns 3840, the recorder buffer and read size become 7680 bytes,
        // twice the minimum.
        int minBufferSize = AudioRecord.getMinBufferSize(mSampleRateInHz, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        // Both error constants are negative, so a failed size query is caught here before it
        // reaches the AudioRecord constructor.
        if (minBufferSize == AudioRecord.ERROR || minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            Log.D(TAG, "AudioRecord getMinBufferSize failed: " + minBufferSize);

            notifyError(-1008, "AudioRecord.getMinBufferSize failed", null);
            return;
        }

        boolean result = true;
        String errMsg = "Init audioRecorder error";
        AudioRecord audioRecord = null;

        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, mSampleRateInHz,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 2);
            byte[] buffer = new byte[minBufferSize * 2];

            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED){
                result = false;
            } else {
                // Also need check data
                audioRecord.startRecording();
                // A read of zero or less counts as failure and its value is appended to the
                // message, since a recorder can report initialized yet deliver no data.
                int audioRecordData = audioRecord.read(buffer, 0, minBufferSize * 2);
                if (audioRecordData <= 0) {
                    result = false;
                    errMsg = errMsg + " code=" + audioRecordData;
                }
            }
        } catch (Exception e) {
            result = false;
            Log.D(TAG, e.getMessage());
            // Replaces the default message with the exception text, so the "Init audioRecorder
            // error" prefix is lost on this path.
            errMsg = e.getMessage();
        } finally {
            // Runs on every path, so the probe recorder is always released whether the check
            // passed, failed or threw.
            if (null != audioRecord) {
                audioRecord.release();
            }

            if (!result) {
                Log.D(TAG, "AudioRecord init failed by " + errMsg);

                notifyError(-1008, "AudioRecord init failed by " + errMsg, null);
            }
        }
    }
}
