package com.taobao.wopcbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.login4android.ui.LoginActivity;
import com.taobao.wopccore.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * J37: a partner page in the app's browser asks the open platform bridge ("wopc", registered by
 * H5ContainerActivator) for its app's API permissions, or for the user's authorization; the list and
 * the token come from the gateway, and failures carry the platform's error codes.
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
        assertEquals("2301", JobTestSupport.request(dir, "mtop.taobao.kds.JsAPIService", "1.0").getString("appkey"));
    }

    /**
     * A signed-out page that asks for the user's authorization ("doAuth") opens the sign-in first; once
     * signed in, the server's app info fills the grant dialog, and a grant gets the page's host a token.
     */
    @Test
    public void authorizationSignsInThenTheGrantGetsAToken() throws Exception {
        JobTestSupport.answer(dir, "mtop.taobao.top.appinfo.get", "1.0", "{\"title\":\"Shop\",\"authHint\":[\"Your nick\"]}");
        JobTestSupport.answer(dir, "mtop.taobao.top.oauthtoken.generate", "2.0", "{\"access_token\":\"k1\",\"expires_in\":3600}");
        page.getJsBridge().callMethod(TBWopcJsBridge.WV_API_NAME, "doAuth", "{\"appKey\":\"2301\"}", "a1");
        Intent login = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.open_auth_btn_grant).performClick();
        String[] answer = WopcTestSupport.answer(page, "a1");
        assertNull(answer[1]);
        assertNotNull(answer[0]);
        assertEquals("shop.example.com", JobTestSupport.request(dir, "mtop.taobao.top.oauthtoken.generate", "2.0")
                .getString("domain"));
    }

    /** An answer that holds no API list is told to the page as 4003. */
    @Test
    public void anAnswerWithoutAnApiListIsAFailure() throws Exception {
        JobTestSupport.answer(dir, "mtop.taobao.kds.JsAPIService", "1.0", "{\"appKey\":\"2301\"}");
        assertEquals("4003", ask("{\"appKey\":\"2301\"}").getString("errorCode"));
        assertNull(success);
    }

    @Test
    public void failuresCarryErrorCodes() throws Exception {
        assertEquals("4003", ask("{\"appKey\":\"2301\"}").getString("errorCode"));
        assertEquals("2001", ask("{\"eventName\":\"x\"}").getString("errorCode"));
        assertNull(success);
    }
}
