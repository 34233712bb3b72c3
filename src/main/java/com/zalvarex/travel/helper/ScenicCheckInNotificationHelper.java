/*
 * Builds ongoing, silent, low-priority notifications whose tap reopens the app's launch activity.
 * The constructor gets the NotificationManager and registers the channel before any notification
 * can be built, so notifications made on Android 8.0 and later have their channel ready.
 * buildNotification finishes the builder that createNotificationBuilder prepares.
 */
package com.zalvarex.travel.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zalvarex.common.routeService.ServiceHelper;

/**
 * 景区导航通知辅助类
 */
public class ScenicCheckInNotificationHelper {

    public final Context context;
    public final NotificationManager notificationManager;

    /**
     * This id differs from the navigation helper's, so the two use separate channels even though
     * their names and descriptions are the same.
     */
    private static final String CHANNEL_ID = "scenic_check_in_channel_01";
    private static final String CHANNEL_NAME = "景区导航运行中";
    private static final String CHANNEL_DESCRIPTION = "显示景区导航服务的运行状态";

    public ScenicCheckInNotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        ensureChannel();
    }

    /**
     * Channels exist only from Android 8.0 on, so older versions skip this. Creating a channel
     * with an id that already exists does not change the importance it already has.
     */
    public final void ensureChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(CHANNEL_DESCRIPTION);
            channel.enableLights(false);
            channel.enableVibration(false);
            // A null sound makes notifications on this channel silent.
            channel.setSound(null, null);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public Notification buildNotification(String title, String content) {
        return createNotificationBuilder(title, content).build();
    }

    public final NotificationCompat.Builder createNotificationBuilder(String title, String content) {
        Intent notificationIntent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        if (notificationIntent != null) {
            // NEW_TASK is needed to start an activity from outside an activity. CLEAR_TOP brings
            // an existing instance forward and clears the activities above it.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // Android 12 and later require a mutability flag. UPDATE_CURRENT makes the shared request
        // code 0 reuse one PendingIntent and refresh its intent.
        int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, notificationIntent, pendingFlags);

        // Ongoing keeps the notification from being swiped away. Only-alert-once means reposting
        // under the same id does not alert again.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(ServiceHelper.getAppLogo())
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOnlyAlertOnce(true);
    }
}
