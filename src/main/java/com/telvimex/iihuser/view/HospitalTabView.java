/*
 * Shows four store tabs with a highlight container (rl_tab_bg, with an image and a label) that
 * slides under the selected tab. initViews wires each tab's click to notifyTabClick and posts a
 * task that runs after layout. That task records each tab's x and sizes the highlight to the first
 * tab's width plus 20dp. setTabsData fills the labels and hides unused tabs. setCurrentTab calls
 * updateTab, which sets the highlight image and label and animates the container from currentX to
 * the target.
 */
package com.telvimex.iihuser.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.HospitalModel;

import app.util.CollectionUtils;
import common.util.DpConverter;

import java.util.ArrayList;
import java.util.List;

public class HospitalTabView extends RelativeLayout {
    public TextView[] tabs;
    /**
     * Holds each tab's getX taken after layout; it stays null until the posted task runs.
     */
    public float[] tabCenters;
    public ImageView selectedImage;
    public OnTabClickListener listener;
    public TextView selectedTabText;
    /**
     * The container's last target translationX, so each animation starts from where the previous
     * one ended.
     */
    public float currentX = 0;
    public List<HospitalModel.ProductStoreListBean> tabData = new ArrayList<>();
    public RelativeLayout container;

    public Context context;


    public HospitalTabView(Context context) {
        // Neither inflates the layout nor stores the context, so tabs and tabCenters stay null.
        // setTabsData and updateTab then do nothing.
        super(context);
    }

    public HospitalTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HospitalTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(LayoutInflater.from(context)
                .inflate(R.layout.hospital_tab_view, this, true));
    }

    public final void updateTab(int selectedIndex) {
        // Calls made before the posted layout task runs are ignored.
        if (tabCenters == null) {
            return;
        }
        // Indexes outside 0 to 3 do nothing. Case i reads tabData.get(i), so the list needs at
        // least i + 1 entries.
        switch (selectedIndex) {
            case 0:
                selectedImage.setImageResource(R.drawable.img_tab_selected_left);
                // The label's left margin inside the highlight differs by tab: 12, 12, 16 and 26
                // dp.
                setTabLabel(selectedTabText,
                        DpConverter.dpToPx(context, 12.0F),
                        tabData.get(0).getStoreName());
                // Skips the animation when the highlight is already at the target.
                if (currentX != tabCenters[0]) {
                    animateIndicator(currentX, tabCenters[0]);
                }
                currentX = tabCenters[0];
                break;
            case 1:
                selectedImage.setImageResource(R.drawable.img_tab_selected);
                setTabLabel(selectedTabText,
                        DpConverter.dpToPx(context, 12.0F),
                        tabData.get(1).getStoreName());
                if (currentX != tabCenters[1]) {
                    animateIndicator(currentX, tabCenters[1]);
                }
                currentX = tabCenters[1];
                break;
            case 2:
                selectedImage.setImageResource(R.drawable.img_tab_selected);
                setTabLabel(selectedTabText,
                        DpConverter.dpToPx(context, 16.0F),
                        tabData.get(2).getStoreName());
                if (currentX != tabCenters[2]) {
                    animateIndicator(currentX, tabCenters[2]);
                }
                currentX = tabCenters[2];
                break;
            case 3:
                selectedImage.setImageResource(R.drawable.img_tab_right_selected);
                setTabLabel(selectedTabText,
                        DpConverter.dpToPx(context, 26.0F),
                        tabData.get(3).getStoreName());
                // With density 3 and the fourth tab at x 900, the target is 900 - 60 = 840.
                float lastTabX = tabCenters[3] - DpConverter.dpToPx(context, 20.0F);
                if (currentX != lastTabX) {
                    // The last tab's target is shifted 20dp left, and currentX records the
                    // shifted position.
                    animateIndicator(currentX, lastTabX);
                }
                currentX = lastTabX;
                break;
        }
    }

    public final void notifyTabClick(int tabIndex) {
        // setOnTabClickListener must be called before any tab is tapped.
        listener.onTabClick(tabIndex);
    }

    public final void initViews(View view) {
        TextView tab = view.findViewById(R.id.tab);
        TextView tab2 = view.findViewById(R.id.tab2);
        TextView tab3 = view.findViewById(R.id.tab3);
        TextView tab4 = view.findViewById(R.id.tab4);
        selectedTabText = view.findViewById(R.id.tv_selected_tab);
        selectedImage = view.findViewById(R.id.img_selected);

        tabs = new TextView[]{tab, tab2, tab3, tab4};
        // 布局完成后记录各个 tab 的 x 坐标，并设置选中背景的宽度
        post(() -> {
            // post defers this until after initViews returns, so container is already assigned and
            // the tabs are laid out.
            tabCenters = new float[]{tab.getX(), tab2.getX(), tab3.getX(), tab4.getX()};
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
            // The highlight is one tab wide plus 20dp.
            params.width = tab.getWidth() + DpConverter.dpToPx(context, 20.0F);
            container.setLayoutParams(params);
        });
        container = view.findViewById(R.id.rl_tab_bg);
        tab.setOnClickListener(v -> notifyTabClick(0));
        tab2.setOnClickListener(v -> notifyTabClick(1));
        tab3.setOnClickListener(v -> notifyTabClick(2));
        tab4.setOnClickListener(v -> notifyTabClick(3));
    }

    public final void setTabLabel(TextView tabText, int leftInterval, String tabTextStr) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabText.getLayoutParams();
        params.leftMargin = leftInterval;
        tabText.setLayoutParams(params);
        tabText.setText(tabTextStr);
    }

    public final void animateIndicator(float fromX, float toX) {
        // The start value is given explicitly, so the animation starts from currentX rather than
        // reading the current translation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, "translationX", fromX, toX);
        animator.setDuration(200);
        animator.start();
    }

    public void setCurrentTab(int tabIndex) {
        updateTab(tabIndex);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void setTabsData(List<HospitalModel.ProductStoreListBean> tabData) {
        // updateTab later reads store names from this list.
        this.tabData = tabData;
        if (tabs != null) {
            for (int i = 0; i < tabs.length; i++) {
                // With three stores, the fourth tab goes INVISIBLE.
                if (!CollectionUtils.isNullOrEmpty(tabData) && i < tabData.size()) {
                    tabs[i].setText(tabData.get(i).getStoreName());
                    tabs[i].setVisibility(VISIBLE);
                } else {
                    // INVISIBLE keeps the tab's space, so the recorded x positions still match.
                    tabs[i].setVisibility(INVISIBLE);
                }

            }
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int tabIndex);
    }
}
