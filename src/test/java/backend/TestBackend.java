package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvimex.iihuser.data.api.ApiConstants;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
        // The web URLs are built once when ApiConstants loads, which may have happened before the setting.
        ApiConstants.WEB_URL = ApiConstants.url(ApiConstants.WEB_URL);
        ApiConstants.HOSPITAL_WEB_URL = ApiConstants.url(ApiConstants.HOSPITAL_WEB_URL);
        return backend;
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads), 10 s at most. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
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
}
