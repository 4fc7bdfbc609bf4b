/*
 * Drives a home page section through to the agriculture product tab and a category search under
 * Robolectric, then checks both the item shown and the request sent. The test starts the bundles
 * with a working directory and gives it the gateway answers before each screen asks. It waits for
 * the views to show those answers and then reads back the request recorded for the search API. The
 * @After hook stops the bundles so the next test does not inherit them.
 */
package com.taobao.cun.business.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.agriculture.ui.ProdeuctItemHolder;
import com.taobao.cun.bundle.agriculture.ui.activity.AgricultureMainActivity;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.market.fragment.MarketFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

/**
 * J4 search, the service the search bundle registers: agriculture's product tab, reached from a home
 * section's link, searches the category that the user picks (its code as cat, from pstart 0) and
 * shows the items found.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchServiceTest {

    private static final String API = "mtop.cuntao.searchItemListRemoteService.getAppSearchResultInfo";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * Wraps a page's JSON as the string value of "page" in the page-load answer, version 4.4. It
     * escapes only double quotes, so {"id":"8"} becomes {"page":"{\"id\":\"8\"}"}.
     */
    private static void page(File dir, String page) throws Exception {
        JobTestSupport.answer(dir, "mtop.cuntao.wireless.page.loadcontent", "4.4",
                "{\"page\":\"" + page.replace("\"", "\\\"") + "\"}");
    }

    /** A home section of one picture that links to agriculture's page. */
    private static String section(String id) {
        // The single image fills the whole section (width and height 1 at x 0, y 0), so clicking
        // that image follows targetUrl to the agriculture main route. The id appears in both
        // sectionId and the image name.
        return "{\"templateType\":\"9\",\"sectionId\":\"" + id + "\",\"style\":{\"height\":0.3},\"items\":[{\"type\":\"image\","
                + "\"style\":{\"width\":1,\"height\":1,\"x\":0,\"y\":0},\"content\":{\"image\":\"http://img.example/" + id
                + ".png\",\"targetUrl\":\"cuntao://agriculture/main\"}}]}";
    }

    @Test
    public void aPickedCategoryIsSearchedAndItsItemsShown() throws Exception {
        File dir = JobTestSupport.startBundles();
        // Two sections are given so that position 1 of the home list is the second one, "farm",
        // rather than the first.
        page(dir, "{\"id\":\"42\",\"sections\":[" + section("head") + "," + section("farm") + "]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MarketFragment market = (MarketFragment) home.getCurrentTabFragment();
        // Rows are added asynchronously, so the test waits until the adapter holds more than two
        // before building one.
        JobTestSupport.waitUntil(() -> market.componentAdapter.getCount() > 2);
        // Builds the row at position 1 directly through the adapter, with a null convertView and
        // the real list as parent, because nothing is laid out on screen.
        View farm = market.componentAdapter.getView(1, null, (ListView) market.getView()
                .findViewById(com.taobao.cun.bundle.home.R.id.component_container));
        JobTestSupport.clickableImage(farm).performClick();
        // The click only records the started intent, so the activity is built from that same
        // intent to follow the link.
        AgricultureMainActivity main = Robolectric.buildActivity(AgricultureMainActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();

        // the product tab (no banners) searches its first category; the user then picks the third
        page(dir, "{\"id\":\"8\",\"sections\":[]}");
        // This first search answer (item 5, "Seed") answers the tab's search for its first
        // category. Seeing "Seed" proves the tab is loaded before the category is picked.
        JobTestSupport.answer(dir, API, "1.0", "{\"result\":{\"itemList\":[{\"itemId\":\"5\",\"noRedTitle\":\"Seed\","
                + "\"currentPrice\":\"2.00\",\"icon\":\"{}\"}],\"page\":{\"currentPage\":1,\"totalPage\":1,\"pageSize\":10}}}");
        ((ViewGroup) main.findViewById(com.taobao.cun.bundle.agriculture.R.id.main_radio)).getChildAt(2).performClick();
        View root = main.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Seed"));
        // Replaced before the tap below so that the category's own search gets item 6, "Sprayer".
        // That is how the two searches are told apart.
        JobTestSupport.answer(dir, API, "1.0", "{\"result\":{\"itemList\":[{\"itemId\":\"6\",\"noRedTitle\":\"Sprayer\","
                + "\"currentPrice\":\"30.00\",\"icon\":\"{}\"}],\"page\":{\"currentPage\":1,\"totalPage\":1,\"pageSize\":10}}}");
        // The view is found by its tag. The assertion at the end requires this same string to be
        // the cat sent with the request.
        root.findViewWithTag("56674006").performClick();
        ListView list = (ListView) main.findViewById(com.taobao.cun.bundle.agriculture.R.id.cun_agriculture_product_list);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Sprayer"));
        // The list ends with one row that holds no item, so count - 2 is the last item row. With
        // one result it holds item 6 on its left.
        Object row = list.getAdapter().getItem(list.getAdapter().getCount() - 2);
        assertTrue(row instanceof ProdeuctItemHolder);
        assertEquals("6", ((ProdeuctItemHolder) row).getData().left.itemId);
        // Only the last request is checked. It is the category search, which asks from the first
        // item, pstart 0.
        JSONObject sent = JobTestSupport.request(dir, API, "1.0");
        assertEquals("56674006/0", sent.getString("cat") + "/" + sent.getLong("pstart"));
    }
}
