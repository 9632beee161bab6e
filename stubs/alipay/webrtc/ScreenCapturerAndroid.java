// Stand-in for the WebRTC engine's ScreenCapturerAndroid (org.webrtc.ScreenCapturerAndroid, repackaged as
// alipay.webrtc). Without the projection permission result it cannot start; with it, it delivers frames of the
// requested size at the requested rate on the SurfaceTextureHelper's thread. stopCapture ends the projection and
// calls the projection callback's onStop, as MediaProjection.stop does.
package alipay.webrtc;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ScreenCapturerAndroid implements VideoCapturer {

    private final Intent mediaProjectionPermissionResultData;
    private final MediaProjection.Callback mediaProjectionCallback;
    private CapturerObserver capturerObserver;
    private Handler handler;
    private volatile boolean capturing;
    private byte[] frameData;
    private int width;
    private int height;
    private int framerate;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
        this.handler = surfaceTextureHelper != null ? surfaceTextureHelper.getHandler() : null;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        if (mediaProjectionPermissionResultData == null || handler == null) {
            if (capturerObserver != null) capturerObserver.onCapturerStarted(false);
            return;
        }
        changeCaptureFormat(width, height, framerate);
        capturing = true;
        if (capturerObserver != null) capturerObserver.onCapturerStarted(true);
        handler.post(frameTask);
    }

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            NV21Buffer buffer;
            synchronized (ScreenCapturerAndroid.this) {
                if (!capturing) return;
                // Every frame wraps the same byte array and has no release callback, so all frames
                // share their data, unlike WebRTC, which delivers a texture frame of the screen
                // for each update.
                buffer = new NV21Buffer(frameData, width, height, null);
            }
            if (capturerObserver != null) {
                capturerObserver.onFrameCaptured(new VideoFrame(buffer, 0,
                        TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime())));
            }
            // Frames come at a steady 1000 / framerate ms, for example every 66 ms at 15 fps;
            // WebRTC's screen capturer ignores the frame rate and delivers a frame when the screen
            // content changes.
            handler.postDelayed(this, 1000 / framerate);
        }
    };

    @Override
    public void stopCapture() throws InterruptedException {
        synchronized (this) {
            if (!capturing) return;
            capturing = false;
            handler.removeCallbacks(frameTask);
        }
        if (capturerObserver != null) capturerObserver.onCapturerStopped();
        if (mediaProjectionCallback != null) mediaProjectionCallback.onStop();
    }

    @Override
    public synchronized void changeCaptureFormat(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = Math.max(1, framerate);
        frameData = new byte[width * height * 3 / 2];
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
        return true;
    }
}
