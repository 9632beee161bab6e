/*
 * Wrap-content popup with two rows that both report to one click listener, so the caller tells
 * them apart by view id; a touch released above the pop_layout child dismisses it.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telvimex.iihuser.R;

public class HomePopupWindow extends PopupWindow {
    public View contentView;
    public LinearLayout qrCodeLayout;
    public LinearLayout notifyLayout;

    public HomePopupWindow(Context context, View.OnClickListener clickListener) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_home, null);
        qrCodeLayout = (LinearLayout) contentView.findViewById(R.id.llMyQrCode);
        notifyLayout = (LinearLayout) contentView.findViewById(R.id.llNotify);

        qrCodeLayout.setOnClickListener(clickListener);
        notifyLayout.setOnClickListener(clickListener);

        //设置位置为外部可点击
        setOutsideTouchable(true);
        // 点击弹出内容上方的区域时关闭
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // getTop is relative to contentView, as event.getY is, so e.g. a top of 200
                // dismisses on release at y 150 but not at 250.
                int height = contentView.findViewById(R.id.pop_layout).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on contentView is consumed, not only the dismissing ones.
                return true;
            }
        });
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key events such as back.
        setFocusable(true);
    }
}
