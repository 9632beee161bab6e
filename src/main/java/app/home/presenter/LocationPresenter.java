/*
 * Gets the device's city once through the AMap location client, behind a location-permission flow.
 * requestLocationPermission locates at once if the permissions are held. Otherwise it shows a
 * reusable confirm dialog whose confirm button requests them with code 20005 through the Activity
 * or Fragment view. The host is expected to pass the result to onRequestPermissionsResult, which
 * locates on grant or sends the user to app settings. locate creates the client lazily,
 * onLocationChanged reports city or failure to the view, and onDestroy releases the dialog and
 * client.
 */
package app.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import app.ui.ConfirmDialog;
import app.presenter.BasePresenter;
import app.net.callback.CityView;
import app.poi.search.LocationPermissionChecker;
import app.util.SystemUtils;

public class LocationPresenter extends BasePresenter<CityView> implements AMapLocationListener {
    /**
     * Created lazily in locate and released in onDestroy.
     */
    public AMapLocationClient locationClient;
    /**
     * Attached to the client only when first created; onDestroy resets both so the next locate
     * rebuilds them together.
     */
    public AMapLocationClientOption clientOption = null;
    public ConfirmDialog permissionDialog;

    public LocationPresenter(CityView view) {
        super(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.permissionDialog != null) {
            this.permissionDialog.onDestroy();
        }
        this.permissionDialog = null;
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.onDestroy();
            this.locationClient = null;
            this.clientOption = null;
        }
    }

    public final void locate() {
        // With location services off, the user is told and failure is reported, and no client is
        // created.
        if (!SystemUtils.isLocationEnabled(this.view.getmContext())) {
            showToast("获取定位失败，请打开定位服务。");
            this.view.onLocationGetFaild();
            return;
        }
        if (this.locationClient == null) {
            this.locationClient = new AMapLocationClient(this.view.getmContext());
            this.locationClient.setLocationListener(this);
        }
        if (this.clientOption == null) {
            this.clientOption = new AMapLocationClientOption();
            // One-shot mode: each startLocation yields a single fix, so each locate call gives one
            // callback.
            this.clientOption.setOnceLocation(true);
            this.locationClient.setLocationOption(this.clientOption);
        }
        this.locationClient.startLocation();
    }

    public final void showPermissionSettings() {
        showToast("请打开定位权限");
        // Opens this app's details page in system settings, the only place to grant a permission
        // the user has told the system not to ask for again.
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", this.view.getmContext().getPackageName(), null));
        this.view.getmContext().startActivity(localIntent);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location is ignored without any callback; AMap uses error code 0 for success.
        if (location != null) {
            if (location.getErrorCode() == 0) {
                this.view.onCityCodeGeted(location.getCityCode(), location.getCity(), String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            } else {
                this.view.onLocationGetFaild();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code used by the dialog is handled. An empty grantResults array, as for
        // an interrupted request, is ignored.
        if (requestCode == 20005 && grantResults.length > 0) {
            // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED; any other
            // value does nothing.
            if (grantResults[0] == 0) {
                locate();
            } else if (grantResults[0] != -1) {
            } else {
                // A denial with no rationale to show means the system will not prompt again, so
                // settings is the remaining route. Only the first required permission is checked.
                if ((this.view instanceof Fragment) && !((Fragment) this.view).shouldShowRequestPermissionRationale(LocationPermissionChecker.REQUIRED_PERMISSIONS[0])) {
                    showPermissionSettings();
                } else if ((this.view instanceof Activity) && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) this.view.getmContext(), LocationPermissionChecker.REQUIRED_PERMISSIONS[0])) {
                    showPermissionSettings();
                }
            }
        }
    }

    public void requestLocationPermission() {
        // All permissions already held: locate immediately without the dialog.
        if (!new LocationPermissionChecker(this.view.getmContext()).anyPermissionDenied(LocationPermissionChecker.REQUIRED_PERMISSIONS)) {
            locate();
            return;
        }
        // Built once and reused by later calls; onDestroy clears it.
        if (this.permissionDialog == null) {
            this.permissionDialog = new ConfirmDialog(this.view.getmContext());
            this.permissionDialog.setMessage("需要定位权限以确认您当前城市，是否继续");
            this.permissionDialog.setCancelable(false);
            this.permissionDialog.setCanceledOnTouchOutside(false);
            this.permissionDialog.setSureText("继续并授权");
            this.permissionDialog.setSureListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (LocationPresenter.this.view instanceof Activity) {
                        ActivityCompat.requestPermissions((Activity) LocationPresenter.this.view.getmContext(), LocationPermissionChecker.REQUIRED_PERMISSIONS, 20005);
                    } else if (LocationPresenter.this.view instanceof Fragment) {
                        ((Fragment) LocationPresenter.this.view).requestPermissions(LocationPermissionChecker.REQUIRED_PERMISSIONS, 20005);
                    }
                    // The dialog is dismissed right after the request is made, whatever the
                    // outcome.
                    LocationPresenter.this.permissionDialog.dismiss();
                }
            });
            this.permissionDialog.setCancelListener(new View.OnClickListener() {
                public void onClick(View v) {
                    LocationPresenter.this.permissionDialog.dismiss();
                    // Cancelling the dialog reports failure so the view does not wait for a
                    // location.
                    LocationPresenter.this.view.onLocationGetFaild();
                }
            });
        }
        this.permissionDialog.show();
    }
}
