package app.util;

import android.content.Context;
import android.widget.Toast;


/**
 * Short toasts.
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * Shows the message only when flag is true, and returns flag.
     */
    public static boolean showIf(boolean flag, String message) {
        return SystemUtils.toastIfTrue(flag, message);
    }
}
