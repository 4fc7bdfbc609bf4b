/*
 * Hosts a web home page inside a tab fragment with pull-to-refresh, a title bar, a search entry, a
 * help popup and a scan button. Creation registers a web event listener and a bundle message
 * listener, and destruction tears the web view down and removes those listeners. Loading is timed:
 * the first start loads the page URL, and later starts ask the already loaded page to refresh
 * itself once thirty minutes have passed. Native lifecycle events and layout sizes reach the page
 * as JavaScript calls through the same web view.
 */
package com.taobao.cun.bundle.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventService;
import android.taobao.windvane.webview.WVWebView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.taobao.cun.bundle.BaseActivity;
import com.taobao.cun.bundle.TabFragment;
import com.taobao.cun.bundle.home.ui.CarRefreshLoadingView;
import com.taobao.cun.config.AppConfig;
import com.taobao.cun.ui.refreshlayout.SwipeRefreshLayout;
import com.taobao.cun.windave.ScrollObserverPlugin;
import com.ut.mini.UTAnalytics;

import unnamed.AppEnvironment;
import unnamed.DialogHelper;
import unnamed.EventHandler2;
import unnamed.FlagMessage;
import unnamed.FlagMessageListener;
import unnamed.HelpClickListener2;
import unnamed.HomeBundle;
import unnamed.LoginService;
import unnamed.NoopClickListener;
import unnamed.PersonalProxy;
import unnamed.PreDrawListener;
import unnamed.PullRefreshListener;
import unnamed.ScanQrcodeClickListener2;
import unnamed.ScrollListener2;
import unnamed.SearchClickListener;
import unnamed.SpmSearchClickListener;
import unnamed.WebViewEventListener;
import unnamed.WindVaneInitializer;

public class HomePageFragment extends TabFragment {

    private static final String SEARCH_MASK = "_search_mask";
    
    /**
     * Reload interval in milliseconds: 1000 * 60 * 30 = 1,800,000, or thirty minutes of elapsed
     * realtime.
     */
    private static final long LOAD_DURATION = 1000 * 60 * 30;
    public SwipeRefreshLayout refreshLayout;
    public WVWebView webView = null;
    private WVEventListener pageListener = new WebViewEventListener(this);

    /**
     * Zero means the page has never been loaded. Otherwise it holds the
     * SystemClock.elapsedRealtime value of the last load or reload, so time spent in deep sleep
     * still counts toward the interval.
     */
    private long lastLoadTime;

    public PersonalProxy personalProxy;
    public LoginService loginProxy;
    private EventHandler2<FlagMessage> loadingMsgReceiver; 
    
    public int titleHeight;
    public int slideHeight;
    public int bottomSpaceHeight;
    
    public boolean init;
    public View titleText;
    public View titleBackgroud;
    public ImageView titleImage;
    public float ration = 1.5f;
    
    public PopupWindow helpPopupWindow;
    
    public View searchEnterance;
    private View searchMask;

    /**
     * Exposed to page scripts as the "onScroll" JavaScript object in initContentView, so scroll
     * reports from the page reach the scroll listener built with this fragment.
     */
    private ScrollObserverPlugin scrollObserver = new ScrollObserverPlugin(
            new ScrollListener2(HomePageFragment.this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the flag message listener and the web event listener here. onDestroy removes
        // them, so the two methods must stay paired.
        createPage("app_home");
        WindVaneInitializer.init();
        loginProxy = HomeBundle.getInstance()
                .getService(LoginService.class);
        personalProxy = HomeBundle.getInstance()
                .getService(PersonalProxy.class);
        loadingMsgReceiver = new FlagMessageListener(this);
        HomeBundle.getInstance().addListener(FlagMessage.class,
                loadingMsgReceiver);
        WVEventService.getInstance().addEventListener(pageListener);
    }

    @Override
    public void onDestroy() {
        // Hides the web view, drops its children and destroys it, then nulls the field so the null
        // checks in the other callbacks skip it from then on.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
            WVEventService.getInstance().removeEventListener(pageListener);
        }
        super.onDestroy();
        HomeBundle.getInstance().removeListener(FlagMessage.class,
                loadingMsgReceiver);
    }

    @Override
    protected void withoutCreateView() {
        refreshLayout.stopRefreshing();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (webView != null) {
            // Tells the page about low memory through its _onNativeEvent hook, passing the device
            // model as the second argument.
            webView.superLoadUrl("javascript:window['_onNativeEvent'](\"onLowMemory\", \"" + android.os.Build.MODEL + "\")");
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        // Drops any search mask before the fragment leaves the screen, so it is not still showing
        // when the user returns.
        hideSearchMask();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
            webView.superLoadUrl("javascript:window['_onNativeEvent'](\"onResume\", \"" + android.os.Build.MODEL + "\")");
        }
        // Ends the tracker's current page appearance before starting a new one for this activity.
        // Every resume is then recorded as a fresh page view.
        UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(getActivity());
        UTAnalytics.getInstance().getDefaultTracker().pageAppearDonotSkip(getActivity());
        ((BaseActivity)getActivity()).setPageNameAndSpm("Page_CunHome", "7853450");
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first start, loadHomePage stamps lastLoadTime with the current time, so the check
        // below sees almost no elapsed time and does not also reload. On a start 40 minutes after
        // the last load, 2,400,000 >= 1,800,000, so the page is refreshed through JavaScript
        // instead of being reloaded from its URL.
        if (lastLoadTime == 0) {
            refreshLayout.setRefreshing(true);
            loadHomePage();
        }

        if (SystemClock.elapsedRealtime() - lastLoadTime >= LOAD_DURATION) {
            refreshLayout.setRefreshing(true);
            reloadHomePage();
        }
    }

