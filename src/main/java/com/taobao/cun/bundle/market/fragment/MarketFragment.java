/*
 * Builds a page that shows a list of dynamic components under a title bar, a fixed header section,
 * a status bar strip, a pull-to-refresh header and a bottom load-more view. initContentView
 * creates a MarketPageController bound to this fragment, along with the view helpers. Pulling down
 * calls loadFirstPage, and onResume calls refreshIfStale. updateContent pushes a loaded
 * MarketPageModel into every helper, and refreshOver ends the pull animation. The scroll listener
 * fades the title background, the status bar strip and the header content as the first list row
 * scrolls away. onResume and the scroll listener use componentController without a null check, so
 * they rely on doCreateView having run.
 */
package com.taobao.cun.bundle.market.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.AppMonitorHelper;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.home.R;
import com.taobao.cun.bundle.home.ui.ClipDrawable;
import com.taobao.cun.bundle.home.ui.GrassLandView;
import com.taobao.cun.bundle.home.ui.SunshineRefreshLoadingView;
import com.taobao.cun.bundle.market.controller.MarketPageController;
import com.taobao.cun.bundle.market.model.MarketPageModel;
import com.taobao.cun.bundle.market.model.SectionContainerStyle;
import com.taobao.cun.bundle.market.ui.MarketPageFloatButton;
import com.taobao.cun.bundle.market.ui.MarketPageSettledSection;
import com.taobao.cun.bundle.market.ui.MarketPageTitle;
import com.taobao.cun.ui.GuideController;
import com.taobao.cun.ui.TabFragment;
import com.taobao.cun.ui.dynamic.ComponentAdapter;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.refreshlayout.SwipeRefreshLayout;
import com.taobao.cun.ui.statusbar.StatusBarUtil;
import com.taobao.cun.util.StringUtil;

@TrackAnnotation(spm = "7853450", pageName = "Page_CunHome")
public class MarketFragment extends TabFragment {

    /**
     * The top of this list's first child measures how far the header has scrolled, and the fade
     * calculation uses it.
     */
    private ListView componentContainer;
    public ComponentAdapter componentAdapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created in initContentView with this fragment. onResume, both listeners and onDestroy reach
     * it only through this field.
     */
    private MarketPageController componentController;
    private MarketPageFloatButton floatButton;
    private SunshineRefreshLoadingView sunshineView;
    private GrassLandView grassView;
    private MarketPageTitle pageTitle;
    private MarketPageSettledSection settledSection;
    /**
     * Sized to the status bar height in marginStatusBar, and faded together with the title
     * background.
     */
    private View statusBarView;

