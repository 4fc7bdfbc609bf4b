package com.taobao.wopcbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    /** The page calls the bridge and waits for its onSuccess or onFailure; keeps the answer's JSON. */
    private void invoke(String params) throws Exception {
        String[] answer = WopcTestSupport.call(page, "invoke", params, "t" + (++calls));
        success = answer[0];
        failure = answer[1];
    }

    @Test
    public void anInvokedApiRunsAndAnUnknownOneIsRefused() throws Exception {
        JobTestSupport.startBundles();
        page = WopcTestSupport.openPartnerPage();

        invoke("{\"apiName\":\"Tida.base\",\"methodName\":\"phoneType\",\"appKey\":\"2301\"}");
        assertNull(failure);
        assertEquals(Build.MODEL, JSONObject.parseObject(success).getString("phonetype"));

        invoke("{\"apiName\":\"Tida.base\",\"methodName\":\"unknown\",\"appKey\":\"2301\"}");
        assertNull(success);
        assertEquals("4004", JSONObject.parseObject(failure).getString("errorCode"));
    }
}
