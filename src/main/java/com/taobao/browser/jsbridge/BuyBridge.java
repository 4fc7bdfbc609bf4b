/*
 * Bridge action setInfo forwards the page's data string to BrowserActivity's handler as message
 * 1119. The handler is taken in initialize only when the context is a BrowserActivity and is
 * dropped in onDestroy. Without a handler, or after destroy, setInfo does nothing.
 */
package com.taobao.browser.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WindVaneInterface;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.webview.IWVWebView;

import com.taobao.browser.BrowserActivity;
import android.taobao.util.SafeHandler;

public class BuyBridge extends WVApiPlugin {
    private Handler mHandler;

    @Override
    public void initialize(Context context, IWVWebView webView, Object implObj) {
        super.initialize(context, webView, implObj);
        if (mContext instanceof BrowserActivity) {
            mHandler = ((BrowserActivity) mContext).getHandler();
        }
    }

    @Override
    public void onDestroy() {
        // A SafeHandler is released before the reference is cleared; other handler types are just
        // dropped.
        if (mHandler instanceof SafeHandler) {
            ((SafeHandler) mHandler).release();
        }
        mHandler = null;
        super.onDestroy();
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        // Only setInfo is handled; any other action returns false.
        boolean handled = true;

        if ("setInfo".equals(action)) {
            setInfo(callback, params);
        } else {
            handled = false;
        }

        return handled;
    }

    @WindVaneInterface
    public final void setInfo(Object callback, String data) {

        TaoLog.d("BuyBridge", "data=" + data);

        Message msg = Message.obtain();
        // 由BrowserActivity处理的支付参数消息
        msg.what = 1119;
        msg.obj = data;

        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }

    public void destroy() {

    }

}
