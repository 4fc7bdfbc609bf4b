/*
 * Checks what the online monitor records as screens come and go. In the first test the launcher
 * goes straight to home and both boot steps count. In the second the introduction comes between
 * the launcher and home, so only the first step counts. In the third a touch on a plain activity
 * sets the touching flag and then clears it. SplashActivity.first, the monitor's singleton and
 * OnLineMonitorApp's fields are static, so each test sets the values it depends on before it
 * builds any screen.
 */
package com.taobao.onlinemonitor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.taobao.cun.AppIntroductionActivity;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.SplashActivity;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.bundle.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * J33: the online monitor, which MyApplication starts with the launcher's boot path, records each screen
 * the app shows and counts the boot only when the screens come in that order.
 */
@RunWith(RobolectricTestRunner.class)
public class OnLineMonitorTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void recordsTheScreensFromTheLauncherToHome() {
        // Stores the introduction as already shown under the splash's key, so the splash starts
        // home directly instead of the introduction the second test goes through.
        BundlePlatform.getService(StorageService.class).getSpStorage(null)
                .putBoolean(SplashActivity.INTRODUCTION_SHOWN + "33", true);
        // Set before the splash is built, so this static field has the same value in each test
        // whatever ran before.
        SplashActivity.first = true;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        OnLineMonitor.OnLineStat stat = OnLineMonitor.getOnLineStat();
        assertEquals(SplashActivity.class.getName(), stat.activityRuntimeInfo.activityName);
        assertTrue(stat.activityRuntimeInfo.isNewActivity);

        Intent home = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The splash is paused before home is built and is stopped only afterwards, the order of a
        // real screen change. The monitor therefore sees home arrive while the splash is still
        // leaving.
        splash.pause();
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        splash.stop().destroy();
        assertEquals(HomeActivity.class.getName(), stat.activityName);
        assertEquals(HomeActivity.class.getName(), stat.activityRuntimeInfo.activityName);
        // Both boot steps are hit: index 0 for the launcher and index 1 for home reached straight
        // from it. The second test shows index 1 stays false when another screen comes in between.
        assertArrayEquals(new boolean[] {true, true}, OnLineMonitorApp.bootActivityHit);
        assertTrue(OnLineMonitorApp.launchTime > 0);
    }

    /** The first start shows the introduction between the launcher and home: that is no boot to time. */
    @Test
    public void aStartOffTheBootPathIsNotCounted() {
        SplashActivity.first = true;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intro = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(AppIntroductionActivity.class.getName(), intro.getComponent().getClassName());
        splash.pause();
        Robolectric.buildActivity(AppIntroductionActivity.class, intro).setup();
        // Home is built without the introduction's intent. What counts is that a screen off the
        // boot path came between the launcher and home.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), OnLineMonitor.getOnLineStat().activityName);
        assertTrue(OnLineMonitorApp.bootActivityHit[0]);
        assertFalse(OnLineMonitorApp.bootActivityHit[1]);
    }

    /** A tap where no view takes it still ends the touch. */
    @Test
    public void aTapNobodyTakesEndsTheTouch() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The monitor's private static instance is read directly, since the test checks its
        // runtime state.
        OnLineMonitor monitor = ReflectionHelpers.getStaticField(OnLineMonitor.class, "instance");
        // The event goes through the window's callback, the path a real touch takes, so the
        // monitor sees it even though no view at (5, 5) takes it.
        screen.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(monitor.runtimeState.isTouching);
        screen.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(monitor.runtimeState.isTouching);
    }
}
