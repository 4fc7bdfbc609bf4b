package com.taobao.cun.bundle.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.order.custom.CTOrderSearchResultActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * J9 order search: the search result screen, which nothing in the app links to (a host starts it by explicit
 * intent with the key), asks for the orders with the key and shows them; a refresh asks with the key again.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void theSearchResultsAskTheOrdersWithTheKeyAndShowThem() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        String list = new String(Files.readAllBytes(Paths.get(getClass().getResource("bought_list.json").toURI())), StandardCharsets.UTF_8);
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", list);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CTOrderSearchResultActivity.class)
                .putExtra("searchKey", "Rice");
        View page = Robolectric.buildActivity(CTOrderSearchResultActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(page).contains("Rice 5kg"));
        assertTrue(JobTestSupport.texts(page).contains("Rice 5kg"));
        assertTrue(JobTestSupport.texts(page).contains(page.getContext().getString(com.taobao.trade.order.core.R.string.order_search)));
        JSONObject sent = JobTestSupport.request(dir, "mtop.order.queryBoughtList", "4.0");
        assertEquals("{\"itemTitle\":\"Rice\"}", sent.getString("condition"));

        // a done action on a found order refreshes the results, which asks with the key again
        JobTestSupport.answer(dir, "mtop.order.doOp", "3.0", "{}");
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", list.replace("Paid, not sent", "Reminded"));
        JobTestSupport.textView(page, "提醒发货").performClick();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(page).contains("Reminded"));
        assertEquals("{\"itemTitle\":\"Rice\"}", JobTestSupport.request(dir, "mtop.order.queryBoughtList", "4.0").getString("condition"));
    }
}
