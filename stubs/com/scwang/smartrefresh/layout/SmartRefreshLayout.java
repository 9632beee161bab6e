// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, scwang90/SmartRefreshLayout 1.1.x;
// the served 2.x kernel is built on the old support library and cannot take androidx views). Lays out
// a header child (a RefreshHeader such as MaterialHeader) and a content child; pulling the content down
// past the header height (100dp) refreshes, pulling it up past 60dp loads more (when enabled); the
// listeners are called and finishRefresh / finishLoadMore bring the content back. Without a header
// child the content only moves while dragged (no default header is made).
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * Keeps only the first header child and the first other child, and further children are neither
 * measured nor laid out; no footer view is ever shown while loading more, unlike the library,
 * which supplies a default footer.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int mHeaderHeight = SmartUtil.dp2px(100);
    private final int mFooterHeight = SmartUtil.dp2px(60);
    private final int mTouchSlop;
    private RefreshHeader mHeader;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore;
    private boolean mEnableOverScrollDrag;
    private boolean mHeaderTranslationContent = true;
    private int mSpinner;
    private float mTouchY;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private Runnable mPendingRefresh;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshKernel requestDefaultTranslationContentFor(RefreshHeader header, boolean translation) {
            mHeaderTranslationContent = translation;
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader != null) {
            if (mHeader.getSpinnerStyle() == SpinnerStyle.MatchLayout) mHeader.getView().bringToFront();
            mHeader.onInitialized(mKernel, mHeaderHeight, mHeaderHeight * 5 / 2);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            width = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        if (mHeader != null) {
            boolean match = mHeader.getSpinnerStyle() == SpinnerStyle.MatchLayout;
            mHeader.getView().measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(match ? getMeasuredHeight() : mHeaderHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin, top = getPaddingTop() + lp.topMargin;
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            int top = mHeader.getSpinnerStyle() == SpinnerStyle.MatchLayout ? 0 : -header.getMeasuredHeight();
            header.layout(0, top, header.getMeasuredWidth(), top + header.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    //<editor-fold desc="dragging">

    private boolean canPull(float dy) {
        if (mState != RefreshState.None) return false;
        if (dy > 0) {
            return (mEnableRefresh || mEnableOverScrollDrag) && (mContent == null || !mContent.canScrollVertically(-1));
        }
        return (mEnableLoadMore || mEnableOverScrollDrag) && (mContent == null || !mContent.canScrollVertically(1));
    }

    /**
     * Pulls start only from plain touch interception here, unlike the library, which also responds
     * to nested scrolling from its content.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            float dy = ev.getY() - mTouchY;
            if (Math.abs(dy) > mTouchSlop && canPull(dy)) {
                mDragging = true;
                mTouchY = ev.getY();
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (!mDragging && Math.abs(dy) > mTouchSlop && canPull(dy)) {
                    mDragging = true;
                    mTouchY = ev.getY();
                    dy = 0;
                }
                if (mDragging) {
                    // The pull follows half the finger's travel with no upper limit, unlike the
                    // library, which damps it toward its maximum drag height (2.5 header heights,
                    // as passed to the header here).
                    int spinner = (int) (dy * 0.5f);
                    setState(spinner >= 0
                            ? (mEnableRefresh && spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh)
                            : (mEnableLoadMore && -spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad));
                    moveSpinner(spinner, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        startRefresh(true);
                    } else if (mState == RefreshState.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        setState(RefreshState.None);
                        animateSpinner(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner > 0 && !mHeaderTranslationContent ? 0 : spinner);
        }
        if (mHeader != null && spinner >= 0) {
            if (mHeader.getSpinnerStyle() != SpinnerStyle.MatchLayout) mHeader.getView().setTranslationY(spinner);
            mHeader.onMoving(isDragging, spinner * 1f / mHeaderHeight, spinner, mHeaderHeight, mHeaderHeight * 5 / 2);
        }
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue(), false));
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
    }

    private void startRefresh(boolean notify) {
        setState(RefreshState.Refreshing);
        animateSpinner(mHeader != null ? mHeaderHeight : 0);
        if (mHeader != null) mHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 5 / 2);
        if (notify && mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-mFooterHeight);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    //</editor-fold>

    //<editor-fold desc="RefreshLayout">

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also turns loading more on, unless setEnableLoadMore decided it. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mPendingRefresh != null) {
            removeCallbacks(mPendingRefresh);
            mPendingRefresh = null;
        }
        if (mState == RefreshState.Refreshing || mState == RefreshState.PullDownToRefresh) {
            // The header's onFinish return value is ignored and the content springs back at once,
            // unlike the library, which keeps the finished state for that many milliseconds first.
            if (mHeader != null) mHeader.onFinish(this, true);
            setState(RefreshState.RefreshFinish);
            setState(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            setState(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    /** Shows the header refreshing and then calls the refresh listener (on the next loop pass). */
    @Override
    public boolean autoRefresh() {
        return autoRefresh(true);
    }

    /** Shows the header refreshing without calling the refresh listener. */
    @Override
    public boolean autoRefreshAnimationOnly() {
        return autoRefresh(false);
    }

    private boolean autoRefresh(final boolean notify) {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        setState(RefreshState.PullDownToRefresh);
        mPendingRefresh = () -> {
            mPendingRefresh = null;
            startRefresh(notify);
        };
        post(mPendingRefresh);
        return true;
    }

    //</editor-fold>
}
