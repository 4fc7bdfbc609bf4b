/*
 * Writes an info line through TLog, tagged TLog.PageSwitch, naming the activity's class: "enter"
 * when an activity resumes and "leave" when it pauses. The other lifecycle callbacks do nothing,
 * and nothing is logged until the monitor is registered with the Application.
 */
package com.taobao.tao.log.profession;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.taobao.tao.log.TLog;

/**
 * Writes each page the user enters and leaves into the log, so that a log shows where the user
 * was.
 */
public class PageSwitchMonitor implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "TLog.PageSwitch";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume and pause mark the span in the foreground, so each enter line is followed by a
        // leave line for the same class.
        TLog.logi(TAG, "enter " + activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        TLog.logi(TAG, "leave " + activity.getClass().getName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
