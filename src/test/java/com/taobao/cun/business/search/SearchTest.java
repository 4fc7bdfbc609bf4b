/*
 * Covers the search flow that starts at the home title's search box: suggestions, history, hot
 * words, hot categories, results two to a row, paging, sorting and price filtering. Each test
 * starts the bundles, gives the gateway answers to the working directory ahead of the action that
 * asks for them, and waits for the screen to react. Where the parameters matter, it reads back the
 * request recorded for the API. Helpers open the input screen from home, submit a word and read
 * rows from the result list. Because getNextStartedActivity takes the intent off Robolectric's
 * queue, every helper that reads it consumes it. @After stops the bundles between tests.
 */
package com.taobao.cun.business.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.adapter.ItemData;
import com.taobao.cun.bundle.adapter.LoadMoreItemHolder;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.business.search.activity.SearchMainActivity;
import com.taobao.cun.business.search.activity.SearchResultActivity;
import com.taobao.cun.business.search.activity.adapter.SearchItemHolder;
import com.taobao.cun.business.search.model.SearchHistoryModel;
import com.taobao.cun.business.search.model.SearchSuggestion;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * J4 search, from the home title's search box: the input screen suggests, keeps a history, offers the
 * navigation API's hot words and categories and opens the result page, which asks the gateway, lays
 * items out two a row, pages on and sorts.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static final String API = "mtop.cuntao.searchItemListRemoteService.getAppSearchResultInfo";

    /**
     * Builds a search answer for the given page numbers with one item per id, each titled "Rice
     * <id>", priced 9.90 and sold 37 times. The separator comes before every item except the
     * first, so page(1, 2, "1", "2") lists two items with itemListSize 2, rn "rn1" and pageSize
     * 10. With no ids it gives an empty itemList.
     */
    private static String page(int current, int total, String... ids) {
        StringBuilder items = new StringBuilder();
        for (String id : ids) {
            items.append(items.length() == 0 ? "" : ",").append("{\"itemId\":\"").append(id).append("\",\"noRedTitle\":\"Rice ")
                    .append(id).append("\",\"currentPrice\":\"9.90\",\"tradeNum\":37,\"icon\":\"{}\"}");
        }
        return "{\"result\":{\"itemListSize\":" + ids.length + ",\"rn\":\"rn1\",\"itemList\":[" + items
                + "],\"page\":{\"currentPage\":" + current + ",\"totalPage\":" + total + ",\"pageSize\":10}}}";
    }

    private static ListAdapter rows(SearchResultActivity activity) {
        // Returns the list's adapter, which may be a wrapper. Positions 0 and 1 are header views,
        // so items start at position 2.
        return ((LoadMoreListView) activity.findViewById(R.id.list)).getAdapter();
    }

    /** The id of the first item that the result list shows, or null. */
    private static String firstId(SearchResultActivity activity) {
        // Position 2 is the first item row. A count of two or less means only the header views are
        // present, so the helper answers null instead of going past the end.
        Object row = rows(activity).getCount() > 2 ? rows(activity).getItem(2) : null;
        // Each SearchItemHolder holds a pair of items, and left is the first of the row.
        return row instanceof SearchItemHolder ? ((Result.Item) ((SearchItemHolder) row).getData().left).itemId : null;
    }

    /** The input screen as the home title's search box opens it (route "search/input"). */
    private static SearchMainActivity openInput(HomeActivity home) {
        // The click only queues an intent. The assertion checks that the search box opens the
        // input screen before it is built from that intent.
        home.getCurrentTabFragment().getView().findViewById(com.taobao.cun.bundle.home.R.id.search_enterance).performClick();
        Intent input = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SearchMainActivity.class.getName(), input.getComponent().getClassName());
        return Robolectric.buildActivity(SearchMainActivity.class, input).setup().get();
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Types a word and submits it; gives the intent of the result page it starts. */
    private static Intent search(SearchMainActivity input, String word) {
        ((EditText) input.findViewById(R.id.search_bar)).setText(word);
        // On a blank word no activity starts, and this helper would fail. The blank case is tested
        // separately, without it.
        input.findViewById(R.id.search_button).performClick();
        Intent result = Shadows.shadowOf(input).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    /** The history rows that the input screen shows (a word with its delete button). */
    private static List<View> historyRows(SearchMainActivity input) {
        // Each row is built fresh with a null convertView, so the click listeners set in getView
        // are attached to the views returned here.
        ListView zone = (ListView) input.findViewById(R.id.category_zone);
        List<View> rows = new ArrayList<View>();
        for (int i = 0; i < zone.getAdapter().getCount(); i++) {
            View row = zone.getAdapter().getView(i, null, zone);
            // Only history rows have an ImageView delete button at R.id.action. Rows for the clean
            // action, hot words and categories are skipped.
            if (row.findViewById(R.id.action) instanceof ImageView) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static List<String> words(List<View> rows) {
        List<String> words = new ArrayList<String>();
        for (View row : rows) {
            words.add(((TextView) row.findViewById(R.id.label)).getText().toString());
        }
        return words;
    }

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void resultsComeTwoARowAndTheNextPageFillsTheHalfRow() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, API, "1.0", page(1, 2, "1", "2", "3"));
        Intent intent = search(openInput(home()), "rice");
        // not laid out, so the list asks for no page by itself
        final SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).create().start().resume().get();
        JobTestSupport.waitUntil(() -> rows(activity).getCount() > 3);

        // header views, (1,2), (3), load more, footer
        ListAdapter adapter = rows(activity);
        // Two headers, the row (1,2), the half row (3), load more and the footer make six. Load
        // more is present because page 1 of 2 is not the last.
        assertEquals(6, adapter.getCount());
        assertTrue(adapter.getItem(4) instanceof LoadMoreItemHolder);
        // pvrn keeps the first answer's rn, which the next-page request sends back.
        assertEquals("rn1", activity.pvrn);

        // Given before the layout below because drawing the load-more row sends the request at
        // once.
        JobTestSupport.answer(dir, API, "1.0", page(2, 2, "4"));
        // the list scrolled to its end draws the load-more row, which asks for the next page
        LoadMoreListView list = (LoadMoreListView) activity.findViewById(R.id.list);
        // Selecting the last position and laying the list out at 480x800 makes the list draw its
        // end, including the load-more row.
        list.setSelection(adapter.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Five rows means two headers, (1,2), (3,4) and the footer. The load-more row is gone
        // because page 2 of 2 was the last.
        JobTestSupport.waitUntil(() -> rows(activity).getCount() == 5);
        // the second page starts after the first page's ten, and goes with the first answer's rn
        JSONObject sent = JobTestSupport.request(dir, API, "1.0");
        assertEquals("10/rn1", sent.getLong("pstart") + "/" + sent.getString("rn"));

        adapter = rows(activity);
        assertEquals(5, adapter.getCount());
        // Item 4 joins item 3's row as its right cell instead of starting a new row, so the half
        // row is filled.
        ItemData<?> second = ((SearchItemHolder) adapter.getItem(3)).getData();
        assertEquals("4", ((Result.Item) second.right).itemId);
        View row = adapter.getView(3, null, (ViewGroup) activity.findViewById(R.id.list));
        View cell = row.findViewById(com.taobao.cun.ui.R.id.rfq_quote_array_item_right);
        TextView right = (TextView) cell.findViewById(com.taobao.cun.ui.R.id.rfq_quote_array_item_text);
        assertEquals("Rice 4", right.getText().toString());
        // "Sold 37" comes from tradeNum 37 in the answer.
        assertEquals("Sold 37", ((TextView) cell.findViewById(com.taobao.cun.ui.R.id.sale_count)).getText().toString());
    }

    @Test
    public void anItemWithNoIconIsShown() throws Exception {
        File dir = JobTestSupport.startBundles();
        // Removes the icon field from the answer so the item comes with no icon at all.
        JobTestSupport.answer(dir, API, "1.0", page(1, 1, "1").replace(",\"icon\":\"{}\"", ""));
        Intent intent = search(openInput(home()), "rice");
        final SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).create().start().resume().get();
        JobTestSupport.waitUntil(() -> "1".equals(firstId(activity)));
        // The row at position 2 holds item 1 in its left cell, with nothing to its right.
        View row = rows(activity).getView(2, null, (ViewGroup) activity.findViewById(R.id.list));
        View cell = row.findViewById(com.taobao.cun.ui.R.id.rfq_quote_array_item_left);
        assertEquals("Rice 1", ((TextView) cell.findViewById(com.taobao.cun.ui.R.id.rfq_quote_array_item_text)).getText().toString());
    }

    @Test
    public void anEmptyAnswerIsToldApartFromNoAnswer() throws Exception {
        File dir = JobTestSupport.startBundles();
        HomeActivity home = home();
        // No search answer has been given yet, so this first search gets no answer and the error
        // view appears.
        final SearchResultActivity failed = Robolectric.buildActivity(SearchResultActivity.class, search(openInput(home), "rice")).setup().get();
        final View error = failed.findViewById(R.id.error_view);
        JobTestSupport.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        // The filter zone is hidden while the error view is shown.
        assertEquals(View.GONE, failed.findViewById(R.id.filter_zone).getVisibility());
        // the error view shows its button, text and title, in that order
        assertEquals(Arrays.asList(failed.getString(unnamed.R.string.refresh), failed.getString(unnamed.R.string.net_work_error_content),
                failed.getString(unnamed.R.string.net_work_error)), JobTestSupport.texts(error));
        // its refresh asks again, and the answer's items take the error view's place
        JobTestSupport.answer(dir, API, "1.0", page(1, 1, "5"));
        // Refresh sends the same search again, and the answer given just above now serves it.
        JobTestSupport.textView(error, failed.getString(unnamed.R.string.refresh)).performClick();
        JobTestSupport.waitUntil(() -> "5".equals(firstId(failed)));
        // Both values are checked together, so an item shown under a still-visible error view
        // fails the test.
        assertEquals("5/" + View.GONE, firstId(failed) + "/" + error.getVisibility());

        // an answer without items: nothing found, and a way back to the home's first tab
        JobTestSupport.answer(dir, API, "1.0", page(1, 1));
        final SearchResultActivity empty = Robolectric.buildActivity(SearchResultActivity.class, search(openInput(home), "rice")).setup().get();
        final View none = empty.findViewById(R.id.error_view);
        JobTestSupport.waitUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(empty.getString(R.string.search_go_to_main_page), empty.getString(R.string.no_search_found_content),
                empty.getString(R.string.no_search_found)), JobTestSupport.texts(none));
        JobTestSupport.textView(none, empty.getString(R.string.search_go_to_main_page)).performClick();
        Intent back = Shadows.shadowOf(empty).getNextStartedActivity();
        // The home intent carries tabIndex as the string "0", which opens the first tab.
        assertEquals(HomeActivity.class.getName() + "/0", back.getComponent().getClassName() + "/" + back.getStringExtra("tabIndex"));
    }

    @Test
    public void inputScreenSuggestsForTheTypedTextAndRefusesABlankWord() throws Exception {
        File dir = JobTestSupport.startBundles();
        // The suggest result is itself a JSON string: an array of [keyword, number] pairs. The two
        // pairs give two suggestions.
        JobTestSupport.answer(dir, "mtop.taobao.wsearch.suggest", "1.0",
                "{\"result\":\"[[\\\"rice cooker\\\",\\\"12\\\"],[\\\"rice 5kg\\\",\\\"3\\\"]]\"}");
        SearchMainActivity input = openInput(home());
        ((EditText) input.findViewById(R.id.search_bar)).setText("ric");
        final ListView suggestions = (ListView) input.findViewById(R.id.suggest_list);
        // Setting the text alone sends the suggest request, with no submit; the list becomes
        // visible once the answer arrives.
        JobTestSupport.waitUntil(() -> suggestions.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        // q is the text as typed, "ric", not a completed word.
        assertEquals("ric", JobTestSupport.request(dir, "mtop.taobao.wsearch.suggest", "1.0").getString("q"));
        assertEquals("rice cooker", ((SearchSuggestion) suggestions.getAdapter().getItem(0)).keyword);
        assertEquals("rice 5kg", ((SearchSuggestion) suggestions.getAdapter().getItem(1)).keyword);
        // Clicking a suggestion searches its keyword, which goes to the front of the history as
        // well.
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        assertEquals("rice cooker", Shadows.shadowOf(input).getNextStartedActivity().getStringExtra("key"));
        assertEquals("rice cooker", SearchHistoryModel.getInstance().getHistory().get(0));

        ((EditText) input.findViewById(R.id.search_bar)).setText("  ");
        // A word of spaces is treated as blank: no result page opens, and a toast asks for a word.
        input.findViewById(R.id.search_button).performClick();
        assertNull(Shadows.shadowOf(input).getNextStartedActivity());
        assertEquals(input.getString(R.string.search_not_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyKeepsTheFiveNewestAndIsDeletedByRowOrWhole() throws Exception {
        JobTestSupport.startBundles();
        HomeActivity home = home();
        SearchMainActivity input = openInput(home);
        // five newest searches, a repeat moved to the front
        for (String word : new String[] {"a", "b", "c", "d", "e", "f", " c "}) {
            // Seven searches in order. " c " is trimmed to c, so it moves the earlier c to the
            // front. Only five are kept, so "a" drops out, leaving c, f, e, d, b.
            search(input, word);
        }
        // Opened again so that the history list is read after all seven searches.
        input = openInput(home);
        List<View> rows = historyRows(input);
        assertEquals(Arrays.asList("c", "f", "e", "d", "b"), words(rows));
        rows.get(2).performClick();
        // Row 2 is "e". Searching it moves it to the front, so the rows become e, c, f, d, b.
        assertEquals("e", Shadows.shadowOf(input).getNextStartedActivity().getStringExtra("key"));

        // In that new order row 3 is "d", so its delete button leaves e, c, f, b.
        historyRows(input).get(3).findViewById(R.id.action).performClick();
        assertEquals(Arrays.asList("e", "c", "f", "b"), words(historyRows(input)));
        ListView zone = (ListView) input.findViewById(R.id.category_zone);
        JobTestSupport.textView(zone, input.getString(R.string.search_clean)).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Clean asks for confirmation first; only the dialog's confirm button empties the history.
        JobTestSupport.textView(confirm.getWindow().getDecorView(), input.getString(R.string.confirm)).performClick();
        assertEquals(Collections.emptyList(), words(historyRows(input)));
    }

    @Test
    public void hotWordsAndCategoriesOfTheNavigationAnswerSearch() throws Exception {
        File dir = JobTestSupport.startBundles();
        // The answer is written with single quotes and turned into double quotes. Its result is a
        // JSON string holding hot queries with name and value, and hot categories with name and
        // catId.
        JobTestSupport.answer(dir, "mtop.cuntao.searchItemListRemoteService.getNavigationInfoForWireless", "1.0",
                ("{'result':'{\\'cthotquery\\':[{\\'name\\':\\'Cheap rice\\',\\'value\\':\\'rice\\'}],"
                + "\\'ctHotCat\\':[{\\'name\\':\\'Tea\\',\\'catId\\':\\'31\\'}]}'}").replace('\'', '"'));
        // the device has been up for more than the minute that the input screen waits between two asks
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        SearchMainActivity input = openInput(home());
        ListView zone = (ListView) input.findViewById(R.id.category_zone);
        // The navigation answer arrives asynchronously, so the test waits for the category text to
        // appear in the list.
        JobTestSupport.waitUntil(() -> JobTestSupport.textView(zone, "Tea") != null);

        // a hot category searches within its category, and its name stays out of the history
        JobTestSupport.textView(zone, "Tea").performClick();
        Intent result = Shadows.shadowOf(input).getNextStartedActivity();
        // A hot category opens the result page with catId 31 and its name as key.
        assertEquals("31/Tea", result.getStringExtra("catId") + "/" + result.getStringExtra("key"));
        assertFalse(SearchHistoryModel.getInstance().getHistory().contains("Tea"));
        JobTestSupport.textView(zone, "Cheap rice").performClick();
        // A hot word searches its value ("rice"), not the name it shows ("Cheap rice"), and that
        // value goes to the front of the history.
        assertEquals("rice", Shadows.shadowOf(input).getNextStartedActivity().getStringExtra("key"));
        assertEquals("rice", SearchHistoryModel.getInstance().getHistory().get(0));
    }

    @Test
    public void aSortTabAsksAgainAndShowsItsAnswer() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, API, "1.0", page(1, 1, "1", "2"));
        final SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, search(openInput(home()), "rice"))
                .create().start().resume().get();
        // The first answer's item 1 must be shown before the sort tab is tapped, so that the
        // change to item 7 proves a new search.
        JobTestSupport.waitUntil(() -> rows(activity).getItem(2) instanceof SearchItemHolder);
        assertEquals("1", ((Result.Item) ((SearchItemHolder) rows(activity).getItem(2)).getData().left).itemId);

        JobTestSupport.answer(dir, API, "1.0", page(1, 1, "7", "8"));
        // Sorting by sales sends a new search. The answer given just above, with items 7 and 8,
        // replaces the list.
        activity.findViewById(R.id.filter_by_sales).performClick();
        JobTestSupport.waitUntil(() -> rows(activity).getItem(2) instanceof SearchItemHolder
                && "7".equals(((Result.Item) ((SearchItemHolder) rows(activity).getItem(2)).getData().left).itemId));
        assertEquals("7", ((Result.Item) ((SearchItemHolder) rows(activity).getItem(2)).getData().left).itemId);
        assertTrue(((android.widget.Checkable) activity.findViewById(R.id.filter_by_sales)).isChecked());
        JSONObject sent = JobTestSupport.request(dir, API, "1.0");
        // The sales tab sends sort biz30day and keeps the searched keyword.
        assertEquals("biz30day/rice", sent.getString("sort") + "/" + sent.getString("keywords"));
        // Only one sort tab is checked at a time, so the default tab is unchecked once sales is
        // chosen.
        assertTrue(!((android.widget.Checkable) activity.findViewById(R.id.filter_by_default)).isChecked());
    }

    @Test
    public void theFilterPanelSendsLowAndHighPriceInOrderAndPriceSortTurnsAround() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, API, "1.0", page(1, 1, "1", "2"));
        final SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, search(openInput(home()), "rice"))
                .create().start().resume().get();
        JobTestSupport.waitUntil(() -> "1".equals(firstId(activity)));

        // the filter panel: low 10, high 50, confirmed
        JobTestSupport.answer(dir, API, "1.0", page(1, 1, "3"));
        activity.findViewById(R.id.filter_by_menu_zone).performClick();
        // The filter panel is a popup window, so its view is found through the application's
        // latest popup, not in the activity.
        View panel = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) panel.findViewById(R.id.low_price)).setText("10");
        ((EditText) panel.findViewById(R.id.high_price)).setText("50");
        panel.findViewById(R.id.confirm).performClick();
        JobTestSupport.waitUntil(() -> "3".equals(firstId(activity)));
        assertEquals("3", firstId(activity));
        // The low and high prices are sent in that order inside reserve_price[low,high], here
        // reserve_price[10,50].
        assertEquals("reserve_price[10,50]", JobTestSupport.request(dir, API, "1.0").getString("price"));
        assertTrue(((android.widget.Checkable) activity.findViewById(R.id.filter_by_menu)).isChecked());

        // price sort: cheapest first, then dearest first on the next tap, the price filter kept
        JobTestSupport.answer(dir, API, "1.0", page(1, 1, "4"));
        // The first tap on price sorts cheapest first (sort "bid") and sends the price range again
        // with it.
        activity.findViewById(R.id.filter_by_price).performClick();
        JobTestSupport.waitUntil(() -> "4".equals(firstId(activity)));
        JSONObject sent = JobTestSupport.request(dir, API, "1.0");
        assertEquals("bid/reserve_price[10,50]", sent.getString("sort") + "/" + sent.getString("price"));
        JobTestSupport.answer(dir, API, "1.0", page(1, 1, "5"));
        // A second tap on the same tab reverses the order, giving sort "_bid".
        activity.findViewById(R.id.filter_by_price).performClick();
        JobTestSupport.waitUntil(() -> "5".equals(firstId(activity)));
        assertEquals("_bid", JobTestSupport.request(dir, API, "1.0").getString("sort"));
    }
}
