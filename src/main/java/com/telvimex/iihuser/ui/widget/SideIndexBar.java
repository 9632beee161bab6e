/*
 * Draws a vertical letter index bar with A to Z and "#" in equal-height slots, highlights the slot
 * under the finger and reports each letter change. init reads text size and colors from theme
 * attributes. onSizeChanged derives itemHeight and baseOffset, which onDraw and onTouchEvent use
 * to map between slot index and y. selectedIndex is shared between touch handling and drawing; -1
 * means no slot is selected. The optional hintView shows the current letter only while a finger is
 * down.
 */
package com.telvimex.iihuser.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telvimex.iihuser.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideIndexBar extends View {
    /**
     * 27 entries; each takes one slot of the bar's height.
     */
    public static final String[] LETTERS = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z", "#"};
    public List<String> items;//item字母
    public int viewWidth;
    public int viewHeight;
    public int textSize;//字号大小
    public float baseOffset;//基线偏移量

    public int normalColor;
    public int selectedColor;
    public float itemHeight;

    public Paint normalPaint;
    public Paint selectedPaint;
    public OnLetterChangeListener listener;

    /**
     * Set by touch handling and read by onDraw; reset to -1 on release or cancel.
     */
    public int selectedIndex = -1;//选中的index
    public TextView hintView;//提示的view

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化数据
     */
    public final void init(Context context) {
        items = new ArrayList<>();
        items.addAll(Arrays.asList(LETTERS));
        TypedValue typedValue = new TypedValue();
        // resourceId is used below, so the theme must define these attributes as references to
        // resources. The same TypedValue is reused for the two colors.
        context.getTheme().resolveAttribute(R.attr.cpIndexBarTextSize, typedValue, true);
        textSize = context.getResources().getDimensionPixelSize(typedValue.resourceId);

        context.getTheme().resolveAttribute(R.attr.cpIndexBarNormalTextColor, typedValue, true);
        normalColor = context.getResources().getColor(typedValue.resourceId);

        context.getTheme().resolveAttribute(R.attr.cpIndexBarSelectedTextColor, typedValue, true);
        selectedColor = context.getResources().getColor(typedValue.resourceId);

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        normalPaint.setTextSize(textSize);
        normalPaint.setColor(normalColor);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(selectedColor);
    }

    /**
     * 设置按下的回调
     */
    public SideIndexBar setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            // The baseline centers each letter in its slot. With top -30, bottom 8 and itemHeight
            // 40: textHeight 38, baseLine2Center 19 - 8 = 11, baseLineY 20 + 11 = 31, and slot 2
            // draws at 31 + 80 + baseOffset.
            Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();//字体的尺寸信息
            //计算x 坐标
            float x = (viewWidth - normalPaint.measureText(item)) / 2;

            //构建y坐标

            //获取基线坐标(相对于baseline)
            float originY = fontMetrics.bottom;

            //计算文本的高度 top是-，bottom是+
            float textHeight = originY - fontMetrics.top;

            //baseline 到 Center的距离
            float baseLine2Center = textHeight / 2 - originY;

            //baseLine到面板中心的位置
            float baseLineY = itemHeight / 2 + baseLine2Center;

            //对应的baseLine，绘制文本居中
            float y = baseLineY + itemHeight * i + baseOffset;

            // Only the slot the finger is on uses the selected color.
            if (i == selectedIndex) {
                //选中使用选中画笔
                canvas.drawText(item, x, y, selectedPaint);
            } else {
                canvas.drawText(item, x, y, normalPaint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw uses the width to center each letter. The chosen height is split into 27 slots by
        // integer division, and half the remainder becomes the top offset: 1000 px gives
        // itemHeight 37 and baseOffset (1000 - 999) / 2 = 0.5.
        viewWidth = getWidth();
        //高度变化正好是导航栏高度时直接使用新高度
        if (Math.abs(h - oldh) == navigationBarHeight) {
            // A change by exactly navigationBarHeight takes the new height, whether the view grows
            // or shrinks.
            viewHeight = h;
        } else {
            // Any other change keeps the larger of the new and old heights, so the bar does not
            // shrink. On the first layout oldh is 0, so the measured height is used.
            viewHeight = Math.max(getHeight(), oldh);
        }

        //整除，余下的高度用偏移量居中
        itemHeight = viewHeight / items.size();
        //计算偏移量
        baseOffset = (this.viewHeight - itemHeight * items.size()) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called for every touch event, including moves, not only on release.
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int size = items.size();
                // The slot is the y position divided by itemHeight, then clamped. y 120 with
                // itemHeight 37 gives 3, which is "D". A finger above the bar truncates toward
                // zero or clamps to 0; a finger below the bar clamps to 26, which is "#".
                int index = (int) (y / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= size) {
                    index = size - 1;
                }
                // With no listener set, touches neither select a slot nor show the hint.
                if (listener != null) {
                    // Fires only when the slot changes, so dragging within one letter does not
                    // repeat the callback.
                    if ((index >= 0) && (index < size) && (index != selectedIndex)) {
                        //拿到字母
                        selectedIndex = index;
                        if (hintView != null) {//显示提示的view
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setText(items.get(index));
                        }
                        listener.onLetterChanged(items.get(index), index);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel clears the highlight and hides the hint.
                selectedIndex = -1;//初始化
                if (hintView != null)
                    hintView.setVisibility(View.GONE);//隐藏提示的view
                invalidate();
                break;
        }
        // Returning true consumes the gesture, so the MOVE and UP events keep arriving here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 选中字母变化的回调
     */
    public static interface OnLetterChangeListener {

        void onLetterChanged(String letter, int position);

    }

    /**
     * 隐藏虚拟按钮的高度
     */
    public int navigationBarHeight;

    /**
     * Takes effect only from the next onSizeChanged call; until set it is 0.
     */
    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }
}
