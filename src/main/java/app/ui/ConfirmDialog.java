/*
 * Builds a confirmation dialog entirely in code: a white rounded card of fixed width centred in a
 * full-size frame. The card holds a title that stays hidden until one is set, a message, and a row
 * of two equal-width text buttons. Callers fill the texts and attach listeners through the
 * setters; setting a cancel listener replaces the built-in dismiss. onDestroy lets an owner that
 * collects Destroyable objects dismiss the dialog.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.callback.Destroyable;
import app.ui.dialog.BaseDialog;

/**
 * Confirmation dialog: an optional title, a message and a cancel / sure button pair. Cancel
 * dismisses the dialog until a cancel listener replaces that.
 */
public class ConfirmDialog extends BaseDialog implements Destroyable {

    public TextView titleText;
    public TextView contentText;
    public TextView cancelText;
    public TextView sureText;

    public ConfirmDialog(Context context) {
        super(context);
        initViews(context);
    }

    public void initViews(Context context) {
        // Sizes below are given in dp and multiplied by the screen density; at density 3, for
        // example, the 16 dp padding is 48 px and the card is 840 px wide.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        card.setBackground(background);

        titleText = new TextView(context);
        titleText.setTextSize(17);
        titleText.setTextColor(Color.BLACK);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(padding, padding, padding, 0);
        // GONE rather than INVISIBLE, so an untitled dialog leaves no gap where the title would
        // be; setTitleText makes the title visible.
        titleText.setVisibility(View.GONE);
        card.addView(titleText);

        contentText = new TextView(context);
        contentText.setTextSize(15);
        contentText.setTextColor(Color.DKGRAY);
        contentText.setGravity(Gravity.CENTER);
        contentText.setPadding(padding, padding, padding, padding);
        card.addView(contentText);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelText = createButton(context, "取消", Color.GRAY, padding);
        sureText = createButton(context, "确定", Color.rgb(0x1E, 0x88, 0xE5), padding);
        buttons.addView(cancelText);
        buttons.addView(sureText);
        card.addView(buttons);

        FrameLayout root = new FrameLayout(context);
        // Fixed width with wrap-content height, centred by the gravity argument inside the root
        // frame.
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(card, cardParams);
        setContentView(root);

        // This is the default cancel action. setCancelListener replaces this listener rather than
        // adding to it, so a custom cancel listener has to dismiss the dialog itself if the dialog
        // should close.
        cancelText.setOnClickListener(v -> dismiss());
    }

    private TextView createButton(Context context, String text, int color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding / 2, 0, padding);
        // Zero width with weight 1 gives each button an equal half of the row, whatever the length
        // of its text.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setTitleText(String title) {
        titleText.setText(title);
        // Setting any title, even an empty one, makes the title row visible.
        titleText.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        contentText.setText(message);
    }

    public void setContentText(String content) {
        setMessage(content);
    }

    public void setSureText(String text) {
        sureText.setText(text);
    }

    public void setCancelText(String text) {
        cancelText.setText(text);
    }

    public void setSureListener(View.OnClickListener listener) {
        sureText.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelText.setOnClickListener(listener);
    }

    public TextView getCancelButton() {
        return cancelText;
    }

    public View getCancelView() {
        return cancelText;
    }

    @Override
    public void onDestroy() {
        // Takes the dialog off screen, then drops its context reference.
        dismiss();
        context = null;
    }
}
