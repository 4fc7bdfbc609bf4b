/*
 * Builds a native tab bar with an underline indicator above a web view when JS calls
 * "showMultiTab", and moves the selection when JS calls "seletedIndex". handleJsCall parses the
 * params into a DetailDescViewCtrlBlock through parseTabBlock. It checks that the three lists line
 * up, then renderTabs builds tabContainer and indicatorView and inserts them into the
 * RelativeLayout that holds the web view's container. Clicking a tab sends a track event,
 * recolours the tab, moves the indicator and runs that tab's script in the web view. The fields
 * set by a render are shared by every later call, so "seletedIndex" only acts once a render has
 * built tabContainer.
 */
package com.taobao.android.detail.view.widget.hybrid.wvplugin.pagedetail;

import android.content.Context;
import android.content.res.Resources;
import android.taobao.util.StringUtils;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.view.widget.base.IndicatorView;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.cun.bundle.detail.R;

import java.util.List;

/**
 * Renders a tab bar with an indicator above the detail desc web view.
 */
public class MultiTabExecutor {

    private static final int marginSmall = CommonUtils.smallMargin;         //“小”间隔值
    private static final int marginMedium = CommonUtils.mediumMargin;       //“中”间隔值

    private IWVWebView webView;
    private Context context;
    private Resources resources;

    private LinearLayout tabContainer = null;
    private IndicatorView indicatorView = null;
    private TextView selectedTab = null;
    private int tabWidth = 0;

    public MultiTabExecutor(IWVWebView webView) {
        this.webView = webView;
    }

    /**
     * @return true - consumed , false - not consumed
     */
    public boolean handleJsCall(String action, String params, WVCallBackContext callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if ("showMultiTab".equals(action)) {

            LogUtils.logD("jsbridge_params", "showMultiTab: " + params);

            //Get context and resources
            this.context = CommonUtils.getApplicationContext();
            this.resources =this.context.getResources();

            DetailDescViewCtrlBlock ctrlBlock = new DetailDescViewCtrlBlock();
            parseTabBlock(params, ctrlBlock);
            // parseTabBlock leaves all three lists null on any failure, so a null here means
            // missing or malformed params. Returning false reports the call as not consumed.
            if (ctrlBlock.tabTitles == null
                    || ctrlBlock.tabClickJs == null
                    || ctrlBlock.userTrackList == null) {
                return false;
            }
            int tabSize = ctrlBlock.tabTitles.size();
            // Titles, scripts and track params are paired by index, so all three lists need the
            // same non-zero size. For example, 3 titles with 2 scripts is rejected.
            if (tabSize <= 0 || tabSize != ctrlBlock.tabClickJs.size() || tabSize != ctrlBlock.userTrackList.size()) {
                return false;
            }

            renderTabs(ctrlBlock);

        } else if ("seletedIndex".equals(action)) {

            LogUtils.logD("jsbridge_params", "seletedIndex: " + params);

            // JS sends the index among tabs only. A divider sits before every tab but the first,
            // so tab i is child 2*i: index 2 becomes child 4. Negative or too-large indices are
            // ignored.
            int tabIndex = StringUtils.parserInt(params);
            tabIndex *= 2;
            if (tabContainer != null && tabIndex >= 0 && tabIndex < tabContainer.getChildCount()) {

                View childView = tabContainer.getChildAt(tabIndex);
                if (childView != null && childView instanceof TextView) {
                    selectTab((TextView) childView);
                }

            }

        } else {
            return false;
        }

        // true is returned for "seletedIndex" even when the index was out of range or no tabs
        // exist.
        return true;
    }

    /**
     * Parse detailDesc ctrl block config data.
     */
    private void parseTabBlock(String body, DetailDescViewCtrlBlock descCtrlBlock) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        //Reset config data
        descCtrlBlock.tabTitles = null;
        descCtrlBlock.tabClickJs = null;
        descCtrlBlock.userTrackList = null;

