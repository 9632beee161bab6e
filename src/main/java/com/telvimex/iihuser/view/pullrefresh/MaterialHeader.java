/*
 * Provides a pull-to-refresh header for SmartRefreshLayout that shows a Material-style progress
 * spinner inside a CircleImageView, with an optional filled wave behind it. onMeasure fixes the
 * circle at 40dp, and onLayout parks it just above the header's top edge. onMoving then slides and
 * fades the circle in and shapes the spinner's arrow, trim and rotation from the drag offset.
 * State is shared through finished and refreshState. onStateChanged resets the circle when a new
 * pull starts, onStartAnimator spins the drawable, and onFinish stops it, shrinks the circle and
 * sets finished.
 */
package com.telvimex.iihuser.view.pullrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.telvimex.iihuser.R;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import app.common.core.view.refresh.drawable.ProgressDrawable;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * Material样式刷新头部
 */
public class MaterialHeader extends InternalAbstract implements RefreshHeader {

    /**
     * Holds progressDrawable as its image and a matching light background circle.
     */
    public ImageView circleView;
    public ProgressDrawable progressDrawable;

    //<editor-fold desc="属性">
    public boolean finished;
    /**
     * Last state reported by onStateChanged; while it is Refreshing, onMoving leaves the spinner's
     * arrow and trim alone.
     */
    public RefreshState refreshState;

    public Path wavePath;
    public Paint wavePaint;
    public int circleSize;
    /**
     * Wave base line, set by onMoving to the drag offset capped at the header height.
     */
    public int waveBaseY;
    /**
     * How far the drag overshoots the header height; it deepens the wave's curve.
     */
    public int bounceOffset;

    /**
     * Off by default; the XML attribute at index 3 can enable it, and it gates both wave drawing
     * and wave updates.
     */
    public boolean waveEnabled = false;

    public MaterialHeader(Context context) {
        this(context, (AttributeSet) null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // MatchLayout sizes the header to the layout's spinner area, which the drag math in
        // onMoving relies on.
        mSpinnerStyle = SpinnerStyle.MatchLayout;
        setMinimumHeight(SmartUtil.dp2px(100.0F));
        progressDrawable = new ProgressDrawable(this);
        progressDrawable.setBackgroundColor(0xfffafafa);
        progressDrawable.setAlpha(255);
        progressDrawable.setColorSchemeColors( // 颜色
                0xFF0099CC, 0xFFFF4444,
                0xFF669900, 0xFFAA66CC, 0xFFFF8800);

        // Starts fully transparent, so nothing shows until onMoving fades it in.
        circleView = new CircleImageView(context, 0xfffafafa);
        circleView.setImageDrawable(progressDrawable);
        circleView.setAlpha(0f);
        addView(circleView);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 40dp in pixels, so 120px at density 3, used for measuring the circle and for the
        // translation and alpha math.
        circleSize = (int) (40 * dm.density);

        wavePath = new Path();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);

        // 属性xml文件处理
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaterialHeader);
        // Attributes are read by index: 3 toggles the wave, 0 sets its color, 2 gives a shadow
        // size, and only then is 1 read as the shadow color.
        waveEnabled = ta.getBoolean(3, waveEnabled);

        wavePaint.setColor(ta.getColor(0, 0xFF11BBFF));

        if (ta.hasValue(2)) {
            int elevation = ta.getDimensionPixelOffset(2, 0);
            int shadowColor = ta.getColor(1, Color.BLACK);
            wavePaint.setShadowLayer(elevation, 0, 0, shadowColor);
            // A software layer is needed for the paint's shadow layer to render on the wave path.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        ta.recycle();
    }

    //</editor-fold>

    //<editor-fold desc="Paint Property">

