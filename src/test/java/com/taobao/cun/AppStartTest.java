package com.taobao.cun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.taobao.cun.bootscreen.BootScreenModel;
import com.taobao.cun.bootscreen.BootScreenUtil;
import com.taobao.cun.bootscreen.activity.BootScreenActivity;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.download.DownloadOption;
import com.taobao.cun.bundle.foundation.network.download.DownloadTicket;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.downloader.FileDownloader;
import com.taobao.cun.network.NetworkManager;
import com.taobao.cun.network.ThreadPool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

/**
 * J1: the host boots MyApplication from the manifest, which starts the bundles of
 * assets/bundles_config.ini; the launcher shows the introduction once, later starts go home, through
 * the boot screen while the server's splash is due and its picture downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void stop() {
        // Without this, the next test's application would meet the previous test's bundles and
        // context still set.
        JobTestSupport.stopBundles();
    }

    private static String next(Activity activity) {
        // This consumes the started intent, so a second call yields the one after it.
        return started(activity).getComponent().getClassName();
    }

    private static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue; the assertion turns a
        // missing start into a test failure rather than a NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void introductionOnceThenHome() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // These checks confirm that the manifest's application started the bundles before any
        // screen is built.
        assertTrue(app.isInitSuccess());
        assertNotNull(BundlePlatform.getService(StorageService.class));

        // the process's first splash launches at once, a later one after a second
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling one simulated second is enough to run the splash's pending start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent toIntro = started(splash);
        // On this first run the introduction is not yet recorded as shown, so the splash routes to
        // it.
        assertEquals(AppIntroductionActivity.class.getName(), toIntro.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        AppIntroductionActivity intro = Robolectric.buildActivity(AppIntroductionActivity.class, toIntro).setup().get();
        ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
        // The introduction pager is expected to hold three pages.
        assertEquals(3, pager.getAdapter().getCount());
        // A back key press is enough to leave the introduction, and its next start must be home.
        intro.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(HomeActivity.class.getName(), next(intro));

        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A later splash in the same process waits a second; idling two runs its delayed start,
        // and the introduction is now remembered, so it goes home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), next(again));
    }

    /** J1: a later start that the user backs out of within its second opens nothing. */
    @Test
    public void aLaterSplashLeftWithinItsSecondOpensNothing() {
        // first is static; clearing it forces the delayed path whatever order the tests run in.
        SplashActivity.first = false;
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().onBackPressed();
        // The activity is destroyed right after the back press, so the idle below checks that the
        // delayed start no longer fires once the screen is gone.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /**
     * J1: the boot-screen bundle's timer fetches the server's splash and downloads its picture (from a
     * server on this machine); the next start shows the boot screen, which goes home when its time is up.
     */
    @Test
    public void bootScreenShowsTheFetchedSplashThenGoesHome() throws Exception {
        File gateway = JobTestSupport.startBundles();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG is encoded in memory and served as the splash picture.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free loopback port, which is read back once the server
        // has started.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/splash1.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/splash1.png";
        // The splash window runs from one minute before now to an hour after it, so it is current.
        // duration 2 is what the skip button shows later, and screens 1 allows a single showing.
        long now = System.currentTimeMillis();
        JobTestSupport.answer(gateway, "mtop.cuntao.wireless.page.splashpage", "5.0",
                "{\"updateInterval\":3600,\"splashes\":[{\"id\":\"s1\",\"contentUrl\":\"" + url + "\",\"duration\":2,"
                        + "\"screens\":1,\"startTime\":" + (now - 60000) + ",\"endTime\":" + (now + 3600000) + "}]}");
        // the device is on WiFi: it tells the app's network listener so, as it does at the app's start
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Only the shadow's active network is changed; the broadcast makes the app's listener read
        // it.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // the syncer's first run comes 10 to 20 seconds after the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // The download runs off the main thread, hence the polling. waitUntil gives up after about
        // three seconds without failing, so a missed download surfaces in the later assertions.
        JobTestSupport.waitUntil(() -> FileDownloader.getInstance().getCacheFile(url).isFile());
        server.stop(0);
        // Marks the introduction as shown, so this start's splash is not routed to it.
        BundlePlatform.getService(StorageService.class).getSpStorage(null)
                .putBoolean(SplashActivity.INTRODUCTION_SHOWN + "33", true);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The splash's decision may finish on another thread, so it is polled after the idle.
        JobTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(BootScreenActivity.class.getName(), started.getComponent().getClassName());
        JobTestSupport.waitUntil(splash::isFinishing);
        assertTrue(splash.isFinishing());

        BootScreenActivity boot = Robolectric.buildActivity(BootScreenActivity.class, started).setup().get();
        // The skip button's text includes the splash's duration of 2.
        assertTrue(((TextView) boot.findViewById(com.taobao.cun.bootscreen.R.id.skip_button)).getText().toString().contains("2"));
        // shown once of the one time it may be shown: later starts go straight home
        assertEquals(1, BootScreenModel.getInstance().getSplashes().iterator().next().showTimes);
        // With showTimes at 1 and screens 1, the splash is no longer showable.
        assertFalse(BootScreenUtil.isShowable(BootScreenModel.getInstance().getSplashes().iterator().next()));
        // Idling two seconds lets the boot screen's countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), next(boot));
        assertTrue(boot.isFinishing());
    }

    /** J1's downloader: on a mobile network, a download added after a Wi-Fi-only one still runs. */
    @Test
    public void aDownloadAfterAWaitingWifiOnlyOneRunsOnMobile() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(1);
            }
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/any.bin";
        // The network type field is set directly rather than through a connectivity broadcast.
        NetworkManager.networkType = 2;
        DownloadOption wifiOnly = new DownloadOption();
        wifiOnly.wifiOnly = true;
        // The "?wifi" query gives a distinct URL, so its cache file differs from url's.
        DownloadTicket waiting = FileDownloader.getInstance().download(url + "?wifi", wifiOnly);
        // Idling the background looper lets the Wi-Fi-only download be taken up and held before
        // the second one is added, which is the order under test.
        shadowOf(ThreadPool.getBackgroundThread().getLooper()).idle();
        FileDownloader.getInstance().download(url, null);
        JobTestSupport.waitUntil(() -> FileDownloader.getInstance().getCacheFile(url).isFile());
        // The held download is cancelled before the server stops.
        waiting.cancel();
        server.stop(0);
        // This assertion is needed because waitUntil returns silently on timeout.
        assertTrue(FileDownloader.getInstance().getCacheFile(url).isFile());
    }
}
