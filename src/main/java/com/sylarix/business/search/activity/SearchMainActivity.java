/*
 * Search input screen: typing in the search bar fetches keyword suggestions through
 * SuggestService, while an empty bar shows the per-account search history kept in bundle storage.
 * Each text change cancels the pending suggestion request and sends a new one, and its reply
 * arrives as a message to SuggestHandler, which fills the suggestion list. A keyword submitted by
 * the search button, a history row or a suggestion hint goes through submitKeyword, which updates
 * the stored history and starts the search. Both lists use one row layout and the ItemHolder view
 * holder.
 */
package com.sylarix.business.search.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;
import com.taobao.cun.bundle.ErrorView;
import com.taobao.cun.network.BaseProxy;
import com.taobao.statistic.TBS;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import unnamed.Account;
import unnamed.BundleServices;
import unnamed.ClearHistoryListener;
import unnamed.HistoryFilter;
import unnamed.ListUtils;
import unnamed.R;
import unnamed.RetryListener;
import unnamed.ScreenUtils;
import unnamed.SearchActionListener;
import unnamed.SearchTracker;
import unnamed.StringUtils2;
import unnamed.SuggestCallback;
import unnamed.SuggestItemClickListener;
import unnamed.SuggestResult;
import unnamed.SuggestService;
import unnamed.WeakFragmentHandler;

