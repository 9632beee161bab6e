/*
 * Wrapper that inflates a wait layout once and shows it in one Dialog that is created on the first
 * show call and reused after. release dismisses it and drops the context.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvimex.rtc.R;

import java.lang.ref.SoftReference;

public class WaitDialog {

    public Context context;
    public TextView mMessageText;
    public View contentView;
    public Dialog dialog;

    public WaitDialog(Context context) {
        this.context = new SoftReference<>(context).get();
        // If inflation throws, the exception is ignored and contentView and mMessageText stay
        // null.
        try {
            contentView = LayoutInflater.from(context).inflate(com.telvimex.iihuser.R.layout.dialog_wait, null);
            mMessageText = (TextView) contentView.findViewById(R.id.progress_text);
        } catch (Exception e) {

        }
    }

    public void dismissDialog() {

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void release() {
        dismissDialog();
        context = null;
    }

    public Dialog show(String message) {

        // A null or empty message hides the text row.
        mMessageText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        mMessageText.setText(message);
        if (dialog != null) {
            dialog.show();
            return dialog;
        }

        if (dialog == null) {
            // Created once with the current context; outside touches do not close it.
            dialog = new Dialog(context, com.telvimex.iihuser.R.style.TranslucentNoTitleDialogNoDim);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
        return dialog;
    }
}
