/*
 * createNotification stores the channel id and title in fields that createChannel then reads, so
 * the two calls must run in that order. The notification is then built on that channel with a tap
 * intent for the app's launcher. release drops the context and manager, after which no method of
 * the helper can be called.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Builds the app's notifications; a tap opens the app. Each notification's channel is created
 * with it (needed from Android 8).
 */
public class NotificationHelper {

    public Context context;
    public NotificationManager manager;
    public String channelId;
    public String channelName;

    public NotificationHelper(Context context, NotificationManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /**
     * @param infoType the kind of message; it is also the request code of the tap intent
     */
    public Notification createNotification(String channelId, String title, String content, int infoType) {
        this.channelId = channelId;
        // The title doubles as the channel's display name.
        this.channelName = title;
        createChannel();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // When the app has no launcher activity, this falls back to an intent that carries only
        // the package.
        if (launch == null) {
            launch = new Intent();
            launch.setPackage(context.getPackageName());
        }
        // FLAG_UPDATE_CURRENT makes a later notification with the same infoType reuse one
        // PendingIntent holding the newest intent. FLAG_IMMUTABLE exists from API 23 and is
        // required from Android 12.
        int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, infoType, launch, flags);
        // The value is 0 when the app declares no icon; the system info icon keeps the small icon
        // valid in that case.
        int icon = context.getApplicationInfo().icon;
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
    }

    public void createChannel() {
        // Channels exist only from API 26. The check also skips creation when no id has been set,
        // for example if this is called before createNotification.
        if (Build.VERSION.SDK_INT >= 26 && channelId != null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void release() {
        context = null;
        manager = null;
    }
}
