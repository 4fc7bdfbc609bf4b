package com.taobao.cun.bundle.push;

import android.content.Context;

/**
 * Shows a pushed message to the user. The push bundle's config names the implementing class
 * ("notifyService"); PushIntentService creates it by that name for each message.
 */
public interface NotifyService {

	void notify(Context context, String id, String body);
}
