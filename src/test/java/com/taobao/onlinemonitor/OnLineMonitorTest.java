package com.taobao.onlinemonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J33: the online monitor, wired to the application's activity callbacks, follows the screen in
 * front and recognises the expected boot sequence of screens.
 * Nothing in the app creates the monitor yet; the test creates it as its start-up would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnLineMonitorTest {

    public static class BootScreen extends Activity {
    }

    public static class HomeScreen extends Activity {
    }

    @Test
    public void followsTheScreensAndTheBoot() {
        Application app = RuntimeEnvironment.getApplication();
        OnLineMonitorApp.application = app;
        OnLineMonitorApp.bootActivities = new String[] {BootScreen.class.getName(), HomeScreen.class.getName()};
        OnLineMonitorApp.bootActivityCount = 2;
        OnLineMonitorApp.bootActivityHit = new boolean[2];
        ActivityLifecycleCallback callback = new ActivityLifecycleCallback(app);
        new OnLineMonitor(app, callback, null, null);
        app.registerActivityLifecycleCallbacks(callback);

        Robolectric.buildActivity(BootScreen.class).setup();
        assertEquals(BootScreen.class.getName(), OnLineMonitor.getOnLineStat().activityName);
        Robolectric.buildActivity(HomeScreen.class).setup();
        assertEquals(HomeScreen.class.getName(), OnLineMonitor.getOnLineStat().activityName);
        assertTrue(OnLineMonitorApp.bootActivityHit[0] && OnLineMonitorApp.bootActivityHit[1]);
        assertTrue(OnLineMonitorApp.launchTime > 0);
    }
}
