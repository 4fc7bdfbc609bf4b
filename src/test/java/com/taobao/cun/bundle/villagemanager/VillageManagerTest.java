package com.taobao.cun.bundle.villagemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.taobao.windvane.webview.WVWebView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.villagemanager.activity.VillageManagerWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J38 village manager: its web page opens on the page that it is given, and the page drives the
 * screen through the bundle's script services (title, leaving).
 */
@RunWith(RobolectricTestRunner.class)
public class VillageManagerTest {

    private static final String PAGE = "http://h5.example/app/cunmin/www/villagerManager/list/list.html?from=buy_cart";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** The screen as the bundle's link handler opens it for the cart's villager choice. */
    private static VillageManagerWebActivity open() throws Exception {
        JobTestSupport.startBundles();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VillageManagerWebActivity.class)
                .putExtra("url", PAGE).putExtra("title", "").putExtra("source", "buy_cart").putExtra("pull_refresh", false);
        ActivityController<VillageManagerWebActivity> controller = Robolectric.buildActivity(VillageManagerWebActivity.class, intent).create();
        assertEquals(PAGE, shadowOf(controller.get().getWebView()).getLastLoadedUrl());
        return controller.start().resume().get();
    }

    private static boolean call(VillageManagerWebActivity page, String service, String action, String params) {
        return ((WVWebView) page.getWebView()).getJsBridge().callMethod(service, action, params, "1");
    }

    @Test
    public void thePageOpensAndTitlesTheScreen() throws Exception {
        VillageManagerWebActivity page = open();
        assertTrue(call(page, "UIService", "setTitle", "{\"title\":\"Choose a villager\"}"));
        assertEquals("Choose a villager", ((TextView) page.findViewById(unnamed.R.id.title)).getText().toString());
        assertTrue(call(page, "UIService", "back", "{}"));
        assertTrue(page.isFinishing());
    }
}
