/*
 * Shows an H5ViewModel's page in a hybrid web view, which is the holder's whole view. Binding
 * loads the model's URL after UrlHelper normalizes it.
 */
package com.taobao.android.detail.ext.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.H5ViewModel;
import com.taobao.android.detail.view.widget.hybrid.webview.DetailHybridWebView;
import com.taobao.cun.util.UrlHelper;

public class H5ViewHoler extends DetailViewHolder<H5ViewModel> {

    private DetailHybridWebView webView;
    private String url;

    public H5ViewHoler(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        webView = new DetailHybridWebView(context);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //打开 加载 动画
        webView.enableLoadingAnim();
        return webView;
    }

    @Override
    protected void bindData(H5ViewModel vModel) {
        url = vModel.url;
        // An empty or null URL skips loading, so the web view keeps any page it already showed.
        if (!TextUtils.isEmpty(url)) {
            String normalizedUrl = UrlHelper.normalizeUrl(url);
            webView.loadUrl(normalizedUrl);
        }

    }
}
