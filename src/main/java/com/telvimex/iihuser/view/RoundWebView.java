/*
 * Clips the X5 web view's drawing to a rounded rectangle: the path is rebuilt on every size change
 * and applied around each dispatchDraw.
 */
package com.telvimex.iihuser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view of the bottom pop-up page, drawn with rounded corners.
 */
public class RoundWebView extends WebView {

    public final Path clipPath = new Path();
    public final float radius;

    public RoundWebView(Context context) {
        this(context, null);
    }

    public RoundWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp in pixels, e.g. 30px on a density 3 screen.
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reset first so the old rectangle does not stay in the path beside the new one.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saved and restored so the clip covers only this view's content, not what the parent
        // draws afterwards.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
