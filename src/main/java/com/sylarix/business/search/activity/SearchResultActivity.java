/*
 * Shows paged search results for a keyword in a two-column list and lets the user re-sort, filter
 * by price, category and a toggle, and page further by scrolling. Each request goes through
 * loadResults to SearchService with a Message from ResultHandler. Replies come back to
 * handleSearchResult, which packs products into rows of two and keeps a loading footer at the end.
 * resultOffset, loadingMore and stalePages are shared between the request side and the reply side,
 * so that a refresh can discard a next-page reply that is still in flight. A scroll listener shows
 * or hides the search bar area and the back-to-top tip as the list moves.
 */
package com.sylarix.business.search.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;
import com.taobao.cun.bundle.ErrorView;
import com.taobao.cun.ui.FilterButton;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.SearchRouter;
import unnamed.R;
import unnamed.ServiceRegistry;
import unnamed.BackClickListener;
import unnamed.ScrollToTopTask;
import unnamed.FilterDismissListener;
import unnamed.OverlayClickListener;
import unnamed.GoMainPageListener;
import unnamed.RefreshListener;
import unnamed.LoadingFooterHolder;
import unnamed.CategoryAdapter;
import unnamed.ListItem;
import unnamed.ResultAdapter;
import unnamed.LoadingFooter;
import unnamed.ResultRowItem;
import unnamed.ResultRow;
import unnamed.SearchResponse;
import unnamed.SearchService;
import unnamed.CurrentActivity;
import unnamed.ConfigService;
import unnamed.UserProfile;
import unnamed.ScreenUtils;
import unnamed.UrlCodec;
import unnamed.StringUtils2;
import unnamed.WeakFragmentHandler;
import unnamed.AbsScrollListener;

