/*
 * Drives AboutActivity's QR code and update check against the test backend by changing the
 * appVersion record the server returns. The first case keeps the seed version and expects the
 * up-to-date toast. The other two raise versionCode so the updater dialog appears, then confirm
 * the download and check its outcome. The backend data is shared between tests, so each test that
 * edits appVersion writes the seed values back at its end.
 */
package com.telvimex.iihuser.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.TestBackend;

/** J22: the about screen's QR code and the update check, download and install. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private final Backend backend = TestBackend.start();

    @Test
    public void showsTheStoreLinkAsAQrCodeAndSaysWhenUpToDate() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The QR image is set asynchronously, so the test polls until the ImageView has a
        // drawable.
        TestBackend.await(() -> ((ImageView) about.findViewById(R.id.ivQrCode)).getDrawable() != null);
        about.viewUpdate.performClick();
        TestBackend.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() {
        // A versionCode above the seed's "1.0.0" makes the check report a new version and open the
        // dialog.
        backend.data.getAsJsonObject("appVersion").addProperty("versionCode", "1.0.1");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.viewUpdate.performClick();
        TestBackend.await(() -> about.appUpdater.dialog != null && about.appUpdater.dialog.isShowing());
        assertEquals("发现新版本", about.appUpdater.dialog.getTitleText().getText().toString());
        about.appUpdater.dialog.getSureText().performClick();
        // peek waits without consuming, so the following getNextStartedActivity still returns the
        // install intent.
        TestBackend.await(() -> shadowOf(HospitalApplication.instance()).peekNextStartedActivity() != null);
        Intent install = shadowOf(HospitalApplication.instance()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded APK is handed to the installer through a content URI with the
        // package-archive MIME type.
        assertEquals("content", install.getData().getScheme());
        assertNotNull(backend.requests("file/apkDownLoadAPP").get(0));
        assertTrue(about.appUpdater.dialog.getProgressText().getText().toString().contains("下载完成"));
        backend.data.getAsJsonObject("appVersion").addProperty("versionCode", "1.0.0"); // the seed's, as the other test reads it
    }

    @Test
    public void theUpdateDownloadsTheFileAtTheAddressTheServerGives() {
        backend.data.getAsJsonObject("appVersion").addProperty("versionCode", "1.0.1");
        // The download address comes from appDownloadUrl. Pointing it at a file the server lacks
        // makes the download fail.
        backend.data.getAsJsonObject("appVersion").addProperty("appDownloadUrl", "/file/iihuser-1.0.1.apk"); // a file the server lacks
        // The count of downloads from the fixed address is taken first, so comparing it afterwards
        // proves that address was not used.
        int fixedAddressDownloads = backend.requests("file/apkDownLoadAPP").size();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.viewUpdate.performClick();
        TestBackend.await(() -> about.appUpdater.dialog != null && about.appUpdater.dialog.isShowing());
        about.appUpdater.dialog.getSureText().performClick();
        TestBackend.await(() -> "下载失败，请点击重试".equals(about.appUpdater.dialog.getProgressText().getText().toString()));
        assertEquals(1, backend.requests("file/iihuser-1.0.1.apk").size());
        assertEquals(fixedAddressDownloads, backend.requests("file/apkDownLoadAPP").size());
        // A failed download starts no installer.
        assertNull(shadowOf(HospitalApplication.instance()).getNextStartedActivity());
        backend.data.getAsJsonObject("appVersion").addProperty("appDownloadUrl", "/file/apkDownLoadAPP"); // the seed's
        backend.data.getAsJsonObject("appVersion").addProperty("versionCode", "1.0.0");
    }
}
