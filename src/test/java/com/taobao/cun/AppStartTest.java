package com.taobao.cun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.taobao.cun.bootscreen.BootScreenConfigSyncer;
import com.taobao.cun.bootscreen.BootScreenModel;
import com.taobao.cun.bootscreen.BootScreenUtil;
import com.taobao.cun.bootscreen.activity.BootScreenActivity;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.downloader.FileDownloader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * J1: the host boots MyApplication from the manifest, which starts the bundles of
 * assets/bundles_config.ini; the launcher shows the introduction once, later starts go home, through
 * the boot screen while the server's splash is due and its picture cached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static String next(Activity activity) {
        return started(activity).getComponent().getClassName();
    }

    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void introductionOnceThenHome() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isInitSuccess());
        assertNotNull(BundlePlatform.getService(StorageService.class));

        // the process's first splash launches at once, a later one after a second
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent toIntro = started(splash);
        assertEquals(AppIntroductionActivity.class.getName(), toIntro.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        AppIntroductionActivity intro = Robolectric.buildActivity(AppIntroductionActivity.class, toIntro).setup().get();
        ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        intro.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(HomeActivity.class.getName(), next(intro));

        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), next(again));
    }

    /** J1: a splash from the server whose picture is cached shows the boot screen, which goes home when its time is up. */
    @Test
    public void bootScreenShowsACachedSplashThenGoesHome() throws Exception {
        File gateway = JobTestSupport.startBundles();
        String url = "http://img.example/splash1.png";
        File picture = FileDownloader.getInstance().getCacheFile(url);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        long now = System.currentTimeMillis();
        JobTestSupport.answer(gateway, "mtop.cuntao.wireless.page.splashpage", "5.0",
                "{\"updateInterval\":3600,\"splashes\":[{\"id\":\"s1\",\"contentUrl\":\"" + url + "\",\"duration\":2,"
                        + "\"screens\":1,\"startTime\":" + (now - 60000) + ",\"endTime\":" + (now + 3600000) + "}]}");
        BootScreenConfigSyncer.getInstance().onAlarm();
        JobTestSupport.waitUntil(() -> BootScreenModel.getInstance().getSplashes().size() == 1);
        BundlePlatform.getService(StorageService.class).getSpStorage(null)
                .putBoolean(SplashActivity.INTRODUCTION_SHOWN + "33", true);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JobTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(BootScreenActivity.class.getName(), started.getComponent().getClassName());
        JobTestSupport.waitUntil(splash::isFinishing);
        assertTrue(splash.isFinishing());

        BootScreenActivity boot = Robolectric.buildActivity(BootScreenActivity.class, started).setup().get();
        assertTrue(((TextView) boot.findViewById(com.taobao.cun.bootscreen.R.id.skip_button)).getText().toString().contains("2"));
        // shown once of the one time it may be shown: later starts go straight home
        assertEquals(1, BootScreenModel.getInstance().getSplashes().iterator().next().showTimes);
        assertFalse(BootScreenUtil.isShowable(BootScreenModel.getInstance().getSplashes().iterator().next()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), next(boot));
        assertTrue(boot.isFinishing());
    }
}
