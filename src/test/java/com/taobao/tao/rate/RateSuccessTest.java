package com.taobao.tao.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.order.custom.CTOrderListActivity;
import com.taobao.tao.rate.ui.commit.NavRateSucessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J11 rate success page: it closes and brings the order list to the front, on the orders to rate. */
@RunWith(RobolectricTestRunner.class)
public class RateSuccessTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void theSuccessPageOpensTheOrderList() throws Exception {
        JobTestSupport.startBundles();
        Activity activity = Robolectric.buildActivity(NavRateSucessActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CTOrderListActivity.class.getName(), activity
                .getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertEquals("WAIT_TO_EVALUATE", next.getStringExtra("OrderListType"));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
