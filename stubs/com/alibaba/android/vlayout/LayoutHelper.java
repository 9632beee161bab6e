// Stand-in for vlayout's LayoutHelper (com.alibaba.android:vlayout, built on the old support RecyclerView):
// describes how one DelegateAdapter section is laid out. Here a section is a run of rows in the
// androidx GridLayoutManager behind VirtualLayoutManager.
package com.alibaba.android.vlayout;

import android.graphics.Rect;

public abstract class LayoutHelper {
    private int mStart = 0;
    private int mEnd = -1;

    /** Positions start..end (inclusive, in the whole list) belong to this section. */
    public void setRange(int start, int end) {
        mStart = start;
        mEnd = end;
        onRangeChange(start, end);
    }

    public void onRangeChange(int start, int end) {
    }

    public boolean isOutOfRange(int position) {
        return position < mStart || position > mEnd;
    }

    public int getRangeStart() {
        return mStart;
    }

    public int getRangeEnd() {
        return mEnd;
    }

    /** Columns a row of this section is divided into. */
    public int getSpanCount() {
        return 1;
    }

    /** Columns taken by the item at this position (of the whole list). */
    public int getSpanSize(int position) {
        return getSpanCount();
    }

    /** Space around an item, given its first column and its width in columns. */
    public void getItemOffsets(Rect outRect, int column, int columns, boolean firstRow) {
    }

    /** Colour painted behind the section, 0 for none. */
    public int getBgColor() {
        return 0;
    }
}
