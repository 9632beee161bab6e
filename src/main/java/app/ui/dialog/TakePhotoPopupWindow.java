/*
 * Full-screen popup with take, pick and cancel buttons on a dimmed background; take and pick
 * report to the caller's listener, and cancel just dismisses. A touch released above the
 * pop_layout child also dismisses it, as in HomePopupWindow.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.telvimex.iihuser.R;

public class TakePhotoPopupWindow extends PopupWindow {

    public View contentView;
    public Button takePhotoButton;
    public Button pickPhotoButton;
    public Button cancelButton;

    public TakePhotoPopupWindow(Context context, View.OnClickListener clickListener) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_take_photo, null);
        takePhotoButton = (Button) contentView.findViewById(R.id.btn_take_photo);
        pickPhotoButton = (Button) contentView.findViewById(R.id.btn_pick_photo);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both buttons share one listener; the caller checks the view id.
        pickPhotoButton.setOnClickListener(clickListener);
        takePhotoButton.setOnClickListener(clickListener);
        //设置位置为外部可点击
        setOutsideTouchable(true);
        // 点击弹出内容上方的区域时关闭
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                int height = contentView.findViewById(R.id.pop_layout).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // All touches on contentView are consumed.
                return true;
            }
        });
        setContentView(contentView);
        // Matching the parent makes the dimmed area above the panel part of contentView, so its
        // touches reach the listener above.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // An ARGB color: partly transparent black behind the panel.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        // Enter and exit animations come from the take_photo_anim style.
        setAnimationStyle(R.style.take_photo_anim);
    }
}
