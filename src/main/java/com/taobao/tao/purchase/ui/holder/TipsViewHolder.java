/*
 * Shows a tips component in a WebView created in code, loading the component's resource according
 * to its tips type.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.taobao.wireless.trade.mbuy.sdk.co.basic.TipsType;

import unnamed.TipsComponent;

public class TipsViewHolder extends PurchaseViewHolder {

    protected WebView webview;

    public TipsViewHolder(Context context) {
        super(context);
    }

    @Override
    @SuppressWarnings("deprecation")
    public View makeView() {
        webview = new WebView(context);
        // Turns off the wide view port and password saving; password saving is a deprecated
        // setting, hence the suppressed warning.
        webview.getSettings().setUseWideViewPort(false);
        webview.getSettings().setSavePassword(false);
        return webview;
    }

    @Override
    public void bindData() {
        TipsComponent tipsComponent = (TipsComponent) component;
        TipsType type = tipsComponent.getTipsType();
        // URL and IMG both treat the resource as an address to load. HTML loads the resource
        // string itself as page content, encoded as UTF-8, with no base URL.
        switch (type) {
        case URL:
            webview.loadUrl(tipsComponent.getResource());
            break;
        case HTML:
            webview.loadDataWithBaseURL(null, tipsComponent.getResource(), "text/html", "utf-8", null);
            break;
        case IMG:
            webview.loadUrl(tipsComponent.getResource());
            break;
        }

    }
}
