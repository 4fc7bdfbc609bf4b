/*
 * Tests the refund list screen against canned gateway answers. One test uses a page with a shop
 * header, an item, fees and a button, another the same page with an extra unknown module, and the
 * last a list that fails and then is refused. Each test starts the bundles and signs in before
 * opening the screen, because the list is fetched when the screen opens. collect and rows walk the
 * adapter's row views to find the button to click.
 */
package com.taobao.refundorder;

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
import com.taobao.cun.bundle.order.OrderListTest;
import com.taobao.cun.bundle.order.R;
import com.taobao.cun.bundle.order.custom.CTOrderDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * J10 refund orders: the personal center's refunds entry (link "order/refund") opens the refund list; a row opens its
 * order, a row's button sends its operation; a failed list shows its error.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundOrderListTest {

    /**
     * One order spread over four modules in viewModules' inner array. The item's itemClick param
     * holds parentOrderId 9, which the detail screen gets as bizOrderId. The button's param holds
     * the code and the refundId that rs.exec must receive.
     */
    private static final String PAGE = "{\"pageMeta\":{},\"viewModules\":[["
            + "{\"moduleName\":\"OrderDescView\",\"fields\":{\"shopName\":\"Farm Shop\",\"statusDesc\":\"Refunding\"}},"
            + "{\"moduleName\":\"ItemDescView\",\"fields\":{\"itemTitle\":\"Rice 5kg\",\"itemSku\":\"5kg\"},"
            + "\"itemClick\":{\"type\":3,\"param\":{\"parentOrderId\":\"9\"}}},"
            + "{\"moduleName\":\"OrderFeeView\",\"fields\":{\"refundFee\":\"25.00\",\"tradeFee\":\"30.00\"}},"
            + "{\"moduleName\":\"OrderButtonView\",\"buttonList\":[{\"name\":\"Cancel refund\",\"type\":0,"
            + "\"param\":{\"code\":\"cancel\",\"orderId\":\"9\",\"refundId\":\"7\"}}]}]]}";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * Walks the views depth first and keeps each visible TextView with text, in view order.
     * Buttons are TextViews too, so they are kept, which the click loop below relies on.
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

    /**
     * Builds every adapter row afresh with a null convertView, so these are new views rather than
     * the ones on screen. A null adapter yields an empty list.
     */
    private static List<TextView> rows(RefundOrderListActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.refund_orderListView);
        ListAdapter adapter = list.getAdapter();
        List<TextView> views = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, list), views);
        }
        return views;
    }

    /** The refund list as the personal center's refunds entry opens it. */
    private static RefundOrderListActivity open() throws Exception {
        // fromCenter gives the intent that the personal center's Refunds entry would start.
        return Robolectric.buildActivity(RefundOrderListActivity.class, OrderListTest.fromCenter("Refunds")).setup().get();
    }

    @Test
    public void theRefundListShowsItsOrdersAndAButtonSendsItsOperation() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.taobao.rs.list", "1.0", PAGE);
        final RefundOrderListActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.refund_orderListView);
        // The list fills in after the screen opens, so the test polls for the item title before
        // reading the texts.
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("Rice 5kg"));
        // Seven texts in layout order: shop and status, then sku before title, then trade fee
        // before refund fee, then the button. This order differs from the fields' order in PAGE,
        // so it checks the views' layout.
        assertEquals("[Farm Shop, Refunding, 5kg, Rice 5kg, 30.00, 25.00, Cancel refund]",
                JobTestSupport.texts(list).subList(0, 7).toString());

        // the item's row opens its order's detail
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        // The intent is resolved through the package manager rather than read for its component,
        // so the check holds however the intent names the detail screen.
        assertEquals(CTOrderDetailActivity.class.getName(), activity.getPackageManager().resolveActivity(detail, 0).activityInfo.name);
        assertEquals("9", detail.getStringExtra("bizOrderId"));

        // The exec answer is set only now. Its msg is the text the screen is expected to toast.
        JobTestSupport.answer(dir, "mtop.taobao.rs.exec", "1.0", "{\"type\":1,\"msg\":\"Refund cancelled\"}");
        // Cleared so the wait below sees only a toast raised by the button.
        ShadowToast.reset();
        for (TextView view : rows(activity)) {
            if (view instanceof Button && "Cancel refund".equals(view.getText().toString())) {
                view.performClick();
                break;
            }
        }
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Refund cancelled", ShadowToast.getTextOfLatestToast());
        JSONObject sent = JobTestSupport.request(dir, "mtop.taobao.rs.exec", "1.0");
        // Code and refundId are joined with '|', so one assertion checks both: "cancel|7" from the
        // button's param. The whole request is the message if it fails.
        assertEquals(sent.toString(), "cancel|7", sent.optString("code") + "|" + sent.optString("refundId"));
    }

    /** A module the app has no view for is left out; the rest of the list shows. */
    @Test
    public void anUnknownModuleIsLeftOut() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        // The replace puts a NoticeView module with no fields at the head of the inner array,
        // ahead of OrderDescView. The same seven texts must still come first.
        JobTestSupport.answer(dir, "mtop.taobao.rs.list", "1.0", PAGE.replace("[[", "[[{\"moduleName\":\"NoticeView\"},"));
        ListView list = (ListView) open().findViewById(R.id.refund_orderListView);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("Rice 5kg"));
        assertEquals("[Farm Shop, Refunding, 5kg, Rice 5kg, 30.00, 25.00, Cancel refund]",
                JobTestSupport.texts(list).subList(0, 7).toString());
    }

    @Test
    public void aFailedListShowsItsErrorWhoseRetryAsksAgainAndARefusedListTellsWhy() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        // the gateway fails: the network error's tip and its retry
        final RefundOrderListActivity activity = open();
        View error = activity.findViewById(R.id.net_error_view);
        JobTestSupport.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(JobTestSupport.texts(error).toString(), JobTestSupport.texts(error).contains("服务不存在"));

        // the retry's answer is refused: the server's message, and the view of an empty list
        String refused = "{\"api\":\"mtop.taobao.rs.list\",\"v\":\"1.0\",\"ret\":[\"FAIL_BIZ_NO_REFUND::No refunds to show\"],\"data\":{}}";
        // The file holds a whole response whose ret names a business failure and whose data is
        // empty. The toast must show only the text after "::", here "No refunds to show".
        Files.write(new File(dir, "mtop.taobao.rs.list@1.0.json").toPath(), refused.getBytes(StandardCharsets.UTF_8));
        ShadowToast.reset();
        // The retry button is found inside the error view by its label.
        JobTestSupport.textView(error, activity.getString(R.string.net_error_button)).performClick();
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No refunds to show", ShadowToast.getTextOfLatestToast());
        // The error view stays up and now shows the empty-list tip.
        assertTrue(JobTestSupport.texts(error).toString(), JobTestSupport.texts(error).contains(activity.getString(R.string.order_no_order_tips)));
    }
}
