/*
 * Builds a horizontal tab bar above a web view from JSON sent through a JavaScript bridge, and
 * lets script select a tab by index. execute handles "showMultiTab" by parsing titles, click
 * scripts and tracking names into a TabData and checking that the three lists are non-empty and
 * equally long. It then builds the tab row, the dividers and an IndicatorView inside a wrapper
 * added to the web view's grandparent RelativeLayout. Clicking a tab sends a tracking event,
 * highlights the tab and runs its script in the web view, while "seletedIndex" highlights an
 * existing tab. tabLayout, indicator and selectedTab are shared state, so "seletedIndex" has an
 * effect only after a successful "showMultiTab".
 */
package unnamed;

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
import com.taobao.android.detail.kit.view.widget.base.IndicatorView;
import com.taobao.android.detail.protocol.model.constant.TrackType;

import java.util.List;
import com.taobao.cun.bundle.detail.R;

public class MultiTabPlugin {

    /**
     * Used as both margins of every divider view built in createDivider.
     */
    private static final int dotSize = UiUtils.dp10;
    private static final int indicatorSize = UiUtils.dp16;

    /**
     * Set on each "showMultiTab" call from the application; createTabView, createDivider and
     * selectTab read context and resources, so both must be set before any tab is built.
     */
    private Context context;
    private Resources resources;
    /**
     * Holds tab views at even child indexes and dividers at odd ones; it is replaced on every
     * build.
     */
    private LinearLayout tabLayout = null;
    /**
     * Underline strip whose current index follows the selected tab.
     */
    private IndicatorView indicator = null;
    /**
     * The last highlighted tab, reset to the normal color when another one is selected.
     */
    private TextView selectedTab = null;
    private int tabWidth = 0;
    private IWVWebView webView;

    public MultiTabPlugin(IWVWebView webView) {
        this.webView = webView;
    }

    /**
     * Handles the "showMultiTab" and "seletedIndex" bridge actions; returns false for any other action
     * or when the tab data is invalid.
     */
    public boolean execute(String action, String params, WVCallBackContext callback) {

        boolean success = false;

        if ("showMultiTab".equals(action)) {
            TrackLogger.info("jsbridge_params", "showMultiTab: " + params);
            // Context and resources come from the application, not the web view, and must be
            // assigned before buildTabs creates any view.
            context = UiUtils.getApplication();
            resources = context.getResources();
            TabData tabData = new TabData();
            parseTabData(params, tabData);
            // parseTabData leaves all three lists null on any parse error, so a null here means
            // missing or invalid JSON.
            if (tabData.titles == null || tabData.clickJsList == null || tabData.trackNames == null) {
                return false;
            }

            int tabSize = tabData.titles.size();
            // Each tab needs a title, a script and a tracking name at the same position; for
            // example, 3 titles with only 2 scripts are rejected.
            if (tabSize <= 0 || tabSize != tabData.clickJsList.size() || tabSize != tabData.trackNames.size()) {
                return false;
            }

            buildTabs(tabData);
            // Reported as success even when buildTabs returns early because the web view lacks a
            // parent or grandparent.
            success = true;
        }

        // This is not an else branch, but the two action strings differ, so at most one block
        // runs.
        if ("seletedIndex".equals(action)) {
            TrackLogger.info("jsbridge_params", "seletedIndex: " + params);
            // params is the bare index text; for example, "2" selects the third tab, which is
            // child 4.
            int tabIndex = StringUtils.parserInt(params);
            // tab views and divider views alternate, so the tab index is multiplied by 2 to skip the dividers
            tabIndex *= 2;
            // A negative or out-of-range index, or a bar not yet built, is ignored, yet the action
            // still reports success.
            if (tabLayout != null && tabIndex >= 0 && tabIndex < tabLayout.getChildCount()) {
                View tabView = tabLayout.getChildAt(tabIndex);
                if (tabView != null && tabView instanceof TextView) {
                    selectTab((TextView) tabView);
                }
            }

            success = true;
        }


        return success;
    }




    /**
     * Click handler for one tab, holding that tab's script and tracking name.
     */
    class TabClickListener implements View.OnClickListener {
        private String clickJs;
        private String trackName;

        public TabClickListener(String clickJs, String trackName) {
            this.clickJs = clickJs;
            this.trackName = trackName;
        }

        @Override
        public void onClick(View view) {
            // The tracking event goes out before the highlight changes and before the script runs.
            TrackingHelper.sendTypedEvent(TrackType.BUTTON, trackName);
            if (null != view && view instanceof TextView) {
                selectTab((TextView) view);
            }

            // The stored script runs by loading it as a javascript: URL in the web view.
            webView.loadUrl("javascript:" + clickJs);
        }
    }

