package com.taobao.android.detail.kit.view.holder.bottombar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Handler;

import com.taobao.cun.JobTestSupport;
import com.taobao.sdk.seckill.Seckill;
import com.taobao.sdk.seckill.StringEasyCallback;
import com.taobao.sdk.seckill.business.DetailSecKillOrderBusiness;
import com.taobao.sdk.seckill.business.DetailSecKillOrderRequest;
import com.taobao.tao.detail.activity.seckill.SeckillListenerImpl;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J5 seckill answer: once the buyer has answered, the seckill order goes to the gateway through
 * the seckill button's bridge (its SDK adapter and the detail page's seckill listener) and the
 * answer's order comes back; a refusal comes back with its code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class SeckillOrderTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void theAnsweredOrderIsCreatedOrRefused() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SeckillListenerImpl listener = new SeckillListenerImpl(activity);
        BottomBarSeckillViewHolder.SecKillApplicationInfoAdapter adapter =
                new BottomBarSeckillViewHolder.SecKillApplicationInfoAdapter(activity, new Handler(), null, listener);
        Seckill.getInstance().init(activity, adapter, "online");

        DetailSecKillOrderRequest request = new DetailSecKillOrderRequest();
        request.setItemId("1001");
        request.setQuantity(1);
        DetailSecKillOrderBusiness business = new DetailSecKillOrderBusiness();
        business.setRequest(request);
        final String[] result = new String[1];
        StringEasyCallback callback = new StringEasyCallback() {
            @Override
            public void onSuccess(String data) {
                result[0] = data;
            }

            @Override
            public void onFailure(String failCode, String failReason) {
                result[0] = failCode + " " + failReason;
            }
        };

        JobTestSupport.answer(dir, "mtop.trade.createSeckillOrder", "1.0", "{\"orderId\":\"o77\",\"orderNumber\":\"n77\"}");
        business.submit(callback);
        JobTestSupport.waitUntil(() -> result[0] != null);
        assertEquals("o77", new JSONObject(result[0]).getString("orderId"));

        String refused = "{\"api\":\"mtop.trade.createSeckillOrder\",\"v\":\"1.0\",\"ret\":[\"FAIL_BIZ_SOLD_OUT::已秒完\"],\"data\":{}}";
        Files.write(new File(dir, "mtop.trade.createSeckillOrder@1.0.json").toPath(), refused.getBytes(StandardCharsets.UTF_8));
        result[0] = null;
        business.submit(callback);
        JobTestSupport.waitUntil(() -> result[0] != null);
        assertEquals("FAIL_BIZ_SOLD_OUT 已秒完", result[0]);
    }
}
