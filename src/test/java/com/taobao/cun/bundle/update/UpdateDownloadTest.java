package com.taobao.cun.bundle.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.android.update.UpdateService;
import com.alibaba.android.update.UpdateUtils;
import com.sun.net.httpserver.HttpServer;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.TestMyApplication;
import com.taobao.cun.bundle.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;

/**
 * J24: the home screen's update check finds a newer version from the update API, which the update
 * bundle offers in its dialog; its update button has UpdateService download the package (from a
 * server on this machine) through the app's own downloader, and the package goes to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

    private HttpServer server;
    /** The range that the download asked the server for (the app's CustomizedDownloader asks for one). */
    private volatile String range;

    @After
    public void stop() {
        JobTestSupport.stopBundles();
        if (server != null) {
            server.stop(0);
        }
    }

    /** The next order to UpdateService that the app starts it with (waiting for the download's). */
    private static Intent nextUpdateServiceStart() throws Exception {
        ShadowApplication device = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        JobTestSupport.waitUntil(() -> {
            for (Intent next = device.getNextStartedService(); next != null && found[0] == null; next = device.getNextStartedService()) {
                if (UpdateService.class.getName().equals(next.getComponent().getClassName()) && next.getAction() != null) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private final byte[] apk = "new package".getBytes(StandardCharsets.UTF_8);

    /** Offers the package with the given MD5 from the home screen's check and has its update button download it. */
    private void download(String md5) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cuntao.apk", exchange -> {
            range = exchange.getRequestHeaders().getFirst("Range");
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();

        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.client.update.check", "1.0", "{\"hasAvailableUpdate\":true,\"updateInfo\":{"
                + "\"version\":\"99.0\",\"size\":\"" + apk.length + "\",\"priority\":\"normal\",\"info\":\"fixes\","
                + "\"url\":\"http://localhost:" + server.getAddress().getPort() + "/cuntao.apk\",\"md5\":\"" + md5 + "\"}}");
        // the home screen asks the update bundle a second after it opens
        Robolectric.buildActivity(HomeActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // the device has room
        Application app = RuntimeEnvironment.getApplication();
        ShadowStatFs.registerStats(UpdateUtils.b(app), 100, 100, 100);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(com.taobao.cun.ui.R.id.dialog_right_button).performClick();

        // the device hands the app's starts to the service that the update bundle bound
        UpdateService service = ((TestMyApplication) app).updateService;
        service.onStartCommand(nextUpdateServiceStart(), 0, 1);
        service.onStartCommand(nextUpdateServiceStart(), 0, 2);
        assertEquals("bytes=0-" + apk.length, range);
    }

    @Test
    public void theNewVersionIsDownloadedAndInstalled() throws Exception {
        download(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk))));
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        Intent install = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        File file = new File(Uri.parse(install.getDataString()).getPath());
        assertEquals("cuntao.apk", file.getName());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    /** A package whose MD5 is not the answer's is deleted, not installed. */
    @Test
    public void aPackageOfAnotherMd5IsRefused() throws Exception {
        download("0123456789abcdef0123456789abcdef");
        Application app = RuntimeEnvironment.getApplication();
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        assertFalse(new File(UpdateUtils.b(app), "cuntao.apk").exists());
    }
}
