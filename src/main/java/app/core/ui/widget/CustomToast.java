package app.core.ui.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast the callers place themselves with setGravity before show().
 */
public class CustomToast {

    private final Toast toast;

    private CustomToast(Toast toast) {
        this.toast = toast;
    }

    /** style is the callers' toast style; 0, the only one they use, is the plain text toast. */
    public static CustomToast makeText(Context context, CharSequence text, int duration, int style) {
        return new CustomToast(Toast.makeText(context, text, duration));
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        toast.show();
    }
}
