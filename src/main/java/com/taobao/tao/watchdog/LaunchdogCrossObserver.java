/*
 * Drives LaunchdogAlarm from activity lifecycle callbacks: when the Welcome activity comes through
 * a_, the watchdog starts with the application context and the process is marked as UI; any other
 * activity there, or any call to c_, stops it.
 */
package com.taobao.tao.watchdog;

import android.app.Activity;

import com.pnf.dex2jar3;
import com.taobao.android.lifecycle.PanguApplication;

public class LaunchdogCrossObserver implements PanguApplication.CrossActivityLifecycleCallback {

    @Override
    public void a_(Activity activity) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (!"com.taobao.tao.welcome.Welcome".equals(activity.getClass().getName())) {
            LaunchdogAlarm.stop();
            return;
        }

        LaunchdogAlarm.start(activity.getApplicationContext());
        LaunchdogAlarm.setUI();
    }

    @Override
    public void b_(Activity activity) {

    }

    @Override
    public void c_(Activity activity) {
        LaunchdogAlarm.stop();
    }

    @Override
    public void f(Activity activity) {

    }
}
