package com.taobao.cun.bundle.foundation.hotpatch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * J35, hot patch: a scanned hot-patch code has the hot-patch bundle fetch the patch description
 * that the code names (from a server on this machine); when it can't be fetched, the scanner is
 * told of the network error.
 */
@RunWith(RobolectricTestRunner.class)
public class HotPatchScanTest {

    private HttpServer server;

    @After
    public void stop() {
        JobTestSupport.stopBundles();
        server.stop(0);
    }

    @Test
    public void theScannedPatchIsFetched() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        byte[] patch = "{\"data\":{\"hotpatch\":{\"version\":\"2\",\"url\":\"http://localhost/p.jar\"}}}".getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/patch", exchange -> {
            asked.incrementAndGet();
            exchange.sendResponseHeaders(200, patch.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(patch);
            }
        });
        server.start();
        JobTestSupport.startBundles();
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        HotpatchService hotpatch = BundlePlatform.getService(HotpatchService.class);
        int toasts = ShadowToast.shownToastCount();

        hotpatch.scanHotPatch(scanner, "{\"dynamicdeploy\":{\"url\":\"http://localhost:" + server.getAddress().getPort() + "/patch\"}}");
        JobTestSupport.waitUntil(() -> asked.get() > 0);
        Thread.sleep(200);
        assertEquals(1, asked.get());
        assertEquals(toasts, ShadowToast.shownToastCount());

        int port = server.getAddress().getPort();
        server.stop(0);
        hotpatch.scanHotPatch(scanner, "{\"dynamicdeploy\":{\"url\":\"http://localhost:" + port + "/patch\"}}");
        JobTestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("\u7f51\u7edc\u9519\u8bef", ShadowToast.getTextOfLatestToast());
    }
}
