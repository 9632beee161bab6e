/*
 * Shows an overlay that switches between a loading spinner and a reload panel, which also serves
 * for the empty and error states, above a title bar with a back button. showLoading and showReload
 * make the whole view visible and swap which inner panel shows; showEmpty and showError call
 * showReload and then set the image and text. Tapping the reload button returns to the loading
 * state before calling reloadClickListener, so the caller only restarts its load. Every
 * constructor calls initView, which fills all view fields from the inflated layout, so it must run
 * before any other method.
 */
package com.telvimex.iihuser.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.iihuser.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.ui.click.ClickNoOpListener;

public class MainLoadingView extends FrameLayout {

    public View loadingView;
    public Button reloadButton;
    public View backView;
    public View titleBarView;

    /**
     * Field initializers run before the constructor body, so this no-op listener is already set
     * when initView binds it to both panels.
     */
    public View.OnClickListener clickListener = new ClickNoOpListener();
    public View.OnClickListener reloadClickListener;
    public View.OnClickListener backClickListener;
    public ImageView emptyImage;
    public TextView emptyText;

    public SpinKitView spinKit;
    public View reloadView;

    public MainLoadingView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 标题栏是否可见
     */
    public void setTitleBarVisible(boolean visible){
        // GONE rather than INVISIBLE, so the hidden title bar also gives up its space in the
        // layout.
        if (visible){
            titleBarView.setVisibility(VISIBLE);
        }else {
            titleBarView.setVisibility(GONE);
        }

    }

    /**
     * 从界面消失
     */
    public void hide() {
        // The inner panels are cleared too, so nothing from the earlier state shows if only the
        // outer visibility is turned back on.
        setVisibility(GONE);
        reloadView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }

    /**
     * 初始化 View
     */
    public final void initView(Context context) {

        // Attaches view_load as children of this frame; each findViewById below depends on it.
        inflate(context, R.layout.view_load, this);

        loadingView = findViewById(R.id.loading);

        reloadView = findViewById(R.id.reloadView);

        reloadButton = findViewById(R.id.btnReload);

        // 处理点击
        reloadButton.setOnClickListener(v -> {
            // 重新加载 显示 loading
            showLoading();
            // The callback is optional; the spinner is shown either way.
            if (reloadClickListener != null) {//刷新点击
                reloadClickListener.onClick(v);
            }
        });

        titleBarView = findViewById(R.id.viewTitleBar);


        // Setting a listener makes these overlays clickable, so they take taps instead of passing
        // them to views underneath. The listener bound here is the one held at init; a later
        // setListener call rebinds both overlays.
        loadingView.setOnClickListener(clickListener);
        reloadView.setOnClickListener(clickListener);


        emptyImage = findViewById(R.id.empty_image);
        emptyText = findViewById(R.id.empty_text);

        spinKit = findViewById(R.id.spin_kit);

        backView = findViewById(R.id.toolbar_ivBack);
        // The listener is read at click time, so setBackClickListener works whether it is called
        // before or after init.
        backView.setOnClickListener(v -> {
            if (backClickListener != null)
                backClickListener.onClick(v);
        });
    }


    /**
     * 显示空数据
     */
    public void showEmpty() {
        // Empty and error states use the same panel and differ only in image and text.
        showReload();
        emptyImage.setImageResource(R.drawable.icon_no_data);
        emptyText.setText("暂无数据");
    }


    /**
     * 显示加载失败
     */
    public void showError() {
        showReload();
        emptyImage.setImageResource(R.drawable.icon_network_err);
        emptyText.setText("加载失败");
    }

    /**
     * 显示加载中
     */

    public void showLoading() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);
    }


    /**
     * 显示重新加载的布局
     */

    public final void showReload() {

        setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        reloadView.setVisibility(View.VISIBLE);
    }

    /**
     * Read lazily by the back button's click handler.
     */
    public void setBackClickListener(OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    /**
     * 设置监听
     */

    public void setListener(OnClickListener clickListener) {
        // Both panels were bound to the old instance in initView, so they must be rebound here;
        // storing the field alone would not change them.
        this.clickListener = clickListener;
        loadingView.setOnClickListener(clickListener);
        reloadView.setOnClickListener(clickListener);
    }

    /**
     * 重新加载点击监听
     */
    public void setReloadClickListener(OnClickListener reloadClickListener) {
        // Read lazily by the reload button's handler.
        this.reloadClickListener = reloadClickListener;
    }


    public MainLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public MainLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initView(context);
    }
}
