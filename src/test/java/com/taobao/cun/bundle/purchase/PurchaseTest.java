package com.taobao.cun.bundle.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;

import mtopsdk.mtop.server.MtopServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * J8: buy now routes to the order confirmation, which shows the order that the build-order API
 * answers (the item's parts joined into one row); submitting creates the order and hands it to the
 * payment page that the answer names.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private File dir;

    @Before
    public void gateway() throws Exception {
        dir = Files.createTempDirectory("gateway").toFile();
        System.setProperty(MtopServerStub.DIR_PROPERTY, dir.getAbsolutePath());
    }

    @After
    public void clear() {
        System.clearProperty(MtopServerStub.DIR_PROPERTY);
    }

    private void answer(String api, String data) throws Exception {
        JobTestSupport.answer(dir, api, "1.0", data.replace('\'', '"'));
    }

    @Test
    public void buyNowShowsTheOrderAndSubmitHandsItToPayment() throws Exception {
        answer("mtop.trade.buildOrder", "{'data':{"
                + "'item_1':{'tag':'item','type':'biz','id':'1','fields':{'itemId':'1001'}},"
                + "'itemInfo_1':{'tag':'itemInfo','type':'biz','id':'1','fields':{'title':'Rice 5kg','price':'25.00','quantity':'2'}},"
                + "'itemPay_1':{'tag':'itemPay','type':'biz','id':'1','fields':{'price':'50.00'}},"
                + "'realPay_1':{'tag':'realPay','type':'biz','id':'1','fields':{'title':'Total','price':'50.00'}},"
                + "'submitOrder_1':{'tag':'submitOrder','type':'biz','id':'1','submit':true,'fields':{'submitTitle':'Submit'}}},"
                + "'hierarchy':{'root':'confirmOrder_1','structure':{'confirmOrder_1':['order_1','realPay_1','submitOrder_1'],"
                + "'order_1':['item_1','itemInfo_1','itemPay_1']}},"
                + "'linkage':{'common':{},'signature':'s1'}}");
        answer("mtop.trade.createOrder", "{'nextUrl':'//pay.example/cashier?orderId=88'}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(from, "purchase?itemId=1001&quantity=2&buyNow=true");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CTPurchaseCoreActivity.class.getName(), intent.getComponent().getClassName());

        final CTPurchaseCoreActivity purchase = Robolectric.buildActivity(CTPurchaseCoreActivity.class, intent).setup().get();
        JobTestSupport.waitUntil(() -> purchase.viewBuilder.adapter != null && purchase.viewBuilder.adapter.getCount() > 0);
        assertEquals(2, purchase.viewBuilder.listView.getAdapter().getCount());
        assertTrue(((TextView) purchase.findViewById(com.taobao.tao.purchase.core.R.id.tv_total_price)).getText().toString().contains("50.00"));

        purchase.findViewById(com.taobao.tao.purchase.core.R.id.btn_confirm).performClick();
        JobTestSupport.waitUntil(purchase::isFinishing);
        assertTrue(purchase.isFinishing());
        Intent pay = shadowOf(purchase).getNextStartedActivity();
        assertNotNull(pay);
        assertEquals("https://pay.example/cashier?orderId=88", pay.getDataString());
    }
}
