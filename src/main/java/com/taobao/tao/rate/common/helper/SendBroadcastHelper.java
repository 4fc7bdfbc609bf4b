/*
 * Sends a broadcast with action Broadcast_Activity, carrying a boolean extra set to true under the
 * name given by value.
 */
package com.taobao.tao.rate.common.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.tao.Globals;

public class SendBroadcastHelper {
	
	/**
	 * 发送广播通知value对应的activty需要刷新
	 * 
	 * @param context
	 * @param value intent中作为extra名的key
	 */
	public static void sendActivityNeedRefreshBroadcast(Context context,
			String value) {
		// A null context or an empty value sends nothing.
		if (context != null && !TextUtils.isEmpty(value)) {
			Intent intent = new Intent();
			intent.setAction("Broadcast_Activity");
			intent.putExtra(value, true);
			// setPackage limits delivery to receivers in this application's own package.
			intent.setPackage(Globals.getApplication().getPackageName());
			context.sendBroadcast(intent);
		}
	}
	
}
