/*
 * On every broadcast it receives, logs the delivery and has the ApiRequestMgr given at
 * construction refresh its network status.
 */
package android.taobao.apirequest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.taobao.util.TaoLog;

final class NetworkConnectionRecerver extends BroadcastReceiver {
	final ApiRequestMgr mgr;

	NetworkConnectionRecerver(ApiRequestMgr mgr) {
		this.mgr = mgr;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		TaoLog.Logd("TaoSdk.ApiRequest", "ApiRequestMgr onReceive");
		// Runs on each delivery, with no check of the intent's action.
		mgr.UpdateNetworkStatus();
	}
}
