/*
 * Handles the watchdog broadcast by doing its work on a new thread: it sends a Page_WatchDog log,
 * runs a recovery helper, then schedules the killing of its own process on the main looper.
 */
package com.taobao.tao.watchdog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.motu.crashreporter.utrestapi.UTRestReq;
import com.pnf.dex2jar3;

import unnamed.RecoveryHelper;

public class WatchdogReceiver extends BroadcastReceiver {

    private static final String TAG = "WatchDogReceiver";
    private Handler sHandler;

    @Override
    public void onReceive(final Context context, Intent intent) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Log.d(TAG, "WatchDogReceiver launched");

        // The work runs on a separate thread, so onReceive returns at once.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                UTRestReq.sendLog(context, 0L, "Page_WatchDog", 65105, "", "", "", null);

                new RecoveryHelper().restoreAfterCrash(context, false, false);

                // 一分钟后结束当前进程
                sHandler = new Handler(Looper.getMainLooper());
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                };
                // 60000 ms later the main looper kills this process; each broadcast replaces the
                // handler field.
                sHandler.postDelayed(run, 1000 * 60);
            }
        });
        thread.start();
    }

}
