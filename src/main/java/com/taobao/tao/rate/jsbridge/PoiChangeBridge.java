/*
 * Handles the changePoi call from a web page: it wraps the raw params string as the poiData extra,
 * sets it as an OK result on the hosting Activity and finishes that Activity.
 */
package com.taobao.tao.rate.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

/**
 * Poi选择页面js桥，用于选中poi
 */
public class PoiChangeBridge extends WVApiPlugin {

	@Override
	public boolean execute(String action, String params, WVCallBackContext callback) {
        Activity activity = (Activity)mContext;
        boolean result = false;

        if("changePoi".equals(action)) {
        	Intent data = new Intent();
            data.putExtra("poiData", params);

            //再返回上一页面
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();

            result = true;
        }
        // Any other action returns false.
        return result;
    }
}
