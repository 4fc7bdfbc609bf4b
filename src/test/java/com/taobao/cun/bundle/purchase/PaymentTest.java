/*
 * Follows one buy-now order from its confirm button to payment and back. The build-order and
 * create-order answers are written before the order page opens. SeenPayTask, installed by the
 * Config annotation, wraps every PayTask, so the test sees the order string passed to pay and the
 * status its listener receives. After payment the page must neither start another screen nor
 * finish until it is resumed.
 */
package com.taobao.cun.bundle.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Instrumentation;
import android.os.Looper;

import com.alipay.android.app.pay.PayTask;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;

/**
 * J8 pay (the order page opened by its route; CartTest takes the payment link from the cart's
 * check-out): an order paid directly (its signed order in the answer) goes through the app's own
 * payment service to the payment stand-in as it is, which answers unpaid; back from payment, the
 * confirmed order page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaymentTest.SeenPayTask.class)
public class PaymentTest {

    /** Notes what reaches the payment stand-in and what it answers, then lets it run. */
    @Implements(PayTask.class)
    public static class SeenPayTask {
        /**
         * Static, so the test reads them without holding the shadow. Nothing in the file clears
         * them, so they keep the values from the last pay.
         */
        static String orderInfo;
        static String status;

        /**
         * The PayTask this shadow is attached to, through which its own code is still called.
         */
        @RealObject
        PayTask real;

        @Implementation
        protected void __constructor__(android.app.Activity activity, final PayTask.OnPayListener listener) {
            reflector(Direct_.class, real).__constructor__(activity, new PayTask.OnPayListener() {
                @Override
                public void onPaySuccess(android.content.Context context, String s, String memo, String result) {
                    // Noted before forwarding. The later main-looper idle lets whatever the page's
                    // listener posts run before the page is checked.
                    status = s;
                    listener.onPaySuccess(context, s, memo, result);
                }

                @Override
                public void onPayFailed(android.content.Context context, String s, String memo, String result) {
                    status = s;
                    listener.onPayFailed(context, s, memo, result);
                }
            });
        }

        @Implementation
        protected void pay(String info, String extra) {
            // Noted before the real pay runs, so orderInfo holds exactly the string the page
            // passed.
            orderInfo = info;
            reflector(Direct_.class, real).pay(info, extra);
        }
    }

    /**
     * Reflector interface whose Direct methods reach PayTask's own code past the shadow. Without
     * it, the shadow methods would call themselves.
     */
    @ForType(PayTask.class)
    interface Direct_ {
        @Direct
        void __constructor__(android.app.Activity activity, PayTask.OnPayListener listener);

        @Direct
        void pay(String info, String extra);
    }

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static void answer(File dir, String api, String data) throws Exception {
        // Every single quote becomes a double quote, so the JSON below can be written inline, but
        // no value may contain a quote.
        JobTestSupport.answer(dir, api, "1.0", data.replace('\'', '"'));
    }

    @Test
    public void aDirectPayOrderGoesToPaymentAndThePageClosesOnReturn() throws Exception {
        File dir = JobTestSupport.startBundles();
        // An item and a submit component under one root are enough for the page to fill its list
        // and offer the confirm button.
        answer(dir, "mtop.trade.buildOrder", "{'data':{"
                + "'item_1':{'tag':'item','type':'biz','id':'1','fields':{'itemId':'1001'}},"
                + "'submitOrder_1':{'tag':'submitOrder','type':'biz','id':'1','submit':true,'fields':{'submitTitle':'Submit'}}},"
                + "'hierarchy':{'root':'confirmOrder_1','structure':{'confirmOrder_1':['item_1','submitOrder_1']}},"
                + "'linkage':{'common':{},'signature':'s1'}}");
        // simplePay with a signStr makes this a direct-pay order, and signStr order88 is expected
        // to reach pay unchanged.
        answer(dir, "mtop.trade.createOrder", "{'simplePay':'true','signStr':'order88','nextUrl':'//pay.example/cashier?orderId=88'}");

        final CTPurchaseCoreActivity purchase = JobTestSupport.open("purchase?itemId=1001&quantity=1&buyNow=true",
                CTPurchaseCoreActivity.class);
        // Confirming only works once the built order has filled the adapter.
        JobTestSupport.waitUntil(() -> purchase.viewBuilder.adapter != null && purchase.viewBuilder.adapter.getCount() > 0);
        // The readiness check's answer is written before the tap that triggers the check.
        JobTestSupport.answer(dir, "com.cuntao.CheckOrderService.isPreparedForOrder", "4.0", "{}");
        purchase.findViewById(com.taobao.tao.purchase.core.R.id.btn_confirm).performClick();
        // The confirm tap shows a dialog, and its left button goes on with the order.
        ShadowDialog.getLatestDialog().findViewById(com.taobao.cun.ui.R.id.dialog_left_button).performClick();
        JobTestSupport.waitUntil(() -> SeenPayTask.status != null);
        assertEquals("order88", SeenPayTask.orderInfo);
        assertEquals(PayTask.STATUS_UNPAID, SeenPayTask.status);
        // Draining the main looper runs anything the pay result posted. Even then the page must
        // neither have started another screen nor be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(purchase).getNextStartedActivity());
        assertFalse(purchase.isFinishing());
        // Only onResume, as on returning from payment, makes the page finish.
        new Instrumentation().callActivityOnResume(purchase);
        assertTrue(purchase.isFinishing());
    }
}
