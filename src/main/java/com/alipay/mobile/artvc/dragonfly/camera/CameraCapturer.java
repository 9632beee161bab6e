/*
 * Feeds camera preview from the Zoloz engine into the WebRTC VideoCapturer pipeline. initialize
 * obtains the engine and the frame observer, and startCapture registers a shared preview callback
 * with the engine. onCameraInit records the frame size and rotation, and onPreviewFrame wraps each
 * NV21 byte array as a VideoFrame and posts it to a dedicated handler thread for the observer.
 * Nearly all state is static, so it is shared by every instance, and getInstance keeps one
 * instance while swapping its events handler. The isReleased flag ensures unregistering happens
 * once per registration, whichever of stopCapture, dispose, onCameraRelease or onError comes
 * first.
 */
package com.alipay.mobile.artvc.dragonfly.camera;

import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.NV21Buffer;
import alipay.webrtc.SurfaceTextureHelper;
import alipay.webrtc.VideoCapturer;
import alipay.webrtc.VideoFrame;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.zoloz.smile2pay.Zoloz;
import com.alipay.zoloz.smile2pay.camera.CameraParams;
import com.alipay.zoloz.smile2pay.camera.CameraPreviewCallback;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CameraCapturer implements VideoCapturer {
    public static final String TAG = "Dragonfly_CameraCapturer";
    public static CameraCapturer instance;
    public static final Object mutex = new Object();
    public Context context;

    public static Zoloz engine;
    public static boolean recordFile = true;
    /**
     * Static, so assigning it through any instance replaces the handler for every instance and for
     * the preview callback.
     */
    public static CameraVideoCapturer.CameraEventsHandler eventsHandler;

    /**
     * Set in onCameraInit and used to build every later frame, so frames arriving before init
     * would be wrapped with zero size.
     */
    public static int width;
    public static int height;
    public static byte[] data;
    public static int rotation;


    public static ParcelFileDescriptor parcelFileDescriptor;
    public static FileDescriptor fd;
    /**
     * Set to true by whichever path unregisters first, and set back to false by startCapture after
     * registering.
     */
    public static boolean isReleased;
    /**
     * Reset on each camera init so that onFirstFrameAvailable fires once for each init.
     */
    public static boolean frameRendered;

    public static HandlerThread handlerThread;
    public static Handler handler;

    static {
        // Thread on which captured frames are delivered.
        handlerThread = new HandlerThread("dragonfly_camera_capture_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * The first call builds the instance. Later calls only replace the shared events handler and
     * ignore nothing else.
     */
    public static CameraCapturer getInstance(CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        synchronized (mutex) {
            if (instance == null) {
                instance = new CameraCapturer(eventsHandler);
            } else {
                instance.setEventsHandler(eventsHandler);
            }
        }

        return instance;
    }

    public CameraCapturer(CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        this.eventsHandler = eventsHandler;
    }

    private void setEventsHandler(CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        this.eventsHandler = eventsHandler;
    }

    public static VideoCapturer.CapturerObserver capturerObserver;

    public static CameraPreviewCallback mPreviewCallback = new CameraPreviewCallback() {
        @Override
        public void onCameraInit(CameraParams cameraParams, Map<String, Object> map) {
            Log.I(TAG, "onCameraInit, " + cameraParams);
            if (cameraParams != null) {
                width = cameraParams.getWidth();
                height = cameraParams.getHeight();
                rotation = cameraParams.getRotate();
                parcelFileDescriptor = cameraParams.getParcelFileDescriptor();
                fd = parcelFileDescriptor.getFileDescriptor();
                if (eventsHandler != null) {
                    eventsHandler.onCameraOpening("default camera");
                }

                // Start is reported as successful as soon as the camera init arrives, before any
                // frame has been delivered.
                if (capturerObserver != null) {
                    capturerObserver.onCapturerStarted(true);
                }

                frameRendered = false;
            }
        }

        @Override
        public void onCameraRelease(Map<String, Object> map) {
            Log.I(TAG, "onCameraRelease, " + map);
            // The flag check keeps this from unregistering again after stopCapture or dispose
            // already has.
            if (engine != null && !isReleased) {
                Log.I(TAG, "unregister");
                isReleased = true;
                engine.unregister(mPreviewCallback);
            }
        }

        @Override
        public void onError(int i, String s, Map<String, Object> map) {
            Log.E(TAG, "onError, i = " + i + ", s = " + s);
            if (eventsHandler != null) {
                eventsHandler.onCameraError("code = " + i + ", msg = " + s);
            }

            if (capturerObserver != null) {
                capturerObserver.onCapturerStarted(false);
            }

            if (engine != null && !isReleased) {
                Log.I(TAG, "unregister");
                isReleased = true;
                engine.unregister(mPreviewCallback);
            }
        }

        @Override
        public void onPreviewFrame(byte[] bytes) {
            Log.I(TAG, "onPreviewFrame\uff0c " + bytes.length);

            if (capturerObserver != null) {
                // The timestamp comes from elapsedRealtime in milliseconds, converted to
                // nanoseconds: 1500 ms becomes 1,500,000,000 ns, so it has only millisecond
                // precision.
                final long timeStampNs = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
                Log.I(TAG, "onPreviewFrame, width = " + width + ", height = " + height + ", rotation = " + rotation);
                // The buffer uses the most recent init dimensions and has no release callback.
                NV21Buffer nv21Buffer = new NV21Buffer(bytes, width, height, null);
                final VideoFrame frame = new VideoFrame(nv21Buffer, rotation, timeStampNs);
                // Delivery moves to the capture handler thread. The frame is released right after
                // the observer returns, which drops this code's reference to it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        capturerObserver.onFrameCaptured(frame);
                        frame.release();
                    }
                });
            }

            // The first-frame event fires even when no observer is attached.
            if (!frameRendered) {
                if (eventsHandler != null) {
                    eventsHandler.onFirstFrameAvailable();
                }

                frameRendered = true;
            }
        }
    };

    public static void writeFile(byte[] data) {
        handler.post(new Runnable()  {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, VideoCapturer.CapturerObserver capturerObserver) {
        Log.I(TAG, "initialize");

        // dispose old engine first.
        if (engine != null) {
            dispose();
        }
        engine = Zoloz.getInstance(context);
        this.context = context;
        // This assigns the static observer that the preview callback reads.
        this.capturerObserver = capturerObserver;
    }

    @Override
    public void startCapture(int i, int i1, int i2) {
        Log.I(TAG, "startCapture");
        // The requested width, height and frame rate are not used. Without a prior initialize, the
        // engine is null and nothing is registered.
        if (engine != null) {
            Map<String, Object> settings = new HashMap<>();
            settings.put("merchantId", "YOUR_MERCHANT_ID");
            settings.put("setCurrentScanMode", 0);
            settings.put("solutionWidth", 1280);
            engine.register(1, settings, mPreviewCallback);
            isReleased = false;
            recordFile = false;
            for(Map.Entry<String, Object> entry : settings.entrySet()){
                Log.I(TAG, "startCapture, params, key = " + entry.getKey() + ", value = " + entry.getValue());
            }
        }
    }

    @Override
    public void stopCapture() throws InterruptedException {
        Log.I(TAG, "stopCapture");
        if (engine != null && !isReleased) {
            Log.I(TAG, "unregister");
            isReleased = true;
            engine.unregister(mPreviewCallback);
        }
        // The observer and handler are told about the stop even when the engine was already
        // released by an error or a release callback.
        if (capturerObserver != null) {
            capturerObserver.onCapturerStopped();
        }
        if (eventsHandler != null) {
            eventsHandler.onCameraClosed();
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {

    }

    @Override
    public void dispose() {
        Log.I(TAG, "dispose");
        // The engine reference is cleared only when this call does the unregistering. After
        // stopCapture, isReleased is already true, so engine stays set.
        if (engine != null && !isReleased) {
            Log.I(TAG, "unregister");
            isReleased = true;
            engine.unregister(mPreviewCallback);
            engine = null;
        }
    }

    @Override
    public boolean isScreencast() {
        // Frames come from a camera, not from screen capture.
        return false;
    }
}
