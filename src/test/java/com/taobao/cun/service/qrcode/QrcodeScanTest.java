/*
 * Drives the scan path from the home screen to the screen the code leads to. The gateway gets a
 * canned parse answer, home's scan button starts the scanner, and ScanCamera shows it a frame
 * holding the short code. The test then checks the route the scanner starts and the request it
 * sent to the gateway.
 */
package com.taobao.cun.service.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.taobao.browser.BrowserActivity;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.service.qrcode.activity.QRCodeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * J18: the home's scan button opens the scanner; the camera's frame holds the app's short-code QR,
 * which the scanner decodes and has the server parse; the answer's route opens its screen (here the
 * browser on a page) and the scanner closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanCamera.class)
public class QrcodeScanTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void scannedShortCodeRoutesToItsScreen() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "com.cuntao.shortcodeclientservice.parsecuntaocode", "1.0", "{\"type\":\"route\","
                + "\"content\":\"\",\"codeUri\":\"cuntao://tb_h5container?myBrowserUrl=http%3A%2F%2Flocalhost%3A8080%2Fitem.html\"}");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(com.taobao.cun.bundle.home.R.id.img_scan).performClick();
        // A one-slot array lets the lambda keep the intent it finds. The same slot is reused later
        // for the intent the scanner starts.
        Intent[] started = new Intent[1];
        JobTestSupport.waitUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(QRCodeActivity.class.getName(), started[0].getComponent().getClassName());

        // The scanner is built from the very intent home started, so whatever home put on it
        // reaches the scanner.
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class, started[0]).setup().get();
        // Bringing up the surface makes the scanner open the camera, which then previews this
        // URL's QR code. The decoding and the server parse finish later, hence the polling below.
        ScanCamera.show(scanner.findViewById(R.id.surface_view), "http://s.cuntao.example/c/42");

        JobTestSupport.waitUntil(() -> (started[0] = shadowOf(scanner).getNextStartedActivity()) != null);
        assertEquals(BrowserActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("http://localhost:8080/item.html", started[0].getStringExtra("myBrowserUrl"));
        assertEquals("qrcode", started[0].getStringExtra("from"));
        assertTrue(scanner.isFinishing());
        // Reads back the body the gateway received: the raw decoded text as code, plus the app id
        // and the code type.
        JSONObject sent = JobTestSupport.request(dir, "com.cuntao.shortcodeclientservice.parsecuntaocode", "1.0");
        assertEquals("http://s.cuntao.example/c/42", sent.getString("code"));
        assertEquals("cuntao", sent.getString("appId"));
        assertEquals("QR", sent.getString("codeType"));
    }
}
