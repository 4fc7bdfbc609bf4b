/*
 * Starts the bundles, routes a bare activity to the browser container with an encoded page URL,
 * and builds the BrowserActivity from the started intent. It then calls the CUNSecurityPay bridge
 * method directly on the page's JS bridge. The outcome is read from the last script the web view
 * evaluated, which carries the page callback.
 */
package com.taobao.cun.bundle.alipay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * J8 pay from a page: the payment bundle gives the app's browser its CUNSecurityPay bridge, whose
 * signAndGo pays the page's order (its fields quoted, the app's own added, empty ones left out) and
 * tells the page that payment answered unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityPayBridgeTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void signAndGoPaysThePagesOrderAndTellsItUnpaid() throws Exception {
        JobTestSupport.startBundles();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(home, "tb_h5container?myBrowserUrl=" + Uri.encode("http://localhost:8080/order.html"));
        // Lets any work the route queued on the main thread finish before the started intent is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        BrowserHybridWebView page = JobTestSupport.browserPage(browser.getWindow().getDecorView());

        // The order has an empty subject, and "1" is the callback id that the answer must echo.
        page.getJsBridge().callMethod("CUNSecurityPay", "signAndGo", "{\"out_trade_no\":\"88\",\"subject\":\"\"}", "1");
        JobTestSupport.waitUntil(() -> Shadows.shadowOf((WebView) page.getCoreWebView()).getLastEvaluatedJavascript() != null);
        // Backslashes are stripped so that the escaped quotes in the script match plain
        // substrings.
        String script = Shadows.shadowOf((WebView) page.getCoreWebView()).getLastEvaluatedJavascript().replace("\\", "");
        // The callback goes to onFailure with id "1" and status 4000.
        assertTrue(script, script.contains("onFailure(\"1\"") && script.contains("\"status\":\"4000\""));
        // Order fields are quoted, the app's app_name is added, and the empty subject is left out.
        assertTrue(script, script.contains("out_trade_no=\"88\"") && script.contains("app_name=\"tb\"") && !script.contains("subject"));
    }
}
