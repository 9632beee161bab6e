/*
 * Hosts a WebRTC SurfaceViewRenderer as the first child of an ARTVCView and forwards scaling,
 * click, z-order, init and release calls to it. setAPScalingType converts the API's APScalingType
 * into a RendererCommon.ScalingType before forwarding. getBitmap captures one rendered frame by
 * registering a frame listener and waiting on bitmapEventObject until the listener hands a bitmap
 * over. YUV frame data is not provided.
 */
package com.alipay.mobile.artvccore.biz.widget;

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
import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;

/**
 * webRTC 默认的显示控件，不支持获取 YUV 数据
 */
public class ARTVCViewImpl extends ARTVCView {

    public SurfaceViewRenderer mSurfaceView;

    /**
     * Handoff slot between the renderer's frame callback and getBitmap; it is read and written
     * only while holding bitmapEventObject.
     */
    public Bitmap bitmapObject;
    public Object bitmapEventObject = new Object();

    public EglRenderer.FrameListener bitmapListener = new EglRenderer.FrameListener() {
        @Override
        public void onFrame(Bitmap bitmap) {
            // notifyAll wakes the thread blocked in getBitmap, which rechecks bitmapObject before
            // returning it.
            synchronized (bitmapEventObject) {
                bitmapObject = bitmap;
                bitmapEventObject.notifyAll();
            }
        }
    };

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
        // Index 0 puts the renderer before any other children, so they are drawn over it.
        addView(mSurfaceView, 0);
    }

    @Override
    public void setAPScalingType(APScalingType aPScalingType) {
        // Any value other than BALANCED or FIT, including null, ends up as SCALE_ASPECT_FILL.
        RendererCommon.ScalingType type = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
        if (aPScalingType == APScalingType.SCALE_ASPECT_BALANCED) {
            type = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
        } else if (aPScalingType == APScalingType.SCALE_ASPECT_FIT) {
            type = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
        }
        setScalingType(type);

    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // mSurfaceView is created in both constructors; this check, like the ones below, turns the
        // call into a no-op only if the public field is later set to null.
        if (mSurfaceView != null) {
            mSurfaceView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        if (mSurfaceView != null) {
            mSurfaceView.setZOrderMediaOverlay(isMediaOverlay);
        }
    }

    /**
     * Not supported by this view; always returns null.
     */
    @Override
    public byte[] getFrameYUVData(Rect viewRect,boolean isRemotePeer){
        return null;
    }

    /**
     * Waits for the next rendered frame and returns it as a bitmap.
     */
    @Override
    public Bitmap getBitmap(){
        synchronized (bitmapEventObject) {
            // Cleared before the listener is added, so a bitmap left by an earlier call cannot
            // satisfy the wait loop.
            bitmapObject = null;
        }
        // Scale 1f asks for the frame at full size.
        mSurfaceView.addFrameListener(bitmapListener, 1f);
        Bitmap result = null;
        synchronized (bitmapEventObject) {
            try {
                // Loops to cover spurious wakeups; there is no timeout, so if no frame is rendered
                // the caller blocks until interrupted.
                while (bitmapObject == null) {
                    bitmapEventObject.wait();
                }
                result = bitmapObject;
            } catch (InterruptedException e) {
                Log.E("getBitmap", "getBitmap exception, " + e.getMessage());
                e.printStackTrace();
                // On interrupt the method returns null after removeFrameListener.
            }
        }
        // Removed even after an interrupt, so the listener never outlives a single call.
        mSurfaceView.removeFrameListener(bitmapListener);
        return result;
    }

    ///////////////////////////////////////  --- webrtc
    public SurfaceViewRenderer getSurfaceViewRenderer() {
        return mSurfaceView;
    }

    /**
     * Forwards EGL setup to the renderer; the second overload also passes EGL config attributes
     * and a custom GlDrawer.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        if (mSurfaceView != null) {
            mSurfaceView.init(sharedContext, rendererEvents);
        }
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents, int[] configAttributes, RendererCommon.GlDrawer drawer) {
        if (mSurfaceView != null) {
            mSurfaceView.init(sharedContext, rendererEvents, configAttributes, drawer);
        }
    }

    public void release() {
        if (mSurfaceView != null) {
            mSurfaceView.release();
        }
    }

    /**
     * Also the target of setAPScalingType after it converts the API enum.
     */
    public void setScalingType(RendererCommon.ScalingType scalingType) {
        if (mSurfaceView != null) {
            mSurfaceView.setScalingType(scalingType);
        }
    }

    public void setScalingType(RendererCommon.ScalingType scalingTypeMatchOrientation, RendererCommon.ScalingType scalingTypeMismatchOrientation) {
        if (mSurfaceView != null) {
            mSurfaceView.setScalingType(scalingTypeMatchOrientation, scalingTypeMismatchOrientation);
        }
    }


}
