/*
 * Arms a launch watchdog. start posts a check to the main-thread handler after FEED_TIME and sets
 * a wakeup alarm that broadcasts ALARM_ACTION to this package after TIME_OUT. If the main looper
 * runs the check in time, the check calls stop. stop removes the callback, cancels the alarm and
 * records a monitoring event; otherwise the alarm broadcast goes out. sStart keeps start and stop
 * to one effect per cycle, and stop uses the sContext that start kept.
 */
package com.taobao.tao.watchdog;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.pnf.dex2jar3;
import com.taobao.cun.CunAppContext;

/**
 * 启动看门狗简单说明：
 * 打开主页面之后，设置一个定时器，如果启动和加载过程中没有取消掉定时器，
 * 则在定时器到来的时候执行看门狗中的任务
 */
public class LaunchdogAlarm {

    private static final String TAG = "WatchdogAlarm";
    /**
     * 时间间隔，单位ms
     */
    private static final int FEED_TIME = 1000 * 60;

    /**
     * Alarm delay of 180000 ms, three times FEED_TIME, so the 60000 ms handler check gets first
     * chance to cancel it.
     */
    private static final int TIME_OUT = 1000 * 180;
    private static final String ALARM_ACTION = "com.taobao.action.WATCH_DOG";
    /**
     * Bound to the main looper, so the check runs only when the main thread is free to process
     * messages; a main thread stuck past TIME_OUT leaves the alarm armed.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());
    private static boolean sStart = false;
    private static Context sContext;
    /**
     * 根进程启动标识
     */
    private static boolean sIsUI = false;

    /**
     * 定时器已成功取消
     */
    private static boolean sIsSuccess = false;

    static class WatchDogRunnable implements Runnable {

        private WatchDogRunnable() {
        }

        @Override
        public void run() {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            if (CunAppContext.isDebugMode()) {
                Log.d(TAG, "feed dog");
            }

            // 尝试关闭所有的定时器
            LaunchdogAlarm.stop();
        }
    }

    private static WatchDogRunnable waDog;

    public static void setUI() {
        sIsUI = true;
    }

    public static boolean isUI() {
        return sIsUI;
    }

    public static boolean isSuccess() {
        return sIsSuccess;
    }

    /**
     * 启动启动看门狗
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        // A second start while running is ignored, keeping the first context and alarm.
        if (context == null || LaunchdogAlarm.sStart) {
            return;
        }
        LaunchdogAlarm.sStart = true;
        LaunchdogAlarm.sContext = context;
        LaunchdogAlarm.waDog = new WatchDogRunnable();

        if (CunAppContext.isDebugMode()) {
            Log.d(TAG, "start");
        }
        LaunchdogAlarm.setAlarm(context);
        LaunchdogAlarm.sHandler.postDelayed(LaunchdogAlarm.waDog, FEED_TIME);
    }

    /**
     * 停止看门狗
     */
    public static void stop() {
        // Calls before any start, or a repeated stop, do nothing, because there is no context or
        // running cycle to cancel.
        if (LaunchdogAlarm.sContext == null || !LaunchdogAlarm.sStart) {
            return;
        }

        LaunchdogAlarm.sStart = false;
        if (CunAppContext.isDebugMode()) {
            Log.d(TAG, "stop");
        }

        // Matters when stop is called from outside before the check has run, so the check does not
        // fire later.
        LaunchdogAlarm.sHandler.removeCallbacks(LaunchdogAlarm.waDog);
        LaunchdogAlarm.cancelAlarm(LaunchdogAlarm.sContext);

        // 埋点
        AppMonitor.Alarm.a("Page_Panic", "Launch");
    }

    /**
     * 设置定时器
     *
     * @param context 上下文
     */
    private static void setAlarm(Context context) {
        if (CunAppContext.isDebugMode()) {
            Log.d(TAG, "set alarm");
        }
        try {
            Intent intent = new Intent(ALARM_ACTION);
            intent.setPackage(context.getPackageName());
            // Same action, package, request code 0 and flags 0 as in cancelAlarm, so both resolve
            // to the same PendingIntent and cancel can match it.
            PendingIntent pi = PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, 0);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Wall-clock deadline, e.g. a start at time T fires at T + 180000 ms.
            long triggerAtTime = System.currentTimeMillis() + (TIME_OUT);
            am.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pi);

            sIsSuccess = false;
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 取消看门狗
     *
     * @param context 上下文
     */
    private static void cancelAlarm(Context context) {
        if (CunAppContext.isDebugMode()) {
            Log.d(TAG, "cancel alarm");
        }
        try {
            Intent intent = new Intent(ALARM_ACTION);
            intent.setPackage(context.getPackageName());
            PendingIntent pi = PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, 0);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pi);

            // Set only after cancel returns; a swallowed exception leaves it false.
            sIsSuccess = true;
        } catch (Exception e) {
            // ignore
        }
    }

}
