package com.taobao.cun.bundle.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.alipay.AlipayProxy;
import com.taobao.cun.bundle.alipay.AlipayProxyImpl;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * J8 pay (the order page opened by its route; CartTest takes the payment link from the cart's
 * check-out): an order paid directly (its signed order in the answer) goes to payment as it is, and
 * the unpaid buyer stays on the order.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static void answer(File dir, String api, String data) throws Exception {
        JobTestSupport.answer(dir, api, "1.0", data.replace('\'', '"'));
    }

    @Test
    public void aDirectPayOrderGoesToPaymentAndStaysUnpaidOnTheOrder() throws Exception {
        File dir = JobTestSupport.startBundles();
        answer(dir, "mtop.trade.buildOrder", "{'data':{"
                + "'item_1':{'tag':'item','type':'biz','id':'1','fields':{'itemId':'1001'}},"
                + "'submitOrder_1':{'tag':'submitOrder','type':'biz','id':'1','submit':true,'fields':{'submitTitle':'Submit'}}},"
                + "'hierarchy':{'root':'confirmOrder_1','structure':{'confirmOrder_1':['item_1','submitOrder_1']}},"
                + "'linkage':{'common':{},'signature':'s1'}}");
        answer(dir, "mtop.trade.createOrder", "{'simplePay':'true','signStr':'order88','nextUrl':'//pay.example/cashier?orderId=88'}");
        final String[] paid = new String[1];
        BundlePlatform.getService(AlipayProxy.class);
        BundlePlatform.registerService(AlipayProxy.class, new AlipayProxyImpl() {
            @Override
            public void pay2(Activity activity, String orderInfo, RequestCallback callback) {
                paid[0] = orderInfo;
                super.pay2(activity, orderInfo, callback);
            }
        });

        final CTPurchaseCoreActivity purchase = JobTestSupport.open("purchase?itemId=1001&quantity=1&buyNow=true",
                CTPurchaseCoreActivity.class);
        JobTestSupport.waitUntil(() -> purchase.viewBuilder.adapter != null && purchase.viewBuilder.adapter.getCount() > 0);
        JobTestSupport.answer(dir, "com.cuntao.CheckOrderService.isPreparedForOrder", "4.0", "{}");
        purchase.findViewById(com.taobao.tao.purchase.core.R.id.btn_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.taobao.cun.ui.R.id.dialog_left_button).performClick();
        JobTestSupport.waitUntil(() -> paid[0] != null);
        assertEquals("order88", paid[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(purchase).getNextStartedActivity());
        assertFalse(purchase.isFinishing());
    }
}
