/*
 * Robolectric run that walks the app from its launcher screen against a local Backend: the
 * backend's url goes into a system property before any activity starts, then WelcomeActivity is
 * built with a launcher intent. A loop advances the main looper in 100 ms steps and builds, in
 * turn, each activity that the current one or the application starts. show idles the looper, draws
 * the decor view to a bitmap and writes it as a numbered PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.telvimex.iihuser.Login.WelcomeActivity;
import com.telvimex.iihuser.data.api.ApiConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

/**
 * The start command (README): Robolectric is the host. It starts the backend stand-in on this
 * machine, points the app's service setting at it, launches WelcomeActivity as the launcher does,
 * follows the screens the app opens for a few seconds of main-looper time, prints each one and
 * saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Counts saved screens so the files are numbered in the order they appeared.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty(ApiConstants.SERVICE_BASE, backend.baseUrl());
        ApiConstants.WEB_URL = ApiConstants.url(ApiConstants.WEB_URL);
        ApiConstants.HOSPITAL_WEB_URL = ApiConstants.url(ApiConstants.HOSPITAL_WEB_URL);
        System.out.println("backend stand-in: " + backend.baseUrl());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity current = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        show(current);
        for (int step = 0; step < 80; step++) {       // 8 s of main-looper time
            // idleFor advances the paused main looper's clock and runs whatever falls due; it does
            // not wait in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);                           // lets the stand-in's answers arrive
            // The application's queue is checked first, then the activity's;
            // getNextStartedActivity removes the intent it returns, so each launch is handled
            // once.
            Intent next = shadowOf(current.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            // Intents without an explicit component are skipped, since open needs a class name.
            if (next != null && next.getComponent() != null) {
                current = open(next);
                show(current);
            }
        }
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        // setup takes the activity through creation to resumed and visible, so it can be drawn at
        // once.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has size 0; one pixel is the floor because createBitmap refuses
        // zero dimensions.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Example: a MainActivity saved as the third screen becomes 03-MainActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> " + file);
    }
}
