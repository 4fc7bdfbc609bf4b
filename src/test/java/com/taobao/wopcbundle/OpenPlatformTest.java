package com.taobao.wopcbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

/**
 * J37: a partner page in the app's browser asks the open platform bridge ("wopc", registered by
 * H5ContainerActivator) for its app's API permissions; the list comes from the gateway, and
 * failures carry the platform's error codes.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenPlatformTest {

    private File dir;
    private BrowserHybridWebView page;
    private int calls;
    private String success;
    private String failure;

    @Before
    public void openPage() throws Exception {
        dir = JobTestSupport.startBundles();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(screen, "tb_h5container?myBrowserUrl=" + Uri.encode("https://shop.example.com/promo.html"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        page = JobTestSupport.browserPage(browser.getWindow().getDecorView());
    }

    @After
    public void stopBundles() {
        JobTestSupport.stopBundles();
    }

    /** The page calls the bridge and waits for its onSuccess or onFailure; returns the answer's JSON. */
    private JSONObject ask(String params) throws Exception {
        String token = "t" + (++calls);
        success = null;
        failure = null;
        page.getJsBridge().callMethod(TBWopcJsBridge.WV_API_NAME, "getAuthList", params, token);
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
        return JSONObject.parseObject(success != null ? success : failure);
    }

    @Test
    public void apiPermissionsComeFromTheServer() throws Exception {
        JobTestSupport.answer(dir, "mtop.taobao.kds.JsAPIService", "1.0",
                "{\"appKey\":\"2301\",\"apiList\":{\"getLocation\":true,\"share\":false}}");
        JSONObject answer = ask("{\"appKey\":\"2301\"}");
        assertNull(failure);
        JSONObject list = JSONObject.parseObject(answer.getString("data"));
        assertEquals(Boolean.TRUE, list.getBoolean("getLocation"));
        assertEquals(Boolean.FALSE, list.getBoolean("share"));
    }

    @Test
    public void failuresCarryErrorCodes() throws Exception {
        assertEquals("4003", ask("{\"appKey\":\"2301\"}").getString("errorCode"));
        assertEquals("2001", ask("{\"eventName\":\"x\"}").getString("errorCode"));
        assertNull(success);
    }
}
