package com.taobao.wopcbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * J37: a partner page in the app's browser invokes an open platform API through the "wopc" bridge;
 * the API table that H5ContainerActivator fills hands it to the platform's page plugin, and an API
 * not in the table answers 4004.
 */
@RunWith(RobolectricTestRunner.class)
public class WopcInvokeTest {

    private BrowserHybridWebView page;
    private int calls;
    private String success;
    private String failure;

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** The page calls the bridge and waits for its onSuccess or onFailure; returns the answer's JSON. */
    private void invoke(String params) throws Exception {
        String token = "t" + (++calls);
        success = null;
        failure = null;
        page.getJsBridge().callMethod(TBWopcJsBridge.WV_API_NAME, "invoke", params, token);
        JobTestSupport.waitUntil(() -> {
            String script = Shadows.shadowOf((WebView) page.getCoreWebView()).getLastEvaluatedJavascript();
            int call = script == null ? -1 : script.indexOf("(\"" + token + "\"");
            if (call > 0) {
                String json = new JSONArray("[" + script.substring(call + 1, script.lastIndexOf(')')) + "]").getString(1);
                if (script.startsWith("onSuccess", script.lastIndexOf('.', call) + 1)) {
                    success = json;
                } else {
                    failure = json;
                }
            }
            return call > 0;
        });
    }

    @Test
    public void anInvokedApiRunsAndAnUnknownOneIsRefused() throws Exception {
        JobTestSupport.startBundles();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(screen, "tb_h5container?myBrowserUrl=" + Uri.encode("https://shop.example.com/promo.html"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        page = JobTestSupport.browserPage(browser.getWindow().getDecorView());

        invoke("{\"apiName\":\"Tida.base\",\"methodName\":\"phoneType\",\"appKey\":\"2301\"}");
        assertNull(failure);
        assertEquals(Build.MODEL, JSONObject.parseObject(success).getString("phonetype"));

        invoke("{\"apiName\":\"Tida.base\",\"methodName\":\"unknown\",\"appKey\":\"2301\"}");
        assertNull(success);
        assertEquals("4004", JSONObject.parseObject(failure).getString("errorCode"));
    }
}
