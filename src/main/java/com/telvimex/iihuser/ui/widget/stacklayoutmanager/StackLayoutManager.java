/*
 * Everything follows from one scrollOffset: scroll calls clamp and store it, then fill rebuilds
 * the visible items from scratch, deriving the front position and a progress fraction from it.
 * onLayoutChildren re-clamps the offset when the item count changes, and onAdapterChanged resets
 * it together with the StackTransformer's state.
 */
package com.telvimex.iihuser.ui.widget.stacklayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.stack.transform.ItemTransformer;
import app.stack.transform.StackTransformer;

/**
 * 层叠布局：最前面一项随滑动移出，后面最多 visibleCount 项叠在它下面；
 * 位置交给 StackTransformer（没有时最前一项沿滑动方向平移），缩放/透明等效果交给 ItemTransformer。
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {

    public enum ScrollOrientation {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP
    }

    private final ScrollOrientation orientation;
    /**
     * Items allowed behind the front one, so fill lays out at most visibleCount + 1.
     */
    private final int visibleCount;
    private final StackTransformer stackTransformer;
    private final ItemTransformer itemTransformer;
    /** 已滑过的距离，每滑过一项的宽（高）换到下一项 */
    private int scrollOffset;

    public StackLayoutManager(ScrollOrientation orientation, int visibleCount,
                              StackTransformer stackTransformer, ItemTransformer itemTransformer) {
        this.orientation = orientation;
        this.visibleCount = visibleCount;
        this.stackTransformer = stackTransformer;
        this.itemTransformer = itemTransformer;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == ScrollOrientation.LEFT_TO_RIGHT || orientation == ScrollOrientation.RIGHT_TO_LEFT;
    }

    @Override
    public boolean canScrollVertically() {
        return !canScrollHorizontally();
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        scrollOffset = 0;
        if (stackTransformer != null) {
            stackTransformer.reset();
        }
        removeAllViews();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // E.g. 10 items of 1000px shrinking to 3: an offset of 8500 becomes 2000 before
        // rebuilding.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset(state.getItemCount())));
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // For RIGHT_TO_LEFT a positive dx advances the stack, for LEFT_TO_RIGHT a negative one
        // does; the result is turned back to the caller's sign so RecyclerView gets the right
        // consumed amount.
        return scrollBy(orientation == ScrollOrientation.RIGHT_TO_LEFT ? dx : -dx, recycler, state)
                * (orientation == ScrollOrientation.RIGHT_TO_LEFT ? 1 : -1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(orientation == ScrollOrientation.BOTTOM_TO_TOP ? dy : -dy, recycler, state)
                * (orientation == ScrollOrientation.BOTTOM_TO_TOP ? 1 : -1);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // E.g. offset 1900, delta 300, max 2000: target 2000 and consumed 100, which tells
        // RecyclerView the end was reached.
        int target = Math.max(0, Math.min(scrollOffset + delta, maxOffset(state.getItemCount())));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler, state);
        return consumed;
    }

    private int unitSize() {
        // One item's travel is the full width or height; at least 1 so fill never divides by zero
        // before layout.
        return Math.max(1, canScrollHorizontally() ? getWidth() : getHeight());
    }

    private int maxOffset(int itemCount) {
        return Math.max(0, itemCount - 1) * unitSize();
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaching everything first means views not picked up again stay in scrap for the
        // recycling loop at the end.
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            return;
        }
        int unit = unitSize();
        // E.g. unit 1000 and offset 2350: first is 2 and fraction 0.35; with visibleCount 3 and 10
        // items, last is 5.
        int first = scrollOffset / unit;
        float fraction = (scrollOffset % unit) / (float) unit;
        int last = Math.min(first + visibleCount, itemCount - 1);
        // 从最底层往上加，最前一项最后加，画在最上面
        for (int position = last; position >= first; position--) {
            int index = position - first;
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            // Cleared because a reused view may still carry the previous fill's translation.
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            if (stackTransformer != null) {
                stackTransformer.transformLayout(this, position, fraction, view, index);
            } else if (index == 0) {
                // E.g. fraction 0.35 of 1000px moves the front item 350px along the swipe.
                float moved = fraction * unit;
                switch (orientation) {
                    case RIGHT_TO_LEFT: view.setTranslationX(-moved); break;
                    case LEFT_TO_RIGHT: view.setTranslationX(moved); break;
                    case BOTTOM_TO_TOP: view.setTranslationY(-moved); break;
                    case TOP_TO_BOTTOM: view.setTranslationY(moved); break;
                }
            }
            if (itemTransformer != null) {
                itemTransformer.transformItem(fraction, view, index);
            }
        }
        // 没再用到的旧项回收
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }
}
