package com.taobao.wopcbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        page = WopcTestSupport.openPartnerPage();
    }

    @After
    public void stopBundles() {
        JobTestSupport.stopBundles();
    }

    /** The page calls the bridge and waits for its onSuccess or onFailure; returns the answer's JSON. */
    private JSONObject ask(String params) throws Exception {
        String[] answer = WopcTestSupport.call(page, "getAuthList", params, "t" + (++calls));
        success = answer[0];
        failure = answer[1];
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
