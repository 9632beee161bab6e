/*
 * Sets up a WebRTC peer connection for one call and wraps it behind simple methods. The
 * constructor builds the PeerConnectionClient's factory, optionally picks a video capturer (a
 * configured video file, else a Camera2 or Camera1 camera), and connects local and remote frames
 * to the caller's renderers through two proxy objects. The remaining public methods only forward
 * signalling, media and lifecycle requests to that client. When audio is sent, a background thread
 * also opens the microphone once on pre-Android-6.0 devices and logs whether recording worked.
 */
package com.alipay.mobile.artvccore.biz.handler;

import alipay.webrtc.Camera1Enumerator;
import alipay.webrtc.Camera2Enumerator;
import alipay.webrtc.CameraEnumerator;
import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.DeviceWrapper;
import alipay.webrtc.EglBase;
import alipay.webrtc.FileVideoCapturer;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.Logging;
import alipay.webrtc.PeerConnection;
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
import android.os.Build;

import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.client.PeerConnectionClient;
import com.alipay.mobile.artvccore.biz.config.ConfigMgr;
import com.alipay.mobile.artvccore.biz.utils.ContextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PeerConnectionHandler {
  public static final String TAG = "PeerConnectionHandler";
  public Context mContext;
  public EglBase mRootEglBase;
  public PeerConnectionClient.PeerConnectionParameters mPeerParams;
  public SurfaceViewRenderer mLocalRenderer;
  public SurfaceViewRenderer mRemoteRenderer;
  public PeerConnectionClient mPeerClient;
  public PeerConnectionClient.PeerConnectionEvents mPeerConnectionEvents;

  /**
   * The order matters: the factory is created before createPeerConnection, and the proxy targets
   * are set before the connection can deliver frames.
   */
  public PeerConnectionHandler(Context context, EglBase egl,
                               PeerConnectionClient.PeerConnectionParameters peerParams, SurfaceViewRenderer
      localRenderer,
                               SurfaceViewRenderer remoteRenderer,
                               PeerConnectionClient.PeerConnectionEvents peerConnectionEvents) {
    mContext = context;
    mRootEglBase = egl;
    mPeerParams = peerParams;
    mLocalRenderer = localRenderer;
    mRemoteRenderer = remoteRenderer;
    mPeerConnectionEvents = peerConnectionEvents;
    mPeerClient = new PeerConnectionClient(context, mRootEglBase);
    mPeerClient.createPeerConnectionFactory(mPeerParams, mPeerConnectionEvents);
    // Stays null when videoSend is false, so createPeerConnection receives no capturer and no
    // local video source is made here.
    VideoCapturer capturer = null;
    if (mPeerParams.videoSend) {
      capturer = createVideoCapturer();
    }
    // The connection starts with an empty ICE server list; setICEServers supplies servers later
    // through the client.
    List<PeerConnection.IceServer> peerIceServers = new ArrayList<PeerConnection.IceServer>();
    // The proxy fields are already built here because Java runs field initializers before the
    // constructor body.
    localProxyVideoSink.setTarget(mLocalRenderer);
    remoteProxyRenderer.setTarget(mRemoteRenderer);
    mPeerClient.createPeerConnection(
        localProxyVideoSink, remoteProxyRenderer, capturer, peerIceServers);

    // The probe runs on a named background thread so the short AudioRecord open and read does not
    // block the constructor's caller.
    if (mPeerParams.audioSend) { //6.0 以下checkAudio
      Thread t = new Thread(new Runnable() {
        @Override
        public void run() {
          createAudioRecorder();
        }
      }, "artvc_audio_check");
      t.start();
    }
  }

  /**
   * Forwarded unchanged; the client decides how a new list affects the existing connection.
   */
  public void setICEServers(List<PeerConnection.IceServer> peerIceServers) {
    mPeerClient.setPeerconnectionIceServers(peerIceServers);
  }

  public void createOffer() {
    mPeerClient.createOffer();
  }

  public void createAnswer() {
    mPeerClient.createAnswer();
  }

  /**
   * Stopping the video source pauses capture without closing the peer connection, and onResume
   * restarts it.
   */
  public void onPause() {
    mPeerClient.stopVideoSource();
  }

  public void onResume() {
    mPeerClient.startVideoSource();
  }

  public void close() {
    mPeerClient.close();
  }

  /**
   * The bitrate always comes from the parameters given at construction, not from an argument.
   */
  public void setVideoMaxBitrate() {
    mPeerClient.setVideoMaxBitrate(mPeerParams.videoMaxBitrate);
  }

  public void setRemoteDescription(SessionDescription sdp) {
    mPeerClient.setRemoteDescription(sdp);
  }

  public void addRemoteCandidate(IceCandidate remoteIceCandidate) {
    mPeerClient.addRemoteIceCandidate(remoteIceCandidate);
  }

  public void removeRemoteCandidates(IceCandidate[] candidates) {
    mPeerClient.removeRemoteIceCandidates(candidates);
  }

  public void setAudioEnable(boolean enable) {
    mPeerClient.setAudioEnabled(enable);
  }

  public void setCameraEnable(boolean opened) {
    mPeerClient.setCameraEnable(opened);
  }

  public void switchCamera(final CameraVideoCapturer.CameraSwitchHandler handler) { // 切摄像头
    mPeerClient.switchCamera();
  }

  /**
   * The reporting period is read from the shared config at call time, so a config change takes
   * effect on the next call.
   */
  public void setStatsReportEnable() {
    mPeerClient.enableStatsEvents(true, ConfigMgr.getInstance().getCommonConfig().
        artvcConfig.statPeriod);
  }

  /**
   * Remote frames reach the renderer through this proxy, so the target can be swapped or cleared
   * while the connection keeps delivering frames.
   */
  public static class ProxyRenderer implements VideoRenderer.Callbacks {
    public VideoRenderer.Callbacks target;

    private ProxyRenderer() {
    }

    @Override
    synchronized public void renderFrame(VideoRenderer.I420Frame frame) {
      // With no target, renderFrameDone is still called so the frame is handed back instead of
      // being left pending.
      if (target == null) {
        Logging.d(TAG, "Dropping frame in proxy because target is null.");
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
   * Local frames pass through this sink; synchronized onFrame and setTarget keep a target swap
   * from racing with a frame being delivered.
   */
  public static class ProxyVideoSink implements VideoSink {
    public VideoSink target;

    private ProxyVideoSink() {
    }

    @Override
    synchronized public void onFrame(VideoFrame frame) {
      // With no target, the frame is simply not forwarded.
      if (target == null) {
        Logging.d(TAG, "Dropping frame in proxy because target is null.");
        return;
      }

      target.onFrame(frame);
    }

    synchronized public void setTarget(VideoSink target) {
      this.target = target;
    }
  }

  // Proxy for remote and local renderer.
  public final ProxyRenderer remoteProxyRenderer = new ProxyRenderer();
  /**
   * Both proxies are final and are created once per handler; only their targets change.
   */
  public final ProxyVideoSink localProxyVideoSink = new ProxyVideoSink();

  // Video CameraEventsHandler - logs camera events.
  public CameraVideoCapturer.CameraEventsHandler cameraEventsHandler = new CameraVideoCapturer.CameraEventsHandler() {
    // Camera events are only logged; none of them changes the handler's state.
    @Override
    public void onCameraError(String errorDescription) {
      Log.D(TAG, "Creating back facing camera onCameraError;msg=" + errorDescription);
    }

    @Override
    public void onCameraDisconnected() {
    }

    @Override
    public void onCameraFreezed(String errorDescription) {
    }

    @Override
    public void onCameraOpening(String cameraName) {
    }

    @Override
    public void onFirstFrameAvailable() {
      Log.D(TAG, "camera onFirstFrameAvailable");
    }

    @Override
    public void onCameraClosed() {
      Log.D(TAG, "Creating back facing camera onCameraClosed ");
    }
  };

  /**
   * Returns null when the configured video file cannot be opened, when Camera2 texture capture is
   * off, or when no camera capturer can be created.
   */
  private VideoCapturer createVideoCapturer() {
    VideoCapturer videoCapturer = null;
    String videoFileAsCamera = ConfigMgr.getInstance().getCommonConfig().
        artvcConfig.videoFileAsCamera;
    // A non-null configured file path takes priority over every real camera.
    if (videoFileAsCamera != null) {
      try {
        videoCapturer = new FileVideoCapturer(videoFileAsCamera);
      } catch (IOException e) {
        return null;
      }
    } else if (useCamera2()) {
      // captureToTexture always returns true, so the Camera2 path always goes on to enumerate
      // cameras.
      if (!captureToTexture()) {
        return null;
      }
      Log.D(TAG, "createVideoCapturer using camera2 API.");
      videoCapturer = createCameraCapturer(new Camera2Enumerator(mContext));
    } else {
      Log.D(TAG, "createVideoCapturer using camera1 API.");
      // Camera1 is used only when Camera2 is reported unsupported for this context.
      videoCapturer = createCameraCapturer(new Camera1Enumerator(captureToTexture()));
    }
    if (videoCapturer == null) {
      return null;
    }
    return videoCapturer;
  }

  /**
   * Texture capture is fixed on for both camera APIs.
   */
  private boolean captureToTexture() {
    return true;
  }

  private boolean useCamera2() {
    return Camera2Enumerator.isSupported(mContext);
  }

  /**
   * Tries every camera with the preferred facing first, then every camera with the other facing,
   * and returns the first capturer that is not null. Example: with devices back and front and
   * useFrontCamera false, the back camera is tried first; if its createCapturer returns null, the
   * front camera is tried. With no devices, the result is null.
   */
  private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
    final String[] deviceNames = enumerator.getDeviceNames();

    // Try the preferred camera facing first, then fall back to the others
    boolean useFrontCamera = mPeerParams.useFrontCamera;
    if (useFrontCamera) {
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

    // Reached only when every device was tried, or none were listed.
    return null;
  }

  /**
   * True only when the configured permissionCheckSwitch equals 1; any other value turns the probe
   * off.
   */
  private boolean getPermissionCheckSwitch() {
    //1为权限判断
    return (ConfigMgr.getInstance().getCommonConfig().artvcConfig.permissionCheckSwitch == 1);
  }

  /**
   * Below Android 6.0 there are no runtime permission prompts, so the probe tests microphone
   * access by actually opening and reading from an AudioRecord. Its result is only logged and
   * never reported to callers.
   */
  private void createAudioRecorder() {
    boolean hasPermission = true;
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M &&
        getPermissionCheckSwitch()) {
      AudioManager audioManager = ((AudioManager) ContextUtils.getApplicationContext().
          getSystemService(Context.AUDIO_SERVICE));
      int sampleRate = DeviceWrapper.getAudioSampleRateLevel(audioManager);
      int channelCount = AudioFormat.CHANNEL_IN_MONO;  // 单声道
      int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
      // Sample rate comes from the device helper, with mono 16-bit PCM; the record setup below
      // must use the same format.
      int minBufArraySize = AudioRecord.getMinBufferSize(sampleRate, channelCount, audioFormat);
      // An error code here means the format is not usable, so the probe stops before creating any
      // recorder.
      if (minBufArraySize == AudioRecord.ERROR || minBufArraySize == AudioRecord.ERROR_BAD_VALUE) {
        Log.D(TAG, "AudioRecord getMinBufferSize failed: " + minBufArraySize);
        return;
      }
      AudioRecord audioRecord = null;
      String errorMessage = "Init audioRecorder error";
      try {
        // Both the record buffer and the read array are twice the minimum; for example, a minimum
        // of 4096 bytes gives 8192 bytes for each.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, sampleRate,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, minBufArraySize * 2);
        byte[] bytes = new byte[minBufArraySize * 2];
        // A recorder that fails to initialize is treated as denied access without trying to
        // record.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
          hasPermission = false;
        } else {
          audioRecord.startRecording();
          int reco = audioRecord.read(bytes, 0, bytes.length);

          // A read that returns zero or a negative error code also counts as no access, and the
          // code is kept for the log.
          if (reco <= 0) {
            hasPermission = false;
            errorMessage = "Init audioRecorder error code=" + reco;
          }
        }
      } catch (Exception e) {
        // Any exception while opening or reading also counts as no access.
        Log.D(TAG, e.getMessage());
        errorMessage = e.getMessage();
        hasPermission = false;
      } finally {
        // Released in finally so the microphone is freed on every path, including after an
        // exception.
        if (audioRecord != null) {
          audioRecord.release();
        }
      }

      // Failure is only logged; success produces no output.
      if (!hasPermission) {
        Log.D(TAG, "AudioRecord init failed by " + errorMessage);
      }
    }
  }
}
