/*
 * Attaches the share screen's views to a ShareActivity. The constructor finds the QR code image,
 * avatar and user name views in the given root view and stores them on the activity, and it sends
 * taps on the share button to onShareClick. unbind undoes this and may run only once.
 */
package com.telvimex.iihuser.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;
import com.telvimex.uikit.widget.CircleImageView;

public class ShareActivity_ViewBinding implements Unbinder {
    public ShareActivity target;
    public View shareButton;

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;
        target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_share_qrcode, "field 'imgQrCode'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_share, "method 'onShareClick'");
        this.shareButton = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
        // calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick();
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // touching cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgQrCode = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the released activity.
        this.shareButton.setOnClickListener(null);
        this.shareButton = null;
    }
}