        if (!TextUtils.isEmpty(body)) {
            JSONObject dataJson = null;
            try {
                // Non-JSON input is only logged. dataJson stays null and the lists stay null.
                dataJson = JSON.parseObject(body);
            } catch (Exception e) {
                LogUtils.printException(e);
            }
            if (dataJson != null) {
                try {
                    // Each of the three keys is required, and each value is parsed as a JSON array
                    // of strings. A missing key throws into the catch below. The catch drops any
                    // lists parsed so far, so the block ends up either complete or all null.
                    if (dataJson.containsKey("tabTitles")) {
                        descCtrlBlock.tabTitles = JSON.parseArray(dataJson.getString("tabTitles"), String.class);
                    } else {
                        throw new Exception("No \"tabTitles\" found.");
                    }

                    if (dataJson.containsKey("tabClickJS")) {
                        descCtrlBlock.tabClickJs = JSON.parseArray(dataJson.getString("tabClickJS"), String.class);
                    } else {
                        throw new Exception("No \"tabClickJS\" found.");
                    }

                    if (dataJson.containsKey("userTrackList")) {
                        descCtrlBlock.userTrackList = JSON.parseArray(dataJson.getString("userTrackList"), String.class);
                    } else {
                        throw new Exception("No \"userTrackList\" found.");
                    }

                } catch (Exception e) {
                    LogUtils.printException(e);

                    if (descCtrlBlock.tabTitles != null) {
                        descCtrlBlock.tabTitles.clear();
                        descCtrlBlock.tabTitles = null;
                    }

                    if (descCtrlBlock.tabClickJs != null) {
                        descCtrlBlock.tabClickJs.clear();
                        descCtrlBlock.tabClickJs = null;
                    }

                    if (descCtrlBlock.userTrackList != null) {
                        descCtrlBlock.userTrackList.clear();
                        descCtrlBlock.userTrackList = null;
                    }

                }
            }
        }
    }

    private void renderTabs(DetailDescViewCtrlBlock ctrlBlock) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);

        // All three lists, the web view, its view and that view's parent must exist before
        // anything is built.
        if (ctrlBlock != null
                && ctrlBlock.tabTitles != null && ctrlBlock.tabClickJs != null && ctrlBlock.userTrackList != null
                && webView != null && webView.getView() != null && webView.getView().getParent() != null) {

            // The bar is attached to the web view's grandparent, the layout that also holds the
            // web view's container, so that container can be placed below the bar.
            ViewParent webViewParent = webView.getView().getParent().getParent();
            if (webViewParent != null ) {

                TextView firstTab = null;

                //Step1: 加载tabbar及下划线指示器
                tabContainer = new LinearLayout(context);
                tabContainer.setOrientation(LinearLayout.HORIZONTAL);

                // Tabs share the row equally through weight 1. Dividers are a fixed 1px wide, so n
                // tabs give a row of 2n-1 children.
                LinearLayout.LayoutParams paramsTab = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                paramsTab.weight = 1;
                LinearLayout.LayoutParams paramsIndicatorDivider = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                for (int i = 0; i < ctrlBlock.tabTitles.size(); i++) {

                    //Indicator divider
                    if (i > 0) {
                        View indicatorDivider = createIndicatorDivider();
                        tabContainer.addView(indicatorDivider, paramsIndicatorDivider);
                    }

                    TextView itemTab = createTabView();

                    itemTab.setText(ctrlBlock.tabTitles.get(i));
                    // Each listener captures the script and track param at the same index as its
                    // title.
                    itemTab.setOnClickListener(new MultiTabExecutor.DetailDescViewClickListener(ctrlBlock.tabClickJs.get(i), ctrlBlock.userTrackList.get(i)));

                    tabContainer.addView(itemTab, paramsTab);

                    if (i == 0) {
                        firstTab = itemTab;
                    }
                }
                // Screen width minus 1px per divider, split evenly with integer division. For
                // 1080px and 3 tabs: (1080-2)/3 = 359.
                tabWidth = (CommonUtils.screenWidth - (ctrlBlock.tabTitles.size() - 1) * 1) / ctrlBlock.tabTitles.size();

                indicatorView = new IndicatorView(context);
                indicatorView.setColors(resources.getColor(R.color.detail_a), resources.getColor(R.color.detail_text_price));
                indicatorView.setOrientation(LinearLayout.HORIZONTAL);
                indicatorView.setMargins(CommonUtils.mediumMargin, CommonUtils.mediumMargin);
                indicatorView.setDividerThickness(1);
                // (children+1)/2 recovers the tab count from the 2n-1 children: 5 children give 3
                // segments.
                indicatorView.setTotalCount((tabContainer.getChildCount() + 1) / 2);

                //Step2: 添加tabbar到页面
                if(webViewParent instanceof RelativeLayout){
                    RelativeLayout rightsLayout = (RelativeLayout)webViewParent;
                    // The wrapper carries the fixed id 30177. A repeated "showMultiTab" finds the
                    // previous wrapper by that id and removes it first, so only one bar stays in
                    // the layout.
                    View oldTopLayout = rightsLayout.findViewById(30177);
                    if (oldTopLayout != null && oldTopLayout.getParent() == rightsLayout) {
                        rightsLayout.removeView(oldTopLayout);
                    }
                    LinearLayout topLayout = new LinearLayout(context);
                    topLayout.setId(30177);
                    topLayout.setOrientation(LinearLayout.VERTICAL);

                    LinearLayout.LayoutParams paramTabLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(50));
                    topLayout.addView(tabContainer,paramTabLayout);


                    LinearLayout.LayoutParams paramIndicator = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.indicatorHeight);
                    topLayout.addView(indicatorView, paramIndicator);
                    RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    // When the detail_main_bottompage_topmargin view is present, the bar is placed
                    // below it; otherwise it sits at the top of the RelativeLayout.
                    View countLayout=rightsLayout.findViewById(R.id.detail_main_bottompage_topmargin);
                    if(countLayout!=null){
                        topLayoutParams.addRule(RelativeLayout.BELOW,countLayout.getId());
                    }
                    rightsLayout.addView(topLayout,topLayoutParams);
                    // The web view's container gets a BELOW rule on its layout params, so it lays
                    // out under the new bar rather than behind it.
                    RelativeLayout.LayoutParams wvLayPms=(RelativeLayout.LayoutParams) ((View) webView.getView().getParent()).getLayoutParams();
                    if(wvLayPms==null){
                        wvLayPms=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    wvLayPms.addRule(RelativeLayout.BELOW,topLayout.getId());

                    // The first tab starts selected, which also puts the indicator on segment 0.
                    if (firstTab != null) {
                        selectTab(firstTab);
                    }
                }

            }
        }
    }

    /**
     * One listener per tab, holding that tab's script and track parameter.
     */
    class DetailDescViewClickListener implements View.OnClickListener {

        private String jsCode;
        private String trackParam;

        public DetailDescViewClickListener(String jsCode, String trackParam) {
            this.jsCode = jsCode;
            this.trackParam = trackParam;
        }

        @Override
        public void onClick(View tab) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);

            // The track event is sent before the selection changes and before the script runs.
            TrackUtils.track(TrackType.BUTTON, this.trackParam);

            if (tab != null && tab instanceof TextView) {
                selectTab((TextView) tab);
            }

            // The script runs by loading a javascript: URL in the same web view the bar sits
            // above.
            webView.loadUrl("javascript:" + this.jsCode);
        }
    }

    /**
     * Holds the three parallel lists parsed from the params; index i of each belongs to tab i.
     */
    class DetailDescViewCtrlBlock {
        public List<String> tabTitles;
        public List<String> tabClickJs;
        public List<String> userTrackList;

        private DetailDescViewCtrlBlock() {}
    }

    private TextView createTabView() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        TextView itemTab = new TextView(this.context);
        itemTab.setGravity(Gravity.CENTER);
        // detail_tabwidget is the unselected colour. selectTab swaps it for detail_text_price and
        // back.
        itemTab.setTextColor(resources.getColor(R.color.detail_tabwidget));
        itemTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        itemTab.setBackgroundResource(R.drawable.detail_desc_view_tab_bg);
        return itemTab;
    }

    private View createIndicatorDivider() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The divider is a vertical one-segment IndicatorView fixed on index 0, not a plain View.
        IndicatorView indicatorView = new IndicatorView(this.context);

        indicatorView.setColors(resources.getColor(R.color.detail_a), resources.getColor(R.color.detail_d));
        indicatorView.setOrientation(LinearLayout.VERTICAL);
        indicatorView.setMargins(marginSmall, marginSmall);
        indicatorView.setTotalCount(1);
        indicatorView.setCurrentIndex(0);

        return indicatorView;
    }

    private void selectTab(TextView tab) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);

        // The previous tab is recoloured first, so at most one tab shows the selected colour.
        if (this.selectedTab != null) {
            this.selectedTab.setTextColor(resources.getColor(R.color.detail_tabwidget));
        }

        int tabIndex = -1;
        if (tab != null) {
            tab.setTextColor(resources.getColor(R.color.detail_text_price));
            this.selectedTab = tab;

            boolean foundIt = false;
            // Finds the tab's child position and halves it to undo the divider interleave: child 4
            // becomes tab 2. A tab not inside tabContainer leaves tabIndex at -1, so its text
            // changes colour but the indicator does not move.
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                if (tabContainer.getChildAt(i) == this.selectedTab) {
                    foundIt = true;
                    tabIndex = i;
                    break;
                }
            }

            if (foundIt && tabIndex >= 0) {
                tabIndex /= 2;
            }

        }

        if (tabIndex >= 0) {
            indicatorView.setCurrentIndex(tabIndex);
        }
    }
}
