/*
 * Opens the rate screen with the SHOP components and follows a change of shop. Clicking the shop's
 * modify area starts the browser for a result, with the item id in the link. The test calls the
 * page's "PoiBridge" directly, then hands the browser's result back to the rate screen. It checks
 * the new shop's title and address, and the refresh request sent to the gateway.
 */
package com.taobao.tao.rate.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.tao.rate.RateTest;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.ui.commit.MainRateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * J11 the rate form's shop: its change area opens the shop choice page in the app's browser, whose call of the
 * rate bundle's POI bridge (registered by the rate screen) hands the chosen shop back to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiChangeBridgeTest {

    @After
    public void stop() {
        // Runs after each test so the started bundles are stopped.
        JobTestSupport.stopBundles();
    }

    @Test
    public void theChosenShopComesBackToTheRateForm() throws Exception {
        File dir = JobTestSupport.startBundles();
        // SHOP gives order 2001 the shop "East Shop" with itemId 9.
        MainRateActivity rate = RateTest.rateScreen(dir, RateTest.SHOP);
        ListView list = (ListView) rate.findViewById(com.taobao.cun.bundle.rate.R.id.content);
        // The shop row is at the list's end; selecting it and idling the main looper lets the list
        // lay it out so findViewById can see it.
        list.setSelection(list.getCount() - 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView title = (TextView) rate.findViewById(R.id.rate_poi_component_shoptitle);
        assertEquals("给“East Shop”门店打分", title.getText().toString());

        rate.findViewById(R.id.rate_poi_component_modifyarea).performClick();
        ShadowActivity.IntentForResult change = Shadows.shadowOf(rate).getNextStartedActivityForResult();
        assertEquals(BrowserActivity.class.getName(), rate.getPackageManager().resolveActivity(change.intent, 0).activityInfo.name);
        // "9" is the itemId from SHOP's address fields.
        assertEquals("9", change.intent.getData().getQueryParameter("iid"));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, change.intent).setup().get();
        BrowserHybridWebView page = JobTestSupport.browserPage(browser.getWindow().getDecorView());

        // the page's other calls are not the bridge's
        assertFalse(page.getJsBridge().callMethod("PoiBridge", "close", "{}", "1"));
        // relatedId "2001" names the order key the form uses; the call finishes the browser with
        // RESULT_OK.
        assertTrue(page.getJsBridge().callMethod("PoiBridge", "changePoi",
                "{\"relatedId\":\"2001\",\"shopId\":6,\"shopName\":\"West Shop\",\"shopAddr\":\"2 Side St\"}", "2"));
        assertTrue(browser.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(browser).getResultCode());
        Intent chosen = Shadows.shadowOf(browser).getResultIntent();
        // The component Robolectric filled in is cleared so the intent matches the one the rate
        // screen started for its result.
        Shadows.shadowOf(rate).receiveResult(change.intent.setComponent(null), Activity.RESULT_OK, chosen);
        // Idling runs the screen's update from the result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The title view is looked up again after the update.
        title = (TextView) rate.findViewById(R.id.rate_poi_component_shoptitle);
        assertEquals("给“West Shop”门店打分", title.getText().toString());
        assertEquals("2 Side St", ((TextView) rate.findViewById(R.id.rate_poi_component_addr_text)).getText().toString());
        // the form asks the server to refresh its components with the new shop
        String sent = JobTestSupport.request(dir, "mtop.createrate.asyncRefreshComponent", "1.0").optString("componentJson");
        assertTrue(sent, sent.contains("West Shop"));
    }
}
