/*
 * Custom view that draws a rounded rectangle, outlined or filled, and centers one line of text
 * inside it. The constructor reads colors, text, size, corner radius, fill and stroke width from
 * XML attributes and prepares the shared text paint. onMeasure widens the view to fit the text
 * when the width is not exact, and onDraw paints the rectangle before calling drawStrokeText. Each
 * setter invalidates and requests layout, so both the look and the text-based width are
 * recomputed.
 */
package com.telvimex.rtc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.telvimex.rtc.R;

/**
 * 带有边框的文本
 */
public class StrokeColorText extends View {
    /**
     * 画笔
     */
    public Paint paint;
    /**
     * 矩形颜色
     */
    public int backColor;
    /**
     * 字体颜色
     */
    public int textColor;
    /**
     * 字体大小
     */
    public float textSize;
    /**
     * 字体
     */
    public String text = "\u9752\u7433";
    /**
     * 圆角半径
     */
    public float radius;
    /**
     * 是否填充,默认false(空心)
     */
    public boolean fill;
    /**
     * 与边缘的间隔距离
     */
    public int inset = 3;
    /**
     * 矩形线的粗细
     */
    public int strokeWidth = 2;


    public StrokeColorText(Context context) {
        this(context,null);
    }

    public StrokeColorText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StrokeColorText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeColorText);
        backColor = typedArray.getColor(R.styleable.StrokeColorText_strokeViewColor, getResources().getColor(R.color.colorPrimary));
        // Text color falls back to the rectangle color, so a view that sets only strokeViewColor
        // draws text and border in the same color.
        textColor = typedArray.getColor(R.styleable.StrokeColorText_strokeTextColor, backColor);
        // Overwrites the field's initial value; if the attribute is absent, text becomes null,
        // which onMeasure and drawStrokeText later replace with a usable string.
        text = typedArray.getString(R.styleable.StrokeColorText_strokeColorText);
        fill = typedArray.getBoolean(R.styleable.StrokeColorText_strokeColorIsFill, false);
        textSize = typedArray.getDimension(R.styleable.StrokeColorText_strokeColorTextSize, dpToPx(getContext(), 16));
        // The radius fallback of 6 is in raw pixels, while the text size fallback is 16dp
        // converted through dpToPx.
        radius = typedArray.getDimension(R.styleable.StrokeColorText_strokeColorRadius, 6);
        strokeWidth = typedArray.getInt(R.styleable.StrokeColorText_strokeColorStrokeWidth, 2);
        typedArray.recycle();

        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
    }

    /**
     * dp单位转换
     */
    public final int dpToPx(Context context, float dp) {
        if (context != null) {
            // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 3dp at density 1.5
            // gives 4.5 + 0.5 = 5; a null context yields 0.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
        return 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint backPaint = new Paint();
        backPaint.setColor(backColor);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setAntiAlias(true);
        if(fill){
            backPaint.setStyle(Paint.Style.FILL);
        }else {
            backPaint.setStyle(Paint.Style.STROKE);
        }
        // The rectangle is shrunk by inset on every side so the stroke, which is centered on the
        // edge, is not clipped by the view bounds.
        RectF rectF = new RectF(0+inset,0+inset,getMeasuredWidth()-inset,getMeasuredHeight()-inset);
        //画矩形
        canvas.drawRoundRect(rectF,radius,radius,backPaint);
        //画字体
        drawStrokeText(canvas);
    }

    /**
     * 绘制text 水平居中
     */
    public final void drawStrokeText(Canvas canvas) {
        if (TextUtils.isEmpty(text)){
            text="";
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.bottom-fontMetrics.top;
        // Places the baseline so the font box is vertically centered: with height 100, top -40 and
        // bottom 10, fontHeight is 50 and the baseline is 100 - 25 - 10 = 65, so the glyph box
        // spans 25 to 75.
        float h = getMeasuredHeight()-(getMeasuredHeight()-fontHeight)/2.0f-fontMetrics.bottom;
        float textWidth = paint.measureText(text);
        canvas.drawText(text, (getMeasuredWidth()-textWidth)/2,h, paint);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        //宽度AT_MOST或UNSPECIFIED
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            //如果text为空，给个空串，不然测量宽度为0
            if (text == null || TextUtils.isEmpty(text)){
                text = "  ";
            }
            float width = paint.measureText(text);
            if (width < getMinimumWidth()) {
                width = getMinimumWidth();
            }
            // Width is the padding plus the larger of the text width and the minimum width, e.g.
            // padding 10 + 10 with text width 40 gives 60.
            setMeasuredDimension((int) (getPaddingLeft() + getPaddingRight() + width), getMeasuredHeight());
        }
    }

    /**
     * 更新矩形的Color
     */
    public void setBackColor(int color) {
        backColor = color;
        invalidate();
        requestLayout();
    }

    /**
     * 矩形是否填充backColor,默认false
     */
    public void setFill(boolean fill) {
        this.fill = fill;
        invalidate();
        requestLayout();
    }

    /**
     * 文本的Color
     */
    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
        requestLayout();
    }

    /**
     * 矩形与文本的Color
     */
    public void setColor(int color) {
        backColor = color;
        paint.setColor(color);
        invalidate();
        requestLayout();
    }

    /**
     * 更新字体内容
     */
    public void setText(String text) {
        // requestLayout is needed because new text can change the measured width when the width is
        // not exact.
        this.text = text;
        invalidate();
        requestLayout();
    }

    /**
     * 获取字体内容
     */
    public String getText() {
        return text;
    }

    public void setRadius(float radius){
        this.radius = radius;
        invalidate();
        requestLayout();
    }

}
