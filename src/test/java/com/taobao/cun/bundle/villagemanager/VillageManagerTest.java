package com.taobao.cun.bundle.villagemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.android.controller.ActivityController;

import unnamed.VillageManagerBundle;

/**
 * J38 village manager: its web page opens on the page that it is given, and the page drives the
 * screen through the bundle's script services (title, leaving).
 */
@RunWith(RobolectricTestRunner.class)
public class VillageManagerTest {

    /** The villager list page, under the base of the app's environment. */
    private static final String PAGE = "/app/cunmin/www/villagerManager/list/list.html?from=buy_cart";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * The screen as the cart's villager choice opens it: a "villagemanager" link through the older
     * bundles' router reaches the bundle's link handler (the H5 container's "villagemanager" action
     * must not hide it), which starts the web screen on the page.
     */
    private static VillageManagerWebActivity open() throws Exception {
        JobTestSupport.startBundles();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VillageManagerBundle.getInstance().openPage(from, "villagemanager?from=buy_cart");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(VillageManagerWebActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<VillageManagerWebActivity> controller = Robolectric.buildActivity(VillageManagerWebActivity.class, intent).create();
        String loaded = shadowOf(controller.get().getWebView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.endsWith(PAGE));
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
