package com.taobao.cun.bundle.foundation.hotpatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.service.qrcode.R;
import com.taobao.cun.service.qrcode.activity.QRCodeActivity;
import com.taobao.updatecenter.hotpatch.HotPatchManager;
import com.taobao.updatecenter.query.PatchInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * J35, hot patch: a hot-patch code typed into the scanner has the hot-patch bundle fetch the patch
 * description that the code names (from a server on this machine) and hand it to the patch engine;
 * when it can't be fetched, the scanner is told of the network error.
 */
@RunWith(RobolectricTestRunner.class)
public class HotPatchScanTest {

    private HttpServer server;

    @After
    public void stop() {
        JobTestSupport.stopBundles();
        server.stop(0);
    }

    /** Opens the scanner and types the code into its manual input, as a user does. */
    private static QRCodeActivity scan(String code) {
        QRCodeActivity scanner = JobTestSupport.open("scan_qrcode", QRCodeActivity.class);
        scanner.findViewById(R.id.activity_scancode_manualinput).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View input = ((DialogFragment) scanner.getFragmentManager().findFragmentByTag("ManualInputDialogFragment"))
                .getDialog().getWindow().getDecorView();
        ((EditText) input.findViewById(R.id.dialog_manualinput_input)).setText(code);
        input.findViewById(R.id.dialog_manualinput_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    @Test
    public void theScannedPatchIsFetchedAndHandedOn() throws Exception {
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
        String code = "{\"dynamicdeploy\":{\"url\":\"http://localhost:" + server.getAddress().getPort() + "/patch\"}}";

        scan(code);
        JobTestSupport.waitUntil(() -> ReflectionHelpers.getField(HotPatchManager.getInstance(), "lastOffered") != null);
        PatchInfo offered = ReflectionHelpers.getField(HotPatchManager.getInstance(), "lastOffered");
        assertEquals("2", offered.data.getString("version"));
        assertEquals("http://localhost/p.jar", offered.data.getString("url"));
        assertEquals(1, asked.get());
        // The app's own start-up requests may show their toasts meanwhile; the fetch shows no network error.
        assertFalse(ShadowToast.showedToast("\u7f51\u7edc\u9519\u8bef"));

        server.stop(0);
        scan(code);
        JobTestSupport.waitUntil(() -> ShadowToast.showedToast("\u7f51\u7edc\u9519\u8bef"));
    }
}
