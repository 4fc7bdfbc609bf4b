package com.taobao.cun.bundle.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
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
 * J8 pay: the submitted order's payment link opens in the app's browser, whose payment filter hands
 * the signed order to payment without loading the link; payment answers unpaid, and the browser goes
 * on to the order's unpaid page.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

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
    public void submittedOrderGoesToPaymentWhichReportsUnpaid() throws Exception {
        String unpaid = "http://localhost:8080/unpaid.html?orderId=88";
        answer("mtop.trade.buildOrder", "{'data':{"
                + "'item_1':{'tag':'item','type':'biz','id':'1','fields':{'itemId':'1001'}},"
                + "'itemInfo_1':{'tag':'itemInfo','type':'biz','id':'1','fields':{'title':'Rice 5kg','price':'25.00','quantity':'1'}},"
                + "'submitOrder_1':{'tag':'submitOrder','type':'biz','id':'1','submit':true,'fields':{'submitTitle':'Submit'}}},"
                + "'hierarchy':{'root':'confirmOrder_1','structure':{'confirmOrder_1':['order_1','submitOrder_1'],"
                + "'order_1':['item_1','itemInfo_1']}},"
                + "'linkage':{'common':{},'signature':'s1'}}");
        answer("mtop.trade.createOrder", "{'nextUrl':'//d.m.taobao.com/goAlipay.htm?simplepay=1&signStr=order88"
                + "&unSuccessUrl=" + Uri.encode(unpaid) + "'}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(from, "purchase?itemId=1001&quantity=1&buyNow=true");
        shadowOf(Looper.getMainLooper()).idle();
        final CTPurchaseCoreActivity purchase = Robolectric.buildActivity(CTPurchaseCoreActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        JobTestSupport.waitUntil(() -> purchase.viewBuilder.adapter != null && purchase.viewBuilder.adapter.getCount() > 0);
        purchase.findViewById(com.taobao.tao.purchase.core.R.id.btn_confirm).performClick();
        JobTestSupport.waitUntil(purchase::isFinishing);
        Intent link = shadowOf(purchase).getNextStartedActivity();
        assertNotNull(link);

        // no screen of the app takes the web link itself: it opens in the app's browser
        BundlePlatform.route(from, "tb_h5container?myBrowserUrl=" + Uri.encode(link.getDataString()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(from).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), pay.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, pay).setup().get();
        BrowserHybridWebView page = JobTestSupport.browserPage(browser.getWindow().getDecorView());
        JobTestSupport.waitUntil(() -> shadowOf(page.getCoreView()).getLastLoadedUrl() != null);
        assertEquals(unpaid, shadowOf(page.getCoreView()).getLastLoadedUrl());
        assertFalse(browser.isFinishing());
    }
}
