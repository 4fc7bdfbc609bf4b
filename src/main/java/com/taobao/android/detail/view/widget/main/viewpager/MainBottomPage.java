/*
 * Shows the item's rich description as a web page inside an inflated layout that also holds an
 * empty-state view and a top spacer. The owner stores the address with setUrl, but the page loads
 * only when an event with id 20901 arrives, and later load events are ignored. Other events from
 * the activity's event center scroll the page to the top, pass a back key to the page, or show and
 * hide the spacer. onResume and onPause forward to the web view, and destroy tears the views down.
 */
package com.taobao.android.detail.view.widget.main.viewpager;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.taobao.windvane.util.WVUrlUtil;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pnf.dex2jar2;
import com.taobao.android.detail.activity.helper.DetailLifeCycleObserver;
import com.taobao.android.detail.kit.utils.PathTracker;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.desc.DescPageEvent;
import com.taobao.android.detail.sdk.utils.NetworkUtils;
import com.taobao.android.detail.sdk.utils.UrlHelper;
import com.taobao.android.detail.view.widget.hybrid.webview.DetailHybridWebView;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.detail.R;

import java.util.HashMap;

/**
 * 图文详情的本地实现
 */
public class MainBottomPage implements DetailLifeCycleObserver, EventSubscriber {

    private Activity                activity;

    private RelativeLayout          rootView;

    private DetailHybridWebView     webView;

    private String                  url;

    /**
     * Set once a page has been loaded; nothing here resets it, so loadUrl does its work at most
     * once per instance.
     */
    private boolean                 loaded       = false;

    private View                    emptyView;
    private TextView                emptyTipsView;

    private View                    topMarginView;

    private static final String LOG_TAG = "MainBottomPage";

