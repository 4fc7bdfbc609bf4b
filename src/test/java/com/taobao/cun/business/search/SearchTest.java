package com.taobao.cun.business.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListAdapter;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.adapter.ItemData;
import com.taobao.cun.bundle.adapter.LoadMoreItemHolder;
import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.business.search.activity.SearchResultActivity;
import com.taobao.cun.business.search.activity.adapter.SearchItemHolder;
import com.taobao.cun.business.search.model.SearchHistoryModel;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

/** J4 search: the result page asks the gateway, lays items out two a row and pages on; history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static final String API = "mtop.cuntao.searchItemListRemoteService.getAppSearchResultInfo";

    private static String page(int current, int total, String... ids) {
        StringBuilder items = new StringBuilder();
        for (String id : ids) {
            items.append(items.length() == 0 ? "" : ",").append("{\"itemId\":\"").append(id).append("\",\"noRedTitle\":\"Rice ")
                    .append(id).append("\",\"currentPrice\":\"9.90\",\"icon\":\"{}\"}");
        }
        return "{\"result\":{\"itemListSize\":" + ids.length + ",\"rn\":\"rn1\",\"itemList\":[" + items
                + "],\"page\":{\"currentPage\":" + current + ",\"totalPage\":" + total + ",\"pageSize\":10}}}";
    }

    private static ListAdapter rows(SearchResultActivity activity) {
        return ((LoadMoreListView) activity.findViewById(R.id.list)).getAdapter();
    }

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void resultsComeTwoARowAndTheNextPageFillsTheHalfRow() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, API, "1.0", page(1, 2, "1", "2", "3"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("key", "rice");
        // not laid out, so the list asks for no page by itself
        final SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).create().start().resume().get();
        JobTestSupport.waitUntil(() -> rows(activity).getCount() > 3);

        // header views, (1,2), (3), load more, footer
        ListAdapter adapter = rows(activity);
        assertEquals(6, adapter.getCount());
        assertTrue(adapter.getItem(4) instanceof LoadMoreItemHolder);
        assertEquals("rn1", activity.pvrn);

        JobTestSupport.answer(dir, API, "1.0", page(2, 2, "4"));
        activity.onLoadMore();
        JobTestSupport.waitUntil(() -> rows(activity).getCount() == 5);

        adapter = rows(activity);
        assertEquals(5, adapter.getCount());
        ItemData<?> second = ((SearchItemHolder) adapter.getItem(3)).getData();
        assertEquals("4", ((Result.Item) second.right).itemId);
        View row = adapter.getView(3, null, (ViewGroup) activity.findViewById(R.id.list));
        View cell = row.findViewById(com.taobao.cun.ui.R.id.rfq_quote_array_item_right);
        TextView right = (TextView) cell.findViewById(com.taobao.cun.ui.R.id.rfq_quote_array_item_text);
        assertEquals("Rice 4", right.getText().toString());
    }

    @Test
    public void noAnswerShowsTheErrorView() throws Exception {
        JobTestSupport.startBundles();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("key", "rice");
        final SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        final View error = activity.findViewById(R.id.error_view);
        JobTestSupport.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.filter_zone).getVisibility());
    }

    @Test
    public void historyKeepsFiveNewestWithoutRepeats() throws Exception {
        JobTestSupport.startBundles();
        SearchHistoryModel history = SearchHistoryModel.getInstance();
        history.clearHistory();
        for (String word : new String[] {"a", "b", "c", "d", "e", "f", " c "}) {
            history.addHistory(word);
        }
        assertEquals(Arrays.asList("c", "f", "e", "d", "b"), history.getHistory());
        assertEquals(Arrays.asList("c", "f", "e", "d", "b"), history.loadHistory());
    }
}
