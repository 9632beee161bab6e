/*
 * Adds top padding equal to the status bar height on API 21 and above when the layout is attached,
 * so its children start below the status bar. The height is read by reflection from the platform's
 * internal dimen class, with a fallback to the app's own dimen if that fails.
 */
package com.telvimex.iihuser.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telvimex.iihuser.R;

import java.lang.reflect.Field;

/**
 * 顶部留出状态栏高度的 FrameLayout
 */

public class FitFramLayout extends FrameLayout {
    public FitFramLayout(Context context) {
        super(context);
    }

    public final int getStatusBarHeight(Context context){
        try {
            // The field's value is the resource id of the system dimen, which is then converted to
            // pixels.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection failure falls back to the app's status_bar_height_real dimen.
            return (int) context.getResources().getDimension(R.dimen.status_bar_height_real);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Left, right and bottom padding are set to 0, replacing any padding from XML.
            setPadding(0, getStatusBarHeight(getContext()), 0, 0);
        }
    }

    public FitFramLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitFramLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
