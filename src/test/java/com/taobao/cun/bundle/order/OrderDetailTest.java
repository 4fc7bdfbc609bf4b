/*
 * Opens an order's detail the way a user does. openFromTheList routes to the bought list, waits
 * for the item's text, clicks the nearest clickable ancestor of that text, and returns the intent
 * this starts; the test then builds CTOrderDetailActivity from that intent. detail builds a
 * queryDetail answer for order 1001 from five cells, taking the state text and the operation codes
 * as parameters. shown lists the detail rows' texts and then the bottom bar's, so its last entry
 * is the bar's last visible button. Each test sets the next answer before the click that asks for
 * it, then waits for the new state to show.
 */
package com.taobao.cun.bundle.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.order.custom.CTOrderDetailActivity;
import com.taobao.cun.bundle.order.custom.CTOrderListActivity;
import com.taobao.trade.order.core.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** J9 order detail: a list row opens the order's detail page, which shows the order that mtop.order.queryDetail gives; its confirm-receipt button is sent and shown. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /** One order as the detail query gives it: its state, its item, what was paid and its operations. */
    private static String detail(String status, String ops) {
        // Cells are keyed under order id 1001. The pay cell's total is a prefix and a value, which
        // the detail shows joined as "2 items, total 50.00". ops goes into the values array raw,
        // so it must be quoted JSON strings such as "\"confirmGood\"".
        return "{\"data\":{\"group\":[{\"1001\":["
                + "{\"cellType\":\"storage\",\"cellData\":[{\"type\":\"biz\",\"tag\":\"storage\",\"id\":\"storage_1\","
                + "\"fields\":{\"mainOrderId\":\"1001\",\"sellerId\":\"88\",\"statusCode\":\"WAIT_BUYER_CONFIRM_GOODS\"}}]},"
                + "{\"cellType\":\"status\",\"cellData\":[{\"type\":\"biz\",\"tag\":\"status\",\"id\":\"status_1\","
                + "\"fields\":{\"text\":\"" + status + "\",\"code\":\"WAIT_BUYER_CONFIRM_GOODS\"}}]},"
                + "{\"cellType\":\"sub\",\"cellData\":[{\"type\":\"biz\",\"tag\":\"item\",\"id\":\"item_1\","
                + "\"fields\":{\"title\":\"Rice 5kg\",\"quantity\":\"2\",\"priceInfo\":{\"promotion\":\"25.00\"}}}]},"
                + "{\"cellType\":\"pay\",\"cellData\":[{\"type\":\"biz\",\"tag\":\"pay\",\"id\":\"pay_1\","
                + "\"fields\":{\"total\":{\"prefix\":\"2 items, total \",\"value\":\"50.00\"},\"actualFee\":{\"prefix\":\"Paid \",\"value\":\"50.00\"}}}]},"
                + "{\"cellType\":\"orderop\",\"cellData\":[{\"type\":\"biz\",\"tag\":\"orderop\",\"id\":\"orderop_1\","
                + "\"fields\":{\"values\":[" + ops + "]}}]}"
                + "]}]}}";
    }

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * Depth first: only visible TextViews with text are kept, in tree order, and children are
     * searched even after their parent matched.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts of the detail's rows, each laid out as the list lays it out, then of its bottom bar. */
    private static List<String> shown(CTOrderDetailActivity activity, List<TextView> views) {
        // Rows come from the adapter with no convert view, so each call renders fresh views from
        // the current data.
        ListView list = (ListView) activity.findViewById(R.id.order_detail_lv);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // Each row is measured at exactly 720 pixels wide, with unbounded height, before its
            // texts are read.
            row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            collect(row, views);
        }
        // The bottom bar is searched after the rows, so its buttons end both lists; the test reads
        // the last entry as the bar's last button.
        collect(activity.findViewById(R.id.rl_action_bottomBar), views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** Taps the list's row of that item, as a user opens an order. */
    private Intent openFromTheList(File dir, String item) throws Exception {
        // route gives the list's controller; its rows come from the bought_list.json answer the
        // test set.
        CTOrderListActivity list = OrderListTest.route(dir, 0).get();
        List<ListView> lists = new ArrayList<>();
        find(list.getWindow().getDecorView(), lists);
        // The list loads after setup, so the wait holds until the item's text is among the rows.
        JobTestSupport.waitUntil(() -> rows(lists).contains(item));
        for (ListView rows : lists) {
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                List<TextView> views = new ArrayList<>();
                collect(rows.getAdapter().getView(i, null, rows), views);
                for (TextView view : views) {
                    if (item.equals(view.getText().toString())) {
                        View row = view;
                        // The item's text view may have no listener; the loop climbs to the
                        // nearest ancestor that has one, which is the clickable row.
                        while (!row.hasOnClickListeners()) {
                            row = (View) row.getParent();
                        }
                        row.performClick();
                    }
                }
            }
        }
        // peek lets the wait see the intent without taking it, and get then takes it for the
        // caller.
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null);
        return Shadows.shadowOf(list).getNextStartedActivity();
    }

    /**
     * Gathers the texts of every row of every list given, each row rendered fresh with no convert
     * view.
     */
    private static List<String> rows(List<ListView> lists) {
        List<TextView> views = new ArrayList<>();
        for (ListView rows : lists) {
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                collect(rows.getAdapter().getView(i, null, rows), views);
            }
        }
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * Every ListView in the tree is added, including any nested inside another matched ListView.
     */
    private static void find(View view, List<ListView> out) {
        if (view instanceof ListView) {
            out.add((ListView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void aListRowOpensTheDetailAndConfirmReceiptShowsItsNewState() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", new String(Files.readAllBytes(
                Paths.get(getClass().getResource("bought_list.json").toURI())), StandardCharsets.UTF_8));
        // The detail answer is set before the detail screen is built from the intent.
        JobTestSupport.answer(dir, "mtop.order.queryDetail", "4.0", detail("Sent, waiting for you", "\"confirmGood\""));
        Intent intent = openFromTheList(dir, "Rice 5kg");
        assertEquals(CTOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        final CTOrderDetailActivity activity = Robolectric.buildActivity(CTOrderDetailActivity.class, intent).setup().get();
        JobTestSupport.waitUntil(() -> shown(activity, new ArrayList<>()).contains("Rice 5kg"));
        List<TextView> views = new ArrayList<>();
        List<String> texts = shown(activity, views);
        // texts.toString() is the failure message, so a mismatch prints every text read.
        assertTrue(texts.toString(), texts.contains("Sent, waiting for you"));
        assertTrue(texts.toString(), texts.contains("2 items, total 50.00"));
        // The last text is the bottom bar's last button, the one for confirmGood.
        assertEquals("确认收货", texts.get(texts.size() - 1));

        // Confirm receipt goes through doPay, whose recorded request is checked below. The new
        // detail answer is also set before the click, so the reload can show "Received".
        JobTestSupport.answer(dir, "mtop.order.doPay", "3.0", "{}");
        JobTestSupport.answer(dir, "mtop.order.queryDetail", "4.0", detail("Received", "\"delOrder\""));
        ((Button) views.get(views.size() - 1)).performClick();
        JobTestSupport.waitUntil(() -> shown(activity, new ArrayList<>()).contains("Received"));
        JSONObject sent = JobTestSupport.request(dir, "mtop.order.doPay", "3.0");
        assertEquals(sent.toString(), "1001|confirmGood", sent.optString("orderId") + "|" + sent.optString("code"));
        texts = shown(activity, new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Received"));
        // With only delOrder in the new answer, the bar's last button becomes "删除订单".
        assertEquals("删除订单", texts.get(texts.size() - 1));
    }

    /** With no detail service the gateway answers a system error: the detail shows its tip, and retry asks again and shows the order. */
    @Test
    public void aSystemErrorShowsTheTipAndRetryLoadsTheDetail() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", new String(Files.readAllBytes(
                Paths.get(getClass().getResource("bought_list.json").toURI())), StandardCharsets.UTF_8));
        // No queryDetail answer has been set yet, so the detail's first load shows the error view.
        final CTOrderDetailActivity activity = Robolectric.buildActivity(CTOrderDetailActivity.class, openFromTheList(dir, "Rice 5kg")).setup().get();
        final View error = activity.findViewById(R.id.order_net_error_view);
        JobTestSupport.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("哎哟喂，被挤爆啦，请稍后重试",
                ((TextView) error.findViewById(R.id.tv_error_tips)).getText().toString());

        // The answer is set before retry is pressed; the retry then shows the order, and the error
        // view goes GONE.
        JobTestSupport.answer(dir, "mtop.order.queryDetail", "4.0", detail("Sent, waiting for you", "\"confirmGood\""));
        error.findViewById(R.id.button_retry).performClick();
        JobTestSupport.waitUntil(() -> shown(activity, new ArrayList<>()).contains("Rice 5kg"));
        assertEquals(View.GONE, error.getVisibility());
    }
}
