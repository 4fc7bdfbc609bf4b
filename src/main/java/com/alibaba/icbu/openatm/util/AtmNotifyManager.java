package com.alibaba.icbu.openatm.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmConfig;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.seller.NotifyRedirectActivity;

/**
 * The chat's status-bar notices: the unread count (while the app is in the background, or always
 * with the running-notification setting) and the notice that the server signed the account off.
 * Tapping either opens the conversation list through NotifyRedirectActivity.
 */
public class AtmNotifyManager {
    private static final String CHANNEL_ID = "atm";
    private static final int MESSAGE_NOTIFY_ID = 1001;
    private static final int KICK_OFF_NOTIFY_ID = 1002;

    private static AtmNotifyManager instance;

    public static synchronized AtmNotifyManager getInstance() {
        if (instance == null) {
            instance = new AtmNotifyManager();
        }
        return instance;
    }

    /** Shows the unread count; with no unread message the notice goes, unless the running one is on. */
    public void refreshNotification() {
        Context context = AppRuntime.getApplication();
        int unread = AtmModel.getUnreadCount();
        if (unread <= 0 && !AtmConfig.getInstance().isNotifyAtmStatus()) {
            cancelNotification();
            return;
        }
        String text = unread > 0 ? context.getString(R.string.have_unread_msg, unread) : appName(context);
        notify(context, MESSAGE_NOTIFY_ID, text, unread > 0);
    }

    /** Back in the foreground the unread notice goes, unless the running notification is on. */
    public void onAppForeground() {
        if (!AtmConfig.getInstance().isNotifyAtmStatus()) {
            cancelNotification();
        }
    }

    public static void showKickOffNotification() {
        Context context = AppRuntime.getApplication();
        notify(context, KICK_OFF_NOTIFY_ID, context.getString(R.string.kick_off_by_sys), true);
    }

    public static void cancelNotification() {
        manager(AppRuntime.getApplication()).cancel(MESSAGE_NOTIFY_ID);
    }

    private static void notify(Context context, int id, String text, boolean autoCancel) {
        Intent intent = new Intent(context, NotifyRedirectActivity.class);
        intent.putExtra(NotifyRedirectActivity.TYPE_KEY, NotifyRedirectActivity.TYPE_CONVERSATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(appName(context))
                .setContentText(text)
                .setContentIntent(pending)
                .setAutoCancel(autoCancel)
                .setOngoing(!autoCancel)
                .build();
        manager(context).notify(id, notification);
    }

    private static String appName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private static NotificationManager manager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    appName(context), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return manager;
    }
}
