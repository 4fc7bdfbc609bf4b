package com.taobao.cun.bundle.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * J8: buy now routes to the order confirmation, which shows the order that the build-order API
 * answers (the item's parts joined into one row); submitting creates the order and hands it to the
 * payment page that the answer names.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static void answer(File dir, String api, String data) throws Exception {
        JobTestSupport.answer(dir, api, "1.0", data.replace('\'', '"'));
    }

    @Test
    public void buyNowShowsTheOrderAndSubmitHandsItToPayment() throws Exception {
        File dir = JobTestSupport.startBundles();
        answer(dir, "mtop.trade.buildOrder", "{'data':{"
                + "'item_1':{'tag':'item','type':'biz','id':'1','fields':{'itemId':'1001'}},"
                + "'itemInfo_1':{'tag':'itemInfo','type':'biz','id':'1','fields':{'title':'Rice 5kg','price':'25.00','quantity':'2'}},"
                + "'itemPay_1':{'tag':'itemPay','type':'biz','id':'1','fields':{'price':'50.00'}},"
                + "'realPay_1':{'tag':'realPay','type':'biz','id':'1','fields':{'title':'Total','price':'50.00'}},"
                + "'submitOrder_1':{'tag':'submitOrder','type':'biz','id':'1','submit':true,'fields':{'submitTitle':'Submit'}}},"
                + "'hierarchy':{'root':'confirmOrder_1','structure':{'confirmOrder_1':['order_1','realPay_1','submitOrder_1'],"
                + "'order_1':['item_1','itemInfo_1','itemPay_1']}},"
                + "'linkage':{'common':{},'signature':'s1'}}");
        answer(dir, "mtop.trade.createOrder", "{'nextUrl':'//pay.example/cashier?orderId=88'}");

        final CTPurchaseCoreActivity purchase = JobTestSupport.open("purchase?itemId=1001&quantity=2&buyNow=true",
                CTPurchaseCoreActivity.class);
        JobTestSupport.waitUntil(() -> purchase.viewBuilder.adapter != null && purchase.viewBuilder.adapter.getCount() > 0);
        assertEquals(2, purchase.viewBuilder.listView.getAdapter().getCount());
        JSONObject built = JobTestSupport.request(dir, "mtop.trade.buildOrder", "1.0");
        assertEquals("1001", built.getString("itemId"));
        assertEquals("2", built.getString("quantity"));
        assertTrue(((TextView) purchase.findViewById(com.taobao.tao.purchase.core.R.id.tv_total_price)).getText().toString().contains("50.00"));

        purchase.findViewById(com.taobao.tao.purchase.core.R.id.btn_confirm).performClick();
        JobTestSupport.waitUntil(purchase::isFinishing);
        assertTrue(purchase.isFinishing());
        Intent pay = shadowOf(purchase).getNextStartedActivity();
        assertNotNull(pay);
        assertEquals("https://pay.example/cashier?orderId=88", pay.getDataString());
        JSONObject order = new JSONObject(JobTestSupport.request(dir, "mtop.trade.createOrder", "1.0").getString("params"));
        assertEquals("s1", order.getJSONObject("linkage").getString("signature"));
    }
}
