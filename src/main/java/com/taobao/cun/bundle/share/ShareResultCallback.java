/*
 * Receives share outcomes from ShareServiceImpl; onFailure is passed a null response.
 */
package com.taobao.cun.bundle.share;

import com.alibaba.fastjson.JSONObject;

/**
 * 分享完成回调
 */
public interface ShareResultCallback {
	public void onSuccess(JSONObject response);
	
	public void onFailure(JSONObject response);
}
