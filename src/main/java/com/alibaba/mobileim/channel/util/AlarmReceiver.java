/*
 * Broadcast receiver that keeps the device briefly awake for networking. On each broadcast it
 * creates two non-counted partial wake locks if they do not exist yet and records whether any
 * network is active. It then either holds a temporary lock for three seconds or, when offline,
 * cancels the stored alarm intent if one is present. The wake locks, the network flag and the
 * alarm intent are static and shared with the static methods, so acquireLoginWakeLock does nothing
 * until onReceive has run and found a network.
 */
package com.alibaba.mobileim.channel.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import unnamed.CrashReporter;

public class AlarmReceiver extends BroadcastReceiver {

    private static final String logTag = AlarmReceiver.class.getSimpleName();
    private static boolean networkAvailable;
    private static WakeLock loginWakeLock;
    private static WakeLock tempWakeLock;
    private static PendingIntent alarmIntent;

    /**
     * cancel existing alarm
     */
    public static void stopAwake(Context context) {
        // Cancels both the AlarmManager schedule and the PendingIntent itself.
        if (alarmIntent != null) {
            CrashReporter.logInfo(logTag, "stopAwake");
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                    .cancel(alarmIntent);
            alarmIntent.cancel();
        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null)
            return;
        CrashReporter.logInfo(logTag, "awake onReceive");

        // first 创建唤醒锁
        if (loginWakeLock == null) {
            // Both locks are created together, so checking only loginWakeLock also covers
            // tempWakeLock.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            loginWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WXWakeLock");
            tempWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WXWakeLock");
            // Non-counted locks are freed by one release, however many times acquire was called.
            loginWakeLock.setReferenceCounted(false);
            tempWakeLock.setReferenceCounted(false);
        }

        // second 判断网络的连接状态
        ConnectivityManager netManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Any non-null active network counts as available, and the static flag is later read by
		// acquireLoginWakeLock.
		networkAvailable = netManager.getActiveNetworkInfo() != null ? true : false;

        if (networkAvailable) {
            try {
                // A timed acquire releases itself after 3000 ms, so no release call follows.
                tempWakeLock.acquire(3000);// 申请临时唤醒锁
            } catch (Throwable e) {
                CrashReporter.logWarnException(logTag, e);
            }
            CrashReporter.logInfo(logTag, "acquire temp WakeLock for 3seconds.");
        } else {// 处于离线状态时取消闹钟
            if (intent != null && alarmIntent != null) {
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent);
                alarmIntent.cancel();
            }
        }
    }

    public static void acquireLoginWakeLock() {
        // An already held lock is skipped, so repeated calls do not restart the 60-second timeout;
        // nothing is acquired when the last broadcast saw no network.
        if (loginWakeLock != null && !loginWakeLock.isHeld()) {
            if (networkAvailable) {
                try {
                    loginWakeLock.acquire(60000);
                } catch (Throwable e) {
                    CrashReporter.logWarnException(logTag, e);
                }

                CrashReporter.logInfo(logTag, "acquire login wakelock");
            }
        }
    }

    public static void releaseLoginWakeLock() {
        // The isHeld check keeps an unheld or already expired lock from being released.
        if (loginWakeLock != null && loginWakeLock.isHeld()) {
            CrashReporter.logInfo(logTag, "release login wakelock");
            try {
                loginWakeLock.release();
            } catch (Throwable e) {
                CrashReporter.logWarnException(logTag, e);
            }
        }
    }

}
