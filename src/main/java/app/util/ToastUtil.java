package app.util;

import android.widget.Toast;

import com.telvimex.iihuser.HospitalApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    private static Toast reusableToast;

    public static void showToast(String text) {
        Toast.makeText(HospitalApplication.instance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        showToast(text);
    }

    /** Replaces the text of the toast already showing instead of queueing another. */
    public static void showReusableToast(String text) {
        if (reusableToast != null) {
            reusableToast.cancel();
        }
        reusableToast = Toast.makeText(HospitalApplication.instance(), text, Toast.LENGTH_SHORT);
        reusableToast.show();
    }
}
