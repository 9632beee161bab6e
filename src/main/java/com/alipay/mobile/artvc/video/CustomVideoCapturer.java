/*
 * Turns NV21 byte frames pushed in from outside into WebRTC VideoFrames and hands them to the
 * CapturerObserver stored by initialize. startCapture opens the gate and stopCapture or dispose
 * closes it; onFrame drops frames while the gate is closed or no observer is set. Delivery runs on
 * one static handler thread that is started when the class loads, so every instance shares it and
 * frames are delivered in the order they were posted.
 */
package com.alipay.mobile.artvc.video;

import alipay.webrtc.NV21Buffer;
import alipay.webrtc.SurfaceTextureHelper;
import alipay.webrtc.VideoCapturer;
import alipay.webrtc.VideoFrame;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.alipay.mobile.artvc.log.Log;

import java.util.concurrent.TimeUnit;

/**
 * Video capturer that is fed with NV21 frames from outside through {@link #onFrame}.
 */
public class CustomVideoCapturer implements VideoCapturer {

    public static final String TAG = "CustomVideoCapturer";
    public static HandlerThread handlerThread;
    public static Handler handler;

    static {
        handlerThread = new HandlerThread("custom_camera_capture_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Volatile so that a change made by startCapture, stopCapture or dispose is seen by whichever
     * thread calls onFrame.
     */
    public volatile boolean isStarted = false;
    public SurfaceTextureHelper surfaceTextureHelper;
    public CapturerObserver capturerObserver;
    public Context context;

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
                           CapturerObserver capturerObserver) {
        this.surfaceTextureHelper = surfaceTextureHelper;
        this.context = applicationContext;
        this.capturerObserver = capturerObserver;
    }

    public void onFrame(byte[] data, int width, int height, int rotation) {
        // Logging happens before the gate check, so dropped frames are logged too, and a null
        // array throws NullPointerException here.
        Log.I(TAG, "onPreviewFrame， " + data.length);
        if (capturerObserver != null && isStarted) {
            // The timestamp comes from elapsedRealtime in milliseconds, so it has only millisecond
            // resolution; for example, 1500 ms becomes 1,500,000,000 ns.
            long timeStampNs = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
            Log.I(TAG, "onPreviewFrame, width = " + width + ", height = " + height + ", rotation = " + rotation);
            NV21Buffer nv21Buffer = new NV21Buffer(data, width, height, null);
            VideoFrame videoFrame = new VideoFrame(nv21Buffer, rotation, timeStampNs);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Releasing right after the callback drops this capturer's reference, so an
                    // observer that keeps the frame longer must retain it itself.
                    capturerObserver.onFrameCaptured(videoFrame);
                    videoFrame.release();
                }
            });

        }
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        // The requested width, height and framerate are ignored; frames keep whatever size the
        // onFrame caller passes.
        isStarted = true;
    }

    @Override
    public void stopCapture() throws InterruptedException {
        isStarted = false;
        if (capturerObserver != null) {
            // Runnables already posted to the handler are not cancelled, so frames queued before
            // this call can still reach the observer after onCapturerStopped.
            capturerObserver.onCapturerStopped();
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {

    }

    @Override
    public void dispose() {

        isStarted = false;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }
}
