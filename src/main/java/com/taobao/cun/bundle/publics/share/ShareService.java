/*
 * Starts a share from an Activity, described either as a JSONObject or as a ShareContent, and
 * reports the result through a ShareResultCallback.
 */
package com.taobao.cun.bundle.publics.share;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

public interface ShareService {

	public void shareWithJson(Activity activity, JSONObject jsonContent,
			ShareResultCallback shareResultCallback);

	public void shareWithContent(Activity activity,
			ShareContent shareContent, ShareResultCallback shareResultCallback);
}
