package core.common.app.module.capture;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import app.net.callback.CommonView;
import app.presenter.BasePresenter;

/**
 * Saves a snapshot of the page (the page's saveCode, for example a QR code) to the gallery.
 */
public class CapturePresenter extends BasePresenter<CommonView> {

    public CapturePresenter(CommonView view) {
        super(view);
    }

    /**
     * The snapshot is null when the web view could not draw one; nothing is saved then.
     */
    public void saveCapture(Bitmap bitmap) {
        String uri = null;
        if (bitmap != null) {
            uri = MediaStore.Images.Media.insertImage(view.getmContext().getContentResolver(), bitmap,
                    "capture_" + System.currentTimeMillis(), null);
        }
        showToast(uri != null ? "已保存到相册" : "保存失败");
    }
}
