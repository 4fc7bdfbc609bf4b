/*
 * Lifecycle-only bridge plugin that handles no page actions. It tells the page when the view is
 * shown or hidden through optional JavaScript hooks, and pauses and resumes WebView timers with
 * the host. On destroy it sends an optional message.
 */
package com.taobao.browser.jsbridge;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.util.Logger;
import com.uc.webview.export.WebView;

public class CunCompatPlugin extends WVApiPlugin {
    private Message destoryMsg;

    public void setDestoryMsg(Message destoryMsg) {
        this.destoryMsg = destoryMsg;
    }

    /**
     * Returning false for every action leaves all page calls to other plugins.
     */
    @Override
    public boolean execute(final String action, final String params, final WVCallBackContext callback) {
        return false;
    }


    @Override
    public void onResume() {
        if(mWebView instanceof WebView) {
            ((WebView) mWebView).loadUrl("javascript:if(typeof(_nativeWebViewWillShow)!='undefined'){_nativeWebViewWillShow();}");
            try {
                ((WebView) mWebView).resumeTimers();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    @Override
    public void onPause() {
    	if(mWebView instanceof WebView) {
            ((WebView) mWebView).loadUrl("javascript:if(typeof(_nativeWebViewWillDisappear)!='undefined'){_nativeWebViewWillDisappear('viewDisappear');}");
            try {
            	super.onPause();
				((WebView) mWebView).pauseTimers();
			} catch (Exception e) {
				Logger.logException(e);
			}
    	}
    }
    
    
    /**
     * WebView timers are shared across the process, so they are resumed here in case this view
     * paused them on its way out.
     */
    @Override
    public void onDestroy() {
    	if(destoryMsg != null){
    		BundlePlatform.sendMessage(destoryMsg);
    	}
    	if(mWebView instanceof WebView) {
    		((WebView) mWebView).resumeTimers();
    	}
    }
}
