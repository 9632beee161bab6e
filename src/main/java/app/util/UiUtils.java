package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import common.util.DpConverter;

/**
 * Small helpers the screens share: toasts, debug printing, dp conversion, window flags and dialogs.
 */
public class UiUtils {

    private static final String TAG = "iihuser";

    public static void showToast(String text) {
        ToastUtil.showToast(text);
    }

    public static void show(String text) {
        ToastUtil.showToast(text);
    }

    public static void print(String message) {
        Log.d(TAG, message);
    }

    public static int dp2px(Context context, float dp) {
        return DpConverter.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** The screen size in pixels. */
    public static Point screenSize(Context context) {
        return new Point(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
    }

    /** Turns the translucent status bar on or off for the activity's window. */
    public static void setWindowFlag(Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** A dialog holding the given view; the caller shows it. */
    public static Dialog createDialog(Activity activity, View view) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        return dialog;
    }
}
