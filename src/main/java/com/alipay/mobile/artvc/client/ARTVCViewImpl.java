/*
 * Concrete ARTVCView backed by a WebRTC SurfaceViewRenderer. Each constructor creates the renderer
 * and adds it as the first child, and each setter forwards to it after a null check. init must be
 * given an EGL context before frames render, as ARTVCViewHandler does. getBitmap takes a snapshot
 * by registering a frame listener for a moment and blocking the caller for up to SNAP_TIME_OUT
 * milliseconds.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.EglBase;
import alipay.webrtc.EglRenderer;
import alipay.webrtc.RendererCommon;
import alipay.webrtc.SurfaceViewRenderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.artvccore.api.enums.APScalingType;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;

public class ARTVCViewImpl extends ARTVCView {
    public SurfaceViewRenderer mSurfaceView;
    public Object bitmapEventObject = new Object();
    /**
     * The longest time, in milliseconds, that getBitmap waits for a frame.
     */
    public static final int SNAP_TIME_OUT  = 500;
    public Bitmap bitmapObject;

    public ARTVCViewImpl(Context context) {
        super(context);
        initView(context, null);
    }

    public ARTVCViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (mSurfaceView == null) {
            mSurfaceView = new SurfaceViewRenderer(context, attrs);
        }
        // Index 0 puts the renderer beneath any children that callers add later.
        addView(mSurfaceView, 0);
    }

    /**
     * The renderer calls this with the next frame rendered at scale 1.0. It stores the bitmap,
     * then wakes the thread waiting in getBitmap.
     */
    public EglRenderer.FrameListener bitmapListener =
            new EglRenderer.FrameListener() {
                @Override
                public void onFrame(Bitmap bitmap) {
                    bitmapObject = bitmap;
                    synchronized (bitmapEventObject) {
                        bitmapEventObject.notifyAll();
                    }
                }
            };

    @Override
    public Bitmap getBitmap() {
        // Cleared first so a frame from an earlier call is not returned. If no frame arrives
        // within 500 ms, the method returns null.
        bitmapObject = null;
        mSurfaceView.addFrameListener(bitmapListener, 1.0f);
        synchronized (bitmapEventObject) {
            try {
                // A frame delivered before this wait starts still lands in bitmapObject. At worst
                // the call waits the full timeout and then returns that frame.
                bitmapEventObject.wait(SNAP_TIME_OUT);
            } catch (InterruptedException e) {
                Log.E("getBitmap", "getBitmap exception, " + e.getMessage());
                e.printStackTrace();
                mSurfaceView.removeFrameListener(bitmapListener);
                return null;
            }
        }
        // The listener is removed on both the normal and the interrupted path, so it stops
        // capturing frames once the call returns.
        mSurfaceView.removeFrameListener(bitmapListener);
        return bitmapObject;
    }

    public SurfaceViewRenderer getSurfaceViewRenderer() {
        return mSurfaceView;
    }

    public void init(EglBase.Context eglHandle,
                     RendererCommon.RendererEvents listener) {
        if (mSurfaceView!=null) {
            mSurfaceView.init(eglHandle, listener);
        }
    }

    public void init(EglBase.Context eglHandle,
                     RendererCommon.RendererEvents listener,
                     int[] configAttributes,
                     RendererCommon.GlDrawer drawer) {
        if (mSurfaceView!=null) {
            mSurfaceView.init(eglHandle, listener, configAttributes, drawer);
        }
    }

    public void release() {
        if (mSurfaceView!=null) {
            mSurfaceView.release();
        }
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        if (mSurfaceView!=null) {
            mSurfaceView.setScalingType(scalingType);
        }
    }

    public void setScalingType(RendererCommon.ScalingType scalingTypeMatchOrientation,
                               RendererCommon.ScalingType scalingTypeMismatchOrientation) {
        if (mSurfaceView!=null) {
            mSurfaceView.setScalingType(scalingTypeMatchOrientation, scalingTypeMismatchOrientation);
        }
    }

    public void setOnFrameListener(EglRenderer.FrameListener frameListener) {
        if (frameListener!=null && mSurfaceView!=null) {
            mSurfaceView.addFrameListener(frameListener, 1.0f);
        }
    }

    public void removeOnFrameListenr(EglRenderer.FrameListener frameListener) {
        if (frameListener!=null && mSurfaceView!=null) {
            mSurfaceView.removeFrameListener(frameListener);
        }
    }

    public void setAPScalingType(APScalingType scalingType) {
        RendererCommon.ScalingType webrtcScalingType = null;
        // Maps the wrapper enum onto WebRTC's. Any other value, including null, falls back to
        // SCALE_ASPECT_FILL.
        if (scalingType == APScalingType.SCALE_ASPECT_BALANCED) {
            webrtcScalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
        } else if (scalingType == APScalingType.SCALE_ASPECT_FIT) {
            webrtcScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
        } else {
            webrtcScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
        }
        setScalingType(webrtcScalingType);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        if (mSurfaceView!=null) {
            mSurfaceView.setOnClickListener(listener);
        }
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        if (mSurfaceView!=null) {
            mSurfaceView.setZOrderMediaOverlay(isMediaOverlay);
        }
    }

    @Override
    public byte[] getFrameYUVData(Rect frameSize, boolean playSound) {
        return null;
    }
}
