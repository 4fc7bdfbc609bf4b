/*
 * Hosts the search input page: a search box with a suggestion list over a category fragment. Typed
 * text, suggestion taps, the search button and EventBus events all reach performSearch, which
 * rejects blank queries, records typed queries in history and opens the result page. Each text
 * change runs updateUi, which hides the list for blank input, or else cancels the previous
 * suggestion request and starts a new one. The adapter rereads suggestions for the current text
 * whenever a SuggestionDataChanged event arrives. The activity stays registered on the default
 * EventBus from onCreate to onDestroy, and destroying it resets the category model's selected
 * index to 0.
 */
package com.taobao.cun.business.search.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.business.search.InternalFlow;
import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.SearchUtUtil;
import com.taobao.cun.business.search.category.CategoryFragment;
import com.taobao.cun.business.search.event.CleanHistory;
import com.taobao.cun.business.search.event.PerformSearch;
import com.taobao.cun.business.search.event.SuggestionDataChanged;
import com.taobao.cun.business.search.model.CategoryModel;
import com.taobao.cun.business.search.model.SearchHistoryModel;
import com.taobao.cun.business.search.model.SearchSuggestion;
import com.taobao.cun.business.search.proxy.SearchProxy;
import com.taobao.cun.business.search.suggest.SearchSuggestAdapter;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.listener.BackButtonOnClickListener;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UIUtil;

import de.greenrobot.event.EventBus;

/**
 * 搜索主Activity
 */
@TrackAnnotation(pageName = "Page_CunSearchInput", spm = "7870369")
public class SearchMainActivity extends FragmentActivity implements TextWatcher, View.OnClickListener{

    /**
     * Same page name and spm as the class annotation; PAGE_NAME keys the trace page properties set
     * on clicks, and SPM is passed on to the result page.
     */
    public static final String PAGE_NAME = "Page_CunSearchInput";
    public static final String SPM = "7870369";

    //搜索框在屏幕上的坐标
    private final int[] temp = new int[2];
    //搜索输入框
    private EditText searchBar;
    //搜索按钮
    private TextView searchButton;
    //类目列表
    private CategoryFragment categoryFragment;

    /**
     * The current clear-history dialog, kept so that a new CleanHistory event can dismiss it
     * before showing another.
     */
    private Dialog dialog;

    //搜索联想结果列表
    private ListView suggestList;

    /**
     * Handle of the suggestion request in flight; updateUi cancels it before issuing a new one, so
     * only the latest query's request stays active.
     */
    private BaseProxy.Param lastSuggestionRequest;

