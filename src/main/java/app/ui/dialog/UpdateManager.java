/*
 * Checks a server version against the installed one and drives the update flow. checkUpdate
 * requests version data, checkVersion compares versions segment by segment, and showUpdateDialog
 * fills an UpdateDialog whose confirm button calls handleUpdateClick. That click either opens a
 * market page or browser link when no download URL exists, or downloads the package through the
 * inherited task manager and launches the system installer. The dialog, downloadUrl and context
 * are shared state, so showUpdateDialog must run before handleUpdateClick uses downloadUrl, and
 * onDestroy releases everything.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.UpdateInfo;
import com.telvimex.iihuser.response.VersionResponse;

import app.download.DownloadTask;
import app.download.FileDownloadListener;
import app.net.callback.ApiView;
import app.util.AppInfo;
import app.util.UiUtils;
import app.util.PreferenceStore;
import app.util.StorageUtils;
import app.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UpdateManager extends BasePresenter implements ApiView {

    public UpdateDialog dialog;
    public boolean autoCheck = true;
    public IAppApiIpml apiService;

    public UpdateManager(Context context) {
        // No presenter is passed up; assigning presenter to this makes presenter.getmContext()
        // return this object's context field.
        super(null);
        presenter = this;
        this.context = context;
        apiService = new IAppApiIpml();
    }

    public Context context;

    /**
     * Produces a 14-digit year-to-second stamp that downloadApk passes to DownloadTask alongside
     * the save directory, so each download gets a distinct time-based value.
     */
    public static String formatTimestamp() {
        String format = "yyyyMMddHHmmss";
        return new SimpleDateFormat(format).format(new Date(System.currentTimeMillis()));
    }


    /**
     * Reads the URL stored by showUpdateDialog. The listener updates the progress label, and on
     * failure it brings back the confirm button as a retry that re-enters handleUpdateClick.
     */
    public final void downloadApk(String savePath) {
        String downloadUrl = this.downloadUrl;
        DownloadTask downloadTask = new DownloadTask(savePath, formatTimestamp(), new FileDownloadListener<String>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // Moves the UI changes onto the Android main thread, since the error may be
                // reported from the download's worker thread.
                Observable.just(Boolean.TRUE).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                    dialog.getSureText().setVisibility(View.VISIBLE);
                    dialog.getProgressText().setText("下载失败，请点击重试");
                    dialog.setSureText("重新下载");
                    dialog.getSureText().setOnClickListener(v -> handleUpdateClick());
                });
            }

            @Override
            public void onComplete(String path) {
                // The installer launches right away, and the confirm button is then rebound so the
                // user can reopen it if they left the install prompt.
                installApk(new File(path));
                dialog.getSureText().setVisibility(View.VISIBLE);
                dialog.getProgressText().setText("文件下载完成,请根据提示安装");
                dialog.getSureText().setOnClickListener(v -> installApk(new File(path)));
            }

            @Override
            public void onProgress(long stotal, long total, boolean update) {
                // Integer percentage of bytes received; for example 512 of 2048 gives 512*100/2048
                // = 25, shown as 25%.
                int progress = (int) (stotal * 100 / total);
                dialog.getProgressText().setText("文件下载中:" + progress + "%");
                if (update) {
                    dialog.getProgressText().setText("下载完成");
                }
            }
        });
        downloadTask.start(downloadUrl);
        taskManager.execute(downloadTask);
    }

    /**
     * 使用浏览器下载
     */
    public void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        presenter.getmContext().startActivity(intent);
    }

    /**
     * 在线更新安装
     */
    public final void installApk(File file) {
        // From Android N on, the file is shared through a FileProvider content URI with a read
        // grant for the installer. Older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(presenter.getmContext(), "com.example.clientapp.fileprovider", file);// 通过Content://的URI来访问
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予安装程序读取该文件的权限
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            presenter.getmContext().startActivity(intent);
        } else {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            presenter.getmContext().startActivity(intent);
        }
    }

    /**
     * 判断某应用是否安装
     *
     * @param packageName 软件的包名
     */
    public boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }


    /**
     * 根据包名锁定在应用商店中的App详情页
     *
     * @param marketPackage 指定应用市场包名
     */
    public void openMarket(Context context, String packageName, String marketPackage) {
        try {
            // Without a package name no details page can be addressed, so nothing is opened. Any
            // exception from starting the activity is only logged.
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The dialog is created once and reused across calls. A forced update hides the cancel button
     * and blocks dismissal by back press or outside touch. An empty info text falls back to a
     * default message. The download URL is stored here for handleUpdateClick to read.
     */
    public final void showUpdateDialog(UpdateInfo info) {
        if (dialog == null) {
            dialog = new UpdateDialog(context);
        }
        if (info.isForce()) {
            dialog.getCancelText().setVisibility(View.GONE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.getTitleText().setText("发现新版本");
        dialog.getContentText().setText(TextUtils.isEmpty(info.getInfo()) ? "新版本更新。" : info.getInfo());
        dialog.getSureLabel().setText("立即更新");
        downloadUrl = info.getDownloadUrl();
        dialog.getCancelText().setOnClickListener(v -> dialog.dismiss());
        dialog.getSureText().setOnClickListener(v -> handleUpdateClick());
        dialog.show();
    }

    public String downloadUrl;

    @Override
    public void onDestroy() {
        if(taskManager!=null){
            taskManager.stop();
            taskManager = null;
        }
        if (dialog != null) {
            dialog.onDestroy();
            dialog = null;
        }
        super.onDestroy();
        context = null;
    }

    @Override
    public void doOnSuccess(String obj) {

    }

    @Override
    public void doOnFaild(String msg) {

    }

    @Override
    public void doOnComplete() {

    }

    @Override
    public void showError() {

    }

    @Override
    public Context getmContext() {
        return context;
    }

    /**
     * Splits both versions on dots and compares segment by segment, starting from the left. Local
     * 1.2.3 against server 1.3.0 stops at the second segment with 2 < 3 and forces the update,
     * because that segment is not the last. Server 1.2.4 differs only in the last segment, so the
     * update is optional. A server version without a dot, or a different number of segments,
     * returns without showing anything.
     */
    public final void checkVersion(VersionResponse versionModel) {

        String versionNameStr = AppInfo.getAppInfo(presenter.getmContext()).getVersionName();
        String versionCodeStr = versionModel.getVersionCode();
        if (versionCodeStr == null || !versionCodeStr.contains(".")) {
            return;
        }
        String[] versionNameLocalStr = versionNameStr.split("\\.");
        String[] versionCodeServiceStr = versionCodeStr.split("\\.");
        if (versionNameLocalStr.length != versionCodeServiceStr.length) {
            return;
        }
        boolean isUtd = true;
        for (int i = 0; i < versionCodeServiceStr.length; i++) {
            int leftV = Integer.parseInt(versionCodeServiceStr[i]);
            int rightV = Integer.parseInt(versionNameLocalStr[i]);
            //逐段比较，本地版本较低时提示更新；非最后一段较低时强制更新
            if (rightV < leftV) {
                isUtd = false;
                showUpdateDialog(new UpdateInfo()
                        .setInfo(versionModel.getUpdateContent().replace("<br>", "\n"))
                        .setVer("V" + versionModel.getVersionCode())
                        .setDownloadUrl(versionModel.getAppDownloadUrl())
                        .setForce(i != (versionCodeServiceStr.length - 1))
                );
                break;
            } else if (rightV > leftV) {
                break;
            }
        }
        // The already-latest toast appears only on manual checks, so automatic checks stay silent.
        if (!autoCheck && isUtd) {
            UiUtils.show("已是最新版本");
        }
    }

    /**
     * A manual check always queries the server. An automatic one runs only when more than 6000 ms
     * separate now from the stored UPDATE_TIME, and Math.abs makes a clock set backwards count
     * too. A null return code is accepted like the success code, and failures are ignored.
     */
    public void checkUpdate(boolean autoCheck) {
        this.autoCheck = autoCheck;
        long currentTime = System.currentTimeMillis();
        long time = PreferenceStore.getDefault(context).getLong("UPDATE_TIME");
        if (!autoCheck || Math.abs(currentTime - time) > (6 * 1000)) {
            apiService.getVersion("",  new IApiCallbackListener<VersionResponse>() {
                @Override
                public void onSuccess(VersionResponse response) {
                    if(response.getRetCode()==null||response.getRetCode().equals("000000")){
                        checkVersion(response);
                    }
                }

                @Override
                public void onFailure(String retCode, String retMsg) {

                }
            });
        }

    }

    /**
     * An empty download URL means no direct package, so the app's details page opens in a
     * particular market app if installed, or else a web page. Otherwise the confirm button is
     * hidden during download, and the task manager is stopped so a retry does not queue a second
     * download next to the first.
     */
    public final void handleUpdateClick() {
        if (TextUtils.isEmpty(downloadUrl)) {
            if (isAppInstalled(presenter.getmContext(), "com.tencent.android.qqdownloader")) {
                String packageName = AppInfo.getAppInfo(presenter.getmContext()).getPackageName();
                openMarket(presenter.getmContext(), packageName, "com.tencent.android.qqdownloader");
            } else {
                openUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.example.clientapp");
            }
        } else {
            dialog.getSureText().setVisibility(View.GONE);
            taskManager.stop();
            downloadApk(StorageUtils.getCacheDirectory(presenter.getmContext()).getAbsolutePath());
        }
    }
}
