// Stand-in for Alipay Zoloz smile-to-pay's engine (com.alipay.zoloz.smile2pay.Zoloz) over a stand-in camera. register
// opens it at the "solutionWidth" setting's 16:9 size (1280x720 by default), reports onCameraInit and then delivers
// NV21 preview frames 15 times a second on the engine thread; unregister closes it and reports onCameraRelease.
package com.alipay.zoloz.smile2pay;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;

import com.alipay.zoloz.smile2pay.camera.CameraParams;
import com.alipay.zoloz.smile2pay.camera.CameraPreviewCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Zoloz {

    private static Zoloz instance;
    private final Handler handler;
    private CameraPreviewCallback callback;
    private byte[] frame;

    private Zoloz() {
        HandlerThread thread = new HandlerThread("zoloz_camera");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized Zoloz getInstance(Context context) {
        if (instance == null) {
            instance = new Zoloz();
        }
        return instance;
    }

    public synchronized void register(int mode, Map<String, ?> settings, final CameraPreviewCallback previewCallback) {
        if (callback != null) {
            previewCallback.onError(-1, "camera busy", new HashMap<String, Object>());
            return;
        }
        Object solution = settings != null ? settings.get("solutionWidth") : null;
        final int width = solution instanceof Integer ? (Integer) solution : 1280;
        final int height = width * 9 / 16;
        final ParcelFileDescriptor descriptor;
        try {
            descriptor = ParcelFileDescriptor.open(new File("/dev/null"), ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (Exception e) {
            previewCallback.onError(-2, "camera open failed, " + e.getMessage(), new HashMap<String, Object>());
            return;
        }
        callback = previewCallback;
        frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        handler.post(new Runnable() {
            @Override
            public void run() {
                previewCallback.onCameraInit(new CameraParams(width, height, 0, descriptor), new HashMap<String, Object>());
            }
        });
        handler.post(previewTask);
    }

    private final Runnable previewTask = new Runnable() {
        @Override
        public void run() {
            CameraPreviewCallback current;
            synchronized (Zoloz.this) {
                current = callback;
            }
            if (current != null) {
                current.onPreviewFrame(frame);
                handler.postDelayed(this, 1000 / 15);
            }
        }
    };

    public void unregister(CameraPreviewCallback previewCallback) {
        synchronized (this) {
            if (callback != previewCallback) {
                return;
            }
            callback = null;
            handler.removeCallbacks(previewTask);
        }
        previewCallback.onCameraRelease(new HashMap<String, Object>());
    }
}
