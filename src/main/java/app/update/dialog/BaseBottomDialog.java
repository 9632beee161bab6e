/*
 * Bottom-anchored DialogFragment base that inflates a shared frame with a title, a content area
 * and OK/cancel buttons. Subclasses supply the title resource and fill the content area in
 * initContent. The buttons forward clicks to overridable onOkClick and onCancel hooks. The window
 * is made full-width and transparent at the bottom of the screen in onStart.
 */
package app.update.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telvimex.iihuser.R;

/**
 * 1)弹窗内容不同，就用同一个Dialog，但是在实现类中重写initContent(),在这个方法中实现弹窗内容
 * 2)点击事件需要传递给Activity和Fragment，那么就定义一个Listener，和一个setListener的方法，
 * 在点击事件中使用这个Listener，而Activity或Fragment实现Listener接口。
 */
public abstract class BaseBottomDialog extends DialogFragment {


    public LayoutInflater layoutInflater;
    public TextView okButton;
    public TextView cancelButton;
    public TextView titleView;
    public FrameLayout contentLayout;
    public LinearLayout buttonLayout;
    public View rootView;
    /**
     * Read only in onCreateView, so it must be set before the fragment creates its view to take
     * effect.
     */
    public boolean hideTitleBar;

    public void setHideTitleBar(boolean hideTitle) {
        hideTitleBar = hideTitle;
    }


    /**
     * Default cancel behaviour dismisses; subclasses may override it to react before or instead of
     * closing.
     */
    public void onCancel() {
        dismiss();
    }

    public void onOkClick() {
    }

    public abstract void initContent(FrameLayout contentView);

    /**
     * 获取弹窗名称对应的R.string资源id
     */
    public abstract int getTitleResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        rootView = inflater.inflate(R.layout.base_dialog, container, false);
        contentLayout = rootView.findViewById(R.id.fl_dialog_content);
        cancelButton = rootView.findViewById(R.id.tv_dialog_cancel);
        titleView = rootView.findViewById(R.id.tv_dialog_title);
        okButton = rootView.findViewById(R.id.tv_dialog_ok);
        titleView.setText(getTitleResId());
        buttonLayout = rootView.findViewById(R.id.ll_btn_content);
        if (hideTitleBar) {
            titleView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        }
        initContent(contentLayout);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart because the dialog window exists by then; width
        // matches the parent, height wraps content and gravity pins it to the bottom.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Listeners call the hook methods instead of fixed actions, so subclass overrides decide
        // what each button does.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOkClick();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancel();
            }
        });
    }
}
