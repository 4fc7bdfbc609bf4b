/*
 * Hosts the web page shown at the bottom of the main detail screen. It inflates a layout holding a
 * hybrid WebView, a top-margin view and an empty-state view, then subscribes to five event codes
 * on the activity's event center. setUrl stores the address with extra parameters, and event 20901
 * later loads it once through loadUrl. The other codes scroll the WebView to the top, send a back
 * key event to the page or show and hide the top margin. Lifecycle calls are forwarded to the
 * WebView until destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.utils.NetworkUtils;
import com.taobao.android.detail.view.widget.hybrid.webview.DetailHybridWebView;
import com.taobao.android.trade.event.ThreadMode;

import java.util.HashMap;

/**
 * 主详情底部页面
 *
 */
public class BottomPage implements MessageHandler, EventSubscriber {
    private Activity activity;

    /** 底部页面的webview */
    private DetailHybridWebView webView;
    private View topMarginView;
    private RelativeLayout rootLayout;
    private View emptyView;
    private TextView emptyTipsView;
    /**
     * Set only by setUrl; loadUrl appends more parameters to this same field before loading it.
     */
    private String url;
    /**
     * Becomes true after the first load, so later 20901 events do nothing.
     */
    private boolean loaded = false;


    /**
     * The activity is used both to inflate the layout and to look up its event center. The
     * container may be null, which leaves the caller to attach getRootView itself.
     */
    public BottomPage(Activity activity, ViewGroup container) {
        this.activity = activity;

        rootLayout = (RelativeLayout) View.inflate(this.activity, R.LayoutRes.detail_main_bottompage, null);
        if (container != null) {
            container.addView(rootLayout);
        }
        topMarginView = rootLayout.findViewById(R.IdRes.detail_main_bottompage_topmargin);
        webView = (DetailHybridWebView) rootLayout.findViewById(R.IdRes.detail_main_bottompage_webview);
        // Initialised right after lookup, so the WebView is ready before any subscribed event asks
        // it to load, scroll or fire an event.
        webView.init();
        emptyView = rootLayout.findViewById(R.IdRes.detail_main_bottompage_empty);
        emptyTipsView = (TextView) emptyView.findViewById(R.IdRes.detail_main_bottompage_empty_tips);

        EventCenter eventCenter = EventCenterManager.getEventCenter(activity);
        // Each of these codes is delivered to onMessage and dispatched by handleMessage; every one
        // of them has a matching case there.
        eventCenter.subscribe(20901, this);
        eventCenter.subscribe(20902, this);
        eventCenter.subscribe(20903, this);
        eventCenter.subscribe(20904, this);
        eventCenter.subscribe(20905, this);
    }