public class SearchResultActivity extends BaseActivity implements
		View.OnClickListener, LoadMoreListView.OnLoadMoreListener {

	private TextView backButton;

	private TextView searchBar;

	private LoadMoreListView resultList;

	private View headerView = null;
	private View loadingView = null;

	private View backTopTip;

	private ErrorView errorView;

	private String keyword;

	/**
	 * Offset passed with the next request; reset to 0 on refresh and set from the reply's page
	 * info.
	 */
	private int resultOffset = 0;

	private ResultHandler handler;

	/**
	 * Row items appended as results arrive; the last entry is checked for a free right slot.
	 */
	private ArrayList<ListItem> items = new ArrayList<ListItem>();

	/**
	 * True while a next-page request (message what 2) is outstanding, so only one runs at a time.
	 */
	private boolean loadingMore = false;

	/**
	 * Count of next-page replies still due that were requested before a refresh and must be
	 * dropped.
	 */
	private int stalePages = 0;

	private ResultAdapter resultAdapter;

	/**
	 * Sort key sent with each request: "default", "biz30day", or "bid" / "_bid" toggled by the
	 * price button.
	 */
	private String sortTag = "default";

	private CheckedTextView defaultFilter;

	private CheckedTextView salesFilter;

	private FilterButton priceFilter;

	/**
	 * Price bounds as decimal strings; null means no bound is sent.
	 */
	private String maxPrice = null;

	private String minPrice = null;

	private ConfigService configService;

	/**
	 * Selected category; 0 means none and is left out of filter tracking.
	 */
	private long categoryId;

	private PopupWindow filterPopup = null;

	private EditText lowPriceInput;

	private EditText highPriceInput;

	private GridView categoryGrid;

	private Button cancelButton;

	private Button confirmButton;

	private boolean hasMore = true;

	private ScrollView filterScrollView;

	private View menuZone;

	private CheckedTextView menuFilter;

	private View searchZone;

	private ToggleButton cuntaoToggle;

	private Runnable scrollToTopTask = new ScrollToTopTask(this);

	/**
	 * Time in ms of the last search-zone show or hide, used by the scroll listener's 500 ms gate.
	 */
	private long lastToggleTime;

	/**
	 * Value from the latest reply, sent back with later requests and tracking; null before the
	 * first reply.
	 */
	private String pageViewRn;

	private CategoryAdapter categoryAdapter;

	private int totalCount = 0;

	/**
	 * The static helpers below expose private members and methods to code that holds only an
	 * activity reference.
	 */
	public static void backToSearchMain(SearchResultActivity activity) {
		activity.navigateToSearchMain();
	}

	public static void requestResults(SearchResultActivity activity,
			Message message, String keyword, int offset) {
		activity.loadResults(message, keyword, offset);
	}

	public static View getBackTopTipView(SearchResultActivity activity) {
		return activity.backTopTip;
	}

	public static boolean hasActiveFilter(SearchResultActivity activity) {
		return activity.hasPriceOrCategoryFilter();
	}

	public static CheckedTextView getMenuFilterView(
			SearchResultActivity activity) {
		return activity.menuFilter;
	}

	public static PopupWindow getFilterPopup(SearchResultActivity activity) {
		return activity.filterPopup;
	}

	public static ResultHandler getResultHandler(SearchResultActivity activity) {
		return activity.handler;
	}

	public static String getKeyword(SearchResultActivity activity) {
		return activity.keyword;
	}

	public static void requestNextPage(SearchResultActivity activity) {
		activity.loadNextPage();
	}

	/**
	 * Views are wired first and the handler is created before the first request, because
	 * loadResults needs a Message from it; the first page uses what 1 at offset 0.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result_activity);
		keyword = getIntent().getStringExtra("keyword");
		updateTracker();
		handler = new ResultHandler(this);
		loadResults(handler.obtainMessage(1), keyword, resultOffset);
		setPageTrack("Page_CunSearchResult", "7870382");
		configService = ServiceRegistry.getInstance().getService(
				ConfigService.class);
	}

	/**
	 * Despite the name, this finds and wires every view of the page and creates the result and
	 * category adapters. The category adapter is created here because handleSearchResult fills it
	 * even before the filter popup exists.
	 */
	private void updateTracker() {
		backButton = (TextView) findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));

		searchBar = (TextView) findViewById(R.id.search_bar);
		searchBar.setText(keyword);
		searchBar.setOnClickListener(this);

		resultList = (LoadMoreListView) findViewById(R.id.list);
		headerView = LayoutInflater.from(this).inflate(
				R.layout.search_result_header, null, true);
		// Header is full width and 96 dp high and is added as not selectable, so list positions
		// are shifted by one.
		headerView.setLayoutParams(new AbsListView.LayoutParams(-1,
				ScreenUtils.dpToPx(this, 96.0F)));
		resultList.addHeaderView(headerView, null, false);
		resultAdapter = new ResultAdapter(this);
		// Two columns match the ResultRow pairs of left and right products built in
		// handleSearchResult.
		resultAdapter.setColumnCount(2);
		resultAdapter.setItems(items);
		resultList.setAdapter(resultAdapter);
		resultList.setOnScrollListener(new ResultScrollListener());
		resultList.setOnLoadMoreListener(this);
		resultList.setPullRefreshEnable(false);

		loadingView = findViewById(R.id.loading_progress);

		backTopTip = findViewById(R.id.list_tip);
		backTopTip.setOnClickListener(this);

		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setVisibility(8);

		searchZone = findViewById(R.id.search_zone);
		searchZone.setVisibility(0);

		defaultFilter = (CheckedTextView) findViewById(R.id.filter_by_default);
		defaultFilter.setChecked(true);
		defaultFilter.setOnClickListener(this);

		salesFilter = (CheckedTextView) findViewById(R.id.filter_by_sales);
		salesFilter.setOnClickListener(this);
		priceFilter = (FilterButton) findViewById(R.id.filter_by_price);
		priceFilter.setOnClickListener(this);

		menuFilter = (CheckedTextView) findViewById(R.id.filter_by_menu);
		menuZone = findViewById(R.id.filter_by_menu_zone);
		menuZone.setOnClickListener(this);
		categoryAdapter = new CategoryAdapter(this);
	}

	/**
	 * The toggle is treated as unchecked until the filter popup has been built. Each request asks
	 * for 20 products from the given offset, using the current category, price bounds, sort key
	 * and pageViewRn.
	 */
	private void loadResults(Message message, String keyword, int offset) {

		boolean isCuntao = (cuntaoToggle != null) && cuntaoToggle.isChecked();
		SearchService.getInstance().search(message, keyword, categoryId,
				maxPrice, minPrice, null, isCuntao, offset, 20l, null, sortTag,
				pageViewRn);
	}

	/**
	 * super is not called, so the default finish on back is replaced by the stack change below.
	 */
	@Override
	public void onBackPressed() {
		navigateToSearchMain();
	}

	/**
	 * Sets the current activity stack to this result page followed by the search main page.
	 */
	private void navigateToSearchMain() {
		ArrayList localArrayList = new ArrayList();
		localArrayList.add(getActivityType());
		localArrayList.add(ActivityType.search_main);
		CurrentActivity.setActivityStack(localArrayList);
	}

	@Override
	public ActivityType getActivityType() {
		return ActivityType.search_result;
	}

	/**
	 * The product tiles' ids are matched before the filter ids: clicks on either tile read the
	 * product from the view tag, track it and open its detail URL with the item id and spm.
	 */
	@Override
	public void onClick(View paramView) {
		int i = paramView.getId();
		if (i == R.id.search_bar) {
			SearchRouter.open(this, keyword, this.spm);
		} else if (i == R.id.list_tip) {
			resultList.setSelection(0);
			showSearchZone();
			com.taobao.statistic.TBS.Page.buttonClicked("back_top");
			// The back-top task is posted with a 1000 ms delay after the jump to position 0.
			new Handler().postDelayed(scrollToTopTask, 1000l);
		} else if ((i != R.id.rfq_quote_array_item_left)
				&& (i != R.id.rfq_quote_array_item_right)) {
			if (i == R.id.filter_by_default) {
				// A click on an already checked sort button does nothing, so no duplicate request
				// is sent.
				if (!defaultFilter.isChecked()) {
					sortTag = "default";
					refreshResults();
					defaultFilter.setChecked(true);
					salesFilter.setChecked(false);
					priceFilter.setChecked(false);
				}
			} else if (i == R.id.filter_by_sales) {
				if (!salesFilter.isChecked()) {
					sortTag = "biz30day";
					refreshResults();
					salesFilter.setChecked(true);
					defaultFilter.setChecked(false);
					priceFilter.setChecked(false);
				}
			} else if (i == R.id.filter_by_price) {
				// Repeated clicks on the checked price button alternate the key: "bid" becomes
				// "_bid" with state mode 1, anything else becomes "bid" with mode 2. A first click
				// always starts at "bid".
				if (priceFilter.isChecked()) {
					if (sortTag.equals("bid")) {
						sortTag = "_bid";
						priceFilter.setStateMode(1);
					} else {
						sortTag = "bid";
						priceFilter.setStateMode(2);
					}
					refreshResults();
				} else {
					sortTag = "bid";
					priceFilter.setStateMode(2);
					refreshResults();
					priceFilter.setChecked(true);
					defaultFilter.setChecked(false);
					salesFilter.setChecked(false);
				}
			} else if (i == R.id.filter_by_menu_zone) {
				// The popup is built once and reused; later clicks only show or dismiss it.
				if (filterPopup == null) {
					View localView = getLayoutInflater().inflate(
							R.layout.filter_menu, null);
					filterScrollView = (ScrollView) localView
							.findViewById(R.id.scroll_content);

					WindowManager localWindowManager = (WindowManager) getSystemService("window");
					// The menu is display-wide and 70% of display height, e.g. 1344 px on a 1920
					// px screen. A transparent view fills the rest, and its clicks go to
					// OverlayClickListener.
					localView.setLayoutParams(new LinearLayout.LayoutParams(
							localWindowManager.getDefaultDisplay().getWidth(),
							(int) (localWindowManager.getDefaultDisplay()
									.getHeight() * 0.7)));
					ImageView localImageView = new ImageView(this);
					localImageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
					localImageView.setBackgroundResource(R.color.transparent);
					LinearLayout localObject = new LinearLayout(this);
					((LinearLayout) localObject).setOrientation(1);
					((LinearLayout) localObject)
							.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
					((LinearLayout) localObject).addView(localView);
					((LinearLayout) localObject).addView(localImageView);
					// The popup fills the window and is focusable, so it takes input while shown.
					filterPopup = new PopupWindow(localObject, -1, -1, true);
					filterPopup.setTouchable(true);
					filterPopup.setOutsideTouchable(true);
					ColorDrawable localColorDrawable = new ColorDrawable(
							-2139062144);
					filterPopup.setBackgroundDrawable(localColorDrawable);
					filterPopup
							.setOnDismissListener(new FilterDismissListener(
									this));
					localImageView
							.setOnClickListener(new OverlayClickListener(this));

					lowPriceInput = ((EditText) localView
							.findViewById(R.id.low_price));
					highPriceInput = ((EditText) localView
							.findViewById(R.id.high_price));
					cuntaoToggle = ((ToggleButton) localView
							.findViewById(R.id.type_cuntao));

					categoryGrid = ((GridView) localView
							.findViewById(R.id.category_ids));
					// Single-choice mode, so at most one category is selected in the grid.
					categoryGrid.setChoiceMode(1);
					if (categoryAdapter == null) {
						categoryAdapter = new CategoryAdapter(this);
					}
					categoryGrid.setAdapter(categoryAdapter);

					cancelButton = ((Button) localView.findViewById(R.id.cancel));
					cancelButton.setOnClickListener(this);
					confirmButton = ((Button) localView
							.findViewById(R.id.confirm));
					confirmButton.setOnClickListener(this);

				}

				if (filterPopup.isShowing()) {
					filterPopup.dismiss();
				} else {
					filterPopup.showAsDropDown(menuZone, 0, 0);
					filterScrollView.scrollTo(0, 0);
					menuFilter.setChecked(true);
				}
			} else if (i == R.id.cancel) {
				// Cancel clears all filters and re-queries; confirm reads the popup's inputs
				// first. Both act only while the popup is showing.
				if ((filterPopup != null) && (filterPopup.isShowing())) {
					resetFilters();
					trackFilterChange(true);
					refreshResults();
					filterPopup.dismiss();
				}
			} else if (i == R.id.confirm) {
				if ((filterPopup != null) && (filterPopup.isShowing())) {
					applyFilters();
					trackFilterChange(false);
					refreshResults();
					filterPopup.dismiss();
				}
			}
		} else {
			SearchResponse.Product localObject1 = (SearchResponse.Product) paramView
					.getTag();
			com.taobao.statistic.TBS.Page.buttonClicked("product");
			trackItemClick(localObject1);
			ServiceRegistry.getInstance().openUrl(this,
					"detail?itemId=" + localObject1.itemId + "&spm=" + this.spm);
		}
	}

	/**
	 * Builds tracking properties: reset sends area 5 and value 3. Otherwise it joins one
	 * area;value pair per active filter. For example, price set, toggle on and category 12 gives
	 * area "5;5;2" and value "2;1;12".
	 */
	private void trackFilterChange(boolean reset) {
		Map localMap = new HashMap();
		UserProfile localUserProfile = this.configService.getUserProfile();
		localMap.put(
				"rn",
				UrlCodec.encode(localUserProfile == null ? "" : localUserProfile.userId));
		localMap.put("pvrn", this.pageViewRn);
		localMap.put("rsorttag", this.sortTag);
		if (reset) {
			localMap.put("area", "5");
			localMap.put("value", "3");
		} else {
			String localObject1 = "";
			String localObject2 = "";
			if ((this.maxPrice != null) || (this.minPrice != null)) {
				localObject1 = (String) localObject1 + "5;";
				localObject2 = (String) localObject2 + "2;";
			}
			// The toggle is not null-checked here; this path runs only from confirm, whose button
			// is created together with the toggle in the popup.
			if (this.cuntaoToggle.isChecked()) {
				localObject1 = (String) localObject1 + "5;";
				localObject2 = (String) localObject2 + "1;";
			}
			if (this.categoryId != 0L) {
				localObject1 = (String) localObject1 + "2;";
				localObject2 = localObject2 + this.categoryId + ";";
			}
			String localObject3 = trimTrailingSemicolon((String) localObject1);
			String localObject4 = trimTrailingSemicolon((String) localObject2);
			localMap.put("area", localObject3);
			localMap.put("value", localObject4);
		}
		// After the properties are updated, the page is reported as disappearing and then
		// appearing again.
		UTAnalytics.getInstance().getDefaultTracker()
				.updatePageProperties(this, localMap);
		UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(this);
		UTAnalytics.getInstance().getDefaultTracker().pageAppear(this);
	}

	/**
	 * Removes one trailing ';' only; "5;2;" becomes "5;2", and "" is returned unchanged.
	 */
	public String trimTrailingSemicolon(String paramString) {
		return paramString.endsWith(";") ? paramString.substring(0,
				-1 + paramString.length()) : paramString;
	}

	/**
	 * Records the clicked product's id and list position along with the user, page and sort key.
	 */
	private void trackItemClick(SearchResponse.Product paramProduct) {
		Map localMap = new HashMap();
		UserProfile localUserProfile = this.configService.getUserProfile();
		localMap.put(
				"rn",
				UrlCodec.encode(localUserProfile == null ? "" : localUserProfile.userId));
		localMap.put("pvrn", this.pageViewRn);
		localMap.put("auction_id", "" + paramProduct.itemId);
		localMap.put("position", "" + paramProduct.position);
		localMap.put("rsorttag", this.sortTag);
		localMap.put("area", "1");
		UTAnalytics.getInstance().getDefaultTracker()
				.updatePageProperties(this, localMap);
	}

	/**
	 * Reads the price range and category from the popup. Empty, unparsable and non-positive values
	 * mean no bound, and the two numbers are swapped if low exceeds high.
	 */
	private void applyFilters() {
		int i = 0;
		int j = 0;
		if ((lowPriceInput != null) && (highPriceInput != null)) {
			// Integer.parseInt throws NumberFormatException on non-digit text or values beyond int
			// range, and such input counts as empty.
			if (!StringUtils2.isEmpty(lowPriceInput.getText().toString())) {
				try {
					j = Integer.parseInt(lowPriceInput.getText().toString());
				} catch (NumberFormatException e) {
					j = 0;
				}
			}

			if (!StringUtils2.isEmpty(highPriceInput.getText().toString())) {
				try {
					i = Integer.parseInt(highPriceInput.getText().toString());
				} catch (NumberFormatException e) {
					i = 0;
				}
			}
			// For example, low 100 and high empty give j 100 and i 0; the swap makes max "100" and
			// min null. Low 300 and high 50 give min "50" and max "300".
			if (j > i) {
				int k = i;
				i = j;
				j = k;
			}

			if (i > 0) {
				this.maxPrice = String.valueOf(i);
			} else {
				this.maxPrice = null;
			}

			if (j > 0) {
				this.minPrice = String.valueOf(j);
			} else {
				this.minPrice = null;
			}
		} else {
			this.maxPrice = null;
			this.minPrice = null;
		}
		if (categoryAdapter != null)
			this.categoryId = this.categoryAdapter.getSelectedCategoryId();
	}

	/**
	 * The toggle is not counted as a filter here.
	 */
	private boolean hasPriceOrCategoryFilter() {
		return ((this.maxPrice != null) || (this.minPrice != null))
				|| (this.categoryId != 0L);
	}

	private void resetFilters() {
		if ((this.lowPriceInput != null) && (this.highPriceInput != null)) {
			this.lowPriceInput.setText("");
			this.highPriceInput.setText("");
		}
		if (this.cuntaoToggle != null) {
			this.cuntaoToggle.setChecked(false);
		}
		this.minPrice = null;
		this.maxPrice = null;
		// Clears the grid's selection in the adapter as well as categoryId, so the next confirm
		// does not pick the old one back up.
		if (this.categoryAdapter != null) {
			this.categoryAdapter.clear();
		}
		this.categoryId = 0L;
	}

	/**
	 * Starts again from offset 0 with message what 1. If a next-page request is in flight,
	 * stalePages is raised so ResultHandler drops that reply. Clearing loadingMore lets a new next
	 * page be requested.
	 */
	private void refreshResults() {
		this.resultAdapter.clear();
		this.resultAdapter.notifyDataSetChanged();
		this.resultOffset = 0;
		if (this.loadingMore) {
			this.stalePages++;
			this.loadingMore = false;
		}
		loadingView.setVisibility(0);
		backTopTip.setVisibility(8);
		loadResults(this.handler.obtainMessage(1), keyword, this.resultOffset);
	}

	@Override
	public void onLoadMore() {
		loadNextPage();
	}

	/**
	 * Requests from resultOffset with what 2; a second call while one is pending is ignored.
	 */
	private void loadNextPage() {
		if (!this.loadingMore) {
			this.loadingMore = true;
			loadResults(this.handler.obtainMessage(2), keyword,
					this.resultOffset);
		}
	}

	private void finishLoading() {
		this.loadingMore = false;
	}

	/**
	 * Handles both first-page and next-page replies. It stops the list's indicators and clears
	 * loadingMore before anything else, so paging can resume even when the reply is empty or
	 * failed.
	 */
	private void handleSearchResult(SearchResponse response) {
		this.resultList.stopRefresh();
		this.resultList.stopLoadMore();
		this.resultList.finishLoad();
		finishLoading();
		loadingView.setVisibility(8);
		this.pageViewRn = response.pageViewRn;
		this.totalCount = response.totalCount;
		// The error view appears only when nothing is listed yet. A successful reply with no
		// results offers the main page; a failed one offers a refresh.
		if (this.totalCount <= 0) {
			if (this.resultAdapter.getCount() == 0) {
				if (response.isSuccess()) {
					errorView.setTitle(getString(R.string.no_search_found));
					errorView.setContent(
							getString(R.string.no_search_found_content));
					errorView.setButtonText(
							getString(R.string.go_main_page));
					errorView.getButton().setOnClickListener(
							new GoMainPageListener(this));
				} else {
					errorView.setTitle(getString(R.string.net_work_error));
					errorView.setContent(
							getString(R.string.net_work_error_content));
					errorView.setButtonText(
							getString(R.string.refresh));
					errorView.getButton().setOnClickListener(
							new RefreshListener(this));
				}
				this.errorView.setVisibility(0);
			}
		} else {
			this.errorView.setVisibility(8);
			ArrayList<SearchResponse.Product> localArrayList = response
					.getItems();
			if ((localArrayList != null) && (localArrayList.size() != 0)) {
				SearchResponse.PageInfo localPageInfo = response
						.getPageInfo();
				if (localPageInfo != null) {
					// For example, pageNo 2 and pageSize 20 give the next offset 40.
					this.resultOffset = (localPageInfo.pageNo * localPageInfo.pageSize);

					this.hasMore = (localPageInfo.totalCount > localPageInfo.pageNo);
					if (!this.hasMore)
						ScreenUtils.showToast(this,
								R.string.loading_finish);
				}
				int i = localArrayList.size();
				if (i > 0) {
					int j = 0;
					// If the last row has an empty right slot, the first new product fills it and
					// pairing starts from index 1. For example, 5 products give rows
					// (0,1),(2,3),(4,-); a next page of 20 puts its product 0 beside 4 and packs
					// the other 19 into 10 rows.
					if (this.items.size() > 0) {
						ResultRow localObject2 = ((ResultRowItem) this.items
								.get(-1 + this.items.size())).getRow();
						if (localObject2.rightItem == null) {
							localObject2.rightItem = localArrayList.get(0);
							j = 1;
						}
					}
					ListItem localObject2 = null;
					// The last adapter item is held and a LoadingFooter is taken off, so the new
					// rows land before it.
					if (this.resultAdapter.getCount() > 0) {
						localObject2 = this.resultAdapter
								.getListItem(-1 + this.resultAdapter.getCount());
						if ((localObject2 instanceof LoadingFooter)) {
							this.resultAdapter.remove(localObject2);
						}
					}
					while (j < i) {
						ResultRow localObject3 = new ResultRow();
						localObject3.leftItem = localArrayList.get(j++);
						if (j < i) {
							localObject3.rightItem = localArrayList.get(j++);
						}
						ResultRowItem localResultRowItem = new ResultRowItem(
								localObject3, this);
						this.resultAdapter.add(localResultRowItem);
					}
					// When more pages remain, the held item, or a new LoadingFooter if the list
					// was empty, goes back at the end.
					if (this.hasMore) {
						if (localObject2 == null)
							localObject2 = new LoadingFooter(
									new LoadingFooterHolder(this));
						this.resultAdapter.add(localObject2);
					}
					this.resultAdapter.notifyDataSetChanged();
				}
				SearchResponse.CategoryData localObject2 = response
						.getCategoryData();
				// Category choices for the popup grid are refreshed from every non-empty reply.
				if (localObject2 != null) {
					this.categoryAdapter.setData(localObject2);
					this.categoryAdapter.notifyDataSetChanged();
				}
			} else if (this.resultAdapter.getCount() == 0) {
				ScreenUtils.showToast(this,
						R.string.server_no_result);
			} else
				ScreenUtils.showToast(this,
						R.string.loading_finish);
		}
	}

	/**
	 * Show and hide act only on a real change of visibility. Each one stamps lastToggleTime and
	 * enables the menu zone only while the search zone is shown.
	 */
	private void showSearchZone() {
		if (this.searchZone.getVisibility() == 8) {
			this.searchZone
					.startAnimation(ScreenUtils.getSearchZoneShowAnimation());
			this.searchZone.setVisibility(0);
			this.lastToggleTime = System.currentTimeMillis();
			this.menuZone.setEnabled(true);
		}
	}

	private void hideSearchZone() {
		if (this.searchZone.getVisibility() == 0) {
			this.searchZone
					.startAnimation(ScreenUtils.getSearchZoneHideAnimation());
			this.searchZone.setVisibility(8);
			this.lastToggleTime = System.currentTimeMillis();
			this.menuZone.setEnabled(false);
		}
	}

	/**
	 * Passes results from SearchService back to the activity given as the handler's target.
	 */
	public static class ResultHandler extends WeakFragmentHandler {

		public ResultHandler(SearchResultActivity paramSearchResultActivity) {
			super(paramSearchResultActivity);
		}

		@Override
		protected void handleTargetMessage(Message paramMessage,
				Object paramTarget) {
			handleResultMessage(paramMessage,
					(SearchResultActivity) paramTarget);
		}

		protected void handleResultMessage(Message paramMessage,
				SearchResultActivity paramSearchResultActivity) {
			switch (paramMessage.what) {
			default:
				return;
			case 1:
				// 不加break 是想 下面两个消息都会走到该方法中
			case 2:
				// A next-page reply is dropped while stalePages is positive and the count goes
				// down by one. This keeps results of a sort or filter from mixing with a page from
				// before the refresh.
				if ((paramMessage.what == 2)
						&& (paramSearchResultActivity.stalePages > 0)) {
					paramSearchResultActivity.stalePages--;
					return;
				}
				paramSearchResultActivity
						.handleSearchResult((SearchResponse) paramMessage.obj);
			}
		}
	}

	/**
	 * Tracks the first visible position between scroll-state changes to decide the scroll
	 * direction.
	 */
	class ResultScrollListener extends AbsScrollListener {

		private int lastFirstVisible;

		private boolean searchZoneHidden;

		ResultScrollListener() {

		}

		@Override
		public void onScrollStateChanged(AbsListView paramAbsListView,
				int paramInt) {
			super.onScrollStateChanged(paramAbsListView, paramInt);
			if (paramAbsListView.getId() == SearchResultActivity.this.resultList
					.getId()) {
				int i = SearchResultActivity.this.resultList
						.getFirstVisiblePosition();
				// Moving down hides the search zone and moving up shows it. A change of direction
				// from the last one acted on applies at once. Repeating the same direction applies
				// only if more than 500 ms have passed since the zone last toggled.
				if (i > this.lastFirstVisible) {
					if ((this.searchZoneHidden)
							|| ((!this.searchZoneHidden) && (System
									.currentTimeMillis()
									- SearchResultActivity.this.lastToggleTime > 500L))) {
						this.searchZoneHidden = false;
						SearchResultActivity.this.hideSearchZone();
					}
				} else if (i < this.lastFirstVisible) {
					if ((!this.searchZoneHidden)
							|| ((this.searchZoneHidden) && (System
									.currentTimeMillis()
									- SearchResultActivity.this.lastToggleTime > 500L))) {
						this.searchZoneHidden = true;
						SearchResultActivity.this.showSearchZone();
					}
				}
				this.lastFirstVisible = i;
			}
		}

		@Override
		public void onScroll(AbsListView paramAbsListView,
				int paramInt1, int paramInt2, int paramInt3) {
			super.onScroll(paramAbsListView, paramInt1, paramInt2, paramInt3);
			// The back-top tip shows from first position 4 and hides at 2 or less; position 3
			// leaves it as it is, so it does not flicker at the edge.
			if (paramInt1 >= 4)
				if ((SearchResultActivity.getBackTopTipView(SearchResultActivity.this) != null)
						&& (SearchResultActivity.getBackTopTipView(SearchResultActivity.this).getVisibility() == 8)) {
					SearchResultActivity.getBackTopTipView(SearchResultActivity.this)
							.startAnimation(
									ScreenUtils.getBackTopShowAnimation());
					SearchResultActivity.getBackTopTipView(SearchResultActivity.this)
							.setVisibility(0);
				}
			if (paramInt1 <= 2)
				if ((SearchResultActivity.getBackTopTipView(SearchResultActivity.this) != null)
						&& (SearchResultActivity.getBackTopTipView(SearchResultActivity.this).getVisibility() == 0)) {
					SearchResultActivity.getBackTopTipView(SearchResultActivity.this)
							.startAnimation(
									ScreenUtils.getBackTopHideAnimation());
					SearchResultActivity.getBackTopTipView(SearchResultActivity.this)
							.setVisibility(8);
				}
			// Reaching the very top always brings the search zone back.
			if (paramInt1 == 0)
				SearchResultActivity.this.showSearchZone();
		}
	}
	
	
}
