// Stand-in for vlayout's GridLayoutHelper (com.alibaba.android:vlayout): a section laid out in rows of
// spanCount columns, with gaps between cells, side padding and a background colour.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    private final int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };
    private boolean mIsAutoExpand = true;
    private int mHGap;
    private int mVGap;
    private int mBgColor;
    private int mPaddingLeft;
    private int mPaddingRight;

    public GridLayoutHelper(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        spanSizeLookup.setStartPosition(getRangeStart());
        mSpanSizeLookup = spanSizeLookup;
    }

    /** Whether the last item of the section stretches over the rest of its row. */
    public void setAutoExpand(boolean isAutoExpand) {
        mIsAutoExpand = isAutoExpand;
    }

    public void setHGap(int hGap) {
        mHGap = hGap;
    }

    public void setVGap(int vGap) {
        mVGap = vGap;
    }

    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
    }

    public void setPaddingLeft(int paddingLeft) {
        mPaddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        mPaddingRight = paddingRight;
    }

    @Override
    public void onRangeChange(int start, int end) {
        mSpanSizeLookup.setStartPosition(start);
    }

    @Override
    public int getSpanCount() {
        return mSpanCount;
    }

    @Override
    public int getSpanSize(int position) {
        int size = Math.max(1, Math.min(mSpanCount, mSpanSizeLookup.getSpanSize(position)));
        if (mIsAutoExpand && position == getRangeEnd()) {
            int column = 0;
            for (int p = getRangeStart(); p < position; p++) {
                int s = Math.max(1, Math.min(mSpanCount, mSpanSizeLookup.getSpanSize(p)));
                column = column + s > mSpanCount ? s : column + s;
                if (column == mSpanCount) column = 0;
            }
            size = column + size > mSpanCount ? mSpanCount : mSpanCount - column;
        }
        return size;
    }

    @Override
    public void getItemOffsets(Rect outRect, int column, int columns, boolean firstRow) {
        // Cells of equal width: padding on the outer sides, hGap between neighbours.
        float extra = (mPaddingLeft + mPaddingRight + (mSpanCount - 1) * mHGap) / (float) mSpanCount;
        float left = mPaddingLeft + column * (mHGap - extra);
        float lastLeft = mPaddingLeft + (column + columns - 1) * (mHGap - extra);
        outRect.set(Math.round(left), firstRow ? 0 : mVGap, Math.round(extra - lastLeft), 0);
    }

    @Override
    public int getBgColor() {
        return mBgColor;
    }

    public static abstract class SpanSizeLookup {
        private int mStartPosition = 0;

        /** Columns taken by the item at this position of the whole list. */
        public abstract int getSpanSize(int position);

        public void setStartPosition(int startPosition) {
            mStartPosition = startPosition;
        }

        /** Position in the whole list of the section's first item. */
        public int getStartPosition() {
            return mStartPosition;
        }
    }
}
