/*
 * Shows the app's version name and app name, renders the app's download link as a QR code, and
 * lets the user start an update check. onCreate wires everything up; the QR bitmap is built on a
 * new thread and handed to the ImageView on the main thread. onDestroy releases the update helper
 * and disposes the QR subscription, so a pending result is never applied to a destroyed activity.
 */
package com.telvimex.iihuser.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;

import app.ui.dialog.UpdateManager;
import app.util.AppInfo;
import app.util.QrCodeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.viewUpdate)
    public LinearLayout viewUpdate;
    @BindView(R.id.ivQrCode)
    public ImageView ivQrCode;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;
    @BindView(R.id.l1)
    public View l1;
    @BindView(R.id.tvAppName)
    public TextView tvAppName;

    /**
     * Held so onDestroy can cancel the QR generation if it is still running.
     */
    public Disposable qrDisposable;
    public UpdateManager appUpdater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        String appVersionName = AppInfo.getAppInfo(this).getVersionName();
        tvVersion.setText(appVersionName);
        // Kept in a field so onDestroy can call its cleanup.
        appUpdater =  new UpdateManager(this);
        viewUpdate.setOnClickListener(v->appUpdater.checkUpdate(false));
        String appDownLoadUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.telvimex.iihuser";
        // Render the download link as a QR code off the main thread
        qrDisposable = Observable.just(appDownLoadUrl)
                .map(input ->
                    QrCodeUtils.createQrCode(appDownLoadUrl)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(result -> ivQrCode.setImageBitmap(result), throwable -> throwable.printStackTrace());
        // INVISIBLE hides l1 but keeps its space in the layout, unlike GONE.
        l1.setVisibility(View.INVISIBLE);
        // Appending an empty string turns the CharSequence resource into a plain String before it
        // is set.
        tvAppName.setText(getResources().getText(R.string.app_name) + "");
    }

    @Override
    public void onDestroy() {
        // Both fields stay null if onCreate did not reach their assignments, so each is checked
        // before cleanup.
        if (appUpdater != null) {
            appUpdater.onDestroy();
        }
        if (qrDisposable != null){
            qrDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