    /**
     * Has three cases: a scroll that stays past row 0, a scroll that just moved past row 0, or a
     * scroll with row 0 visible, where alpha follows the row's offset.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        // First visible row seen in the last call that got past the size check. It starts at 0,
        // meaning the top row is visible.
        private int previousFirstVisibleItem = 0;
        // Once true, later scrolls that stay past row 0 return early without touching alpha
        // values.
        private boolean titleShown;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            componentController.handleScrollState(scrollState);
            componentAdapter.setTypeOffset(scrollState);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            componentController.handleScroll();
            // Runs before the early return, so the header container hides as soon as row 0 leaves
            // the screen, even for very short lists.
            settledSection.setContainerVisibility(firstVisibleItem > 0 ? View.INVISIBLE : View.VISIBLE);
            // With at most one row in total or on screen, neither alpha nor
            // previousFirstVisibleItem changes.
            if (totalItemCount <= 1 || visibleItemCount <= 1) {
                return;
            }
            if (previousFirstVisibleItem > 0 && firstVisibleItem > 0) {
                if (titleShown) {
                    return;
                } else {
                    statusBarView.setAlpha(1f);
                    titleShown = true;
                    pageTitle.setBackgroundAlpha(1);
                    settledSection.setContentAlpha(1);
                }
            } else if (previousFirstVisibleItem == 0 && firstVisibleItem > 0) {
                statusBarView.setAlpha(1f);
                pageTitle.setBackgroundAlpha(1);
                settledSection.setContentAlpha(1);
            } else {
                // Reached when firstVisibleItem is 0, that is, the top row is still partly
                // visible.
                int sectionHeight = settledSection.getContentHeight();
                int titleHeight = pageTitle.getRootHeight();
                // The scroll distance over which the fade runs: header content height minus title
                // height.
                int visualHeight = sectionHeight - titleHeight;
                // Zero distance would divide by zero below, so everything is simply made opaque.
                if (visualHeight == 0) {
                    statusBarView.setAlpha(1f);
                    pageTitle.setBackgroundAlpha(1);
                    settledSection.setContentAlpha(1);
                } else {
                    // getTop is 0 at rest and turns negative as the row scrolls up. With
                    // visualHeight 300 and top -150, scrollTop is 150, ratio is 0.5 and alpha is
                    // 0.5.
                    int scrollTop = componentContainer.getChildAt(0).getTop() + visualHeight;
                    float ratio = (float) scrollTop / visualHeight;
                    // Clamps ratio to 0..1. A top of 0 gives ratio 1 and alpha 0, so everything is
                    // transparent. A top of -300 or lower gives alpha 1.
                    ratio = Math.min(Math.max(ratio, 0f), 1f);
                    float alpha = 1 - ratio;
                    // Doubling the alpha makes the title and the status bar strip opaque halfway
                    // through, while the header content reaches full alpha only at the end. Alpha
                    // 0.5 gives 1 here but 0.5 for the content.
                    pageTitle.setBackgroundAlpha(Math.min(alpha * 2, 1));
                    statusBarView.setAlpha(Math.min(alpha * 2, 1));
                    settledSection.setContentAlpha(alpha);
                }
            }
            // Stored only after a fade update, for the next call's case choice.
            previousFirstVisibleItem = firstVisibleItem;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setBackgroundDrawable(null);
        AppMonitorHelper.markPageStart("HOME_PAGE");

    }

    @Override
    public void onStart() {
        super.onStart();
        // The transparent status bar leaves a gap at the top, which marginStatusBar fills with the
        // strip's height and the title's top margin.
        new StatusBarUtil.Builder().setTransparentStatusBar().setUseAlpha(false).setFitsSystemWindows(true).build().apply(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BundlePlatform.getService(TraceService.class).fragmentUpdate(this);
        // The controller is set only in initContentView, so it can be null if the view was never
        // created.
        if (componentController != null) {
            componentController.release();
        }
    }

    @Override
    public void withoutCreateView() {
        // refreshLayout is null until initContentView runs, hence the guard.
        if (refreshLayout != null) {
            refreshLayout.reset();
        }
    }

    @Override
    public void onResume() {
        // While the guide overlay shows, neither the stale refresh nor the poplayer route runs.
        // Tracing still reports the appearance.
        if (!GuideController.getInstance().isShowing()) {
            componentController.refreshIfStale();
            BundlePlatform.route(getActivity(), "poplayer?uri=" + StringUtil.urlEncode("poplayer://homefragment"));
        }
        super.onResume();
        BundlePlatform.getService(TraceService.class).fragmentAppear(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BundlePlatform.getService(TraceService.class).fragmentDisappear(this);
    }

    @Override
    public View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market, container, false);
        initContentView(view);
        GuideController.getInstance().addGuide(view.findViewById(R.id.goto_cart), "guide_home_cart", R.string.guide_cart_tip, R.drawable.guide_icon_cart);
        return view;
    }

    @Override
    public void doActivityCreated(Bundle savedInstanceState) {

    }

    /**
     * Order matters here. pageTitle and settledSection must exist before initRefreshEffect
     * registers them as listeners. statusBarView and pageTitle must exist before marginStatusBar.
     * sunshineView and grassView must exist before the refresh layout is configured.
     */
    private void initContentView(View view) {
        componentController = new MarketPageController(this);
        pageTitle = new MarketPageTitle(getActivity(), view.findViewById(R.id.title_action_zone));
        settledSection = new MarketPageSettledSection((FrameLayout) view.findViewById(R.id.market_settled_section_container));
        componentContainer = (ListView) view.findViewById(R.id.component_container);
        statusBarView = view.findViewById(R.id.market_status_bar_view);
        componentAdapter = new ComponentAdapter(getActivity(), componentContainer);
        // The listener is handed to the adapter, not set on the ListView directly.
        componentAdapter.setScrollListener(scrollListener);
        floatButton = new MarketPageFloatButton((ViewGroup) view, componentAdapter.getBehaviorManager());
        initRefreshEffect(view);
        marginStatusBar();
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshlayout);
        refreshLayout.setRefreshView(sunshineView.getDelegate());
        refreshLayout.setLoadMoreView(grassView);
        // Pull-to-refresh is off in preview mode.
        refreshLayout.setEnabled(!componentController.isPreview());
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Records the pull-down as a page property before the first page is reloaded.
                BundlePlatform.getService(TraceService.class).setPageProperty("Page_CunHome", "DropDown");
                componentController.loadFirstPage();
            }
        });
    }

    private void initRefreshEffect(View view) {
        sunshineView = new SunshineRefreshLoadingView(
                (FrameLayout) view.findViewById(R.id.market_refresh_loading_zone));
        sunshineView.addListener(pageTitle);
        sunshineView.addListener(settledSection);

        // The cast requires the resource to be a bitmap drawable; any other type throws
        // ClassCastException.
        Drawable img = getResources().getDrawable(R.drawable.market_page_bottom_image);
        ClipDrawable back = new ClipDrawable(((BitmapDrawable) img).getBitmap());
        grassView = new GrassLandView(view.getContext(), back);
    }

    /**
     * Does nothing below KitKat. Otherwise it sets the strip height to the status bar height and
     * moves the title down by the same amount, keeping the title's left, right and bottom margins.
     */
    private void marginStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || statusBarView == null || pageTitle == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getContext());
        statusBarView.setLayoutParams(layoutParams);
        // The title margin is changed only when the title root exists and its layout params carry
        // margins.
        if (pageTitle.getRoot() == null || !(pageTitle.getRoot().getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) pageTitle.getRoot().getLayoutParams()).setMargins(((ViewGroup.MarginLayoutParams) pageTitle.getRoot().getLayoutParams())
                .leftMargin, StatusBarUtil.getStatusBarHeight(getContext()), ((ViewGroup.MarginLayoutParams) pageTitle.getRoot().getLayoutParams()).rightMargin,
                ((ViewGroup.MarginLayoutParams) pageTitle.getRoot().getLayoutParams()).bottomMargin);
    }

    /**
     * Returns the refresh header to its resting place with animation, then routes the poplayer
     * reload URI.
     */
    public void refreshOver() {
        if (refreshLayout != null) {
            refreshLayout.backToOrigin(true);
        }
        BundlePlatform.route(getActivity(), "poplayer?uri=" + StringUtil.urlEncode("poplayer://homereload"));
    }

    /**
     * 更新页面内容
     */
    public void updateContent(MarketPageModel model) {
        // A missing style gives an empty color string, with the default theme color passed as the
        // second argument.
        SectionContainerStyle style = model.getContainerStyle();
        int refreshColor = DynamicUtil.parseColor(style != null ? style.pullRefreshColor : "",
                CunAppContext.getApplication().getResources().getColor(R.color.default_theme_color));
        settledSection.setContent(model.getHeaderView(), refreshColor);
        // Read after setContent, so the pull header's maximum height matches the new header
        // content.
        sunshineView.setMaxHeight(settledSection.getContentHeight());
        sunshineView.setBackground(refreshColor);
        grassView.updateDrawable(model.getBottomLoadMore());
        componentAdapter.setData(model.getComponents());
        floatButton.updateButtons(model.getFloatButtons());
        pageTitle.setBackgroundStyle(
                style != null ? style.titleBackgroundImage : "",
                style != null ? style.titleBackgroundColor : ""
        );
        // In preview mode the page id is written into the activity's intent, as an empty string
        // when blank.
        if (componentController.isPreview() && getActivity() != null) {
            getActivity().getIntent().putExtra("pageId", StringUtil.emptyIfBlank(model.getPageId()));
        }
    }
}
