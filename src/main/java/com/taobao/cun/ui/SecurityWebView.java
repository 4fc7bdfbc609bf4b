/*
 * Web view built on WVWebView that, at construction, drops the searchBoxJavaBridge_ interface by
 * reflection, disables password saving and installs SecurityWebViewClient. It then filters which
 * JavaScript interfaces may be added.
 */
package com.taobao.cun.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.taobao.windvane.webview.WVWebView;
import android.util.AttributeSet;
import android.webkit.WebView;

import unnamed.SecurityWebViewClient;
import unnamed.ReflectionUtils;

public class SecurityWebView extends WVWebView {

    public SecurityWebView(Context context) {
        super(context);
        setupWebView();
    }

    public SecurityWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    public SecurityWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupWebView();
    }

    /**
     * Runs from each constructor, so every instance gets the same setup whichever constructor the
     * inflater or caller uses.
     */
    private void setupWebView() {
        // 通过反射调用removeJavascriptInterface，移除searchBoxJavaBridge_接口
        ReflectionUtils.invoke(WebView.class, this, "removeJavascriptInterface",
            new Class[] { String.class }, new Object[] { "searchBoxJavaBridge_" }, 11);
        // 关闭密码保存功能
        getSettings().setSavePassword(false);
        setWebViewClient(new SecurityWebViewClient(this, context));
    }

    @Override
    @TargetApi(17)
    public void addJavascriptInterface(Object object, String name) {
        // Calls with either accessibility name return without adding anything.
        if ("accessibility".equals(name) || "accessibilityTraversal".equals(name)) {
            // 过滤掉辅助功能相关的接口
            return;
        }
        // Below API 17 every call returns without adding an interface, whatever the name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            super.addJavascriptInterface(object, name);
        }
    }
}