    public View getRootView() {
        return rootLayout;
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // Takes the first direct LinearLayout child as the button row, clears each child's click
        // listener and empties that row before removing everything from the root. Both fields are
        // nulled, so a repeat call skips both blocks.
        if (rootLayout != null) {
          LinearLayout buttonContainerView = null;
            for (int i = 0; i < rootLayout.getChildCount(); i++) {
                if (rootLayout.getChildAt(i) instanceof LinearLayout) {
                    buttonContainerView = (LinearLayout) rootLayout.getChildAt(i);
                    break;
                }
            }
          if (buttonContainerView != null) {
            for (int i = 0; i < buttonContainerView.getChildCount(); i++) {
              View button = buttonContainerView.getChildAt(i);
              button.setOnClickListener(null);
            }
            buttonContainerView.removeAllViews();
          }
            rootLayout.removeAllViews();
            rootLayout = null;
        }

        // By this point the root has already dropped its children, so the WebView is destroyed
        // after it has left the layout.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 加载url,只加载一次
     *
     * @param immediately 为true时附加preload的abtest参数
     */
    private void loadUrl(boolean immediately) {
        // Does nothing when no url has been set or a page was already loaded. Example: setUrl
        // followed by two 20901 events gives one load, because the second event sees loaded as
        // true.
        if (!TextUtils.isEmpty(url) && !loaded) {
            if (immediately) {
                HashMap<String, String> abtest = new HashMap<String, String>();
                abtest.put("preload", "1");
                // The abtest value is the JSON text of a one-entry map holding preload set to 1.
                // It is added only when the caller asks for an immediate load.
                url = UrlParams.appendParam(url, "abtest", JSON.toJSONString(abtest));
            }

            // The network type is appended as a decimal string under the key network, after the
            // abtest step and before logging and encoding the final address.
            String network = String.valueOf(NetworkUtils.getNetworkType(UiUtils.getApplication()));
            url = UrlParams.appendParam(url, "network", network);
            TrackLogger.info("MainBottomPage", "loadUrl : " + url);
            String encodedUrl = UrlEncoder.encode(url);
            webView.loadUrl(encodedUrl);
            // Issuing the load hides the empty state and removes any icon set by showEmptyView.
            emptyView.setVisibility(View.GONE);
            clearEmptyDrawable();
            loaded = true;
            DetailAnalytics.trackReloadH5Data("MainBottomPage");
        }
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }


    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * Only attaches the icon to the tips text; it does not change emptyView's visibility, which
     * loadUrl sets to GONE.
     */
    public void showEmptyView() {
        setEmptyDrawable();
    }

    private void setEmptyDrawable() {
        // Any Throwable from loading or applying the drawable is logged and swallowed, leaving the
        // tips text without an icon.
        try {
            if (emptyTipsView != null) {
                Drawable drawable = activity.getResources().getDrawable(R.DrawableRes.tb_icon_mobile_empty);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size first; without bounds the icon would not be drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                emptyTipsView.setCompoundDrawablePadding(UiUtils.dp20);
                emptyTipsView.setCompoundDrawables(null, drawable, null, null);
                TrackLogger.info("MainBottomPage", "set emptyView's drawableTop!");
            }
        } catch (Throwable throwable) {
            TrackLogger.logThrowable(throwable);
        }
    }

    private void clearEmptyDrawable() {
        if (emptyTipsView != null) {
            emptyTipsView.setCompoundDrawables(null, null, null, null);
            TrackLogger.info("MainBottomPage", "flush emptyView's drawable.");
        }
    }

    @Override
    public ThreadMode getThreadMode() {
        // Declares MainThread as this subscriber's delivery mode; the view calls made in
        // handleMessage need the UI thread.
        return ThreadMode.MainThread;
    }

    @Override
    public EventResult onMessage(EventSource eventSource) {
        // Assumes every event on the subscribed codes is a CodeFlagItem; any other source throws
        // ClassCastException here.
        CodeFlagItem item = (CodeFlagItem) eventSource;
        return handleMessage(item);
    }

    public EventResult handleMessage(CodeFlagItem item) {
        // Stays FAILURE for any priority not matched below.
        ResultType resultType = ResultType.FAILURE;

        switch (item.getPriority()) {
        case 20901:
            // The item's flagged value becomes the immediately argument, which decides whether the
            // preload abtest parameter is added.
            loadUrl(item.flagged);
            resultType = ResultType.SUCCESS;
            break;
        case 20902:
            webView.scrollTo(0, 0);
            resultType = ResultType.SUCCESS;
            break;
        case 20903:
            // 向HTML发送回退事件
            webView.getWVCallBackContext().fireEvent("WV.Event.Key.Back", "{}");
            resultType = ResultType.SUCCESS;
            break;
        case 20904:
            // 20904 makes the margin VISIBLE and 20905 makes it INVISIBLE; an INVISIBLE view still
            // keeps its space in the layout.
            topMarginView.setVisibility(View.VISIBLE);
            resultType = ResultType.SUCCESS;
            break;
        case 20905:
            topMarginView.setVisibility(View.INVISIBLE);
            resultType = ResultType.SUCCESS;
            break;
        }

        return resultType;
    }

    /**
     * 设置url，附加newdetail和fromdetail参数
     *
     * @param url
     */
    public void setUrl(String url) {
        // Null or empty input keeps the previous url. Both parameters are added to the argument on
        // each call, not to the stored field.
        if (!TextUtils.isEmpty(url)) {
            this.url = UrlParams.appendParam(url, "newdetail", "1");
            this.url = UrlParams.appendParam(this.url, "fromdetail", "1");
        }
    }
}