    private SearchSuggestAdapter suggestAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_main_activity);
        // Registered before initViews so the subscriber methods below receive events for the
        // activity's whole life; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(new BackButtonOnClickListener(this));

        categoryFragment = (CategoryFragment)getSupportFragmentManager().findFragmentById(R.id.category_fragment);

        String keyword = getIntent().getStringExtra("keyword");
        searchBar = (EditText)findViewById(R.id.search_bar);
        searchBar.addTextChangedListener(this);
        if (!StringUtil.isBlank(keyword)) {
            // This fires afterTextChanged, but suggestList is still null here, so updateUi returns
            // early; the explicit updateUi call at the end of initViews handles the prefilled
            // keyword.
            searchBar.setText(keyword);
        }
        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Only the keyboard's search action is consumed; other actions return false so
                // their default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(v.getText().toString());
                    result = true;
                }
                return result;
            }
        });
        UIHelper.showKeyboard(this, searchBar);
        searchButton = (TextView)findViewById(R.id.search_button);
        searchButton.setOnClickListener(this);

        suggestList = (ListView)findViewById(R.id.suggest_list);
        suggestAdapter = new SearchSuggestAdapter(this);
        suggestList.setAdapter(suggestAdapter);

        suggestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchSuggestion suggest = (SearchSuggestion)suggestAdapter.getItem(position);
                if (suggest != null) {
                    // Suggestion taps are tracked and then searched as custom queries, so they
                    // also go into history.
                    SearchUtUtil.trackEvent11(suggest.keyword);
                    performSearch(suggest.keyword);
                }
            }
        });

        updateUi();
    }

    private void performSearch(String query){
        // Plain text searches carry no category, so the intent's one is used, and they count as
        // custom queries.
        performSearch(null, query, true);
    }

    /**
     * customQuery decides whether the query is saved to history; category searches from
     * PerformSearch pass false. A blank categoryId falls back to the intent's "categoryIds" extra,
     * which may itself be null.
     */
    private void performSearch(String categoryId, String query, boolean customQuery) {
        if(StringUtil.isBlank(categoryId)) {
            categoryId = getIntent().getStringExtra("categoryIds");
        }
        // Empty or whitespace-only queries never start a search; the user gets a toast and the box
        // shakes instead.
        if (StringUtil.isEmptyOrWhitespace(query)) {
            UIHelper.showShortToast(this, R.string.search_not_empty);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
            searchBar.startAnimation(animation);
        } else {
            // Example: "  rice " is saved and searched as "rice".
            String searchString = query.trim();
            if(customQuery) {
                SearchHistoryModel.getInstance().addHistory(searchString);
            }
            InternalFlow.startSearchResult(this, categoryId, searchString, SPM);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each finger-down outside the search box while it has focus, focus is dropped and the
        // keyboard hidden; the event is still dispatched normally either way.
        if (searchBar != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            searchBar.getLocationOnScreen(temp);
            int x = (int)event.getRawX();
            int y = (int)event.getRawY();
            // Bounds are strict, so a touch exactly on the box edge counts as outside. Example: a
            // box at (20, 100) sized 300x48 and a touch at (400, 120) fails x < 320, so the
            // keyboard is hidden.
            boolean in = temp[0] < x && x < temp[0] + searchBar.getWidth() && temp[1] < y && y < temp[1] + searchBar.getHeight();
            if (!in && getCurrentFocus() == searchBar) {
                searchBar.clearFocus();
                UIUtil.hideKeyboard(SearchMainActivity.this, searchBar);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String value = searchBar.getText().toString();
        if (StringUtil.isNotBlank(value)) {
            // Moves the cursor to the end of any existing text, such as the prefilled keyword,
            // when the page comes back.
            searchBar.setSelection(value.length());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UIHelper.hideKeyboard(this, searchBar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the shared category selection so the next visit starts from the first category.
        CategoryModel.getInstance().setSelectedIndex(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_button) {
            BundlePlatform.getService(TraceService.class).setPageProperty(PAGE_NAME, "SearchButton");
            performSearch(searchBar.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateUi();
    }

    /**
     * EventBus delivers this on the main thread; the adapter refreshes for whatever text the box
     * holds now, not the text that started the request.
     */
    public void onEventMainThread(SuggestionDataChanged event) {
        if (searchBar != null) {
            String query = searchBar.getText().toString();
            suggestAdapter.updateSuggestions(query);
        }
    }

    public void onEventMainThread(PerformSearch event) {
        // A category takes precedence and is searched by its name with its id, without saving
        // history; otherwise a query with non-whitespace text is searched as typed input, and
        // anything else is ignored.
        if (event.category != null) {
            performSearch(event.category.catId, event.category.name, false);
        } else if (StringUtil.containsNonWhitespace(event.query)) {
            performSearch(event.query);
        }
    }

    public void onEventMainThread(CleanHistory event) {
        // Skipped while the activity is finishing, so no dialog is attached to a closing window.
        if (!isFinishing()) {
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = UIHelper.showThreeButtonDialog(SearchMainActivity.this,
                getString(R.string.delete_all_history_info),
                null,
                getString(R.string.cancel),
                null,
                null,
                null,
                getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener passed with the confirm label records the click and clears
                        // all saved history; the cancel label has no listener.
                        BundlePlatform.getService(TraceService.class).setPageProperty(PAGE_NAME, "ClearHistory");
                        SearchHistoryModel.getInstance().clearHistory();
                    }
                });
        }
    }

    /**
     * Runs on every text change and once from initViews; it does nothing until suggestList exists.
     */
    private void updateUi() {
        if (suggestList != null) {
            String query = searchBar.getText().toString();
            if (StringUtil.isBlank(query)) {
                suggestList.setVisibility(View.GONE);
                // Clears the adapter's suggestions for an empty query while the list is hidden.
                suggestAdapter.updateSuggestions("");
            } else {
                suggestList.setVisibility(View.VISIBLE);

                if (lastSuggestionRequest != null) {
                    lastSuggestionRequest.cancel();
                }
                lastSuggestionRequest = SearchProxy.getInstance().suggest(query);
            }
        }
    }
}
