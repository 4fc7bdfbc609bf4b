/*
 * Lets web pages start a share through the JS bridge and reports the result back to the page. Each
 * call creates its own ShareServiceImpl and passes the JSON parameters through unchanged.
 */
package com.taobao.cun.bundle.share.jsbridge;

import android.app.Activity;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.jsbridge.CunAbstractPlugin;
import com.taobao.cun.bundle.foundation.media.jsbridge.WvApiPluginUtil;
import com.taobao.cun.bundle.publics.windvane.JavascriptInterface;
import com.taobao.cun.bundle.share.ShareResultCallback;
import com.taobao.cun.bundle.share.ShareServiceImpl;

public class SharePlugin extends CunAbstractPlugin {

	@JavascriptInterface
	public void startShare(JSONObject jStr, final WVCallBackContext callback) {
		ShareServiceImpl service = new ShareServiceImpl();
		// mContext is cast to Activity, so the plugin must run in an Activity context.
		service.shareFromJson((Activity) mContext, jStr,new ShareResultCallback() {
            
            @Override
            public void onSuccess(JSONObject data) {
                WvApiPluginUtil.sendSuccess(data,callback);
            }
            
            @Override
            public void onFailure(JSONObject data) {
                WvApiPluginUtil.sendError(callback);
            }
        });
	}

}
