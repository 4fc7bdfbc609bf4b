package com.taobao.cun.bundle.push;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.util.Logger;

/**
 * The notify service the push bundle's config names: reads title, type (or msgType) and exts from
 * the message body and hands them, with the message id, to PushReceiver, which sends them to the
 * bundles as a PushMessage.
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
	}
}
