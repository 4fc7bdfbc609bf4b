package com.taobao.tao.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.ui.commit.MainRateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * J11 rating: the rate screen the order list opens shows the order's item, takes a text and a grade, and sends them;
 * a rate the server refuses keeps the screen (a sent rate: RateSuccessTest).
 */
@RunWith(RobolectricTestRunner.class)
public class RateTest {

    /** The order's rate form, as the order list hands it on from mtop.order's rate query (RateSuccessTest too). */
    static final String FORM = "{\"data\":{\"orderType\":\"normal\",\"componentInfo\":{\"componentJsonStr\":\"{}\"},"
            + "\"subOrderRateInfos\":[{\"key\":\"2001\",\"auctionInfo\":{\"auctionId\":\"9\",\"auctionTitle\":\"Rice 5kg\",\"upPicAllowed\":\"true\"},"
            + "\"feedback\":{\"id\":\"f1\",\"commitId\":\"feedback\",\"maxLength\":\"500\"},"
            + "\"rateResult\":{\"id\":\"r1\",\"commitId\":\"rateResult\",\"choiceNameEnum\":[\"Good\",\"Bad\"],\"choiceValueEnum\":[\"1\",\"-1\"]}}]}}";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private MainRateActivity rate(File dir) throws Exception {
        JobTestSupport.signIn(dir, "lihua", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainRateActivity.class)
                .putExtra("orderId", "1001").putExtra("data", FORM);
        MainRateActivity activity = Robolectric.buildActivity(MainRateActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_rate_text)).setText("Fresh and well packed");
        activity.findViewById(R.id.tv_good_rate).performClick();
        ShadowToast.reset();
        activity.findViewById(R.id.bt_rate_commit).performClick();
        return activity;
    }

    @Test
    public void aRateTheServerRefusesKeepsTheScreen() throws Exception {
        File dir = JobTestSupport.startBundles();
        MainRateActivity activity = rate(dir);
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(activity.isFinishing());
        assertEquals("Fresh and well packed", ((TextView) activity.findViewById(R.id.et_rate_text)).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }
}
