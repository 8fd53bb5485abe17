/*
 * Creates the notification channel in the constructor on Android O and later, where notifications
 * need a channel, and posts through NotificationCompat against that channel id. Every notification
 * uses the same id, so each showNotification call replaces the previous notification instead of
 * adding another.
 */
package lib.common.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** Posts the app's notifications; creating one makes sure that their channel exists. */
public class NotificationHelper {
    private static final String CHANNEL_ID = "general";
    private static final int NOTIFICATION_ID = 1;

    private final Context context;
    private final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeating this with the same channel id does not create a second channel, so the
            // constructor can run many times.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void showNotification(String title, String text) {
        // The small icon is a platform drawable, so no app resource is needed; auto-cancel removes
        // the notification when the user taps it.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build());
    }
}
