package com.taobao.socialsdk.core.wv;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.wopcbundle.TBWopcJsBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * J37: a partner page in the app's browser makes an open platform social call without an api; the
 * open platform hands it on to the page's social plugin, which binds the social service (its
 * stand-in, which the test application runs as the manifest declares it) and fires the service's
 * answer to the page as an event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SocialWVPluginTest.PageScripts.class)
public class SocialWVPluginTest {

    /** Keeps every script that the app runs in a web view, in order. */
    @Implements(WebView.class)
    public static class PageScripts extends ShadowWebView {
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    private BrowserHybridWebView page;

    @Before
    public void openPartnerPage() throws Exception {
        JobTestSupport.startBundles();
        BrowserActivity browser = JobTestSupport.open("tb_h5container?myBrowserUrl="
                + Uri.encode("https://shop.example.com/promo.html"), BrowserActivity.class);
        page = JobTestSupport.browserPage(browser.getWindow().getDecorView());
        PageScripts.scripts.clear();
    }

    @After
    public void stopBundles() {
        JobTestSupport.stopBundles();
    }

    /** The page's social call with the given actions and app key; waits for a script that holds the text. */
    private void social(String actions, String appKey, String expected) throws Exception {
        String param = "{\\\"pubAccountId\\\":7,\\\"targetUrl\\\":\\\"https://shop.example.com/promo.html\\\","
                + "\\\"actions\\\":\\\"" + actions + "\\\",\\\"WopcApiContext\\\":{\\\"appKey\\\":\\\"" + appKey + "\\\"}}";
        page.getJsBridge().callMethod(TBWopcJsBridge.WV_API_NAME, "invoke", "{\"apiName\":\"Tida.socialPlugin\","
                + "\"methodName\":\"social\",\"appKey\":\"2301\",\"methodParam\":\"" + param + "\"}", "t" + actions);
        JobTestSupport.waitUntil(() -> String.join("\n", PageScripts.scripts).contains(expected));
        assertTrue(String.join("\n", PageScripts.scripts), String.join("\n", PageScripts.scripts).contains(expected));
    }

    @Test
    public void aFollowReachesTheServiceAndTheAnswerReachesThePage() throws Exception {
        social("follow", "2301", "fireEvent(\"follow\",\"{\\\"dynamic\\\":false,\\\"followStatu\\\":true}\")");
        // Bound now: the second follow goes straight to the service, which unfollows.
        social("follow", "2301", "fireEvent(\"follow\",\"{\\\"dynamic\\\":false,\\\"followStatu\\\":false}\")");
    }

    @Test
    public void aNonNumericAppKeyIsRefused() throws Exception {
        social("praise", "shop", "appkey格式错误");
        // Refused, not reported as done too; the bar's answer still reaches the page.
        JobTestSupport.waitUntil(() -> String.join("\n", PageScripts.scripts).contains("fireEvent(\"praise\""));
        String scripts = String.join("\n", PageScripts.scripts);
        assertTrue(scripts, scripts.contains("fireEvent(\"praise\"") && !scripts.contains("HY_SUCCESS"));
    }
}
