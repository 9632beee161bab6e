/*
 * Renders SVG path data through a PathDrawable. The paths come from loadPaths or from a String tag
 * set in XML. onLayout fits the drawable's bounds inside the padding, onMeasure sizes the view
 * from the drawable's current bounds plus padding, and onDraw paints the drawable.
 */
package com.telvimex.iihuser.view.pullrefresh.internal.pathview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.common.core.view.refresh.drawable.path.PathDrawable;

/**
 * SVG 解析图形内容
 * This widget renders SVG path data through a path drawable.
 */
public class PathsView extends View {

    public PathDrawable pathDrawable = new PathDrawable();

    public PathsView(Context context) {
        this(context, null);
    }

    public PathsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean loadPaths(String... svgPathData) {
        // Returns whatever the drawable reports for the parsed data.
        return pathDrawable.loadPaths(svgPathData);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each max keeps right at or beyond left: width 10 with padding 8 and 8 gives right
        // max(-6, 8) = 8, so the bounds have zero width instead of a negative one.
        pathDrawable.setBounds(getPaddingLeft(), getPaddingTop(),
                Math.max(right - left - getPaddingRight(), getPaddingLeft()),
                Math.max(bottom - top - getPaddingBottom(), getPaddingTop()));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the drawable's bounds as they stand, and onLayout later replaces those bounds with
        // the padded view area.
        final int measureWidth = resolveSize(pathDrawable.getBounds().width() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        final int measureHeight = resolveSize(pathDrawable.getBounds().height() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        pathDrawable.draw(canvas);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // A String tag from the layout is taken as path data once inflation finishes.
        if (getTag() instanceof String) {
            loadPaths((String) getTag());
        }
    }

}
