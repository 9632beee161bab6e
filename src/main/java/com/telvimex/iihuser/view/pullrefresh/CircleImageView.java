/*
 * Builds a circular ImageView whose background is a filled oval with a drop shadow. From Lollipop
 * on, the shadow comes from view elevation. On older systems a ShadowOval paints a radial-gradient
 * ring and the paint's shadow layer. Padding and an enlarged measured size make room for that
 * ring. The shared shadowRadius field ties the padding, the measured size and the oval's drawing
 * together.
 */
package com.telvimex.iihuser.view.pullrefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("ViewConstructor")
public class CircleImageView extends ImageView {

    /**
     * Shadow width in pixels, set to 3.5dp in the constructor and read by onMeasure and
     * ShadowOval.
     */
    public int shadowRadius;

    public CircleImageView(Context context, int color) {
        super(context);

        final float density = getResources().getDisplayMetrics().density;
        // Offsets scale with density: at density 2 the shadow drops 3px and shadowRadius is 7px.
        final int shadowYOffset = (int) (density * 1.75f);
        final int shadowXOffset = (int) (density * 0);
        shadowRadius = (int) (density * 3.5f);

        ShapeDrawable circle;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circle = new ShapeDrawable(new OvalShape());
            setElevation(density * 4);
        } else {
            // Older systems have no elevation, so the shadow is drawn by hand
            OvalShape oval = new ShadowOval(shadowRadius);
            circle = new ShapeDrawable(oval);
            // Paint shadow layers on shapes need software rendering here, so the view switches to
            // a software layer that uses the circle's paint.
            setLayerType(View.LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset, 0x1e000000);
            // Padding equal to shadowRadius keeps the image inside the shadow ring.
            int padding = shadowRadius;
            setPadding(padding, padding, padding, padding);
        }
        circle.getPaint().setColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(circle);
        } else {
            //noinspection deprecation
            setBackgroundDrawable(circle);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (Build.VERSION.SDK_INT < 21) {
            // On older systems each side grows by shadowRadius: a 40px measurement with radius 7
            // becomes 54px.
            super.setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight() + shadowRadius * 2);
        }
    }

    public class ShadowOval extends OvalShape {
        public RadialGradient gradient;
        public Paint shadowPaint;

        public ShadowOval(int shadowRadius) {
            super();
            shadowPaint = new Paint();
            // Writes the enclosing view's field, with the same value the constructor just
            // computed.
            CircleImageView.this.shadowRadius = shadowRadius;
            // A fresh shape's rect is still empty, so this first gradient is centered at zero;
            // onResize rebuilds it with the real width.
            updateGradient((int) super.rect().width());
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            updateGradient((int) width);
        }

        public final void updateGradient(int diameter) {
            float center = diameter / 2f;
            // The gradient fades from translucent black to transparent over shadowRadius pixels
            // around the shape's center.
            gradient = new RadialGradient(center, center, shadowRadius,
                    new int[]{0x3d000000, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = CircleImageView.this.getWidth();
            final int viewHeight = CircleImageView.this.getHeight();
            final float centerX = viewWidth / 2f;
            final float centerY = viewHeight / 2f;
            canvas.drawCircle(centerX, centerY, centerX, shadowPaint);
            // The outer circle fills half the view width with the gradient, and the colored disc
            // is inset by shadowRadius: width 54 and radius 7 give radii 27 and 20.
            canvas.drawCircle(centerX, centerY, centerX - shadowRadius, paint);
        }
    }
}
