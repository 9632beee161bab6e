/*
 * A ViewPager fills the frame, and a BannerPagerAdapter builds each page from the data list with a
 * holder from holderCreator; nothing shows and notifyDataSetChanged does nothing until setPages
 * installs that adapter. Auto-play is autoPlayTask posted on this view: it turns one page and
 * reposts itself while autoPlaying is set, and detaching from and attaching to the window drop and
 * restore the pending post.
 */
package com.telvimex.uikit.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.health.uikit.banner.holder.HolderCreator;

/**
 * Banner that pages through its data with a ViewPager; each page's view comes from a
 * HolderCreator. startAutoPlay turns the pages on a timer, wrapping from the last to the first.
 */
public class ConvenientBanner<T> extends FrameLayout {

    public interface ViewHolderCreator<T> {
        HolderCreator<T> createHolder();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ViewPager viewPager;
    public List<T> data = new ArrayList<>();
    public ViewHolderCreator<T> holderCreator;
    public OnItemClickListener onItemClickListener;
    /**
     * Milliseconds between turns, as passed to postDelayed.
     */
    public long autoPlayInterval;
    /**
     * Cleared on its own, it ends the loop at the task's next run, which then neither turns nor
     * reposts.
     */
    public boolean autoPlaying;

    public final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages nothing turns, but the task still reposts, so paging
            // starts once there are more pages.
            if (autoPlaying && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                // E.g. with 4 pages, item 3 wraps to 0.
                int next = (viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount();
                // The wrap back to page 0 jumps without animation, so the pager does not sweep
                // back across every page.
                viewPager.setCurrentItem(next, next != 0);
            }
            if (autoPlaying) {
                postDelayed(this, autoPlayInterval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The banner shows the given list itself, so a caller that refills it only needs
     * notifyDataSetChanged.
     */
    public ConvenientBanner<T> setPages(ViewHolderCreator<T> holderCreator, List<T> data) {
        this.holderCreator = holderCreator;
        this.data = data;
        viewPager.setAdapter(new BannerPagerAdapter());
        return this;
    }

    public void notifyDataSetChanged() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public ConvenientBanner<T> startAutoPlay(long interval) {
        // Drops any pending post, so two calls never run two loops.
        stopAutoPlay();
        autoPlayInterval = interval;
        autoPlaying = true;
        postDelayed(autoPlayTask, interval);
        return this;
    }

    public void stopAutoPlay() {
        autoPlaying = false;
        removeCallbacks(autoPlayTask);
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        // autoPlaying stays set, so onAttachedToWindow can resume the loop after the pending post
        // is dropped here.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlaying) {
            removeCallbacks(autoPlayTask);
            postDelayed(autoPlayTask, autoPlayInterval);
        }
    }

    public class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list counts as no pages.
            return data == null ? 0 : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // createHolder is called for every page instantiated.
            HolderCreator<T> holder = holderCreator.createHolder();
            View page = holder.createView(container.getContext());
            // Bound once here; with POSITION_NONE every notified change rebuilds the pages, so the
            // captured position stays valid.
            holder.updateView(container.getContext(), position, data.get(position));
            page.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt on notifyDataSetChanged, so refilled data shows at once.
            return POSITION_NONE;
        }
    }
}
