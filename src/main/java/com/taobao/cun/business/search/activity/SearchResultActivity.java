/*
 * Shows paged search results for a keyword and optional category ids taken from the launching
 * intent, two items per list row, with sort buttons, a filter popup, a property selector and an
 * optional banner drawn above the list. Each query goes through performSearch, which merges filter
 * controller parameters, the price range, special filters and the selected ppath keys into one
 * SearchProxy call. The reply comes back to MyHandler, whose message code tells whether it is a
 * first page or a further page. onGotItems then rebuilds the header and adapter for first pages,
 * updates the paging fields and appends rows followed by a load-more row. Sort changes and
 * word-block removal go through resetSearchResult, which uses stalePages so that a pending
 * load-more reply is dropped; scrolling slides the search zone and the back-to-top tip in and out.
 */
package com.taobao.cun.business.search.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.LayoutParams;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.adapter.ILoadMore;
import com.taobao.cun.bundle.adapter.ItemAdapter;
import com.taobao.cun.bundle.adapter.ItemData;
import com.taobao.cun.bundle.adapter.ItemHolder;
import com.taobao.cun.bundle.adapter.LoadMoreItemHolder;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.ISpStorage;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.bundle.search.model.Result.Item;
import com.taobao.cun.business.search.InternalFlow;
import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.SearchUtUtil;
import com.taobao.cun.business.search.activity.adapter.SearchItemHolder;
import com.taobao.cun.business.search.controller.ResultFilterController;
import com.taobao.cun.business.search.controller.ResultFilterController.FilterItem;
import com.taobao.cun.business.search.property.PropertySelectController;
import com.taobao.cun.business.search.proxy.ItemSearch;
import com.taobao.cun.business.search.proxy.SearchProxy;
import com.taobao.cun.business.search.view.MyHorizontalScrollView;
import com.taobao.cun.business.search.view.TextBlockView;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.FilterButton;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView.OnLoadMoreListener;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.MD5Helper;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;
import com.taobao.cun.util.WeakReferenceHandler;
import com.taobao.uikit.extend.feature.features.SmoothScrollFeature;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果页
 * 包含排序和广告
 */
@TrackAnnotation(pageName = SearchResultActivity.PAGE_NAME, spm = SearchResultActivity.SPM)
public class SearchResultActivity extends FragmentActivity implements OnClickListener, OnLoadMoreListener {

    /**
     * Both constants feed the TrackAnnotation on the class; PAGE_NAME is also the page name in
     * event tracking, and SPM is passed when opening the search main page.
     */
    public static final String PAGE_NAME = "Page_CunSearchResult";
    public static final String SPM = "7870382";
    /**
     * Starts null, so the first search sends null; each reply with a non-blank rn replaces it,
     * otherwise the old value is kept. It is sent with every search and tracking event.
     */
    public String pvrn; // 服务端给的打点id
    
    private String keyword;// 用户输入的关键词
    /**
     * Taken from the intent, then overwritten in performSearch whenever the filter item has a
     * non-zero categoryId, and that value stays for all later searches.
     */
    private String categoryIds;

    private View list_header = null;
    private View loading_progress = null;
    /**
     * Created in onCreate after initViews; every search request message is obtained from it, so
     * every reply is handled by MyHandler.
     */
    private MyHandler myHandler;
    private ErrorView errorView;
    
    private ItemAdapter itemAdapter;
    private LoadMoreListView list;
    private ResultFilterController filterController;
    private PropertySelectController propertySelectController;
    private View listTip;
    
    private CheckedTextView filter_by_default;
    private CheckedTextView filter_by_sales;
    private FilterButton filter_by_price;
    private CheckedTextView filter_by_menu;
    private View filter_by_menu_zone;
    /**
     * Fetched after the first search is sent; itemClickUt reads the user profile through it.
     */
    private AccountService personalProxy;

