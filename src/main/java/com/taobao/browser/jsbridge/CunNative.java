/*
 * Lets the page close the browser activity and hand back a result. nativeBack, reached through
 * execute, posts message 1105 to the hosting BrowserActivity's handler. When params are non-empty
 * it carries them in the message data under RESULT. The static handler reads that same key from a
 * message's data, broadcasts it within the app under the action "Broadcast_Activity", and then
 * finishes the activity.
 */
package com.taobao.browser.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WindVaneInterface;
import android.taobao.windvane.webview.IWVWebView;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.browser.internal.IBrowserMessageHandler;
import android.taobao.util.SafeHandler;
import com.taobao.cun.util.StringUtil;

public class CunNative extends WVApiPlugin {
    /**
     * Bundle key shared by nativeBack, which writes it, and the static handler, which reads it.
     */
    public static final String RESULT = "result";
    /**
     * Always finishes the activity and returns true; the broadcast goes out only when the message
     * data holds a non-null result.
     */
    public static IBrowserMessageHandler handler = new IBrowserMessageHandler() {
        @Override
        public boolean handleBrowserMessage(
            Activity bridgeActivity,
            BrowserHybridWebView bridgeWebView,
            android.os.Message msg) {

            Bundle bundle = msg.getData();

            if (bundle != null && bundle.getString("result") != null) {
                String result = bundle.getString("result");

                Intent intent = new Intent();
                intent.setAction("Broadcast_Activity");
                intent.putExtra("result", result);
                // setPackage limits delivery to receivers inside this app's package.
                intent.setPackage(bridgeActivity.getPackageName());
                bridgeActivity.getApplicationContext().sendBroadcast(intent);
            }

            bridgeActivity.finish();
            return true;
        }
    };

	/**
	 * Set only when hosted by BrowserActivity and cleared in onDestroy; while null, nativeBack
	 * replies with an error.
	 */
	Handler mHandler;

	@Override
	public void initialize(Context context, IWVWebView webView, Object object) {
		super.initialize(context, webView, object);
		if (mContext instanceof BrowserActivity) {
			mHandler = ((BrowserActivity) mContext).getHandler();
		}
	}

	@WindVaneInterface
	public final void nativeBack(final WVCallBackContext callback, final String params) {
		if (mHandler != null) {
			// Empty params send a bare 1105 with no data bundle.
			if (StringUtil.isEmpty(params)) {
				mHandler.sendEmptyMessage(1105);
			} else {
				Message message = Message.obtain();
				Bundle bundle = new Bundle();

				bundle.putString(CunNative.RESULT, params);

				message.what = 1105;
				message.setData(bundle);
				mHandler.sendMessage(message);
			}

			callback.success();
		} else {
			callback.error();
		}
	}
	

	@Override
	public void onDestroy() {
	    // Once the reference is dropped, any later nativeBack replies with an error.
	    if(mHandler instanceof SafeHandler) {
	    	((SafeHandler) mHandler).destroy();
	    }

		mHandler = null;
		super.onDestroy(); 
	}


	@Override
	public boolean execute(final String action, final String params, final WVCallBackContext callback) {

		// Only "nativeBack" is routed; any other action returns false.
		if ("nativeBack".equals(action)) {
			nativeBack(callback, params);
			return true;
		}

		return false;
	}
}
