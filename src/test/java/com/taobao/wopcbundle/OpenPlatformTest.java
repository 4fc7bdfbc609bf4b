package com.taobao.wopcbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * J37: a partner page asks the open platform bridge ("wopc", registered by H5ContainerActivator)
 * for its app's API permissions; the list comes from the gateway, and failures carry the
 * platform's error codes.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenPlatformTest {

    private File dir;
    private String success;
    private String failure;

    @Before
    public void startBundles() throws Exception {
        dir = JobTestSupport.startBundles();
    }

    @After
    public void stopBundles() {
        JobTestSupport.stopBundles();
    }

    private JSONObject ask(String params) throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WVUCWebView webView = new WVUCWebView(page);
        webView.loadUrl("https://shop.example.com/promo.html");
        TBWopcJsBridge bridge = new TBWopcJsBridge();
        bridge.initialize(page, webView);
        bridge.execute("getAuthList", params, new WVCallBackContext(webView) {
            @Override
            public void success(String json) {
                success = json;
            }

            @Override
            public void error(String json) {
                failure = json;
            }
        });
        JobTestSupport.waitUntil(() -> success != null || failure != null);
        return JSONObject.parseObject(success != null ? success : failure);
    }

    @Test
    public void apiPermissionsComeFromTheServer() throws Exception {
        JobTestSupport.answer(dir, "mtop.taobao.kds.JsAPIService", "1.0",
                "{\"appKey\":\"2301\",\"apiList\":{\"getLocation\":true,\"share\":false}}");
        JSONObject answer = ask("{\"appKey\":\"2301\"}");
        assertEquals(null, failure);
        JSONObject list = JSONObject.parseObject(answer.getString("data"));
        assertEquals(Boolean.TRUE, list.getBoolean("getLocation"));
        assertEquals(Boolean.FALSE, list.getBoolean("share"));
    }

    @Test
    public void failuresCarryErrorCodes() throws Exception {
        assertEquals("4003", ask("{\"appKey\":\"2301\"}").getString("errorCode"));
        failure = null;
        assertEquals("2001", ask("{\"eventName\":\"x\"}").getString("errorCode"));
        assertTrue(success == null);
    }
}
