package com.taobao.tao.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.order.custom.CTOrderListActivity;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.ui.commit.MainRateActivity;
import com.taobao.tao.rate.ui.commit.NavRateSucessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

/**
 * J11 rate success page: a sent rate opens the thank-you link, whose page closes and brings the order list to
 * the front, on the orders to rate.
 */
@RunWith(RobolectricTestRunner.class)
public class RateSuccessTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void aSentRateOpensTheSuccessPageWhichOpensTheOrderList() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.createrate.doRate", "3.0", "{}");
        MainRateActivity rate = RateTest.rateScreen(dir);
        ((EditText) rate.findViewById(R.id.et_rate_text)).setText("Fresh and well packed");
        rate.findViewById(R.id.tv_good_rate).performClick();
        rate.findViewById(R.id.bt_rate_commit).performClick();
        JobTestSupport.waitUntil(rate::isFinishing);
        assertTrue(rate.isFinishing());

        Intent thanks = Shadows.shadowOf(rate).getNextStartedActivity();
        assertEquals("1001", thanks.getData().getQueryParameter("orderId"));
        assertEquals(NavRateSucessActivity.class.getName(),
                rate.getPackageManager().resolveActivity(thanks, 0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(NavRateSucessActivity.class, thanks).setup().get();
        assertTrue(activity.isFinishing());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CTOrderListActivity.class.getName(), activity
                .getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        CTOrderListActivity orders = Robolectric.buildActivity(CTOrderListActivity.class, next).setup().get();
        JobTestSupport.waitUntil(() -> orders.getCurrentTab() != null);
        assertEquals("waitRate", orders.getCurrentTab().code);
    }
}