    /**
     * Three parallel lists indexed by tab position; when all are null, parsing failed.
     */
    class TabData {
        public List<String> titles;
        public List<String> clickJsList;
        public List<String> trackNames;

        private TabData() {}
    }

    /**
     * Fills tabData from the keys "tabTitles", "tabClickJS" and "userTrackList", each a string
     * array. All three lists start null. An empty string, unparsable JSON or any missing key
     * leaves them all null and logs the error. Keys are read in order, so a missing later key also
     * discards the lists already read.
     */
    private void parseTabData(String dataJsonStr, TabData tabData) {
        tabData.titles = null;
        tabData.clickJsList = null;
        tabData.trackNames = null;

        if (!TextUtils.isEmpty(dataJsonStr)) {
            JSONObject dataJson = null;
            try {
                // A parse failure is logged and leaves dataJson null, which skips the key reads.
                dataJson = JSON.parseObject(dataJsonStr);
            } catch (Exception e) {
                TrackLogger.logThrowable(e);
            }
            if (dataJson != null) {
                try {
                    if (dataJson.containsKey("tabTitles")) {
                        // The value is read back as JSON text and parsed into a list of strings.
                        tabData.titles = JSON.parseArray(dataJson.getString("tabTitles"), String.class);
                    } else {
                        // Throwing jumps to the shared cleanup, so a partly filled TabData is
                        // never returned.
                        throw new Exception("No \"tabTitles\" found.");
                    }

                    if (dataJson.containsKey("tabClickJS")) {
                        tabData.clickJsList = JSON.parseArray(dataJson.getString("tabClickJS"), String.class);
                    } else {
                        throw new Exception("No \"tabClickJS\" found.");
                    }

                    if (dataJson.containsKey("userTrackList")) {
                        tabData.trackNames = JSON.parseArray(dataJson.getString("userTrackList"), String.class);
                    } else {
                        throw new Exception("No \"userTrackList\" found.");
                    }
                } catch (Exception e) {
                    TrackLogger.logThrowable(e);
                    // Clearing and nulling each list restores the all-null failure state that
                    // execute checks for.
                    if (tabData.titles != null) {
                        tabData.titles.clear();
                        tabData.titles = null;
                    }
                    if (tabData.clickJsList != null) {
                        tabData.clickJsList.clear();
                        tabData.clickJsList = null;
                    }
                    if (tabData.trackNames != null) {
                        tabData.trackNames.clear();
                        tabData.trackNames = null;
                    }
                }
            }
        }
    }

    /**
     * Needs context and resources set first, and needs a web view with a parent and a grandparent.
     * The wrapper is attached only when the grandparent is a RelativeLayout; otherwise the new
     * views are built but not attached.
     */
    private void buildTabs(TabData tabData) {
        if (tabData == null || tabData.titles == null || tabData.clickJsList == null || tabData.trackNames == null
                || webView == null || webView.getView() == null || webView.getView().getParent() == null) {
            return;
        }

        // The tab bar is placed beside the web view's parent, inside that parent's parent.
        ViewParent webViewGrandParent = webView.getView().getParent().getParent();
        if (webViewGrandParent == null) {
            return;
        }

        TextView selectedTextView = null;

        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Weight 1 gives every tab an equal share of the row, while each divider is fixed at 1
        // pixel wide.
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tabParams.weight = 1;
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < tabData.titles.size(); ++i) {
            // A divider goes before every tab except the first, giving the tab, divider, tab order
            // that the index halving relies on; for example, 3 tabs give 5 children.
            if (i > 0) {
                View divider = createDivider();
                tabLayout.addView(divider, dividerParams);
            }

            TextView tabView = createTabView();
            tabView.setText(tabData.titles.get(i));
            tabView.setOnClickListener(new TabClickListener(tabData.clickJsList.get(i), tabData.trackNames.get(i)));
            tabLayout.addView(tabView, tabParams);

            // The first tab starts out selected.
            if (i == 0) {
                selectedTextView = tabView;
            }
        }

        // For example, a screen width of 1080 with 3 tabs gives (1080 - 2) / 3 = 359 pixels per
        // tab.
        tabWidth = (UiUtils.screenWidth - (tabData.titles.size() - 1) * 1) / tabData.titles.size();
        indicator = new IndicatorView(context);
        indicator.setColors(resources.getColor(R.color.detail_a), resources.getColor(R.color.detail_text_price));
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setMargins(UiUtils.dp16, UiUtils.dp16);
        indicator.setDividerThickness(1);
        // Converts the child count back to a tab count: 5 children give (5 + 1) / 2 = 3.
        indicator.setTotalCount((tabLayout.getChildCount() + 1) / 2);

