package com.taobao.cun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.bundle.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * J1: the host boots MyApplication from the manifest, which starts the bundles of
 * assets/bundles_config.ini; the launcher shows the introduction once, later starts go home.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    @Test
    public void introductionOnceThenHome() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isInitSuccess());
        assertNotNull(BundlePlatform.getService(StorageService.class));

        SplashActivity.first = true;
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(AppIntroductionActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        AppIntroductionActivity intro = Robolectric.buildActivity(AppIntroductionActivity.class).setup().get();
        ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        intro.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(HomeActivity.class.getName(), next(intro));

        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), next(again));
    }
}
