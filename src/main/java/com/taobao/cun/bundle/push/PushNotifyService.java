package com.taobao.cun.bundle.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.home.HomeTabService;
import com.taobao.cun.bundle.messagecenter.MessageService;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

/**
 * The notify service the push bundle's config names: reads title, type (or msgType) and exts from
 * the message body and hands them, with the message id, to PushReceiver, which sends them to the
 * bundles as a PushMessage; and posts a notification with the message center's title and icon that
 * opens the home screen with "from_push" and "message_id" (HomeActivity registers the click) and
 * routes on to the body's routeURL, the message center by default.
 */
public class PushNotifyService implements NotifyService {

	private static final String TAG = "PushNotifyService";

	@Override
	public void notify(Context context, String id, String body) {
		JSONObject json;
		try {
			json = JSON.parseObject(body);
		} catch (Exception e) {
			Logger.logErrorWithThrowable(TAG, "parse message body failed", e);
			return;
		}
		if (json == null) {
			return;
		}
		String type = json.containsKey("type") ? json.getString("type") : json.getString("msgType");
		context.sendBroadcast(PushReceiver.getMessageIntent(context, json.getString("title"), type,
				json.getString("exts"), id));
		showNotification(context, id, json.getString("title"), StringUtil.defaultIfBlank(json.getString("routeURL"), "message/home"));
	}

	private void showNotification(Context context, String id, String text, String routeURL) {
		MessageService messageService = BundlePlatform.getService(MessageService.class);
		HomeTabService homeTabService = BundlePlatform.getService(HomeTabService.class);
		if (messageService == null || homeTabService == null || StringUtil.isEmptyOrWhitespace(text)) {
			return;
		}
		Intent intent = homeTabService.createHomeIntentForTab(context, 0, routeURL);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("from_push", true);
		intent.putExtra("message_id", id);
		PendingIntent pending = PendingIntent.getActivity(context, StringUtil.emptyIfBlank(id).hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setContentIntent(pending).setTicker(text).setWhen(System.currentTimeMillis()).setAutoCancel(true)
				.setContentTitle(messageService.getTitle()).setContentText(text).setSmallIcon(messageService.getIcon());
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, builder.build());
	}
}