    /**
     * 设置颜色 - 波浪颜色
     */
    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Only the first color is used, and an empty array leaves the wave color unchanged.
        if (colors.length > 0) {
            wavePaint.setColor(colors[0]);
        }
    }

    /**
     * 设置进度圆圈的背景颜色
     */
    public void setProgressBackgroundColorSchemeColor(int color) {
        ((ShapeDrawable) circleView.getBackground()).getPaint().setColor(color);
        // The cast above relies on CircleImageView having installed a ShapeDrawable background;
        // both that circle and the drawable's own background are recolored so they match.
        progressDrawable.setBackgroundColor(color);
    }

    /**
     * 通过颜色资源设置进度圆圈的背景颜色
     */
    public void setProgressBackgroundColorSchemeResource(int colorRes) {
        // Resolves the resource with the current theme, then delegates.
        setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), colorRes));
    }

    //</editor-fold>


    //<editor-fold desc="Over Write">

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (waveEnabled) {
            wavePath.reset();
            wavePath.lineTo(0, waveBaseY);
            // The path runs from the top-left corner down to waveBaseY. It curves through a
            // control point at the middle, 1.9 times the overshoot lower, then rises to the
            // top-right corner, and filling closes it. With header 200 and offset 260, the base is
            // 200 and the control y is 314.
            wavePath.quadTo(getMeasuredWidth() / 2f, waveBaseY + bounceOffset * 1.9f, getMeasuredWidth(), waveBaseY);
            wavePath.lineTo(getMeasuredWidth(), 0);
            canvas.drawPath(wavePath, wavePaint);
        }
        // Children are drawn after the wave so the circle sits on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean isSuccess) {
        progressDrawable.stop();
        View imageView = circleView;
        imageView.animate().scaleX(0f).scaleY(0f);
        // Stops onMoving from moving the circle while the layout springs back; only
        // PullDownToRefresh clears it.
        finished = true;
        return 0;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int circleSize, int circleHeight) {
        progressDrawable.start();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int header, int refreshHeight) {
        if (waveEnabled) {
            this.waveBaseY = Math.min(offset, header);
            // Zero until the drag passes the header height.
            this.bounceOffset = Math.max(0, offset - header);
            postInvalidate();
        }

        // This reads as isDragging || (!running && !finished): updates happen during a drag, or
        // while idle before a finish.
        if (isDragging || !progressDrawable.isRunning() && !finished) {
            if (refreshState != RefreshState.Refreshing) {
                // Pull Down To Refresh
                float originalDragPercent = 1f * offset / header;
                float dragPercent = Math.min(1f, Math.abs(originalDragPercent));
                float extraOS = Math.abs(offset) - header;
                float slingshotDist = header;
                float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, slingshotDist * 2) / slingshotDist);
                float tensionPercent = (float) (tensionSlingshotPercent / 4 - Math.pow(tensionSlingshotPercent / 4, 2)) * 2f;

                float strokeStart = ((float) Math.max(dragPercent - .4, 0) * 5 / 3);
                progressDrawable.setArrowEnabled(true);
                progressDrawable.setStartEndTrim(0f, Math.min(.8f, strokeStart * 0.8f));
                progressDrawable.setArrowScale(Math.min(1f, strokeStart));
                float rotation = (-0.25f + .4f * strokeStart + tensionPercent * 2) * .5f;
                progressDrawable.setProgressRotation(rotation);
            }

            // The circle is laid out wholly above the top, so translating by the offset brings its
            // bottom to the finger. Past one circle height it moves at half speed: with circleSize
            // 120, offset 80 gives 80 and offset 300 gives 210.
            circleView.setTranslationY(Math.min(offset, offset / 2f + circleSize / 2f));
            // Opacity reaches 1 once the offset is a quarter of circleSize, for example 30px for a
            // 120px circle.
            circleView.setAlpha(Math.min(1, offset * 4f / circleSize));
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        if (!waveEnabled) {
            // Without the wave, the kernel is asked not to apply its default content translation
            // for this header.
            kernel.requestDefaultTranslationContentFor(this, false);
        }
        if (isInEditMode()) {
            // The layout-editor preview has no drag, so the wave is drawn at half the header
            // height with an equal curve depth.
            waveBaseY = height / 2;
            bounceOffset = height / 2;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }

        final View mHeaderView = circleView;
        final int width = getMeasuredWidth();
        // Despite the names, paddingTop holds the circle's width and paddingBottom its height, and
        // both only position the circle.
        final int paddingTop = circleView.getMeasuredWidth();
        final int paddingBottom = mHeaderView.getMeasuredHeight();
        if (isInEditMode()) {
            if (waveBaseY > 0) {
                // The editor preview centers the circle on the wave line and shows a full arrow.
                final int top = waveBaseY - paddingBottom / 2;
                mHeaderView.layout(width / 2 - paddingTop / 2, top, width / 2 + paddingTop / 2, top + paddingBottom);
                progressDrawable.setArrowEnabled(true);
                progressDrawable.setStartEndTrim(0f, .8f);
                progressDrawable.setArrowScale(1f);
                circleView.setAlpha(1f);
                circleView.setVisibility(VISIBLE);
                return;
            }
        }
        // The circle is centered horizontally and placed entirely above the header (top -height,
        // bottom 0), so it stays hidden until onMoving translates it.
        mHeaderView.layout(width / 2 - paddingTop / 2, -paddingBottom, width / 2 + paddingTop / 2, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full spec sizes whatever their mode, and forces the circle to exactly
        // circleSize on both axes.
        super.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        circleView.measure(MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY));
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        View mHeaderView = circleView;
        refreshState = newState;
        switch (newState) {
            case PullDownToRefresh:
                // A new pull clears finished and undoes onFinish's shrink and any leftover
                // translation.
                finished = false;
                mHeaderView.setVisibility(View.VISIBLE); // 显示
                mHeaderView.setTranslationY(0f);         // 位置
                mHeaderView.setScaleX(1f);
                mHeaderView.setScaleY(1f);
                break;
            default:
                break;
        }
    }

    //</editor-fold>
}