    @Override
    public View doCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // initContentView runs first because the other init methods and the listener below use
        // views it looks up. The search entry gets a click listener there and a second one here;
        // the later setOnClickListener call replaces the earlier one.
        View view = inflater.inflate(R.layout.home_fragment_web, container, false);
        initContentView(view);
        initHelpwindow(view);
        initScanView(view);
        view.findViewById(R.id.search_enterance).setOnClickListener(new SpmSearchClickListener(this));
        return view;
    }
    
    private void initContentView(View view) {
        webView = (WVWebView) view.findViewById(R.id.webView);
        webView.getWvUIModel().enableShowLoading();
        webView.addJsObject("onScroll", scrollObserver);
        webView.closeLongPressSaveImage();
        debugWebView();

        refreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.refreshlayout);
        refreshLayout.setRefreshView(new CarRefreshLoadingView(view.getContext()));
        refreshLayout.setBackgroundColor(0xfff3f3f3);
        titleBackgroud = view.findViewById(R.id.title_background);
        titleImage = (ImageView) view.findViewById(R.id.title_roof);
        titleText = view.findViewById(R.id.title_text);
        titleText.setOnClickListener(new NoopClickListener(this));
        titleImage.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, view));
        // Height of the bottom tab bar in pixels. setWebViewSpace passes it to the page as bottom
        // padding.
        bottomSpaceHeight = getResources().getDimensionPixelSize(unnamed.ResourceIds3.DimenRes.main_tab_height);
        searchEnterance = view.findViewById(R.id.search_enterance);
        searchEnterance.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * Does nothing when no mask exists. Otherwise it detaches the mask from its parent, forgets it
     * and shows the search entry again.
     */
    private void hideSearchMask() {
        if (searchMask != null) {
            ViewParent parent = searchMask.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(searchMask);
            }
            searchMask.setVisibility(View.GONE);
            searchMask = null;
            if (searchEnterance != null) {
                searchEnterance.setVisibility(View.VISIBLE);
            }
        }
    }
    
    private void initHelpwindow(View view) {
        View help = view.findViewById(R.id.help_home);
        View contentView = LayoutInflater.from(view.getContext()).inflate(unnamed.ResourceIds3.LayoutRes.help_popupwindow, null);
        // Sets a background drawable so the outside-touchable popup can be dismissed by touching
        // outside it. On older Android versions a PopupWindow without a background ignores outside
        // touches.
        helpPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        helpPopupWindow.setFocusable(true);
        helpPopupWindow.setTouchable(true);
        helpPopupWindow.setOutsideTouchable(true);
        helpPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        help.setOnClickListener(new HelpClickListener2(this, help, contentView));
    }
    
    private void initScanView(View view) {
        view.findViewById(R.id.img_scan).setOnClickListener(new ScanQrcodeClickListener2(this));
    }

    @Override
    protected void doActivityCreated(Bundle savedInstanceState) {
        // The pull listener is attached only once the activity exists. refreshLayout was already
        // created in doCreateView.
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
    }

    /**
     * Unlike loadHomePage, this keeps the current document and calls the page's own pullrefresh
     * function. It also restarts the thirty-minute timer.
     */
    public void reloadHomePage() {
        lastLoadTime = SystemClock.elapsedRealtime();
        webView.superLoadUrl("javascript:window['pullrefresh']()");
    }

    void loadHomePage() {
        lastLoadTime = SystemClock.elapsedRealtime();
        // Chooses the test or production host from the app configuration. The page path is the
        // same in both.
        if (AppConfig.isTestEnv()) {
            webView.loadUrl("https://h5.waptest.example/app/cunmin/www/home/home.html");
        } else {
            webView.loadUrl("https://h5.m.example/app/cunmin/www/home/home.html");
        }
    }

    /**
     * Converts pixel sizes to page units by dividing by the environment scale. For example, with
     * titleHeight 150, a 3 dp offset of 9 px and scale 3, the page receives (150 - 9) / 3 = 47.0
     * and bottomSpaceHeight 150 / 3 = 50.0. A scale of zero or less sends nothing, which avoids
     * dividing by zero.
     */
    public void setWebViewSpace() {
        if (webView != null) {
            float scale = AppEnvironment.getInstance().getScale();
            if (scale > 0) {
                int offset = DialogHelper.dpToPx(3, getResources());
                webView.superLoadUrl("javascript:window['adaptandroid']("
                        + (titleHeight - offset)
                        / scale + "," + (bottomSpaceHeight / scale) + ")");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the web view so page-side features that started another
        // activity receive their result.
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void debugWebView() {
        if (AppConfig.isDebug()) {
            // Web content debugging is available only from API level 19, and it is turned on only
            // in debug configurations.
            if (Build.VERSION.SDK_INT >= 19) {
                WVWebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }
}
