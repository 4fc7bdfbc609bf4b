package com.taobao.onlinemonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J33: the online monitor, which MyApplication wires to its activity callbacks, follows the screen in
 * front and recognises the expected boot sequence of screens.
 */
@RunWith(RobolectricTestRunner.class)
public class OnLineMonitorTest {

    public static class BootScreen extends Activity {
    }

    public static class HomeScreen extends Activity {
    }

    @Test
    public void followsTheScreensAndTheBoot() {
        OnLineMonitorApp.bootActivities = new String[] {BootScreen.class.getName(), HomeScreen.class.getName()};
        OnLineMonitorApp.bootActivityCount = 2;
        OnLineMonitorApp.bootActivityHit = new boolean[2];

        Robolectric.buildActivity(BootScreen.class).setup();
        assertEquals(BootScreen.class.getName(), OnLineMonitor.getOnLineStat().activityName);
        Robolectric.buildActivity(HomeScreen.class).setup();
        assertEquals(HomeScreen.class.getName(), OnLineMonitor.getOnLineStat().activityName);
        assertTrue(OnLineMonitorApp.bootActivityHit[0] && OnLineMonitorApp.bootActivityHit[1]);
        assertTrue(OnLineMonitorApp.launchTime > 0);
    }
}
