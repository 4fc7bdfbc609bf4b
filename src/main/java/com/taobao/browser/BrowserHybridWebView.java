package com.taobao.browser;

import android.content.Context;
import android.os.Handler;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.util.AttributeSet;

/**
 * The browser screen's web view. The screen hands it its handler ("out handler"), through which
 * page-side helpers (meta tags, url filters) post messages back to the screen.
 */
public class BrowserHybridWebView extends WVUCWebView {
    private Handler outHandler;

    public BrowserHybridWebView(Context context) {
        super(context);
    }

    public BrowserHybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutHandler(Handler handler) {
        this.outHandler = handler;
    }

    public Handler getOutHandler() {
        return outHandler;
    }
}
