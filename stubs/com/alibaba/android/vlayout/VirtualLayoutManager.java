// Stand-in for vlayout's VirtualLayoutManager (com.alibaba.android:vlayout, built on the old support
// RecyclerView): an androidx GridLayoutManager whose rows follow the LayoutHelper of each section;
// the span count is the least common multiple of the sections' column counts.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VirtualLayoutManager extends GridLayoutManager {
    private List<LayoutHelper> mHelpers = new ArrayList<>();

    private final RecyclerView.ItemDecoration mDecoration = new RecyclerView.ItemDecoration() {
        private final Paint mPaint = new Paint();

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.setEmpty();
            int position = parent.getChildAdapterPosition(view);
            LayoutHelper helper = findLayoutHelperByPosition(position);
            if (helper == null) return;
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            int unit = getSpanCount() / helper.getSpanCount();
            SpanSizeLookup lookup = getSpanSizeLookup();
            boolean firstRow = lookup.getSpanGroupIndex(position, getSpanCount())
                    == lookup.getSpanGroupIndex(helper.getRangeStart(), getSpanCount());
            helper.getItemOffsets(outRect, lp.getSpanIndex() / unit, Math.max(1, lp.getSpanSize() / unit), firstRow);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                LayoutHelper helper = findLayoutHelperByPosition(parent.getChildAdapterPosition(child));
                if (helper == null || helper.getBgColor() == 0) continue;
                mPaint.setColor(helper.getBgColor());
                float dy = child.getTranslationY();
                c.drawRect(parent.getPaddingLeft(), getDecoratedTop(child) + dy,
                        parent.getWidth() - parent.getPaddingRight(), getDecoratedBottom(child) + dy, mPaint);
            }
        }
    };

    public VirtualLayoutManager(Context context) {
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = findLayoutHelperByPosition(position);
                if (helper == null) return getSpanCount();
                int unit = getSpanCount() / helper.getSpanCount();
                return Math.min(getSpanCount(), helper.getSpanSize(position) * unit);
            }
        });
    }

    /** The helpers of the sections, in list order, with their ranges set. */
    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        mHelpers = new ArrayList<>(helpers);
        int spans = 1;
        for (LayoutHelper helper : mHelpers) {
            int n = helper.getSpanCount();
            int a = spans, b = n;
            while (b != 0) { int t = a % b; a = b; b = t; }
            spans = spans / a * n;
        }
        getSpanSizeLookup().invalidateSpanIndexCache();
        setSpanCount(spans);
        requestLayout();
    }

    public List<LayoutHelper> getLayoutHelpers() {
        return mHelpers;
    }

    public LayoutHelper findLayoutHelperByPosition(int position) {
        for (LayoutHelper helper : mHelpers) {
            if (!helper.isOutOfRange(position)) return helper;
        }
        return null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(mDecoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(mDecoration);
        super.onDetachedFromWindow(view, recycler);
    }
}
