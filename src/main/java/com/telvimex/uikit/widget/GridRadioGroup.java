/*
 * Arranges radio buttons in a grid of columnCount columns. onMeasure keeps the width from
 * RadioGroup's own measure and sets the height to the row count times the first child's height
 * plus its vertical margins. onLayout splits the given width into equal columns and the height
 * into equal rows, then puts child i in row i / columnCount and column i % columnCount.
 */
package com.telvimex.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class GridRadioGroup extends RadioGroup {

    /**
     * Both passes divide by this value and take it as a modulus, so it must be above zero or they
     * throw ArithmeticException.
     */
    public int columnCount = 2;

    public GridRadioGroup(Context context) {
        super(context);
    }

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        //计算总行数
        int rowCount = getChildCount() / columnCount;
        // This rounds the row count up: 5 children in 2 columns give 2 rows, then 3.
        if (getChildCount() % columnCount != 0) {
            rowCount++;
        }
        //没有子View时无需摆放
        if (rowCount == 0) {
            return;
        }

        //计算每个格子的宽高
        int childWidth = (r - l) / columnCount;
        // Rows split the height evenly, so a height of 300 with 3 rows gives 100 pixels per row.
        int childHeight = (b - t) / rowCount;

        //遍历摆放所有子View
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            //leftMargin
            int leftMargin = ((ViewGroup.MarginLayoutParams) childView.getLayoutParams()).leftMargin;
            int childRealWidth = childView.getMeasuredWidth();
            // The first position in a row starts at its left margin, and the other positions start
            // at their column index times childWidth plus that margin.
            if (i % columnCount == 0) {
                //每行的第1个位置
                childView.layout(leftMargin, (i / columnCount) * childHeight, leftMargin + childRealWidth, (i / columnCount + 1) * childHeight);
            } else {
                //每行的其他位置
                childView.layout((i % columnCount) * childWidth + leftMargin, (i / columnCount) * childHeight, leftMargin + (i % columnCount) * childWidth + childRealWidth, (i / columnCount + 1) * childHeight);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            // Only the first child is measured, and all rows are sized from it; it must be a
            // RadioButton or the cast throws.
            RadioButton childView = (RadioButton) getChildAt(0);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int childHeight = childView.getMeasuredHeight();
            int childLeftTopMargin = ((ViewGroup.MarginLayoutParams) childView.getLayoutParams()).topMargin;
            int childBottomMargin = ((ViewGroup.MarginLayoutParams) childView.getLayoutParams()).bottomMargin;

            int rowCount = getChildCount() / columnCount;
            int childExtraMargin = childLeftTopMargin + childBottomMargin;
            if (getChildCount() % columnCount != 0) {
                rowCount++;
            }
            // For 3 children in 2 columns, a child height of 48 and margins of 8 and 8, this gives
            // 2 rows of 64, so 128.
            height = rowCount * (childHeight + childExtraMargin);
        }
        // With no children the height stays 0.
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
