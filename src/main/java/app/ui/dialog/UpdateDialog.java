/*
 * Wraps an inflated update layout in a BaseDialog, exposing its title, content, progress, confirm
 * and cancel views so a caller can fill them in and attach click actions. The constructor builds
 * the views at once, so the getters return populated views as soon as the dialog exists. onDestroy
 * dismisses the dialog and drops its context for teardown.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvimex.iihuser.R;

import app.net.callback.Destroyable;

public class UpdateDialog extends BaseDialog implements Destroyable {


    public TextView cancelText;
    public TextView sureText;

    public TextView contentText;

    public TextView titleText;
    public TextView progressText;
    public UpdateDialog(Context context) {
        super(context);
        initViews();
    }

    public TextView getCancelText() {
        return cancelText;
    }

    public TextView getContentText() {
        return contentText;
    }

    public TextView getSureText() {
        return sureText;
    }
    public TextView getTitleText() {
        return titleText;
    }

    public TextView getProgressText() {
        return progressText;
    }

    /**
     * Returns the same view as getSureText, so text set through either getter lands on one button.
     */
    public TextView getSureLabel() {
        return sureText;
    }


    /**
     * Called from the constructor, so every view field is assigned before any getter or setter can
     * run. The default cancel action only dismisses, and setCancelListener replaces it. Content
     * text is made selectable so users can copy release notes.
     */
    public void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
        sureText = rootView.findViewById(R.id.tv_sure);
        cancelText = rootView.findViewById(R.id.tv_cancel);
        contentText = rootView.findViewById(R.id.tv_content);
        progressText = rootView.findViewById(R.id.tvProgress);
        contentText.setTextIsSelectable(true);
        titleText = rootView.findViewById(R.id.tv_title);
        setContentView(rootView);
        cancelText.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setSureText(String sureTxt) {
        sureText.setText(sureTxt);
    }

    @Override
    public void onDestroy() {
        dismiss();
        // Clearing the inherited context after dismissing releases the reference held by this
        // dialog once the owner is torn down.
        context = null;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelText.setOnClickListener(listener);
    }

    public void setSureListener(View.OnClickListener listener) {
        sureText.setOnClickListener(listener);
    }
}