    /**
     * Offset sent with the next load-more request; reset to 0 by resetSearchResult and set from
     * the reply page, e.g. currentPage 2 with pageSize 10 gives 20.
     */
    private int pageStart = 0;
    /**
     * This blocks a second load-more request while one is pending. It is cleared when any reply is
     * handled in onGotItems, or by resetSearchResult, which counts that page in stalePages so that
     * its reply is dropped.
     */
    private boolean isLoadingMore = false;
    /**
     * Number of load-more replies still in flight that belong to a discarded result set; MyHandler
     * drops one REQUEST_UPDATE_ITEM_SEARCH reply per count and decrements it.
     */
    private int stalePages = 0;
    /**
     * Holds one of "default", "biz30day", "bid" or "_bid", set by the sort buttons and sent with
     * each search and tracking event.
     */
    private String sort = "default";
    /**
     * Changed only when a reply carries page info; decides whether a load-more row is appended
     * after new rows.
     */
    private boolean hasMoreItems = true;
    private View searchZone;
    /**
     * Overlay layer and image used by the fly-in animation of a new word block; hidden again when
     * the animation ends.
     */
    RelativeLayout animationLayout;
    MyHorizontalScrollView search_scroll;
    /**
     * Time of the last show or hide of the search zone; the scroll listener compares it against
     * 500 ms to hold back repeated toggles.
     */
    private long animationStarttime;
    private TUrlImageView activity_zone;
    /**
     * Keys are joined by assemblePpath into the ppath search parameter; values are appended to the
     * text sent back to the search input page. A key is removed when its word block is closed.
     */
    public Map<String,String> ppathList = new HashMap<String, String>();
    /**
     * Merged into the filter parameters after the controller's own, so an entry here overrides one
     * with the same key.
     */
    public Map<String,String> specialFilter = new HashMap<String, String>();
    private TextView back;
    private LinearLayout search_bar;
    private View searchHintView;
    private View filter_zone;
    /**
     * Posted one second after the back-to-top tap; it hides the tip only if scrolling has not
     * already hidden it.
     */
    private Runnable hideListTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (listTip.getVisibility() == View.VISIBLE) {
                listTip.startAnimation(UIHelper.createSlideToBottomAnimation());
                listTip.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Copied from itemListSize of each reply; zero or less sends onGotItems down the empty-result
     * branch.
     */
    private int totalCnt = 0;
    /**
     * Taken from the last reply that had items and handed to ResultFilterController only when it
     * is first created.
     */
    private Result.Filter filter;
    private Result.Cat categorys;
    private String toInputUrl;//点击搜索栏时打开的页面
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result_activity);
        // Reads the keyword, category ids and the URL opened when the search bar is tapped;
        // without an intent all stay null.
        if (getIntent()!=null){
            keyword = getIntent().getStringExtra("key");
            String categoryId = getIntent().getStringExtra("catId");
            // A non-blank catId wins over the categoryIds extra.
            if (StringUtil.isBlank(categoryId)) {
                categoryIds = getIntent().getStringExtra("categoryIds");
            } else {
                categoryIds = categoryId;
            }
            toInputUrl = getIntent().getStringExtra("search_result_to_input_url");
        }
        
        // Views and the property selector must exist before any reply is handled, since onGotItems
        // and updateHeader use them.
        initViews();

