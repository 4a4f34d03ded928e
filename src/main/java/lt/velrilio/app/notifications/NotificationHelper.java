/*
 * Builds and posts one high-importance notification that opens ChooseSiteActivity when tapped,
 * optionally passing a url extra. On Android O and later it first registers the channel that the
 * builder then names, and older versions use the builder without a channel. A time-based value
 * supplies both the pending-intent request code and the notification id, so new notifications do
 * not overwrite earlier ones.
 */
package lt.velrilio.app.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import lt.velrilio.app.BuildFlags;
import lt.velrilio.app.R;
import lt.velrilio.app.activities.ChooseSiteActivity;

public class NotificationHelper {
    public static void showNotification(Context context, String title, String message, String url) {
        logMessage("createNotification()");

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the system service nothing can be posted, so the call returns and shows nothing.
        if (manager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "Capital_channel",
                    "Capital",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription(context.getString(R.string.app_name));
            channel.enableLights(true);
            channel.enableVibration(true);
            // The channel is registered on every call before building. Its id "Capital_channel"
            // must match the id passed to the builder below, or the notification is not shown on O
            // and later.
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, ChooseSiteActivity.class);
        // A null or empty url adds no extra, so the activity opens without one.
        if (url != null && url.length() > 0) {
            intent.putExtra("url", url);
        }
        // The current time serves as request code so each notification keeps its own intent
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, 0);

        NotificationCompat.Builder notificationBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(context, "Capital_channel")
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_launcher_white)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        } else {
            notificationBuilder = new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_launcher_white)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }

        Notification notification = notificationBuilder
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();

        // Casting the millisecond clock to int keeps only its low 32 bits, so the id may be
        // negative. Two calls in the same millisecond share an id, and the later notification
        // replaces the earlier one.
        manager.notify((int) System.currentTimeMillis(), notification);
    }

    private static void logMessage(String message) {
        if (BuildFlags.USE_MOCK_DATA) {
            Log.e("NotificationHandler", message);
        }
    }
}
