package com.taobao.tao.rate.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.webview.WVWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** A page's JS call reaches the rate bundle's POI bridge, registered as BaseCommitActivity does. */
@RunWith(RobolectricTestRunner.class)
public class PoiChangeBridgeTest {

    @Test
    public void changePoiCallReturnsThePoiToTheOpeningScreen() {
        WVPluginManager.registerPlugin("PoiBridge", PoiChangeBridge.class, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WVWebView webView = new WVWebView(activity);

        assertTrue(webView.getJsBridge().callMethod("PoiBridge", "changePoi", "{\"poiId\":\"7\"}", "1"));

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("{\"poiId\":\"7\"}", shadow.getResultIntent().getStringExtra("poiData"));
    }

    @Test
    public void otherActionsAreNotTaken() {
        WVPluginManager.registerPlugin("PoiBridge", PoiChangeBridge.class, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WVWebView webView = new WVWebView(activity);

        assertFalse(webView.getJsBridge().callMethod("PoiBridge", "close", "{}", "2"));
        assertFalse(activity.isFinishing());
    }
}
