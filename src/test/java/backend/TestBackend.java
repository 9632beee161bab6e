package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvimex.iihuser.data.api.ApiConstants;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.PreferenceStore;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Starts the backend stand-in once and points the app's ApiConstants.SERVICE_BASE setting at it. */
public final class TestBackend {
    private static Backend backend;

    public static synchronized Backend start() {
        try {
            if (backend == null) backend = Backend.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(ApiConstants.SERVICE_BASE, backend.baseUrl());
        try { // ButterKnife turns clicks back on from a main-looper post, which the end of a test drops
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The web URLs are built once when ApiConstants loads, which may have happened before the setting.
        ApiConstants.WEB_URL = ApiConstants.url(ApiConstants.WEB_URL);
        ApiConstants.HOSPITAL_WEB_URL = ApiConstants.url(ApiConstants.HOSPITAL_WEB_URL);
        return backend;
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads), 30 s at most. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the seed user in at the stand-in and stores the answer under "userRawString", as LoginActivity does. */
    public static void storeUser(String phone) {
        String body = "{\"phoneNumber\":\"" + phone + "\",\"userLoginmode\":\"password\",\"passWord\":\""
                + Backend.str(start().user(phone), "password") + "\"}";
        Request request = new Request.Builder()
                .url(ApiConstants.url("https://www.service.example:19003/BosentOrganizational/userLoginService"))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try {
            String answer = new OkHttpClient().newCall(request).execute().body().string();
            PreferenceStore.getDefault(RuntimeEnvironment.getApplication()).putString("userRawString", answer);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
