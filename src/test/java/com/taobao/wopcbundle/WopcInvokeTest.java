package com.taobao.wopcbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Build;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.JobTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J37: a partner page invokes an open platform API through the "wopc" bridge; the API table that
 * H5ContainerActivator fills hands it to the platform's page plugin, and an API not in the table
 * answers 4004.
 */
@RunWith(RobolectricTestRunner.class)
public class WopcInvokeTest {

    private String success;
    private String failure;

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private void invoke(String params) throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WVUCWebView webView = new WVUCWebView(page);
        webView.loadUrl("https://shop.example.com/promo.html");
        TBWopcJsBridge bridge = new TBWopcJsBridge();
        bridge.initialize(page, webView);
        bridge.execute("invoke", params, new WVCallBackContext(webView) {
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
    }

    @Test
    public void anInvokedApiRunsAndAnUnknownOneIsRefused() throws Exception {
        JobTestSupport.startBundles();
        invoke("{\"apiName\":\"Tida.base\",\"methodName\":\"phoneType\",\"appKey\":\"2301\"}");
        assertNull(failure);
        assertEquals(Build.MODEL, JSONObject.parseObject(success).getString("phonetype"));

        success = null;
        invoke("{\"apiName\":\"Tida.base\",\"methodName\":\"unknown\",\"appKey\":\"2301\"}");
        assertNull(success);
        assertEquals("4004", JSONObject.parseObject(failure).getString("errorCode"));
    }
}