        if (webViewGrandParent instanceof RelativeLayout) {
            RelativeLayout relativeParent = (RelativeLayout) webViewGrandParent;

            LinearLayout tabWrapperLayout = new LinearLayout(context);
            // A fixed view id lets a later build find and remove the previous wrapper, so repeated
            // "showMultiTab" calls replace the bar instead of stacking bars.
            final int tabWrapperViewId = 30177;
            View oldTabWrapper = relativeParent.findViewById(tabWrapperViewId);
            if (oldTabWrapper != null) {
                relativeParent.removeView(oldTabWrapper);
            }
            tabWrapperLayout.setId(tabWrapperViewId);
            tabWrapperLayout.setOrientation(LinearLayout.VERTICAL);
            // Tabs are 50dp tall, with a 2dp indicator strip beneath them.
            LinearLayout.LayoutParams wrapperTabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(50));
            tabWrapperLayout.addView(tabLayout, wrapperTabLayoutParams);
            LinearLayout.LayoutParams indicatorLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtils.dp2);
            tabWrapperLayout.addView(indicator, indicatorLayoutParams);

            RelativeLayout.LayoutParams tabWrapperLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // If the top-margin view exists, the bar sits below it; otherwise RelativeLayout
            // places it at the top.
            View topMarginView = relativeParent.findViewById(R.id.detail_main_bottompage_topmargin);
            if (topMarginView != null) {
                tabWrapperLayoutParams.addRule(RelativeLayout.BELOW, topMarginView.getId());
            }
            relativeParent.addView(tabWrapperLayout, tabWrapperLayoutParams);

            // place the WebView's parent below the tabs
            ViewGroup.LayoutParams webViewParams = ((View) webView.getView().getParent()).getLayoutParams();
            RelativeLayout.LayoutParams relativeLayoutParams;
            if (webViewParams == null) {
                relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                        , RelativeLayout.LayoutParams.MATCH_PARENT);
            } else {
                // The cast relies on the web view's parent being a direct child of the
                // RelativeLayout.
                relativeLayoutParams = (RelativeLayout.LayoutParams) webViewParams;
            }

            // The rule is added to the live params in place, so the web view's parent is laid out
            // below the wrapper.
            relativeLayoutParams.addRule(RelativeLayout.BELOW, tabWrapperViewId);
            // Highlights the first tab and moves the indicator to index 0; this happens only when
            // the bar was attached.
            if (selectedTextView != null) {
                selectTab(selectedTextView);
            }
        }
    }

    /**
     * Tabs start in the normal text color; selectTab swaps in the highlight color.
     */
    private TextView createTabView(){
        TextView tabView = new TextView(context);
        tabView.setGravity(Gravity.CENTER);
        tabView.setTextColor(resources.getColor(R.color.detail_tabwidget));
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f);
        tabView.setBackgroundResource(R.drawable.detail_desc_view_tab_bg);

        return tabView;
    }

    /**
     * Each divider is a vertical IndicatorView with a single segment that is set current, using
     * dotSize for both margins.
     */
    private View createDivider(){
        IndicatorView view = new IndicatorView(context);
        view.setColors(resources.getColor(R.color.detail_a),
                resources.getColor(R.color.detail_d));
        view.setOrientation(LinearLayout.VERTICAL);
        view.setMargins(dotSize,dotSize);
        view.setTotalCount(1);
        view.setCurrentIndex(0);
        return view;
    }

    /**
     * Resets the previous tab's color and highlights the new tab, then finds the tab's child
     * position and halves it to get the indicator index; for example, child 4 gives tab 2. A null
     * tab only clears the old highlight, and a tab not found in tabLayout changes color without
     * moving the indicator.
     */
    private void selectTab(TextView tab) {
        if(this.selectedTab!=null){
            this.selectedTab.setTextColor(resources.getColor(R.color.detail_tabwidget));
        }
        int index = -1;
        if (tab != null) {
            tab.setTextColor(resources.getColor(R.color.detail_text_price));
            this.selectedTab = tab;

            for(int i=0;i<this.tabLayout.getChildCount();i++){
                if(this.tabLayout.getChildAt(i) == this.selectedTab){
                    index = i;
                    break;
                }
            }

            if(index>=0){
                index=index/2;
            }
        }

        if(index>=0){
            indicator.setCurrentIndex(index);
        }
    }



}
