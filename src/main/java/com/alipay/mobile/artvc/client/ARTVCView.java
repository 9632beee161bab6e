/*
 * Base view type handed to clients for video. The rendering hooks here do nothing, and the bitmap
 * and YUV getters return null. Real behaviour comes only from an overriding subclass such as
 * ARTVCViewImpl.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.EglRenderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.mobile.artvccore.api.enums.APScalingType;

public class ARTVCView extends FrameLayout {

    public ARTVCView(Context context) {
        super(context);
    }

    public ARTVCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFrameListener(EglRenderer.FrameListener frameListener) {}

    public void removeOnFrameListenr(EglRenderer.FrameListener frameListener) {}

    public Bitmap getBitmap() {
        return null;
    }

    public void setAPScalingType(APScalingType scalingType) {}

    @Override
    public void setOnClickListener(View.OnClickListener listener) {}

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {}


    public byte[] getFrameYUVData(Rect frameSize, boolean playSound) {
        return null;
    }
}
