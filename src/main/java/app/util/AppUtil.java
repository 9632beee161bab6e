package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

public class AppUtil {

    /**
     * Brings the app's task (with this activity) to the front, as for an incoming call. Needs the
     * REORDER_TASKS permission.
     */
    public static void bringAppToFront(Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
        }
    }
}
