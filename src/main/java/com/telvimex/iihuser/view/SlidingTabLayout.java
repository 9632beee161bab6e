package com.telvimex.iihuser.view;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.telvimex.iihuser.model.other.TabIndictorEntity;

import java.util.ArrayList;

/**
 * Text-only tab strip on Flyco's CommonTabLayout: the titles are set as an array, and an empty array
 * hides the strip.
 */
public class SlidingTabLayout extends CommonTabLayout {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIconVisible(false);
    }

    public void setTitles(String[] titles) {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            tabs.add(new TabIndictorEntity(title, 0, 0));
        }
        // CommonTabLayout refuses an empty tab list, so no titles keeps the old tabs but hides them.
        setVisibility(tabs.isEmpty() ? GONE : VISIBLE);
        if (!tabs.isEmpty()) {
            setTabData(tabs);
        }
    }

    public void selectTab(int index) {
        if (index < getTabCount()) {
            setCurrentTab(index);
        }
    }
}
