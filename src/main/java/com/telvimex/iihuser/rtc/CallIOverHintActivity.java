/*
 * Shows a translucent screen whose only content is a non-cancelable confirm dialog saying the call
 * time is used up. Its single confirm button closes the dialog and finishes the activity.
 */
package com.telvimex.iihuser.rtc;

import android.view.View;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.ui.activity.base.TranslucentActivity;

import app.databinding2.BaseBinding;
import app.ui.ConfirmDialog;
import app.presenter.BasePresenter;

/**
 * 通话时长用完后提示通话已结束
 */
public class CallIOverHintActivity extends TranslucentActivity<BasePresenter, BaseBinding> {
    public ConfirmDialog dialog;
    @Override
    public void initView() {
        showCallEndedHint();
    }

    /**
     * 显示通话结束的提示
     */
    public final void showCallEndedHint() {
        // An existing dialog is reused and dismissed first, so calling this again re-applies the
        // text and listener instead of stacking a second dialog.
        if (dialog == null){
            dialog = new ConfirmDialog(mContext);
        }
        dialog.dismiss();
        dialog.setContentText("通话时长使用完毕，通话已结束!");
        dialog.getCancelButton().setVisibility(View.GONE);
        dialog.setSureText("确定");
        dialog.setCancelable(false);
        dialog.setSureListener((v -> {
            dialog.dismiss();
            finish();
        }));
        dialog.show();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_video_hint;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null){
            dialog.onDestroy();
            dialog = null;
        }
    }
}
