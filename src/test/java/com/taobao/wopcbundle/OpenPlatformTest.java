package com.taobao.wopcbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.CunAppConfiguration;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.BundleOption;

import mtopsdk.mtop.server.MtopServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * J37: a partner page asks the open platform bridge ("wopc", registered by H5ContainerActivator)
 * for its app's API permissions; the list comes from the gateway, and failures carry the
 * platform's error codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenPlatformTest {

    private File dir;
    private String success;
    private String failure;

    @Before
    public void startBundles() throws Exception {
        dir = Files.createTempDirectory("gateway").toFile();
        System.setProperty(MtopServerStub.DIR_PROPERTY, dir.getAbsolutePath());
        Application app = RuntimeEnvironment.getApplication();
        CunAppContext.init(app, new CunAppConfiguration());
        BundleOption option = new BundleOption();
        option.application = app;
        BundlePlatform.init(app, "bundles_config.ini", Executors.newSingleThreadExecutor(), null, null, null, option);
    }

    @After
    public void clear() {
        System.clearProperty(MtopServerStub.DIR_PROPERTY);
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
        for (int i = 0; i < 300 && success == null && failure == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return JSONObject.parseObject(success != null ? success : failure);
    }

    @Test
    public void apiPermissionsComeFromTheServer() throws Exception {
        Files.write(new File(dir, "mtop.taobao.kds.JsAPIService@1.0.json").toPath(),
                ("{\"api\":\"mtop.taobao.kds.JsAPIService\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"appKey\":\"2301\",\"apiList\":{\"getLocation\":true,\"share\":false}}}")
                        .getBytes(StandardCharsets.UTF_8));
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
