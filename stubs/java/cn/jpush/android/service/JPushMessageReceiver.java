// Stands in for the JPush push SDK's message receiver (cn.jpush.android.service.JPushMessageReceiver),
// which no registry serves. A test or the start command delivers a push as a broadcast to the app's
// subclass: NOTIFICATION_RECEIVED (extras "title", "content") posts a system notification that
// opens the app; NOTIFICATION_OPENED opens the app.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    static final String CHANNEL = "jpush";

    /**
     * This stub posts the notification and opens the app itself, unlike the JPush SDK, whose
     * receiver passes arrivals and opens on to overridable callbacks such as
     * onNotifyMessageArrived and onNotifyMessageOpened.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            showNotification(context, intent.getStringExtra("title"), intent.getStringExtra("content"));
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            Intent launch = launchIntent(context);
            if (launch != null) {
                context.startActivity(launch);
            }
        }
    }

    static Intent launchIntent(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return launch;
    }

    static void showNotification(Context context, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        Notification.Builder builder = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        Intent launch = launchIntent(context);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify((int) (System.currentTimeMillis() & 0x7fffffff), builder.build());
    }
}
