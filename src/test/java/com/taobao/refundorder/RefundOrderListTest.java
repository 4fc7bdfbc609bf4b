package com.taobao.refundorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.order.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** J10 refund orders: the personal center's "order/refund" link opens the refund list; a row's button sends its operation. */
@RunWith(RobolectricTestRunner.class)
public class RefundOrderListTest {

    private static final String PAGE = "{\"pageMeta\":{},\"viewModules\":[["
            + "{\"moduleName\":\"OrderDescView\",\"fields\":{\"shopName\":\"Farm Shop\",\"statusDesc\":\"Refunding\"}},"
            + "{\"moduleName\":\"ItemDescView\",\"fields\":{\"itemTitle\":\"Rice 5kg\",\"itemSku\":\"5kg\"}},"
            + "{\"moduleName\":\"OrderFeeView\",\"fields\":{\"refundFee\":\"25.00\",\"tradeFee\":\"30.00\"}},"
            + "{\"moduleName\":\"OrderButtonView\",\"buttonList\":[{\"name\":\"Cancel refund\",\"type\":0,"
            + "\"param\":{\"code\":\"cancel\",\"orderId\":\"9\",\"refundId\":\"7\"}}]}]]}";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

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

    private static List<TextView> rows(RefundOrderListActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.refund_orderListView);
        ListAdapter adapter = list.getAdapter();
        List<TextView> views = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, list), views);
        }
        return views;
    }

    @Test
    public void theRefundListShowsItsOrdersAndAButtonSendsItsOperation() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.taobao.rs.list", "1.0", PAGE);
        Application app = RuntimeEnvironment.getApplication();
        BundlePlatform.route(app, "order/refund");
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        final RefundOrderListActivity activity = Robolectric.buildActivity(RefundOrderListActivity.class, intent).setup().get();
        View list = activity.findViewById(R.id.refund_orderListView);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("Rice 5kg"));
        assertEquals("[Farm Shop, Refunding, 5kg, Rice 5kg, 30.00, 25.00, Cancel refund]",
                JobTestSupport.texts(list).subList(0, 7).toString());

        JobTestSupport.answer(dir, "mtop.taobao.rs.exec", "1.0", "{\"type\":1,\"msg\":\"Refund cancelled\"}");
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
        assertEquals(sent.toString(), "cancel|7", sent.optString("code") + "|" + sent.optString("refundId"));
    }
}
