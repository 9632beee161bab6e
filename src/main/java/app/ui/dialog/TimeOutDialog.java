/*
 * Dialog with two buttons that forward clicks to an optional TimeOutListener as onRecollect or
 * onReturn. The layout is built in onCreate, centered horizontally and narrower than the display.
 * It never dismisses itself, and with no listener set, clicks do nothing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.telvimex.iihuser.R;

public class TimeOutDialog extends Dialog implements View.OnClickListener {

    public Context context;

    public TimeOutListener listener;

    public interface TimeOutListener {

        void onRecollect();

        void onReturn();
    }

    public TimeOutDialog(Context context) {
        super(context, R.style.DefaultDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on first show, so the view does not exist before then.
        setupView();
    }

    public final void setupView() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_time_out, null);
        setContentView(view);
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();
        int width = DensityUtils.getDisplayWidth(getContext());
        // The display width goes through px2dip, loses 40, and comes back through dip2px, leaving
        // a margin of 40 in those units.
        params.width = DensityUtils.dip2px(getContext(), DensityUtils.px2dip(getContext(), width) - 40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        Button rbtn_voice_dialog = (Button) view.findViewById(R.id.btn_dialog_recollect);
        rbtn_voice_dialog.setOnClickListener(this);

        Button open_location_btn = (Button) view.findViewById(R.id.btn_dialog_return);
        open_location_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Switches on the view id; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.btn_dialog_recollect: // 重新采集
                if (listener != null) {
                    listener.onRecollect();
                }
                break;
            case R.id.btn_dialog_return: // 返回
                if (listener != null) {
                    listener.onReturn();
                }
                break;
            default:
                break;
        }
    }

    public void setDialogListener(TimeOutListener listener) {
        // Read at click time, so it may be set before or after the dialog shows.
        this.listener = listener;
    }

}
