/*
 * Drives the bought-order list through its row buttons. Each test builds the list answer from
 * bought_list.json, with list replacing the state text and the operation codes, opens the list
 * through OrderListTest.route and clicks a button by its text. click returns the dialog the button
 * opens, and tap returns the intent it starts; both first wait for "Rice 5kg" to show. For cancel
 * and delete, the next answers are set before the dialog is answered, and a new application
 * broadcast marks the op as done. The sent request is then read back, and the screen is paused and
 * resumed before the new list state is checked.
 */
package com.taobao.cun.bundle.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.order.custom.CTOrderListActivity;
import com.taobao.cun.bundle.order.pay.PayWebViewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** J9 order actions on the list: cancel asks for a reason before it is sent, delete asks to confirm; the list then shows the server's new state; J8 pay opens the payment page with the order's pay link; J11 an added rate opens its page; talking to the seller opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * Walks the tree depth first and adds each view of the type. A TextView counts only when it is
     * visible with non-empty text, so hidden or blank buttons are left out. Children are searched
     * even when their parent matched.
     */
    private static <T> void find(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view) && (!(view instanceof TextView) || (view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0))) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** The texts of the rows of the shown tab's list; its buttons go to buttons. */
    private static List<String> shown(CTOrderListActivity activity, List<Button> buttons) {
        // Every ListView found in the window's tree is searched. Rows come from getView with no
        // convert view, so each one is a fresh view of the adapter's current data.
        List<ListView> lists = new ArrayList<>();
        find(activity.getWindow().getDecorView(), ListView.class, lists);
        List<String> texts = new ArrayList<>();
        for (ListView list : lists) {
            ListAdapter adapter = list.getAdapter();
            // A list with no adapter yet adds nothing.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                List<TextView> views = new ArrayList<>();
                find(adapter.getView(i, null, list), TextView.class, views);
                for (TextView view : views) {
                    texts.add(view.getText().toString());
                    // A Button is a TextView, so its text is listed with the others and the button
                    // is also handed out through buttons for clicking.
                    if (view instanceof Button) {
                        buttons.add((Button) view);
                    }
                }
            }
        }
        return texts;
    }

    /** The order of bought_list.json, in the given state and with the given operations. */
    private String list(String status, String ops) throws Exception {
        // The resource is read as UTF-8 from this class's package on the classpath.
        String json = new String(Files.readAllBytes(Paths.get(getClass().getResource("bought_list.json").toURI())), StandardCharsets.UTF_8);
        // The first replace swaps the order's state text, and the second swaps its operation
        // codes; both act on every occurrence. For example, list("Cancelled", "\"delOrder\"")
        // turns the ops "notifyDelivery","delOrder" into "delOrder" alone.
        return json.replace("Paid, not sent", status).replace("\"notifyDelivery\",\"delOrder\"", ops);
    }

    /** Opens the list on the order, clicks its button of that text and gives the dialog it opens. */
    private AlertDialog click(ActivityController<CTOrderListActivity> controller, String button) throws Exception {
        final CTOrderListActivity activity = controller.get();
        // The list loads after setup, so buttons are searched only once the order's title shows.
        JobTestSupport.waitUntil(() -> shown(activity, new ArrayList<>()).contains("Rice 5kg"));
        List<Button> buttons = new ArrayList<>();
        shown(activity, buttons);
        // Every visible button with that text is clicked, not only the first.
        for (Button view : buttons) {
            if (button.equals(view.getText().toString())) {
                view.performClick();
            }
        }
        // Once any dialog shows, the latest one the shadow recorded is returned.
        JobTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Opens the list on the order, clicks its button of that text and gives the screen it starts. */
    private static Intent tap(CTOrderListActivity activity, String button) throws Exception {
        JobTestSupport.waitUntil(() -> shown(activity, new ArrayList<>()).contains("Rice 5kg"));
        List<Button> buttons = new ArrayList<>();
        shown(activity, buttons);
        for (Button view : buttons) {
            if (button.equals(view.getText().toString())) {
                view.performClick();
            }
        }
        // peek leaves the intent in place for the wait to see, and get then takes it.
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aCancelAsksForAReasonAndTheListShowsTheOrderCancelled() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        // The order waits for payment and offers only cancelOrder.
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", list("Waiting for payment", "\"cancelOrder\""));
        ActivityController<CTOrderListActivity> controller = OrderListTest.route(dir, 0);
        AlertDialog reasons = click(controller, "取消订单");
        // Item 0 of the reason list is "我不想买了".
        assertEquals("我不想买了", reasons.getListView().getAdapter().getItem(0));

        // The op's answer and the list's next state are both set before the reason is picked,
        // because picking it is the step that sends the op.
        JobTestSupport.answer(dir, "mtop.order.doOp", "3.0", "{}");
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", list("Cancelled", "\"delOrder\""));
        // Counting broadcasts before the pick lets the wait see a new one afterwards, which the
        // test takes as the op being done.
        int before = Shadows.shadowOf(controller.get().getApplication()).getBroadcastIntents().size();
        Shadows.shadowOf(reasons).clickOnItem(0);
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(controller.get().getApplication()).getBroadcastIntents().size() > before);
        JSONObject sent = JobTestSupport.request(dir, "mtop.order.doOp", "3.0");
        // Picking item 0 sends reasonId "1" as a JSON map in the map field, with order 1001 and
        // code cancelOrder.
        assertEquals("1001|cancelOrder|{\"reasonId\":\"1\"}", sent.optString("orderId") + "|" + sent.optString("code")
                + "|" + sent.optString("map"));
        // The screen is paused and resumed before waiting for the list to show the newer answer.
        controller.pause().resume();
        JobTestSupport.waitUntil(() -> shown(controller.get(), new ArrayList<>()).contains("Cancelled"));
        assertTrue(shown(controller.get(), new ArrayList<>()).contains("Cancelled"));
    }

    @Test
    public void aDeleteIsSentOnlyOnceConfirmedAndTheOrderLeavesTheList() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", list("Done", "\"delOrder\""));
        ActivityController<CTOrderListActivity> controller = OrderListTest.route(dir, 0);
        AlertDialog confirm = click(controller, "删除订单");
        // The confirm dialog's message says the delete cannot be undone.
        assertEquals("删除之后将无法恢复", Shadows.shadowOf(confirm).getMessage().toString());

        JobTestSupport.answer(dir, "mtop.order.doOp", "3.0", "{}");
        // The next answer swaps the item's title, so "Rice 5kg" missing and "Flour 1kg" shown
        // proves the list took the new answer and was not just left as it was.
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", list("Done", "\"delOrder\"").replace("Rice 5kg", "Flour 1kg"));
        int before = Shadows.shadowOf(controller.get().getApplication()).getBroadcastIntents().size();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(controller.get().getApplication()).getBroadcastIntents().size() > before);
        JSONObject sent = JobTestSupport.request(dir, "mtop.order.doOp", "3.0");
        // sent.toString() is the failure message, so a mismatch prints the whole request.
        assertEquals(sent.toString(), "1001|delOrder", sent.optString("orderId") + "|" + sent.optString("code"));
        controller.pause().resume();
        JobTestSupport.waitUntil(() -> shown(controller.get(), new ArrayList<>()).contains("Flour 1kg"));
        assertFalse(shown(controller.get(), new ArrayList<>()).contains("Rice 5kg"));
        assertTrue(shown(controller.get(), new ArrayList<>()).contains("Flour 1kg"));
    }

    @Test
    public void payOpensThePaymentPageWithTheOrdersPayLink() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", list("Waiting for payment", "\"pay\""));
        // doPay answers that payment may go ahead, with a signature and the cashier url the page
        // is to load.
        JobTestSupport.answer(dir, "mtop.order.doPay", "3.0", "{\"canPay\":\"true\",\"payType\":\"2\",\"signStr\":\"s1001\","
                + "\"alipayUrl\":\"https://pay.example/cashier?orderId=1001\"}");
        Intent pay = tap(OrderListTest.route(dir, 0).get(), "自己支付");
        // The pay button sends doPay with order 1001 and code pay.
        assertEquals("1001|pay", JobTestSupport.request(dir, "mtop.order.doPay", "3.0").optString("orderId") + "|"
                + JobTestSupport.request(dir, "mtop.order.doPay", "3.0").optString("code"));
        assertEquals(PayWebViewActivity.class.getName(), pay.getComponent().getClassName());
        PayWebViewActivity page = Robolectric.buildActivity(PayWebViewActivity.class, pay).setup().get();
        // The page's web view loads alipayUrl from the doPay answer unchanged.
        assertEquals("https://pay.example/cashier?orderId=1001", Shadows.shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void aDoneOrdersAddedRateOpensItsPage() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        // The second replace changes the operation block's tag from orderop to suborderop; with
        // that tag, the list is expected to show "追加评价" for tmallAppendRate.
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", list("Done", "\"tmallAppendRate\"")
                .replace("\"tag\":\"orderop\"", "\"tag\":\"suborderop\""));
        Intent page = tap(OrderListTest.route(dir, 0).get(), "追加评价");
        // The started intent carries the rate page as its data, built for order 1001.
        assertEquals("http://h5.shop.example/rate/appendRate.html#!parentBizOrderId=1001&isArchive=0", page.getDataString());
    }

    @Test
    public void talkingToTheSellerOpensTheChatLoginAsTheShopPageDoes() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        // With talkww as the only operation, "联系卖家" is its button, and the chat is expected to
        // open through AtmLoginActivity.
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", list("Done", "\"talkww\""));
        Intent chat = tap(OrderListTest.route(dir, 0).get(), "联系卖家");
        assertEquals(AtmLoginActivity.class.getName(), chat.getComponent().getClassName());
    }
}
