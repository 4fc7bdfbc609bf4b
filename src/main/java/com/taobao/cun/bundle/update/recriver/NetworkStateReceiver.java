/*
 * Broadcast receiver that, when the active network is connected and the given check task is
 * running, calls startCheck(false, true, null) at most once per 5 seconds. The time of the last
 * qualifying broadcast is kept in the update preferences under
 * "update_preference_change_timestamp".
 */
package com.taobao.cun.bundle.update.recriver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.android.update.UpdatePreference;
import com.taobao.cun.bundle.update.CheckUpdateTaskMtl;

/**
 * 网络状态改变时响应
 * 
 */
public class NetworkStateReceiver extends BroadcastReceiver {

	private CheckUpdateTaskMtl task;

	public NetworkStateReceiver(CheckUpdateTaskMtl task) {
		this.task = task;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 接收连接状态改变
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null == manager) {
			return;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		// The network must be present, report isConnected, and be in the CONNECTED state.
		if (!(null != info && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED)) {
			return;
		}
		
		if(null == task || !task.isRunning()){
			return;
		}

		// 网络状态改变时
		long currentTime = System.currentTimeMillis();
		SharedPreferences sp = UpdatePreference.a(context).a();
		long previousTime = sp.getLong("update_preference_change_timestamp", 0l);
		// For example, a previous time of 10000 and a current time of 13000 differ by 3000, so no
		// check starts. The default of 0 lets the first broadcast always check.
		if (currentTime - previousTime >= 5000l) {
			task.startCheck(false, true, null);
		}

		// 记录当前变更时间
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("update_preference_change_timestamp", currentTime);
		editor.apply();
	}
}
