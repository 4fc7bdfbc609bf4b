package com.taobao.android.detail.view.widget.hybrid.webview;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.util.AttributeSet;

/**
 * 详情页里的网页（图文详情、H5 组件）：容器的网页，加载时可显示加载动画。
 * The detail page stack tells it how many detail pages are open.
 */
public class DetailHybridWebView extends WVUCWebView {

    /** Detail pages open now; the stack adds one per page and clears it when the last one closes. */
    private static int openDetailPages;

    public DetailHybridWebView(Context context) {
        super(context);
    }

    public DetailHybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the container's loading view while a page loads. */
    public void enableLoadingAnim() {
        getWvUIModel().enableShowLoading();
    }

    public static void onDetailPushed() {
        openDetailPages++;
    }

    public static void onDetailStackEmpty() {
        openDetailPages = 0;
    }
}
