/*
 * Base dialog without a title bar and with a transparent background that keeps its context and
 * window layout params in public fields and shows centered toasts.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.telvimex.iihuser.R;

import app.core.ui.widget.CustomToast;

public class BaseDialog extends Dialog {
    public Context context;
    public WindowManager.LayoutParams layoutParams;

    public BaseDialog(Context context) {
        super(context);
        setupWindow(context);
    }

    private void setupWindow(Context context) {
        // Window features must be requested before any content is set, so this runs from the
        // constructor.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        this.context = context;
        Window window = getWindow();
        layoutParams = window.getAttributes();

        // Full opacity for the dialog window.
        layoutParams.alpha = 1f;

        window.setAttributes(layoutParams);
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            layoutParams.gravity = Gravity.CENTER;
        }
    }

    public void showToast(String message) {
        // Uses the context stored in setupWindow.
        CustomToast toast = CustomToast.makeText(context, message, Toast.LENGTH_SHORT, 0);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
