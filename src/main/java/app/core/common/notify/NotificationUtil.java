package app.core.common.notify;

import android.app.NotificationManager;
import android.content.Context;

import app.notification.NotificationHelper;

/**
 * Posts an order message as a notification. Each message type has one notification, so a newer
 * message of the same type replaces the older one.
 */
public class NotificationUtil {

    public static final String CHANNEL_ID = "order";

    public static void show(Context context, String message, String time, int infoType) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationHelper helper = new NotificationHelper(context.getApplicationContext(), manager);
        android.app.Notification notification = helper.createNotification(CHANNEL_ID, message, time, infoType);
        helper.release();
        manager.notify(infoType, notification);
    }
}
