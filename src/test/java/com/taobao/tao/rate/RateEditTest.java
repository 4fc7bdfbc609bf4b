package com.taobao.tao.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.taobao.cun.JobTestSupport;
import com.taobao.tao.rate.data.component.AuctionInfo;
import com.taobao.tao.rate.data.component.RateInfo;
import com.taobao.tao.rate.data.component.biz.MainRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.ui.commit.RateEditActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** J11 rate edit: the edit page shows the given rate's text, sends the changed text and closes once it is saved. */
@RunWith(RobolectricTestRunner.class)
public class RateEditTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void anEditedRateIsSentAndThePageCloses() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        RateInfo info = new RateInfo();
        info.rateId = "r1";
        info.sellerId = "88";
        MainRateComponent main = new MainRateComponent();
        main.auction = new AuctionInfo();
        main.auction.auctionId = "9";
        main.auction.title = "Rice 5kg";
        main.feedback = "Good rice";
        main.ratePics = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RateEditActivity.class)
                .putExtra("rate_info", info).putExtra("main_component", main);
        RateEditActivity activity = Robolectric.buildActivity(RateEditActivity.class, intent).setup().get();
        EditText text = (EditText) activity.findViewById(R.id.et_rate_text);
        assertEquals("Good rice", text.getText().toString());

        JobTestSupport.answer(dir, "mtop.taobao.rate.edit", "1.0", "{}");
        text.setText("Good rice, fast delivery");
        ShadowToast.reset();
        activity.findViewById(R.id.bt_rate_commit).performClick();
        JobTestSupport.waitUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("评价编辑成功", ShadowToast.getTextOfLatestToast());
    }
}
