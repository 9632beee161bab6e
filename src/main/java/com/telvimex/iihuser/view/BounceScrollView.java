/*
 * Lets a ScrollView's first child be dragged past the top or bottom edge by half the finger
 * movement, then animates it back when the finger lifts. onTouchEvent sends each event to
 * handleTouch before the normal ScrollView handling. originalRect holds the child's normal bounds
 * from the first drag at an edge; while it is non-empty, the child counts as moved. isMoving marks
 * the first MOVE of a gesture so that its delta is ignored.
 */
package com.telvimex.iihuser.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {
    // 下拉根布局
    public View contentView;
    // 上一次移动时的Y值
    public float lastY;
    // 根布局位置
    public Rect originalRect = new Rect();
    // 手指是否移动了
    public boolean isMoving = false;

    public BounceScrollView(Context context, AttributeSet atts) {
        super(context, atts);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // 始终允许垂直滚动
        return true;
    }

    /**
     * 复位布局
     */
    public void resetPosition() {
        // 创建位移动画
        TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        anim.setDuration(200);
        contentView.startAnimation(anim);
        // 设置回到正常的布局位置
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        // Clearing the rect makes hasMoved false and lets the next drag at an edge capture fresh
        // bounds.
        originalRect.setEmpty();
    }

    public void handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // isMoving is cleared whenever a gesture ends, whether or not it reached an edge.
                if (hasMoved()) {
                    // 手指松开，复位布局
                    resetPosition();
                }
                // Cleared whether or not the child moved, so the next gesture starts with a zero
                // delta.
                isMoving = false;
                break;
            case MotionEvent.ACTION_MOVE:// 手指在滑动
                float nowY = ev.getY();// 当前触摸点的Y值
                // Positive when the finger moves up: lastY 300 and nowY 280 give 20, and the child
                // shifts up by 10.
                int deltaY = (int) (lastY - nowY);// 与上一次触摸点的距离
                if (!isMoving) {
                    // DOWN does not record lastY, so the first MOVE would measure from the
                    // previous gesture's last point.
                    deltaY = 0; // 第一次移动时清零
                }
                lastY = nowY;// 记录本次触摸点位置
                // 当滚动到最上或者最下时就不会再滚动，这时移动布局
                if (isAtEdge()) {
                    // 初始化头部矩形
                    if (originalRect.isEmpty()) {
                        // 保存正常的布局位置，以便复位
                        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                    }
                    // 移动布局，控件移动距离为手指移动距离的一半
                    contentView.layout(contentView.getLeft(), contentView.getTop() - deltaY / 2, contentView.getRight(), contentView.getBottom() - deltaY / 2);
                }
                isMoving = true;
                break;
        }
    }

    /**
     * 手指松开后是否移动了根布局
     */
    public boolean hasMoved() {
        return !originalRect.isEmpty();
    }

    /**
     * 滚动的距离到顶（0）或者到底
     */
    public boolean isAtEdge() {
        // For content shorter than the view, offset is negative, so only scrollY 0 counts as an
        // edge.
        int offset = contentView.getMeasuredHeight() - getHeight();//总内容大小-控件大小
        //当前y轴滚动的距离,到顶=0,到底=内容大小-控件大小
        int scrollY = getScrollY();
        if (scrollY == 0 || scrollY == offset) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onFinishInflate() {
        // The view is used as is if it has no child; contentView stays null and touches go only to
        // ScrollView.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Skipped when there is no child to move.
        if (contentView != null) {// 先处理根布局的移动
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }
}
