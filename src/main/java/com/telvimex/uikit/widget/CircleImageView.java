/*
 * Clips the image drawing to a circle whose path is rebuilt on every draw from the current width
 * and height, so the circle follows any resize.
 */
package com.telvimex.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image cut to the largest circle centred in the view.
 */
public class CircleImageView extends ImageView {

    public final Path circlePath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Half the shorter side keeps the circle inside the view: a 200×100 view gives radius 50
        // centred at (100, 50).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        circlePath.reset();
        circlePath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Save and restore confine the clip to super.onDraw, so drawing done after it is not cut.
        canvas.save();
        canvas.clipPath(circlePath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