    /**
     * Inflates the layout, looks up its parts, and subscribes this object to ids 20901 to 20905 on
     * the activity's event center, which handleDescPageEvent then dispatches.
     */
    public MainBottomPage(Activity activity, ViewGroup parent) {
        this.activity = activity;

        // 总容器
        rootView = (RelativeLayout) View.inflate(this.activity, R.layout.detail_main_bottompage, null);
        // With a null parent the layout stays unattached, and the caller must add getRootView
        // itself.
        if (parent != null) parent.addView(rootView);

        topMarginView = rootView.findViewById(R.id.detail_main_bottompage_topmargin);

        // webView
        webView = (DetailHybridWebView) rootView.findViewById(R.id.detail_main_bottompage_webview);
        webView.enableLoadingAnim();

        // 空view
        emptyView = rootView.findViewById(R.id.detail_main_bottompage_empty);
        emptyTipsView = (TextView) emptyView.findViewById(R.id.detail_main_bottompage_empty_tips);

        EventCenter eventCenter = EventCenterCluster.getInstance(this.activity);
        eventCenter.register(20901, this);
        eventCenter.register(20902, this);
        eventCenter.register(20903, this);
        eventCenter.register(20904, this);
        eventCenter.register(20905, this);
    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * Clears the click listeners and children of the first LinearLayout directly under the root,
     * empties the root, then destroys the web view; both fields are nulled, so a second call does
     * nothing.
     */
    public void destroy() {
        dex2jar2.trace(dex2jar2.isActive() ? 1 : 0);
        if (rootView != null) {
            // 寻找顶层的linearLayout
            LinearLayout container = null;
            for (int i = 0; i < rootView.getChildCount(); i++) {
                if (rootView.getChildAt(i) instanceof LinearLayout) {
                    container = (LinearLayout) rootView.getChildAt(i);
                    break;
                }
            }
            // 清空view
            if (container != null) {
                for (int i = 0; i < container.getChildCount(); i++) {
                    container.getChildAt(i).setOnClickListener(null);
                }
                container.removeAllViews();
            }
            // 解引用
            rootView.removeAllViews();
            rootView = null;
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 设置页面地址
     */
    public void setUrl(String url) {
        dex2jar2.trace(dex2jar2.isActive() ? 1 : 0);
        // A null or empty address is ignored and any earlier one is kept; otherwise the newdetail
        // and fromdetail markers, both 1, are added before storing.
        if (!TextUtils.isEmpty(url)) {
            this.url = UrlHelper.addParam(url, "newdetail", "1");

            this.url = UrlHelper.addParam(this.url, "fromdetail", "1");

        }
    }

    /**
     * Builds the final address from url and loads it; isPreLoad adds an abtest parameter whose
     * value is the JSON text {"preload":"1"}.
     */
    private void loadUrl(boolean isPreLoad) {
        dex2jar2.trace(dex2jar2.isActive() ? 1 : 0);
        // Skips the load before setUrl has supplied an address or after a load; because url itself
        // is rewritten, this guard also keeps the parameters from being added twice.
        if (!TextUtils.isEmpty(url) && !loaded) {
            if (isPreLoad) {
                HashMap params = new HashMap<String, String>();
                params.put("preload", "1");
                url = UrlHelper.addParam(url, "abtest", JSON.toJSONString(params));
            }
            // 网络状态
            url = UrlHelper.addParam(url, "network", String.valueOf(NetworkUtils.getNetworkType(CommonUtils.getContext())));

            LogUtils.debug(LOG_TAG, "loadUrl : " + url);

            if (!WVUrlUtil.isCommonUrl(url)) {
                // When WVUrlUtil does not accept the address as it stands, http: is put in front
                // of it.
                url = "http:" + url;
            }
            webView.loadUrl(url);

            // 隐藏空页面，清空drawable
            emptyView.setVisibility(View.GONE);
            clearEmptyIconDrawable();
            loaded = true;
            PathTracker.trackPage("MainBottomPage"); // 日志
        }
    }

    @Override
    public void onResume() {
        if (webView != null) webView.onResume();
    }

    @Override
    public void onPause() {
        if (webView != null) webView.onPause();
    }

    /**
     * Only puts the icon on the tips text; the empty view's visibility is left as it is, and
     * loadUrl hides it.
     */
    public void showEmptyIcon() {
        setEmptyIconDrawable();
    }

    /**
     * 设置空图片
     */
    private void setEmptyIconDrawable() {
        dex2jar2.trace(dex2jar2.isActive() ? 1 : 0);
        try {
            if (emptyTipsView != null) {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.tb_icon_mobile_empty);
                // setCompoundDrawables draws using the bounds as given, so they are set to the
                // drawable's minimum size first, otherwise the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                emptyTipsView.setCompoundDrawablePadding(CommonUtils.iconPadding);
                emptyTipsView.setCompoundDrawables(null, drawable, null, null);
                LogUtils.debug(LOG_TAG, "set emptyView's drawableTop!");
            }
        } catch (Throwable e) {
            // Any failure while loading or applying the icon is only logged, which leaves the tips
            // text without an icon.
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 清空空图片
     */
    private void clearEmptyIconDrawable() {
        dex2jar2.trace(dex2jar2.isActive() ? 1 : 0);
        if (emptyTipsView != null) {
            emptyTipsView.setCompoundDrawables(null, null, null, null);
            LogUtils.debug(LOG_TAG, "flush emptyView's drawable.");
        }
    }

    @Override
    public EventResult handleEvent(Event event) {
        // Every event is cast to DescPageEvent, so an event of another type would throw
        // ClassCastException here.
        return handleDescPageEvent((DescPageEvent) event);
    }

    /**
     * 处理图文详情页面事件
     */
    public EventResult handleDescPageEvent(DescPageEvent event) {
        dex2jar2.trace(dex2jar2.isActive() ? 1 : 0);
        DetailEventResult result;

        switch (event.getEventId()) {
            // 加载图文详情
                case 20901:
                // The event's pageChanged flag serves as the preload flag, so it decides whether
                // the abtest parameter is added.
                loadUrl(event.pageChanged);
                result = DetailEventResult.SUCCESS;
                break;

            // 滑动到顶部
                case 20902:
                    webView.scrollTo(0, 0);
                result = DetailEventResult.SUCCESS;
                break;

            // 图文详情的返回按钮
                case 20903:
                    // Sends the page a back-key event with an empty JSON object as its data,
                    // through the web view's WindVane callback context.
                    webView.getWVCallBackContext().fireEvent("WV.Event.Key.Back", "{}");
                result = DetailEventResult.SUCCESS;
                break;

            // 显示顶部间距
                case 20904:
                    topMarginView.setVisibility(View.VISIBLE);
                result = DetailEventResult.SUCCESS;
                break;

            // 隐藏顶部间距
                case 20905:
                // INVISIBLE hides the spacer but keeps its layout space, unlike GONE.
                topMarginView.setVisibility(View.INVISIBLE);
                result = DetailEventResult.SUCCESS;
                break;

            // Any id outside 20901 to 20905 reports failure without touching a view.
            default:
                result = DetailEventResult.FAILURE;
                break;
        }

        return result;
    }

    @Override
    public ThreadMode getThreadMode() {
        // Asks for delivery on the main thread, since each handled case touches views.
        return ThreadMode.MainThread;
    }
}
