/*
 * Covers a scan that a web page asks for, reached through the route platform rather than the home
 * screen. The page's JS bridge calls the QR bundle's scan method, and the browser starts the
 * scanner for a result. The test hands the scanner's result back to the browser itself, then reads
 * the last script the web view evaluated to see the page's callback.
 */
package com.taobao.cun.service.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.service.qrcode.activity.QRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * J18, a scan asked by a web page: the page calls the QR bundle's scan bridge, the scanner opens to
 * hand the code back, the camera's frame is decoded, and the page's callback gets the code and
 * its type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanCamera.class)
public class QrcodeWebScanTest {

    @Test
    public void pageScanGetsTheCodeBack() throws Exception {
        // The bare activity serves only to route from; the browser it starts is then built by hand
        // from that intent.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(home, "tb_h5container?myBrowserUrl=" + Uri.encode("http://localhost:8080/scan.html"));
        shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        BrowserHybridWebView page = JobTestSupport.browserPage(browser.getWindow().getDecorView());

        // The bridge accepts the call. The scanner is started for a result, so it shows up in the
        // for-result queue, not in getNextStartedActivity.
        assertTrue(page.getJsBridge().callMethod(QrCodeActivator.JS_NAME, "scan", "{}", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(browser).getNextStartedActivityForResult();
        assertNotNull(asked);
        assertEquals(QRCodeActivity.class.getName(), asked.intent.getComponent().getClassName());

        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class, asked.intent).setup().get();
        ScanCamera.show(scanner.findViewById(R.id.surface_view), "http://shop.example/p/7");
        // The scanner ends itself once it has decoded a code, leaving RESULT_OK and an intent that
        // carries the code.
        JobTestSupport.waitUntil(scanner::isFinishing);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        // Robolectric delivers no result from one activity to another, so the scanner's result
        // intent is passed to the browser here, and the browser answers the page.
        shadowOf(browser).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf((WebView) page.getCoreWebView()).getLastEvaluatedJavascript();
        assertNotNull(script);
        // The answer sits in the script as escaped JSON, so the backslashes are dropped first;
        // \"code\" then matches as "code".
        String answer = script.replace("\\", "");
        assertTrue(script, answer.contains("onSuccess"));
        assertTrue(script, answer.contains("\"code\":\"http://shop.example/p/7\""));
        // The type is the code's format, QR, and inputType marks the code as scanned.
        assertTrue(script, answer.contains("\"type\":\"QR\""));
        assertTrue(script, answer.contains("\"inputType\":\"scan\""));
    }
}
