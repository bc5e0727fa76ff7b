/*
 * Posts and removes status-bar notifications through the system NotificationManager. Both
 * notification overloads build the same notification from a YuPaiNotificationProperties object
 * (ticker, title, text, small icon, optional large icon, auto-cancel and a fixed vibration
 * pattern) and post it under the properties' id. Only the first attaches a PendingIntent for taps.
 * Every method catches and logs any exception, so callers get no error signal.
 */
package com.melvavex.lp.widgets;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.melvavex.core.logger.Logger;

public class YuPaiNotification {

    @SuppressWarnings("deprecation")
    public void notification(Context context, YuPaiNotificationProperties notificationProperties, PendingIntent pendingIntent) {
        try {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setTicker(notificationProperties.getTickerText());
            builder.setContentTitle(notificationProperties.getTitle());
            builder.setContentText(notificationProperties.getText());
            //noinspection deprecation
            builder.setSmallIcon(notificationProperties.getIcon());
            // A logo of 0 is treated as no resource, and a resource that fails to decode gives a
            // null bitmap, so in both cases only the small icon shows.
            if (notificationProperties.getLogo() != 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), notificationProperties.getLogo());
                if (bitmap != null) {
                    builder.setLargeIcon(bitmap);
                }
            }
            builder.setAutoCancel(true);
            // Tapping the notification fires this intent; this is the only difference from the
            // overload below.
            builder.setContentIntent(pendingIntent);

            Notification notification = builder.build();
            // Plain assignment replaces whatever flags the builder set, leaving only
            // FLAG_AUTO_CANCEL.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // In the Android vibrate format the first value is a delay and the rest alternate on
            // and off: wait 150 ms, buzz 300, pause 150, buzz 600.
            notification.vibrate = new long[]{150, 300, 150, 600};
            // Posting again with the same id replaces the earlier notification instead of adding a
            // second one.
            notificationManager.notify(notificationProperties.getNotificationId(), notification);
        } catch (Exception e) {
            Logger.L.error("notification process error:", e);
        }
    }

    /**
     * 不跳转
     *
     * @param context
     * @param notificationProperties
     */
    public void notification(Context context, YuPaiNotificationProperties notificationProperties) {
        try {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setTicker(notificationProperties.getTickerText());
            builder.setContentTitle(notificationProperties.getTitle());
            builder.setContentText(notificationProperties.getText());
            //noinspection deprecation
            builder.setSmallIcon(notificationProperties.getIcon());
            if (notificationProperties.getLogo() != 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), notificationProperties.getLogo());
                if (bitmap != null) {
                    builder.setLargeIcon(bitmap);
                }
            }
            builder.setAutoCancel(true);

            Notification notification = builder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.vibrate = new long[]{150, 300, 150, 600};
            notificationManager.notify(notificationProperties.getNotificationId(), notification);
        } catch (Exception e) {
            Logger.L.error("notification process error:", e);
        }
    }

    /**
     * Removes the notification posted under this id, e.g. one shown by notification with the same
     * properties id; errors are logged rather than thrown.
     */
    public void cancel(Context context, int notificationId) {
        try {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        } catch (Exception e) {
            Logger.L.error("cancel notification process error:", e);
        }
    }
}
