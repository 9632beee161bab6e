package app.common.core.call;

import android.content.Context;
import android.widget.TextView;

import app.ui.ConfirmDialog;

/**
 * The hotline dialog: a title, the number text and a confirm button that hands the dialog to the
 * caller, who places the call.
 */
public class CallDialog extends ConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm(CallDialog dialog);
    }

    public CallDialog(Context context) {
        super(context);
    }

    public TextView getConfirmButton() {
        return sureText;
    }

    public void show(String title, String message, OnConfirmListener listener) {
        setTitleText(title);
        setMessage(message);
        setSureListener(v -> {
            dismiss();
            listener.onConfirm(this);
        });
        show();
    }
}
