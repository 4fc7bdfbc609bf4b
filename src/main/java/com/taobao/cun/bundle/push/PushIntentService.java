/*
 * Handles push service callbacks. Each incoming message is rebroadcast inside the app for
 * PushBroadcastReceiver and, at most once every three seconds, passed to a NotifyService whose
 * class name comes from the PushService configuration. A successful registration is forwarded as
 * the register broadcast; errors and unregistration are only logged.
 */
package com.taobao.cun.bundle.push;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.pnf.dex2jar2;
import com.taobao.accs.utl.UTMini;
import com.taobao.agoo.TaobaoBaseIntentService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

public class PushIntentService extends TaobaoBaseIntentService {

	private static final String TAG = "TaobaoIntentService";

	/**
	 * Shared by all instances in the process; it starts at 0, so the first message notifies once
	 * uptime is at least 3000 ms.
	 */
	private static long lastNotifyTime = 0;

	@Override
	protected void onMessage(Context context, Intent intent) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		String messageBody = intent.getStringExtra("body");
		String extra = intent.getStringExtra("id");
		Intent broadcastIntent = new Intent("com.ali.cuntao.push.action");
		broadcastIntent.putExtra("command", "message");
		broadcastIntent.putExtra("msgBody", messageBody);
		// setPackage limits delivery of the broadcast to this app.
		broadcastIntent.setPackage(context.getPackageName());
		context.sendBroadcast(broadcastIntent);

		Logger.logInfo(TAG, "receive message[" + messageBody + "]");

		long currentTime = SystemClock.elapsedRealtime();
		// Example: with the last notification at 10000, a message at 11500 gives a gap of 1500 and
		// is only rebroadcast; at 13000 the gap is 3000, so it notifies and records 13000. A
		// negative gap also notifies.
		if (currentTime - lastNotifyTime >= 3000 || (currentTime - lastNotifyTime) < 0) {
			lastNotifyTime = currentTime;

			String notifyServiceClassName = BundlePlatform.getService(PushService.class).getNotifyService();

			if (StringUtil.isEmptyOrWhitespace(notifyServiceClassName)) {
				Logger.logError(TAG, "invalid notifyServiceClassName");
			} else {
				try {
					// A new instance is created for each notification. The class needs a
					// no-argument constructor and must be a NotifyService; otherwise the failure
					// is logged, and the message has still gone out as a broadcast.
					NotifyService notifyService = (NotifyService) Class.forName(notifyServiceClassName).newInstance();// 判断此类是否存在
					notifyService.notify(context, extra, messageBody);
				} catch (Exception e) {
					Logger.logErrorWithThrowable(TAG, "proxy class create failed : " + notifyServiceClassName, e);
				}
			}
		}
	}

	@Override
	protected void onError(Context context, String errorId) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		Logger.logDebug(TAG, "errorId = " + errorId);
	}

	@Override
	protected void onRegistered(Context context, String agooRegisterID) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		Logger.logDebug(TAG, "onRegistered()" + "[current-thread-name:" + Thread.currentThread().getName() + "][" + agooRegisterID + "]");

		Logger.logDebug(TAG, "agoo registered! id is : " + UTMini.a().a(context));

		// PushReceiver is registered for this action, but its onReceive acts only on
		// ACTION_MESSAGE.
		sendBroadcast(PushReceiver.getRegisterIntent(context));
	}

	@Override
	protected void onUnregistered(Context context, String agooRegisterID) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		Logger.logDebug(TAG, "onUnregistered()" + "[current-thread-name:" + Thread.currentThread().getName() + "][" + agooRegisterID + "]");
	}

}
