/*
 * These tests drive the detail page's comment flow end to end under Robolectric. Each test starts
 * the bundles, registers canned gateway answers by API name and version, opens the detail page for
 * item 1001 and clicks the rate header. It then checks what the comment page lists and which
 * request parameters the gateway last received. A new answer is registered before each further
 * load, because the next request takes whatever answer is registered at that moment. The bundles
 * are stopped after every test.
 */
package com.taobao.android.detail.fragment.comment;

import static com.taobao.cun.bundle.detail.DetailTestSupport.find;
import static com.taobao.cun.bundle.detail.DetailTestSupport.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * J5 item comments: the detail page's comment header opens the comment page, which shows the
 * comment API's first page (ten rates of twelve) and loads the next page when the list is
 * scrolled to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentListTest {

    /**
     * Written with single quotes for readability and converted to JSON by replace before use. The
     * rateCount of 12 is the count the header shows.
     */
    private static final String ITEM = "{'item':{'itemId':'1001','title':'Rice 5kg','images':['//img.example/rice.jpg']},"
            + "'price':{'price':{'priceText':'25.80'}},'rate':{'rateCount':12}}";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void commentHeaderOpensTheRatesAndLoadsTheNextPage() throws Exception {
        File dir = JobTestSupport.startBundles();
        // The detail answer must be registered before the page opens, since opening it requests
        // the detail at once.
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ITEM.replace('\'', '"'));
        JobTestSupport.answer(dir, "mtop.wdetail.getItemRates", "3.0", page(1, 10));
        CTDetailActivity detail = JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
        // Polls until the header text, which carries rateCount 12, has been laid out.
        JobTestSupport.waitUntil(() -> find(layout(detail), "宝贝评价(12)") != null);

        find(layout(detail), "宝贝评价(12)").performClick();
        JobTestSupport.waitUntil(() -> find(layout(detail), "rate 1 of 12") != null);
        DetailCommentFragment comments = detail.getController().commentFragment;
        assertNotNull(comments);
        assertEquals(View.VISIBLE, comments.getView().getVisibility());
        assertNotNull(find(layout(detail), "rate 1 of 12"));
        // Takes the list that is actually shown, because the comment view may hold more than one
        // list.
        ListView list = shown(comments.getView());
        // The adapter count includes header and footer views, so these are subtracted to leave the
        // 10 rates of page(1, 10).
        assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // Swapped in before scrolling, so the load-more request gets rates 11 to 12.
        JobTestSupport.answer(dir, "mtop.wdetail.getItemRates", "3.0", page(11, 12));
        list.setSelection(list.getCount() - 1);
        // Each poll lays out again and scrolls to the last row again, so a scroll made before the
        // rows were laid out still reaches the end.
        JobTestSupport.waitUntil(() -> {
            layout(detail);
            list.setSelection(list.getCount() - 1);
            return find(layout(detail), "rate 12 of 12") != null;
        });
        assertNotNull(find(layout(detail), "rate 12 of 12"));
        // Uses at least rather than equals, because the count still includes header and footer
        // views besides the 12 rates.
        assertTrue(list.getAdapter().getCount() >= 12);
        // The last rate request asked for page 2, the page after the first.
        assertEquals("2", JobTestSupport.request(dir, "mtop.wdetail.getItemRates", "3.0").getString("pageNo"));
    }

    @Test
    public void aTagShowsItsOwnRatesWhenTheAllCountIsZero() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ITEM.replace('\'', '"'));
        // The all count becomes 0, and a picture count of 2 is added to give the tag its number.
        JobTestSupport.answer(dir, "mtop.wdetail.getItemRates", "3.0",
                page(1, 10).replace("\"feedAllCount\":\"12\"", "\"feedAllCount\":\"0\",\"feedPicCount\":\"2\""));
        CTDetailActivity detail = JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
        JobTestSupport.waitUntil(() -> find(layout(detail), "宝贝评价(12)") != null);
        find(layout(detail), "宝贝评价(12)").performClick();
        JobTestSupport.waitUntil(() -> find(layout(detail), "有图(2)") != null);

        JobTestSupport.answer(dir, "mtop.wdetail.getItemRates", "3.0", page(11, 12));
        find(layout(detail), "有图(2)").performClick();
        JobTestSupport.waitUntil(() -> find(layout(detail), "rate 12 of 12") != null);
        // the picture rates show in place of the list of all rates
        assertNotNull(find(layout(detail), "rate 12 of 12"));
        // Rate 1 only appears in the first page's answer, so its absence shows the tag's list has
        // replaced the other list.
        assertNull(find(layout(detail), "rate 1 of 12"));
        // The tag's request carries its own rateType of 3.
        assertEquals("3", JobTestSupport.request(dir, "mtop.wdetail.getItemRates", "3.0").getString("rateType"));
    }

    /** The comment API's answer: rates from..to of twelve. */
    private static String page(int from, int to) {
        // Builds rates from..to inclusive. For example, page(11, 12) gives r11 and r12, and each
        // feedback reads "rate i of 12".
        StringBuilder rates = new StringBuilder();
        for (int i = from; i <= to; i++) {
            // A comma goes before every rate except the first.
            rates.append(i > from ? "," : "").append("{'id':'r").append(i).append("','userId':'u").append(i)
                    .append("','userNick':'buyer").append(i).append("','userStar':'3','headPicUrl':'','annoy':'0',")
                    .append("'rateType':'1','feedback':'rate ").append(i).append(" of 12','feedbackDate':'2026-12-01'}");
        }
        // total and feedAllCount are fixed at 12 whatever the range, matching ITEM's rateCount.
        return ("{'total':'12','feedAllCount':'12','rateList':[" + rates + "]}").replace('\'', '"');
    }

    /** The comment list that shows (the flipper's current page). */
    private static ListView shown(View view) {
        // isShown is false if this view or any ancestor is hidden, so the flipper's hidden pages
        // are skipped.
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = shown(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no shown list lies under this view.
        return null;
    }
}