public class SearchMainActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
        AdapterView.OnItemClickListener {
    private ErrorView errorView;
    private TextView searchButton;
    private EditText searchBar;
    private ListView historyList;
    private View footerView;
    /**
     * Keywords shown by HistoryAdapter; refreshHistory replaces this with a new deduplicated list
     * rather than editing it in place.
     */
    private ArrayList<String> history;
    /**
     * Rows for SuggestAdapter; showSuggestions clears and refills this same list, so the adapter
     * always reads the current object.
     */
    private ArrayList<KeywordSuggestion> suggestions;
    private HistoryAdapter historyAdapter;
    private ListView suggestList;
    /**
     * Turns each SuggestResult.Item into a KeywordSuggestion when showSuggestions maps a reply.
     */
    private ListUtils.Mapper<SuggestResult.Item, KeywordSuggestion> suggestCallback;
    private SuggestHandler suggestHandler;

    public SearchMainActivity() {
        this.history = new ArrayList();
        this.suggestions = new ArrayList();
        this.historyAdapter = null;
        this.suggestAdapter = null;
        this.footerView = null;
        this.suggestCallback = new SuggestCallback(this);
        pendingRequest = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_main_activity);
        // Must run after setContentView, since it looks up the views, and before showKeyboard,
        // which needs searchBar assigned.
        updateTracker();
        ScreenUtils.showKeyboard(this, searchBar);
        updatePage("Page_CunSearchInput", "7870369");
    }

    private void updateTracker() {
        findViewById(R.id.back).setOnClickListener(finishListener);
        searchBar = ((EditText) findViewById(R.id.search_bar));
        // A keyword passed in the intent prefills the bar; it is set before the text watcher is
        // added, so the prefill itself does not request suggestions.
        String keyword = getIntent().getStringExtra("keyword");
        if (!StringUtils2.isEmpty(keyword)) {
            searchBar.setText(keyword);
        }
        searchBar.setOnEditorActionListener(new SearchActionListener(this));
        searchBar.addTextChangedListener(this);

        suggestList = ((ListView) findViewById(R.id.suggest_list));
        suggestAdapter = new SuggestAdapter();
        suggestList.setAdapter(suggestAdapter);
        suggestList.setOnItemClickListener(new SuggestItemClickListener(this));

        searchButton = ((TextView) findViewById(R.id.search_button));
        searchButton.setOnClickListener(this);
        errorView = ((ErrorView) findViewById(R.id.error_view));
        // 8 is View.GONE: the error view starts hidden, and HistoryAdapter.notifyDataSetChanged
        // shows it again only when history is empty.
        errorView.setVisibility(8);
        errorView.getButton().setOnClickListener(new RetryListener(this));
        historyList = ((ListView) findViewById(R.id.list));
        footerView = LayoutInflater.from(this).inflate(R.layout.search_list_footer, null);
        footerView.findViewById(R.id.clear_search_history).setOnClickListener(new ClearHistoryListener(this));
        // The footer is added before setAdapter, which older ListView versions require; it becomes
        // the row at position history.size().
        historyList.addFooterView(footerView);
        historyList.setOnItemClickListener(this);
        historyAdapter = new HistoryAdapter();
        historyList.setAdapter(historyAdapter);
        suggestHandler = new SuggestHandler(this);
    }

    private void submitKeyword(String keyword) {
        // Blank input, either empty or only whitespace, gets a toast and a shake of the search bar
        // instead of a search.
        if (StringUtils2.isBlank(keyword)) {
            ScreenUtils.showToast(this, R.string.search_not_empty);
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            searchBar.startAnimation(shake);
        } else {
            keyword = keyword.trim();
            // Works on a copy: the keyword moves to the front and the list is capped at 10. For
            // example, 10 stored keywords plus a new one give 11, so the last, oldest entry is
            // dropped; a keyword already in the list is removed first, so nothing is dropped.
            ArrayList tmp = new ArrayList(history);
            tmp.remove(keyword);
            tmp.add(0, keyword);
            if (tmp.size() > 10) {
                tmp.remove(tmp.size() - 1);
            }
            // Only storage changes here; the history field is reloaded by refreshHistory, for
            // example on the next onResume.
            saveHistory(tmp);
            SearchTracker.startSearch(this, keyword, spm);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshHistory();
        // Setting the same text again fires afterTextChanged, so a non-empty bar requests fresh
        // suggestions; the cursor is then placed at the end.
        String keyword = searchBar.getText().toString();
        if (StringUtils2.isNotEmpty(keyword)) {
            searchBar.setText(keyword);
            searchBar.setSelection(keyword.length());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ScreenUtils.hideKeyboard(this, searchBar);
    }

    private void refreshHistory() {
        // History is stored per account under the user id plus "_search_history", with nullToEmpty
        // applied to the user id.
        String account = StringUtils2.nullToEmpty(BundleServices.getServices().get(Account.class).getUserId());
        ArrayList changed = BundleServices.getStorage().getList(account + "_search_history");
        boolean needSave = false;
        if (changed.isEmpty()) {
            // Move history kept under the legacy key to the per-account key
            changed = BundleServices.getStorage().getList("keyword");
            BundleServices.getStorage().putList("keyword", (ArrayList) null);
            needSave = true;
        }
        // Entries pass through HistoryFilter and then lose ListUtils.EMPTY matches; the result is
        // written back under the account key only when it was just migrated.
        ArrayList result = (ArrayList) ListUtils.filter(changed, new HistoryFilter(this));
        ListUtils.removeIf(result, ListUtils.EMPTY);
        if (needSave) {
            saveHistory(result);
        }
        // A LinkedHashSet drops duplicates while keeping first-seen order, e.g. [a, b, a] becomes
        // [a, b].
        LinkedHashSet set = new LinkedHashSet();
        set.addAll(result);
        history = new ArrayList(set);
        // The adapter is null until updateTracker creates it; its notifyDataSetChanged also
        // switches the error view and footer.
        if (historyAdapter != null)
            historyAdapter.notifyDataSetChanged();
    }

    private void saveHistory(ArrayList<String> keywords) {
        // Must build the same key as refreshHistory, or saved history would not be read back.
        String account = StringUtils2.nullToEmpty(BundleServices.getServices().get(Account.class).getUserId());
        BundleServices.getStorage().putList(new StringBuilder().append(account).append("_search_history").toString(), keywords);
    }

    @Override
    public ActivityType getActivityType() {
        return ActivityType.search_main;
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled here; any other view that calls this listener is
        // ignored.
        if (v.getId() == R.id.search_button) {
            TBS.Page.buttonClicked("search_button");
            submitKeyword(searchBar.getText().toString());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check skips the footer row, whose position equals history.size(), so a tap on
        // the footer submits no keyword.
        if ((position >= 0) && (position < history.size()))
            submitKeyword((String) history.get(position));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private void showSuggestions(ArrayList<SuggestResult.Item> items) {
        suggestions.clear();
        // Each item is converted with suggestCallback before the adapter is notified.
        suggestions.addAll(ListUtils.map(items, suggestCallback));
        suggestAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // An empty bar hides the suggestion list, clears it and shows history again; 0 below is
        // View.VISIBLE.
        if (StringUtils2.isEmpty(text)) {
            suggestList.setVisibility(8);
            suggestions.clear();
            suggestAdapter.notifyDataSetChanged();
            refreshHistory();
        } else {
            suggestList.setVisibility(0);
            // Cancelling the previous request keeps at most one request pending; the reply comes
            // back as a message with what 1, which SuggestHandler handles.
            if (pendingRequest != null) {
                pendingRequest.cancel();
            }
            pendingRequest = SuggestService.getInstance().requestSuggestions(suggestHandler.obtainMessage(1), text);
        }
    }

    /**
     * Set by afterTextChanged and cancelled on the next non-empty text change.
     */
    BaseProxy.Request pendingRequest;
    SuggestAdapter suggestAdapter;

    /**
     * View holder for both adapters; it stores itself as the row's tag, so a recycled row reuses
     * it. The three magic views show per-suggestion hints and submit a search when tapped.
     */
    static class ItemHolder implements View.OnClickListener {
        TextView searchKey;
        TextView magicLeft;
        TextView magicMiddle;
        TextView magicRight;

        ItemHolder(View view) {
            searchKey = ((TextView) view.findViewById(R.id.search_key));
            magicLeft = ((TextView) view.findViewById(R.id.magic_key_left));
            magicMiddle = ((TextView) view.findViewById(R.id.magic_key_middle));
            magicRight = ((TextView) view.findViewById(R.id.magic_key_right));
            magicLeft.setOnClickListener(this);
            magicMiddle.setOnClickListener(this);
            magicRight.setOnClickListener(this);
            view.setTag(this);
        }

        void setSearchKey(String key) {
            searchKey.setText(key);
            // History rows carry no hints, so null is passed for each hint view.
            ScreenUtils.setTextOrGone(magicLeft, null);
            ScreenUtils.setTextOrGone(magicMiddle, null);
            ScreenUtils.setTextOrGone(magicRight, null);
        }

        void bind(SearchMainActivity.KeywordSuggestion item) {
            searchKey.setText(item.keyword);
            // getHint returns null past the end of hints, so for a suggestion with fewer than
            // three hints the remaining views get null.
            ScreenUtils.setTextOrGone(magicLeft, item.getHint(0));
            ScreenUtils.setTextOrGone(magicMiddle, item.getHint(1));
            ScreenUtils.setTextOrGone(magicRight, item.getHint(2));
        }

        @Override
        public void onClick(View v) {
            if ((v instanceof TextView)) {
                // Submits the row keyword joined with the tapped hint, e.g. "shoes" and "red" give
                // "shoes red"; rows are inflated with the activity, so the context check passes
                // for them.
                String key = searchKey.getText().toString();
                String postfix = ((TextView) v).getText().toString();
                if ((v.getContext() instanceof SearchMainActivity)) {
                    ((SearchMainActivity) v.getContext()).submitKeyword(key + " " + postfix);
                }
            }
        }
    }

    static class SuggestHandler extends WeakFragmentHandler<SearchMainActivity> {
        public SuggestHandler(SearchMainActivity fragment) {
            super(fragment);
        }

        @Override
        protected void handleMessage(Message msg, SearchMainActivity fragment) {
            // Only what 1, the code afterTextChanged sends, is handled; a failed result leaves the
            // current suggestions on screen.
            switch (msg.what) {
                case 1:
                    SuggestResult result = (SuggestResult) msg.obj;
                    if (result.isSuccess())
                        fragment.showSuggestions(result.getItems());
                    break;
            }
        }
    }

    class SuggestAdapter extends BaseAdapter {
        SuggestAdapter(){
            super();
        }

        @Override
        public int getCount() {
            return suggestions == null ? 0 : suggestions.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the suggestion; getView reads suggestions directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            SearchMainActivity.ItemHolder holder = null;
            // Inflates a row and builds a holder only for a new row; a recycled row already
            // carries its holder as its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(SearchMainActivity.this).inflate(R.layout.history_key_item, null);
                holder = new SearchMainActivity.ItemHolder(convertView);
            } else {
                holder = (SearchMainActivity.ItemHolder) convertView.getTag();
            }
            holder.bind((SearchMainActivity.KeywordSuggestion) suggestions.get(i));
            return convertView;
        }
    }

    public class HistoryAdapter extends BaseAdapter {
        HistoryAdapter() {
        }

        @Override
        public int getCount() {
            return history == null ? 0 : history.size();
        }

        @Override
        public Object getItem(int i) {
            return Integer.valueOf(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            SearchMainActivity.ItemHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(SearchMainActivity.this).inflate(R.layout.history_key_item, null);
                holder = new SearchMainActivity.ItemHolder(view);
            } else {
                holder = (SearchMainActivity.ItemHolder) view.getTag();
            }
            holder.setSearchKey((String) history.get(i));
            return view;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();

            if (getCount() > 0) {
                errorView.setVisibility(8);
                if (footerView != null) {
                    footerView.setVisibility(0);
                }
            } else {
                errorView.setVisibility(0);
                if (footerView != null) {
                    footerView.setVisibility(8);
                }
            }
        }
    }

    /**
     * Row data for a suggestion: a keyword plus optional hints, shown by ItemHolder.bind in up to
     * three hint views.
     */
    public static class KeywordSuggestion {
        private String keyword;
        private String[] hints;

        String getHint(int pos) {
            // Returns null for a missing hints array or an out-of-range index, e.g. pos 2 when
            // there are two hints.
            if ((hints == null) || (pos >= hints.length) || (pos < 0)) {
                return null;
            }
            return hints[pos];
        }
    }
}
