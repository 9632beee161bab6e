package app.util;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Dark (or light) status bar icons: MIUI and Flyme through their own flags, others from API 23
 * through the platform flag.
 */
public class StatusBarUtil {

    public static void setDarkStatusBar(Window window, boolean dark) {
        if (StatusBarUtils.setMiuiStatusBarDark(window, dark) || StatusBarUtils.setMeizuStatusBarDark(window, dark)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
