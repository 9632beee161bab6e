/*
 * Gives a TitleBar top padding equal to the status bar height on API 21 and above when it is
 * attached, so its content sits below the status bar. The height comes from the platform's
 * internal dimen by reflection, or from the app's own dimen if that fails.
 */
package com.telvimex.iihuser.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.telvimex.iihuser.R;

import java.lang.reflect.Field;

public class FitTitleBar extends TitleBar {
    public FitTitleBar(Context context) {
        super(context);
    }


    public final int getStatusBarHeight(Context context){
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            // The reflected field holds a resource id, and getDimensionPixelSize turns it into
            // pixels.
            return context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback for any reflection failure.
            return (int) context.getResources().getDimension(R.dimen.status_bar_height_real);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //顶部留出状态栏高度
            setPadding(0, getStatusBarHeight(getContext()), 0, 0);
        }
    }

    public FitTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
