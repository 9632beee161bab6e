/*
 * Builds its children in code: a 44dp left box holding an icon with a round avatar over it, a
 * centred title, a hidden TabLayout sharing the title's place, and a right icon. Icon, avatar and
 * tab events go to the one TitleBarListener set by setTopTitleClickListener and are dropped while
 * none is set; the setters change text, images, colour and whether the title or the tabs show.
 */
package com.telvimex.iihuser.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.telvimex.iihuser.R;

/**
 * The screens' top bar: a left icon (or avatar), a centred title or tabs, and a right icon. Clicks
 * go to the TitleBarListener the screen sets.
 */
public class TitleBar extends RelativeLayout {

    public interface TitleBarListener {
        void leftImageClick();

        void rightImageClick();

        void leftCircleClick();

        void onMyTabSelected(final int position);

        void onMyTabReselected(final int position);
    }

    /**
     * Box for both left views; getLeftBg hands it out so the whole slot can be changed at once.
     */
    private FrameLayout leftBg;
    private ImageView imageLeft;
    private ImageView circleImageView;
    private TextView titleView;
    private TabLayout tabLayout;
    private ImageView imageRight;
    private TitleBarListener listener;

    /**
     * Each constructor ends in init, so the bar gets its children however it is created.
     */
    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 44dp in pixels, used for the left box, the title and tab heights and the right icon,
        // keeping them in one row.
        int size = dp(44);
        leftBg = new FrameLayout(context);
        imageLeft = new ImageView(context);
        imageLeft.setScaleType(ImageView.ScaleType.CENTER);
        circleImageView = new ImageView(context);
        circleImageView.setVisibility(GONE);
        leftBg.addView(imageLeft, new FrameLayout.LayoutParams(size, size));
        // Added after imageLeft, so when visible the avatar draws over the icon and takes taps in
        // its centred 32dp.
        leftBg.addView(circleImageView, new FrameLayout.LayoutParams(dp(32), dp(32), Gravity.CENTER));
        LayoutParams leftParams = new LayoutParams(size, size);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftBg, leftParams);

        titleView = new TextView(context);
        titleView.setId(R.id.tv_top_title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        // Centred on the whole bar rather than between the icons, whatever their widths.
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        tabLayout = new TabLayout(context);
        tabLayout.setVisibility(GONE);
        LayoutParams tabParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        tabParams.addRule(CENTER_IN_PARENT);
        addView(tabLayout, tabParams);

        imageRight = new ImageView(context);
        imageRight.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams rightParams = new LayoutParams(size, size);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(imageRight, rightParams);

        imageLeft.setOnClickListener(v -> {
            if (listener != null) listener.leftImageClick();
        });
        circleImageView.setOnClickListener(v -> {
            if (listener != null) listener.leftCircleClick();
        });
        imageRight.setOnClickListener(v -> {
            if (listener != null) listener.rightImageClick();
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (listener != null) listener.onMyTabSelected(tab.getPosition());
            }

            // Unselection needs no callback; selecting the new tab already reports the change.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // TabLayout does not call onTabSelected for the tab already selected, so a repeat
                // tap arrives here instead.
                if (listener != null) listener.onMyTabReselected(tab.getPosition());
            }
        });
    }

    private int dp(int value) {
        // Truncates, e.g. 44dp at density 2.625 gives 115px, not 116.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setTopTitleClickListener(TitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setImageLeft(int resId) {
        imageLeft.setImageResource(resId);
    }

    public void setImageRight(int resId) {
        imageRight.setImageResource(resId);
    }

    public View getLeftBg() {
        return leftBg;
    }

    public ImageView getImageRight() {
        return imageRight;
    }

    public void setCircleImageViewVisibility(int visibility) {
        circleImageView.setVisibility(visibility);
    }

    public void setCircleImageView(String url) {
        // Loaded by Glide tied to this view and cropped to a circle; this does not make the avatar
        // visible.
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(circleImageView);
    }

    public void setTablayoutVisibility(int visibility) {
        tabLayout.setVisibility(visibility);
        // Title and tabs share the centre: the title shows exactly when the tabs are not VISIBLE,
        // so INVISIBLE tabs bring it back too.
        titleView.setVisibility(visibility == VISIBLE ? GONE : VISIBLE);
    }
}
