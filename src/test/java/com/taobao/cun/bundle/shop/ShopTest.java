/*
 * Exercises the seller's shop screen with canned answers for the shop-info and seller-search
 * gateway calls. One test reaches the shop the way a signed-in buyer does, by tapping a shop name
 * in the order list. It then checks the header, the item rows, the category screen started for a
 * result and the new search its pick causes. The other test starts from an empty shop answer,
 * retries from the error view, pages with the load-more row and opens an item. Rows are read off
 * the list adapter, where one ShopItemHolder row holds up to two items.
 */
package com.taobao.cun.bundle.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.adapter.LoadMoreItemHolder;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.cun.bundle.order.custom.CTOrderListActivity;
import com.taobao.cun.bundle.shop.activity.ShopActivity;
import com.taobao.cun.bundle.shop.activity.ShopCategoryActivity;
import com.taobao.cun.bundle.shop.activity.ShopItemHolder;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * J6 shop, from an order's shop name: the shop page shows the seller's shop and items; its category screen asks for
 * the seller's categories, and a category picked there is searched anew; the shop pages, opens an item and retries.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Used both to write answers and to read back requests, so each must match the gateway api
     * name exactly.
     */
    private static final String SHOP = "mtop.cuntaoic.suppliershopservice.querysuppliershopinfo";
    private static final String SEARCH = "mtop.cuntao.searchappremoteservice.getsearchinfobysellerinfo";

    /** The shop page by its route, "shop/main?sellerId=". */
    private static Intent shop() {
        // Routes on the application and takes the intent the router started; the caller builds the
        // activity from it.
        Application app = RuntimeEnvironment.getApplication();
        BundlePlatform.route(app, "shop/main?sellerId=88");
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** The shop as a signed-in buyer opens it: the shop name at the head of an order in the order list (EventShop). */
    private Intent shopOfAnOrder(File dir) throws Exception {
        // The order list is opened as a signed-in buyer. Its bought-list answer is a classpath
        // resource whose shop name "Farm Shop" and seller 88 are what the assertions below expect.
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", new String(Files.readAllBytes(
                Paths.get(getClass().getResource("/com/taobao/cun/bundle/order/bought_list.json").toURI())), StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        BundlePlatform.route(app, "orderlist?index=0");
        CTOrderListActivity orders = Robolectric.buildActivity(CTOrderListActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        View decor = orders.getWindow().getDecorView();
        // Waits until the order list has drawn the shop name before tapping it.
        JobTestSupport.waitUntil(() -> JobTestSupport.textView(decor, "Farm Shop") != null);
        View head = JobTestSupport.textView(decor, "Farm Shop");
        // Climbs from the name's TextView to the nearest ancestor with a click listener, since the
        // tap is handled by the head's container.
        while (!head.hasOnClickListeners()) {
            head = (View) head.getParent();
        }
        head.performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line still returns it.
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(orders).peekNextStartedActivity() != null);
        Intent started = Shadows.shadowOf(orders).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("88", started.getStringExtra("sellerId"));
        return started;
    }

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void shopShowsItsItemsAndCategories() throws Exception {
        File dir = JobTestSupport.startBundles();
        // The header joins title and subTitle with a space, giving "Farm Fresh".
        JobTestSupport.answer(dir, SHOP, "1.0", "{\"result\":{\"title\":\"Farm\",\"subTitle\":\"Fresh\",\"sellerType\":\"B\",\"nick\":\"farm\"}}");
        // Three items on a single page, and two categories for the category screen.
        JobTestSupport.answer(dir, SEARCH, "1.0", "{\"result\":{"
                + "\"ctMainSearchItemVOList\":[{\"itemId\":\"1\",\"noRedTitle\":\"Eggs\",\"currentPrice\":\"5.00\",\"icon\":\"{}\"},"
                + "{\"itemId\":\"2\",\"noRedTitle\":\"Milk\",\"currentPrice\":\"3.50\",\"icon\":\"{}\"},"
                + "{\"itemId\":\"3\",\"noRedTitle\":\"Tea\",\"currentPrice\":\"8.00\",\"icon\":\"{}\"}],"
                + "\"pageInfoVO\":{\"currentPage\":1,\"totalPage\":1,\"pageSize\":10},"
                + "\"searchCategoryNavList\":[{\"name\":\"Food\",\"value\":\"11\"},{\"name\":\"Drinks\",\"value\":\"12\"}]}}");
        final ShopActivity activity = Robolectric.buildActivity(ShopActivity.class, shopOfAnOrder(dir)).setup().get();
        final LoadMoreListView list = (LoadMoreListView) activity.findViewById(R.id.list);
        // Waits for more than the two headers, footer and one item row, so both item rows are
        // present.
        JobTestSupport.waitUntil(() -> list.getAdapter().getCount() > 4);

        assertEquals("Farm Fresh", ((TextView) activity.findViewById(R.id.shop_name)).getText().toString());
        // pull header, shop header, (Eggs, Milk), (Tea), footer: the last page adds no load-more row
        ListAdapter rows = list.getAdapter();
        // Three items packed two to a row make two item rows, which with the pull header, shop
        // header and footer gives 5.
        assertEquals(5, rows.getCount());
        assertTrue(rows.getItem(2) instanceof ShopItemHolder && rows.getItem(3) instanceof ShopItemHolder);

        activity.findViewById(R.id.btn_cat).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShopCategoryActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The seller type "B" from the shop answer is passed on to the category screen.
        assertEquals("B", asked.intent.getStringExtra("sellerType"));
        ShopCategoryActivity categories = Robolectric.buildActivity(ShopCategoryActivity.class, asked.intent).setup().get();
        final GridView grid = (GridView) categories.findViewById(R.id.grid);
        JobTestSupport.waitUntil(() -> grid.getAdapter().getCount() > 0);
        // The two categories come from searchCategoryNavList in the search answer.
        assertEquals(2, grid.getAdapter().getCount());
        // The category screen queries the same search api, asking for seller 88 with the result
        // type catdata only.
        JSONObject asks = JobTestSupport.request(dir, SEARCH, "1.0");
        assertEquals("88/[\"catdata\"]", asks.getString("sellerId") + "/" + asks.getString("resultTypeList"));
        // Position 1 is the second category, "Drinks", whose value is "12".
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(categories).getResultCode());
        assertEquals("12", Shadows.shadowOf(categories).getResultIntent().getStringExtra("categoryId"));

        // the pick comes back to the shop, which searches the seller's items anew within the category
        JobTestSupport.answer(dir, SEARCH, "1.0", "{\"result\":{"
                + "\"ctMainSearchItemVOList\":[{\"itemId\":\"4\",\"noRedTitle\":\"Juice\",\"currentPrice\":\"4.00\",\"icon\":\"{}\"}],"
                + "\"pageInfoVO\":{\"currentPage\":1,\"totalPage\":1,\"pageSize\":10}}}");
        // receiveResult hands the category screen's result back to the shop as onActivityResult
        // would.
        Shadows.shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Shadows.shadowOf(categories).getResultIntent());
        // One item now: pull header, shop header, one item row and footer make 4.
        JobTestSupport.waitUntil(() -> list.getAdapter().getCount() == 4);
        assertEquals(4, list.getAdapter().getCount());
        // Row 2 is the first item row; its left cell holds the new search's item.
        assertEquals("4", ((ShopItemHolder) list.getAdapter().getItem(2)).getData().left.itemId);
        JSONObject sent = JobTestSupport.request(dir, SEARCH, "1.0");
        // The new search carries the picked category 12 and seller 88, and starts again at offset
        // 0.
        assertEquals("12/88/0", sent.getString("catId") + "/" + sent.getString("sellerId") + "/" + sent.getInt("pstart"));
    }

    /** The error screen's retry reruns the shop query; the drawn load-more row asks for the next page; a cell opens its item. */
    @Test
    public void theErrorScreenRetriesThenTheShopPagesAndAnItemOpens() throws Exception {
        File dir = JobTestSupport.startBundles();
        // A shop answer without a result is expected to show the error view instead of the
        // content.
        JobTestSupport.answer(dir, SHOP, "1.0", "{}");
        final ShopActivity activity = Robolectric.buildActivity(ShopActivity.class, shop()).create().start().resume().get();
        final View error = activity.findViewById(R.id.error);
        JobTestSupport.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.content).getVisibility());

        JobTestSupport.answer(dir, SHOP, "1.0", "{\"result\":{\"title\":\"Farm\",\"sellerType\":\"B\"}}");
        // totalPage 2 with pageSize 10 means a second page exists, so a load-more row is added.
        JobTestSupport.answer(dir, SEARCH, "1.0", "{\"result\":{\"ctMainSearchItemVOList\":[{\"itemId\":\"1\",\"noRedTitle\":"
                + "\"Eggs\",\"currentPrice\":\"5.00\",\"icon\":\"{}\"}],\"pageInfoVO\":{\"currentPage\":1,\"totalPage\":2,\"pageSize\":10}}}");
        ((ErrorView) activity.findViewById(R.id.error_view)).getButton().performClick();
        final LoadMoreListView list = (LoadMoreListView) activity.findViewById(R.id.list);
        // More than 4 rows: two headers, one item row, the load-more row and the footer make 5.
        JobTestSupport.waitUntil(() -> list.getAdapter().getCount() > 4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content).getVisibility());

        // pull header, shop header, (Eggs), load more, footer: drawn, the load-more row asks for the second page
        assertTrue(list.getAdapter().getItem(3) instanceof LoadMoreItemHolder);
        // Drawing the load-more row is what requests the next page; no click is needed.
        list.getAdapter().getView(3, null, list);
        // The second page starts at offset 10, i.e. one page of pageSize 10 after offset 0.
        JobTestSupport.waitUntil(() -> JobTestSupport.request(dir, SEARCH, "1.0").getInt("pstart") == 10);
        assertEquals(10, JobTestSupport.request(dir, SEARCH, "1.0").getInt("pstart"));

        // Row 2 holds the one item in its left cell; clicking that cell opens the item's detail
        // screen with itemId 1.
        list.getAdapter().getView(2, null, list).findViewById(R.id.rfq_quote_array_item_left).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CTDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("itemId"));
    }
}
