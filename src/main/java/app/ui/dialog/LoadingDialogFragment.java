/*
 * Dialog fragment showing a rotating image in a 60 dp square window that the user cannot close by
 * touch or the back key. onCreateView blocks both, onStart sizes the window once the dialog
 * exists, and onViewCreated starts the rotation on the image found in onCreateView.
 */
package app.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.telvimex.iihuser.R;

import common.util.DpConverter;

public class LoadingDialogFragment extends DialogFragment {
    public ImageView loadingImage;
    public View rootView;

    /**
     * cancelable goes to setCancelable before the fragment is shown.
     */
    public static LoadingDialogFragment newInstance(boolean cancelable) {
        LoadingDialogFragment dialogFragment = new LoadingDialogFragment();
        dialogFragment.setCancelable(cancelable);
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);// 手动关闭dialog
        // Back is consumed, so even with cancelable true it never closes the dialog; all other
        // keys pass through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }

        });
        rootView = inflater.inflate(R.layout.dialog_loading, container, false);
        loadingImage = rootView.findViewById(R.id.iv_loading);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A color of 0 is fully transparent, leaving only the layout visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sizes are set after super.onStart, on a window that exists by then.
        lp.height = DpConverter.dp2px(getContext(), 60);
        lp.width = DpConverter.dp2px(getContext(), 60);
        window.setAttributes(lp);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_progress);
        rotate.setInterpolator(new LinearInterpolator());
        // loadingImage was found in onCreateView, which runs before this.
        loadingImage.setAnimation(rotate);
        rotate.start();
    }
}
