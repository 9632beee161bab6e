/*
 * Same startup as BaseActivity, except the subclass layout is inflated with DataBindingUtil so its
 * binding is kept in mBinding. BaseActivity.onCreate still sets main_view and then calls this
 * override, so subclasses get the same order: fields, overlay, WaitDialog, initView, back button.
 */
package com.telvimex.iihuser.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.telvimex.iihuser.R;

import app.ui.dialog.WaitDialog;
import app.presenter.BasePresenter;
import app.presenter.PresenterManager;
import app.util.ActivityHelper;
import app.util.StatusBarUtils;

/**
 * Same setup as BaseActivity.doOnCreate, but the layout goes into mBinding. It does not call
 * UiUtils.setWindowFlag or initBackImage.
 */
public abstract class BaseBindingActivity<T extends BasePresenter, V extends ViewDataBinding> extends BaseActivity<T, V> {


    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        mContext = this;
        presents = new PresenterManager();
        adapterManager = new PresenterManager();
        ActivityHelper.addActivity(this);

        StatusBarUtils.setTransparentStatusBar(this);
        
        int layoutId = setLayoutId();
        if (layoutId != 0 && loadView == null) {
            FrameLayout frameLayout = this.findViewById(R.id.contentView);
            // Inflated unattached and added by hand below; mBinding stays null when setLayoutId
            // returns 0.
            mBinding = DataBindingUtil.inflate(mContext.getLayoutInflater(), layoutId, null, false);         
            frameLayout.addView(mBinding.getRoot());
            loadView = this.findViewById(R.id.loadingView);
            loadView.setReloadClickListener(v -> onReload());
            // A second route to onReload, taken only for clicks on the view with id reloadView.
            loadView.setListener(view -> {
                if (view.getId()== R.id.reloadView){
                    onReload();
                }
            });
            loadView.hide();
            loadView.setTitleBarVisible(hasTitleBar());
            loadView.setBackClickListener(v -> onBackPressed());
        }

        waitDialog = new WaitDialog(this);
        // Both initView overloads run after mBinding and loadView are set, so subclasses can use
        // the binding there.
        initView();
        initView(savedInstanceState);
        View backBtn = this.findViewById(R.id.title_btn_back);
        if (backBtn != null) {
            backBtn.setOnClickListener(v -> onBackPressed());
        }

    }

}
