package com.taobao.browser.internal;

import android.app.Activity;
import android.os.Message;

import com.taobao.browser.BrowserHybridWebView;

/**
 * 处理Browser的消息
 */
public interface IBrowserMessageHandler {
    /**
     * 处理消息
     *
     * @return true: consume
     */
    boolean handleBrowserMessage(Activity activity, BrowserHybridWebView webView, Message message);
}
