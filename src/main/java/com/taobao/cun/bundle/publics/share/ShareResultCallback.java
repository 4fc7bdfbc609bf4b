/*
 * Receives a share's outcome, with the details carried in a fastjson JSONObject for either branch.
 */
package com.taobao.cun.bundle.publics.share;

import com.alibaba.fastjson.JSONObject;

public interface ShareResultCallback {

	/*
	 * 分享成功
	 */
	public void onShareSuccess(JSONObject jsonObject);
	/*
	 * 分享取消,失败
	 */
	public void onShareFailure(JSONObject jsonObject);
}
