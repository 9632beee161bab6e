/*
 * Photo source picker built on BaseBottomDialog that inflates three rows (choose photo, take
 * photo, cancel) into the base content area. Each row forwards its tap to a PhotoSelectListener,
 * which the hosting screen supplies through setPhotoSelectListener.
 */
package app.update.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telvimex.iihuser.R;

public class PhotoSelectDialog extends BaseBottomDialog {

    public RelativeLayout choosePhotoLayout;
    public RelativeLayout takePhotoLayout;
    public RelativeLayout cancelLayout;
    public PhotoSelectListener photoSelectListener;

    public static PhotoSelectDialog newInstance() {
        PhotoSelectDialog photoSelectDialog = new PhotoSelectDialog();
        return photoSelectDialog;
    }

    /**
     * Each row's lambda reads photoSelectListener when tapped, so the listener must be set before
     * the user taps.
     */
    @Override
    public void initContent(FrameLayout contentView) {
        View view = layoutInflater.inflate(R.layout.dialog_select_photo, contentView, false);
        choosePhotoLayout = view.findViewById(R.id.rl_choose_photo);
        takePhotoLayout = view.findViewById(R.id.rl_take_photo);
        cancelLayout = view.findViewById(R.id.rl_cancel);
        choosePhotoLayout.setOnClickListener((v) -> photoSelectListener.onChoosePhotoClick());
        takePhotoLayout.setOnClickListener((v) -> photoSelectListener.onTakePhotoClick());
        cancelLayout.setOnClickListener((v) -> photoSelectListener.onCancelClick());
        contentView.addView(view);
    }

    @Override
    public int getTitleResId() {
        // Uses an app_name string resource from an imported library's R class as the dialog title.
        return com.umeng.R.string.app_name;
    }

    public interface PhotoSelectListener {

        void onCancelClick();

        void onChoosePhotoClick();

        void onTakePhotoClick();
    }

    public void setPhotoSelectListener(PhotoSelectListener photoSelectListener) {
        this.photoSelectListener = photoSelectListener;
    }
}