        myHandler = new MyHandler(this);
        // First page request at offset 0; its reply arrives as REQUEST_GET_ITEM_SEARCH and
        // rebuilds the header.
        performSearch(myHandler.obtainMessage(REQUEST_GET_ITEM_SEARCH), pageStart);
        personalProxy = BundlePlatform.getService(AccountService.class);
    }

    /**
     * Receives search replies and routes them by message code to onGotItems, passing the activity
     * reference it holds.
     */
    static class MyHandler extends WeakReferenceHandler<SearchResultActivity> {
        public MyHandler(SearchResultActivity searchResultActivity) {
            super(searchResultActivity);
        }

        @Override
        protected void onMessage2(Message msg, SearchResultActivity reference) {
            // Any exception while handling a reply, such as a null response or data dereferenced
            // in onGotItems, is shown as a network error and reported with code "100".
            try {
                switch (msg.what) {
                    case REQUEST_GET_ITEM_SEARCH:
                        reference.onGotItems((ItemSearch) msg.obj, true);
                        break;
                    case REQUEST_UPDATE_ITEM_SEARCH:
                        // Only load-more replies can be stale; a first-page reply is always
                        // handled.
                        if (reference.stalePages > 0) {
                            reference.stalePages--;
                            break;
                        }
                        reference.onGotItems((ItemSearch) msg.obj, false);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                reference.onNetworkError();
                BundlePlatform.getService(TraceService.class).sendFullEvent("CUN_BUNDLE_SEARCH", "Search", null, "100", e.getMessage());
                Logger.logErrorWithThrowable("search", "handleMessage error", e);
            }
        }
    }

    /**
     * Message codes for a first-page reply and a further-page reply.
     */
    private static final int REQUEST_GET_ITEM_SEARCH = 1;
    private static final int REQUEST_UPDATE_ITEM_SEARCH = 2;

    private void initViews() {
        searchHintView = findViewById(R.id.search_hint);
        propertySelectController = new PropertySelectController(this);
        // 广告
        activity_zone = (TUrlImageView)findViewById(R.id.activity_zone);
        
        back = (TextView)findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        search_bar = (LinearLayout)findViewById(R.id.search_bar);
        // The intent keyword becomes the first block, with no ppath and no animation; an empty
        // keyword only shows the hint.
        addWordBlock("", keyword, false, null);
        
        // 搜索栏
        search_scroll = (MyHorizontalScrollView)findViewById(R.id.search_scroll);
        animationLayout = (RelativeLayout)findViewById(R.id.animation_layout);
        animationView = (ImageView)findViewById(R.id.animation_view);
        search_scroll.setOnClickListener(this);
        // 搜索结果列表
        list = (LoadMoreListView)findViewById(R.id.list);
        // Spacer header placed under the search and filter rows, which sit over the list; its
        // height is set in updateHeader.
        list_header = LayoutInflater.from(this).inflate(R.layout.search_result_header, null, true);
        updateHeader();
        // Added as not selectable, so taps on the spacer do nothing.
        list.addHeaderView(list_header, null, false);
        // This listener drives hiding and showing of the search zone and the back-to-top tip.
        list.setOnScrollListener(new SearchSmoothScrollFeature());
        list.setOnLoadMoreListener(this);
        // Pull to refresh is off; new pages come only through load-more.
        list.setPullRefreshEnable(false);
        
        loading_progress = findViewById(R.id.loading_progress);
        listTip = findViewById(R.id.list_tip);
        listTip.setOnClickListener(this);
        errorView = (ErrorView)findViewById(R.id.error_view);
        errorView.setVisibility(View.GONE);

        searchZone = findViewById(R.id.search_zone);
        searchZone.setVisibility(View.VISIBLE);
        filter_by_default = (CheckedTextView)findViewById(R.id.filter_by_default);
        // Matches the initial sort value "default".
        filter_by_default.setChecked(true);
        filter_by_default.setOnClickListener(this);
        filter_by_sales = (CheckedTextView)findViewById(R.id.filter_by_sales);
        filter_by_sales.setOnClickListener(this);
        filter_by_price = (FilterButton)findViewById(R.id.filter_by_price);
        filter_by_price.setOnClickListener(this);
        filter_by_menu = (CheckedTextView)findViewById(R.id.filter_by_menu);
        filter_by_menu_zone = findViewById(R.id.filter_by_menu_zone);
        filter_by_menu_zone.setOnClickListener(this);
        filter_zone = findViewById(R.id.filter_zone);
    }
    
    /**
     * Sets the spacer height to 101dp for the search and filter rows, plus 48dp for a visible
     * property selector and 48dp for a visible banner; with both shown that is 197dp. It also
     * installs a fresh adapter, so any rows shown before are dropped.
     */
    private void updateHeader() {
        int height = 0;
        height = UIHelper.dpToPx(this, 101);//搜索行+筛选行
        if(!propertySelectController.isHidden()){//选择器
            height += UIHelper.dpToPx(this, 48);
        }
        if (activity_zone.getVisibility()==View.VISIBLE){//广告
            height += UIHelper.dpToPx(this, 48);
        }
        list_header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        itemAdapter = new ItemAdapter(this);
        // Two view types, for the two kinds of holder this class adds: item rows and the load-more
        // row.
        itemAdapter.setViewTypeCount(2);
        list.setAdapter(itemAdapter);
    }

    public void resultPagePropertyEvent(final String trackPpathValue) {
        SearchUtUtil.trackProperty(pvrn, sort, trackPpathValue);
    }

    public void resultPageSpecialFilterEvent() {
        SearchUtUtil.trackPropertyWithValues(pvrn, sort, specialFilter);
    }
    
    /**
     * Builds the keyword followed by each ppath value, space separated; keyword "shoe" with one
     * value "red" gives "shoe red". A non-blank toInputUrl is routed to instead and the text is
     * not used. The activity itself stays open.
     */
    private void closeResultActivity(){
        StringBuilder sb = new StringBuilder();
        sb.append(keyword == null ? "" : keyword);
        for (String s : ppathList.values()) {
            sb.append(" ").append(s);
        }
        if (!StringUtil.isBlank(toInputUrl)) {
            BundlePlatform.route(this, toInputUrl);
        } else {
            InternalFlow.startSearchMain(this,sb.toString(), SPM);
        }
    }

    private void performSearch(Message message, int position) {
        Map<String, String> fliterParamGroup = new HashMap<String, String>();
        // filterController exists only after the filter menu was opened once; before that no
        // filter parameters or price range are sent.
        if (filterController != null) {
            filterController.fillFilterParams(fliterParamGroup);
        }
        
        String fromValue = null;
        String toValue = null;
        if (filterController != null) {
            FilterItem filterItem = filterController.getFilterItem();
            // A category picked in the filter replaces the one from the intent.
            if (filterItem.categoryId != 0) {//类目筛选覆盖传入的类目
                categoryIds = String.valueOf(filterItem.categoryId);
            }
            // minPrice is the lower bound and maxPrice the upper; note the call passes toValue
            // before fromValue.
            fromValue = filterItem.minPrice;
            toValue = filterItem.maxPrice;
        }
        // 合并专用筛选项
        fliterParamGroup.putAll(specialFilter);
        
        // Requests 10 items starting at the given offset, with the current sort, pvrn and merged
        // filters; the reply goes back through the passed message.
        SearchProxy.getInstance().search(message, keyword,
                categoryIds, toValue, fromValue, null, position, 10L,
                assemblePpath(), sort, pvrn, fliterParamGroup);
    }

    /**
     * Joins ppath keys with ";" and trims the last one, e.g. keys "a:1" and "b:2" give "a:1;b:2".
     * Key order follows HashMap iteration and so is unspecified; an empty map gives an empty
     * string.
     */
    private String assemblePpath() {
        StringBuilder ppath = new StringBuilder();
        for (String s : ppathList.keySet()) {
            ppath.append(s).append(";");
        }
        return SearchUtUtil.trimTrailingSemicolon(ppath.toString());
    }
    
    /**
     * An empty word only shows the hint and adds no block. With animation, startLocation must be a
     * non-null screen position of at least two values, since the fly-in reads both.
     */
    public void addWordBlock(final String ppath, final String word, boolean withAnimation, final int[] startLocation) {
        if (TextUtils.isEmpty(word)) {
            searchHintView.setVisibility(View.VISIBLE);
        } else {
            final TextBlockView textBlock = new TextBlockView(this);
            textBlock.setText(word);
            // The LayoutParams constant here is the AbsListView one; MATCH_PARENT has the same
            // value in every LayoutParams class.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = UIHelper.dpToPx(this, 3);
            search_bar.addView(textBlock,layoutParams);
            // Closing a block removes it and searches again; tapping the block body returns to the
            // search input.
            textBlock.setCloseListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeWordBlock(textBlock, ppath, word);
                }
            });
            textBlock.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeResultActivity();
                }
            });
           
            // The block stays invisible until the flying copy lands on it, so only one copy is
            // seen moving.
            if (withAnimation) {
                textBlock.setVisibility(View.INVISIBLE);
                textBlock.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    
                    Bitmap cachedBitmap;
                    
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right,
                            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Scrolls the bar to its right end so the new block is on screen before
                        // its position is read; the 100 ms delay lets that scroll settle.
                        search_scroll.fullScroll(ScrollView.FOCUS_RIGHT);
                        // 延迟播放飞入动画
                        textBlock.postDelayed(new Runnable() {
                            
                            @Override
                            public void run() {
                                playFlyAnimation();
                            }
                        }, 100);
                    }
                    
                    void playFlyAnimation() {
                        // Removing the listener first keeps later layout passes from starting the
                        // animation again.
                        textBlock.removeOnLayoutChangeListener(this);
                        textBlock.setDrawingCacheEnabled(true);
                        textBlock.buildDrawingCache();
                        Bitmap drawingCache = textBlock.getDrawingCache();
                        // The cache is copied because disabling the drawing cache on the next line
                        // destroys it.
                        cachedBitmap = drawingCache == null ? null : drawingCache.copy(Bitmap.Config.ARGB_8888, false);
                        textBlock.setDrawingCacheEnabled(false);
                        animationLayout.setVisibility(View.VISIBLE);
                        animationView.setImageBitmap(cachedBitmap);
                        int startX = 0;
                        int startY = 0;
                        int endX = 0;
                        int endY = 0;
                        
                        int[] endDestinationCoords = new int[2];
                        int[] parentCoords  = new int[2];
                        // Start and end points are made relative to the animation view, since
                        // TranslateAnimation moves it by pixel offsets from its own place.
                        animationView.getLocationOnScreen(parentCoords);
                        textBlock.getLocationOnScreen(endDestinationCoords);
                        //计算起点相对动画层的坐标
                        startX = startLocation[0] - parentCoords[0];
                        startY = startLocation[1] - parentCoords[1];
                        
                        //计算搜索栏文字块相对动画层的坐标
                        endX = endDestinationCoords[0] - parentCoords[0];
                        endY = endDestinationCoords[1] - parentCoords[1];
                        
                        TranslateAnimation translateAnimation = new TranslateAnimation(startX, endX, startY, endY);  
                        translateAnimation.setDuration(500);  
                        animationView.startAnimation(translateAnimation); 
                        translateAnimation.setAnimationListener(new AnimationListener() {
                            
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }
                            
                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                            
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Recycle the previously generated bitmap
                                if (cachedBitmap != null) {
                                    cachedBitmap.recycle();
                                    cachedBitmap = null;
                                }
                                
                                animationView.setImageBitmap(null);
                                animationLayout.setVisibility(View.GONE);
                                // The real block appears exactly where the copy ended.
                                textBlock.setVisibility(View.VISIBLE);
                            }
                        });
                        
                    }
                });
            }
        }
    }
    
    /**
     * Removes the block and its ppath key when the ppath is not blank. A block whose text equals
     * the keyword clears the keyword and is tracked as area "23" with "DeleteKeyword"; others use
     * area "24" with "DeleteProperty".
     */
    private void removeWordBlock(View view, String ppath, String word) {
        search_bar.removeView(view);
        if(StringUtil.containsNonWhitespace(ppath)){
            ppathList.remove(ppath);
        }
        Map<String,String> args = new HashMap<String, String>();
        String area = "24";
        String action = "DeleteProperty";
        //点击删除的是关键词
        if (!StringUtil.isBlank(keyword) && keyword.equals(word)) {
            area = "23";
            action = "DeleteKeyword";
            keyword = "";
        } 
        args.put("area", area);
        args.put("value", word);
        args.put("rsorttag", sort);
        args.put("pvrn", pvrn);
        SearchUtUtil.trackPageEvent(PAGE_NAME, action, args);
        // With no ppath left and a blank keyword there is nothing to search, so the page closes;
        // otherwise the first page is requested again.
        if (ppathList.isEmpty() && StringUtil.isEmptyOrWhitespace(keyword)) {
            finish();
        } else {
            resetSearchResult();
        }
    }
    
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Item cells carry their Item as the view tag; the tap is tracked and the detail page
        // opened with its itemId.
        if (id == R.id.rfq_quote_array_item_left || id == R.id.rfq_quote_array_item_right) {
            Item item = (Item)v.getTag();
            itemClickUt(item);
            BundlePlatform.route(this, "detail?itemId=" + item.itemId);
        } else if (id == R.id.filter_by_default) {
            // Tapping the sort that is already checked does nothing, so no repeat search is sent.
            if (!filter_by_default.isChecked()) {
                sort = "default";
                resetSearchResult();
                eventUt(false, "Sort");
                filter_by_default.setChecked(true);
                filter_by_sales.setChecked(false);
                filter_by_price.setChecked(false);
            }
        } else if (id == R.id.filter_by_sales) {
            if (!filter_by_sales.isChecked()) {
                sort = "biz30day";
                resetSearchResult();
                eventUt(false, "Sort");
                filter_by_sales.setChecked(true);
                filter_by_default.setChecked(false);
                filter_by_price.setChecked(false);
            }
        } else if (id == R.id.filter_by_price) {
            //从默认或者销量跳转过来
            if(!filter_by_price.isChecked()){
                sort = "bid";
                filter_by_price.setStateMode(2);
                resetSearchResult();
                eventUt(false, "Sort");
                filter_by_price.setChecked(true);
                filter_by_default.setChecked(false);
                filter_by_sales.setChecked(false);
            } else {
                if (sort.equals("bid")) {
                    sort = "_bid";
                    filter_by_price.setStateMode(1);
                } else {
                    sort = "bid";
                    filter_by_price.setStateMode(2);
                }
                resetSearchResult();
                eventUt(false, "Sort");
            }
        } else if (id == R.id.filter_by_menu_zone) {
            // Created once, with the filter and categories of the last reply that had items; later
            // replies only update its categories.
            if (filterController == null) {
                filterController = new ResultFilterController(this, filter, categorys);
            }
            // On dismiss the controller's filter item is refreshed and the button shows whether
            // any filter is active; no new search is started here.
            filterController.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    filterController.updateFilterItem();
                    setFilterButtonState(filterController.hasActiveFilter());
                }
            });
            if (filterController.getPopupWindow().isShowing()) {
                filterController.getPopupWindow().dismiss();
            } else {
                filterController.getPopupWindow().showAsDropDown(filter_by_menu_zone, 0, 0);
                filterController.scrollToTop();
                // The button looks selected while the popup is open, and opening it marks all
                // flagged sub-filters as seen.
                setFilterButtonState(true);
                cleanFilterRedDot();
            }
        } else if (id == R.id.search_scroll) {
            closeResultActivity();
        } else if (id == R.id.list_tip) {
            // Jumps to the top and brings back the search zone; the tip hides one second later.
            list.setSelection(0);
            showSearchZone();
            BundlePlatform.getService(TraceService.class).setPageProperty(PAGE_NAME, "BackTop");
            new Handler().postDelayed(hideListTipRunnable, 1000);
        }
    }

    /**
     * 设置筛选按钮的状态
     */
    private void setFilterButtonState(boolean isSelected) {
        // Selected uses the orange text and selected arrow and checks the view; otherwise gray
        // text, normal arrow, unchecked.
        if (isSelected) {
            filter_by_menu.setTextColor(getResources().getColor(R.color.content_orange));
            Drawable drawable = getResources().getDrawable(R.drawable.filter_selected_arrow);
            filter_by_menu.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            filter_by_menu.setChecked(true);
        } else {
            filter_by_menu.setTextColor(getResources().getColor(R.color.content_gray));
            Drawable drawable = getResources().getDrawable(R.drawable.filter_normal_arrow);
            filter_by_menu.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            filter_by_menu.setChecked(false);
        }
    }

    public void eventUt(boolean changeKeyword, String area) {
        SearchUtUtil.trackSearchResult(changeKeyword, area, filterController, pvrn, sort);
    }

    private void itemClickUt(Item item) {
        Map<String, String> userTrack = new HashMap<String, String>();
        AccountProfile accountProfile = personalProxy.getUserProfile();
        // rn is a random MD5 built from the user id, or from "" when there is no profile.
        String rn = MD5Helper.randomMd5(accountProfile == null ? "" : accountProfile.userId);
        userTrack.put("rn", rn);
        userTrack.put("pvrn", pvrn);
        userTrack.put("auction_id", "" + item.itemId);
        // Item positions are sent one lower, e.g. position 1 is reported as "0".
        userTrack.put("position", "" + (item.position - 1));
        userTrack.put("rsorttag", sort);
        userTrack.put("area", "1");
        //宝贝区点击
        BundlePlatform.getService(TraceService.class).sendEventWithParams(PAGE_NAME, "Item", userTrack);
    }
    
    /**
     * Clears all rows, restarts at offset 0 and requests the first page. If a load-more was
     * pending, its reply is counted as stale and the flag is cleared, e.g. a sort change during
     * load-more sets stalePages to 1 so the old page is dropped and only the new first page is
     * shown.
     */
    public void resetSearchResult() {
        itemAdapter.clearHolders();
        itemAdapter.notifyDataSetChanged();
        pageStart = 0;
        if (isLoadingMore) {
            stalePages++;
            isLoadingMore = false;
        }
        loading_progress.setVisibility(View.VISIBLE);
        listTip.setVisibility(View.GONE);
        performSearch(myHandler.obtainMessage(REQUEST_GET_ITEM_SEARCH), pageStart);
    }

    @Override
    public void onLoadMore() {
        startLoadMore();
    }
    
    private void startLoadMore() {
        // Sends at most one load-more request at a time; the flag is cleared when a reply is
        // handled or the results are reset.
        if (!isLoadingMore) {
            isLoadingMore = true;
            performSearch(myHandler.obtainMessage(REQUEST_UPDATE_ITEM_SEARCH), pageStart);
        }
    }
    
    private void stopLoadMore() {
        isLoadingMore = false;
    }

    private void updateSearchZone(Result result) {
        // The property selector is bound before updateHeader reads whether it is hidden.
        propertySelectController.bindResult(result);
        // The banner shows only when the reply has a promotion with banner info; otherwise it is
        // hidden. Its click routes to a URL built with hrefUrl as the host.
        if (result.promotion != null && result.promotion.bannerInfo != null) {
            if (result.promotion.bannerInfo != null) {
                final Result.BannerInfo bannerInfo = result.promotion.bannerInfo;
                activity_zone.setVisibility(View.VISIBLE);
                activity_zone.setImageUrl(bannerInfo.picUrl);
                activity_zone.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        UrlBuilder urlBuilder = new UrlBuilder();
                        urlBuilder.setHost(bannerInfo.hrefUrl);
                        BundlePlatform.route(SearchResultActivity.this, urlBuilder.build());
                    }
                });
            }
        } else {
            activity_zone.setVisibility(View.GONE);
        }
    }
    
    private void onNetworkError() {
        // The retry button repeats the search as a first page.
        errorView.setNetworkError(this);
        errorView.setVisibility(View.VISIBLE);
        errorView.getButton().setVisibility(View.VISIBLE);
        errorView.getButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The retry uses the first-request message, so the header and adapter are rebuilt
                // and the request starts at offset 0.
                performSearch(myHandler.obtainMessage(REQUEST_GET_ITEM_SEARCH), 0);
            }
        });
        loading_progress.setVisibility(View.GONE);
        // Hides the property selector and filter row, since there is nothing to filter.
        propertySelectController.setVisible(false);
        filter_zone.setVisibility(View.GONE);
    }
    
    private void onGotItems(ItemSearch req, boolean isFirstRequest) {
        ItemHolder loadMoreHolder = null;
        Result result = req.getResponse().getData().result;
        // Loading states and the load-more flag are cleared first, so a further load-more can be
        // sent even when this reply is empty.
        list.onRefreshComplete();
        list.onLoadCompelete();
        stopLoadMore();
        loading_progress.setVisibility(View.GONE);
        updateSearchZone(result);
        if (isFirstRequest) {//头部高度依赖搜索区状态
            // updateHeader also installs a new adapter, so a first page always starts from an
            // empty list.
            updateHeader();
        }
        pvrn = StringUtil.containsNonWhitespace(result.rn) ? result.rn : pvrn;
        totalCnt = result.itemListSize;
        // With no items in total, the empty or error view is shown only if the list has no rows
        // yet; a later page with zero items changes nothing. A successful reply shows the
        // no-results text with a button to the home page; a failed one reports code "101" and
        // shows the network error view.
        if (totalCnt <= 0) {
            if (itemAdapter.getCount() == 0) {
                if (req.isSuccess()) {
                    errorView.setTitle(getString(R.string.no_search_found));
                    errorView.setContent(getString(R.string.no_search_found_content));
                    errorView.setButtonText(getString(R.string.search_go_to_main_page));
                    errorView.getButton().setVisibility(View.VISIBLE);
                    errorView.getButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BundlePlatform.route(SearchResultActivity.this, "home?tabIndex=0");
                        }
                    });
                } else {
                    BundlePlatform.getService(TraceService.class).sendFullEvent("CUN_BUNDLE_SEARCH", "Search", null, "101", req.getRetValue());
                    onNetworkError();
                }
                errorView.setVisibility(View.VISIBLE);
                propertySelectController.setVisible(false);
                filter_zone.setVisibility(View.GONE);
            }
        } else {
            errorView.setVisibility(View.GONE);
            filter_zone.setVisibility(View.VISIBLE);
            List<Result.Item> itemList = result.itemList;
            // A positive total with no items in this reply only shows a toast: no results when the
            // list is empty, loading finished otherwise.
            if (itemList == null || itemList.size() == 0) {
                if (itemAdapter.getCount() == 0) {
                    UIHelper.showShortToast(this, R.string.search_server_no_result);
                } else {
                    UIHelper.showShortToast(this, R.string.loading_finish);
                }
                BundlePlatform.getService(TraceService.class).setGlobalProperty("CUN_BUNDLE_SEARCH", "Search");
            } else {//搜索到商品
                filter = result.filter;
                updateFilterRedDot();
                Result.Page page = result.page;
                if (page != null) {
                    // Next offset is the pages already served times the page size, e.g. page 3 of
                    // size 10 gives 30.
                    pageStart = page.currentPage * page.pageSize;
                    // More pages exist while totalPage is above currentPage, e.g. totalPage 5 and
                    // currentPage 5 gives false.
                    hasMoreItems = page.totalPage > page.currentPage;
                    if (!hasMoreItems) {
                        UIHelper.showShortToast(this, R.string.loading_finish);
                    }
                }
                int itemSize = itemList.size();
                if (itemSize > 0) {
                    boolean isPartFilled = false;
                    ItemHolder lastItemHolder = null;
                    // An existing load-more row is taken off the end so new rows go before it; it
                    // is reused below if more pages remain.
                    if (itemAdapter.getCount() > 0) {
                        lastItemHolder = itemAdapter.getHolder(itemAdapter.getCount() - 1);
                        if (lastItemHolder instanceof LoadMoreItemHolder) {
                            loadMoreHolder = lastItemHolder;
                            itemAdapter.removeHolder(lastItemHolder);
                            if (itemAdapter.getCount() > 0) {
                                lastItemHolder = itemAdapter.getHolder(itemAdapter.getCount() - 1);
                            }
                        }
                    }
                    // 上一行只有左侧商品时先补齐右侧
                    if (itemAdapter.getCount() > 0) {
                        // If the last row has only a left item, the first new item fills its right
                        // slot. E.g. a half row plus 10 new items: item 0 fills it, then items 1
                        // to 9 form rows (1,2), (3,4), (5,6), (7,8) and (9) alone.
                        if (lastItemHolder instanceof SearchItemHolder) {
                            SearchItemHolder lastSearchItemHolder = (SearchItemHolder)lastItemHolder;
                            ItemData itemData = lastSearchItemHolder.getData();
                            if (itemData.right == null) {
                                isPartFilled = true;
                                itemData.right = itemList.get(0);
                            }
                        } 
                    }
                    int i = 0;
                    if (isPartFilled) {
                        i = 1;
                    }
                    // Each new row takes two items; an odd last item gets a row with an empty
                    // right slot.
                    while (i < itemSize) {
                        ItemData<Item> itemData = new ItemData<Item>();
                        itemData.left = itemList.get(i);
                        i++;
                        if (i < itemSize) {
                            itemData.right = itemList.get(i);
                            i++;
                        }
                        SearchItemHolder holder = new SearchItemHolder(itemData, this);
                        itemAdapter.addHolder(holder);
                    }
                    //如果有下一页则添加加载更多项
                    if (hasMoreItems) {
                        if (loadMoreHolder == null) {
                            loadMoreHolder = new LoadMoreItemHolder(new ILoadMore() {
                                @Override
                                public void loadMore() {
                                    startLoadMore();
                                }
                            });
                        }
                        itemAdapter.addHolder(loadMoreHolder);
                    }
                    itemAdapter.notifyDataSetChanged();
                }
                categorys = result.cat;
                // Categories reach the filter controller only once it exists.
                if (filterController != null && categorys != null) {
                    filterController.updateCategories(categorys);
                }
                BundlePlatform.getService(TraceService.class).setGlobalProperty("CUN_BUNDLE_SEARCH", "Search");
            }
        }
    }

    /**
     * 更新筛选区域的红点
     */
    private void updateFilterRedDot() {
        // The red dot shows if any sub-filter flagged with showWarning has no "searchRedDot-"
        // entry set true in storage; a missing entry counts as unseen. Without storage the dot is
        // hidden.
        if (filter != null && filter.subFilterList != null) {
            boolean hasUnseen = false;
            ISpStorage spStorage = BundlePlatform.getService(StorageService.class).getSpStorage(null);
            if (spStorage != null) {
                for (Result.SubFilter subFilter : filter.subFilterList) {
                    if (subFilter != null && subFilter.showWarning) {
                        boolean hasClicked = spStorage.getBoolean("searchRedDot-" + subFilter.subFilterName, false);
                        hasUnseen |= !hasClicked;
                    }
                }
            }
            showFilterRedDot(hasUnseen);
        }

    }

    /**
     * Marks every flagged sub-filter as seen in storage and hides the dot, so updateFilterRedDot
     * keeps it hidden for those names.
     */
    private void cleanFilterRedDot() {
        if (filter != null && filter.subFilterList != null) {
            ISpStorage spStorage = BundlePlatform.getService(StorageService.class).getSpStorage(null);
            if (spStorage != null) {
                for (Result.SubFilter f : filter.subFilterList) {
                    if (f != null && f.showWarning) {
                        spStorage.putBoolean("searchRedDot-" + f.subFilterName, true);
                    }
                }
            }
            showFilterRedDot(false);
        }
    }

    private void showFilterRedDot(boolean isShow) {
        if (filter_by_menu_zone != null) {
            View dotView = filter_by_menu_zone.findViewById(R.id.filter_by_menu_flag);
            if (dotView != null) {
                dotView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }
    }

    ImageView animationView;
    
    /**
     * Acts only when the zone is gone. The hint slides in only when the bar has no blocks; the
     * filter menu is enabled again and the time recorded for the scroll debounce.
     */
    private void showSearchZone() {
        if (searchZone.getVisibility() == View.GONE) {
            searchZone.startAnimation(UIHelper.createSlideFromTopAnimation());
            searchZone.setVisibility(View.VISIBLE);
            if (search_bar.getChildCount() == 0) {
                searchHintView.startAnimation(UIHelper.createSlideFromTopAnimation());
                searchHintView.setVisibility(View.VISIBLE);
            }
            animationStarttime = System.currentTimeMillis();
            filter_by_menu_zone.setEnabled(true);
        }
    }
    
    /**
     * Acts only when the zone is visible; the filter menu is disabled so the hidden area cannot
     * open the popup.
     */
    private void hideSearchZone() {
        if (searchZone.getVisibility() == View.VISIBLE) {
            searchZone.startAnimation(UIHelper.createSlideToTopAnimation());
            searchZone.setVisibility(View.GONE);
            if (search_bar.getChildCount() == 0) {
                searchHintView.startAnimation(UIHelper.createSlideToTopAnimation());
                searchHintView.setVisibility(View.GONE);
            }
            animationStarttime = System.currentTimeMillis();
            filter_by_menu_zone.setEnabled(false);
        }
    }
    
    /**
     * Hides the search zone when scrolling down and shows it when scrolling up, and shows or hides
     * the back-to-top tip by list position.
     */
    class SearchSmoothScrollFeature extends SmoothScrollFeature {

        private int lastPosition;
        private boolean toggleState;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            super.onScrollStateChanged(view, scrollState);
            if (view.getId() == list.getId()) {
                // Minus one skips the spacer header, so the first item row is 0.
                int first = list.getFirstVisiblePosition() - 1;
                if (first > lastPosition) {
                    // toggleState holds the last direction, true meaning shown. A reversal acts at
                    // once; the same direction again acts only 500 ms after the last show or hide.
                    if (toggleState || !toggleState && (System.currentTimeMillis() - animationStarttime) > 500) {
                        toggleState = false;
                        hideSearchZone();
                    }
                } else if (first < lastPosition) {
                    if (!toggleState || toggleState && (System.currentTimeMillis() - animationStarttime) > 500) {
                        toggleState = true;
                        showSearchZone();
                    }
                }
                
                // A negative value, while the header is the first visible row, is not stored.
                if (first >= 0) {
                    lastPosition = first;
                }
            }
        }
        
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {
            super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            // The tip shows from row 4 and hides at row 2 or less; at row 3 it keeps its state,
            // which stops flicker near the boundary.
            if (firstVisibleItem >= 4 && listTip != null
                    && listTip.getVisibility() == View.GONE) {
                listTip.startAnimation(UIHelper.createSlideFromBottomAnimation());
                listTip.setVisibility(View.VISIBLE);
            }
            if (firstVisibleItem <= 2 && listTip != null
                    && listTip.getVisibility() == View.VISIBLE) {
                listTip.startAnimation(UIHelper.createSlideToBottomAnimation());
                listTip.setVisibility(View.GONE);
            }
            // At the very top the search zone is always shown.
            if (firstVisibleItem == 0) {
                showSearchZone();
            }
        }
    }
    
}
