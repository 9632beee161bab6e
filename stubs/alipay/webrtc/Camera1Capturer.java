// Stand-in for the WebRTC engine's camera capturer (org.webrtc.Camera1Capturer, repackaged as alipay.webrtc) over a
// stand-in camera: while started it delivers NV21 frames of the requested size at the requested rate on the
// SurfaceTextureHelper's thread, reporting opening, first frame, switch and close as the engine does.
package alipay.webrtc;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Camera1Capturer implements CameraVideoCapturer {

    private final CameraEnumerator enumerator;
    private final CameraEventsHandler eventsHandler;
    private String deviceName;
    private SurfaceTextureHelper surfaceTextureHelper;
    private CapturerObserver capturerObserver;
    private Handler cameraHandler;
    private volatile boolean capturing;
    private boolean firstFrameReported;
    private int width;
    private int height;
    private int framerate;
    private byte[] frameData;

    public Camera1Capturer(String deviceName, CameraEventsHandler eventsHandler, CameraEnumerator enumerator) {
        this.deviceName = deviceName;
        this.eventsHandler = eventsHandler;
        this.enumerator = enumerator;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.surfaceTextureHelper = surfaceTextureHelper;
        this.capturerObserver = capturerObserver;
        this.cameraHandler = surfaceTextureHelper != null ? surfaceTextureHelper.getHandler() : null;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        if (cameraHandler == null) {
            if (eventsHandler != null) eventsHandler.onCameraError("Camera capturer not initialized");
            if (capturerObserver != null) capturerObserver.onCapturerStarted(false);
            return;
        }
        if (eventsHandler != null) eventsHandler.onCameraOpening(deviceName);
        setFormat(width, height, framerate);
        capturing = true;
        firstFrameReported = false;
        if (capturerObserver != null) capturerObserver.onCapturerStarted(true);
        cameraHandler.post(frameTask);
    }

    private void setFormat(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = Math.max(1, framerate);
        frameData = new byte[width * height * 3 / 2];
        // Mid grey luma, neutral chroma.
        java.util.Arrays.fill(frameData, (byte) 0x80);
    }

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            NV21Buffer buffer;
            int delay;
            synchronized (Camera1Capturer.this) {
                if (!capturing) {
                    return;
                }
                buffer = new NV21Buffer(frameData, width, height, null);
                delay = 1000 / framerate;
            }
            long timestampNs = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
            if (capturerObserver != null) {
                // Rotation is fixed at 270 for a front camera and 90 for others, unlike the
                // engine, which works it out from the sensor orientation and the device's current
                // rotation.
                capturerObserver.onFrameCaptured(new VideoFrame(buffer, isFrontFacing() ? 270 : 90, timestampNs));
            }
            if (!firstFrameReported) {
                firstFrameReported = true;
                if (eventsHandler != null) eventsHandler.onFirstFrameAvailable();
            }
            cameraHandler.postDelayed(this, delay);
        }
    };

    private boolean isFrontFacing() {
        return enumerator.isFrontFacing(deviceName);
    }

    @Override
    public void stopCapture() throws InterruptedException {
        synchronized (this) {
            if (!capturing) {
                return;
            }
            capturing = false;
            cameraHandler.removeCallbacks(frameTask);
        }
        if (capturerObserver != null) capturerObserver.onCapturerStopped();
        if (eventsHandler != null) eventsHandler.onCameraClosed();
    }

    @Override
    public synchronized void changeCaptureFormat(int width, int height, int framerate) {
        setFormat(width, height, framerate);
    }

    @Override
    public void dispose() {
        try {
            stopCapture();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        String[] names = enumerator.getDeviceNames();
        if (names.length < 2) {
            if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchError("No camera to switch to.");
            return;
        }
        // Switching only changes the device name and re-arms the first-frame report, and the same
        // grey buffer keeps flowing, whereas the engine closes the open camera and opens the other
        // one.
        synchronized (this) {
            for (String name : names) {
                if (!name.equals(deviceName)) {
                    deviceName = name;
                    break;
                }
            }
            firstFrameReported = false;
        }
        if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchDone(isFrontFacing());
    }
}
