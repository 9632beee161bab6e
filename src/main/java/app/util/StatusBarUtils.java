/*
 * Sets the status bar's appearance. Dark icons come from two vendor-specific reflective paths or,
 * on API 23 and above, the standard light-status-bar flag, and other helpers make the bar
 * transparent or translucent. setStatusBarDarkMode tries the paths in a fixed order and stops at
 * the first that succeeds, returning a code that tells which one applied. The reflective helpers
 * swallow every exception and report success only through their boolean result.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Reads a static bit constant and an instance int field from WindowManager.LayoutParams by
     * name, then sets or clears the bit in the instance field. The params are re-applied with
     * setAttributes so the window picks up the change. Returns false when window is null or either
     * field is absent.
     */
    public static boolean setMeizuStatusBarDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field   darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field  meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) reads the static constant, while getInt(lp) reads this window's
                // field.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    // Clearing uses the complement, so value 0b1011 with bit 0b0010 becomes
                    // 0b1001.
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Loads a vendor LayoutParams class by name, reads its dark-mode flag constant, and calls
     * setExtraFlags(value, mask) on the window's class by reflection. Any missing class, field or
     * method lands in the catch, and the method returns false.
     */
    public static boolean setMiuiStatusBarDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if(dark){
                    // Passing the flag as both value and mask sets it, while passing 0 with the
                    // flag as mask clears only that bit.
                    extraFlagField.invoke(window,darkModeFlag,darkModeFlag);
                }else{
                    extraFlagField.invoke(window,0,darkModeFlag);//清除黑色字体
                }
                result=true;
            }catch (Exception e){

            }
        }
        return result;
    }

    /**
     * 设置状态栏黑色字体图标，
     * 适配4.4以上版本MIUIV、Flyme和6.0以上版本其他Android
     *
     * @return 1:MIUUI 2:Flyme 3:android6.0
     */
    public static int setStatusBarDarkMode(Activity activity) {
        // Below KITKAT nothing is tried and the result is 0; between KITKAT and M, the result is
        // also 0 when neither reflective path succeeds.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setMiuiStatusBarDark(activity.getWindow(), true)) {
                return 1;
            } else if (setMeizuStatusBarDark(activity.getWindow(), true)) {
                return 2;
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Replaces every current system UI visibility flag with these two, so the layout
                // extends under the status bar and the icons turn dark.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                return 3;
            }
        }
        return 0;
    }

    /**
     * 设置状态栏透明，状态栏使用黑色字体
     */
    public static void setTransparentStatusBar(Activity activity) {
        // false selects the light-status-bar flag, which gives dark icons on the transparent bar.
        setStatusBarTransparent(activity, false);
    }

    /**
     * 设置状态栏透明
     */
    public static void setStatusBarTransparent(Activity activity, boolean whiteFont) {
        // Does nothing below API 23. Without the light flag the icons stay light.
        // FLAG_TRANSLUCENT_STATUS is cleared because setStatusBarColor has no effect while it is
        // set, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to apply.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (whiteFont) {
                option |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(option);

            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 沉浸状态栏(4.4以上系统有效)
     */
    public static void translucentStatusBar(Activity activity) {
        // Both flags are only added here, never cleared, so a later setStatusBarTransparent clears
        // the status flag but leaves the navigation flag in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Translucent navigation bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
