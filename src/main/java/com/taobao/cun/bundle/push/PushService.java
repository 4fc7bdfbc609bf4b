/*
 * Push operations exposed through BundlePlatform, implemented by PushServiceImpl and queried by
 * PushIntentService for the notify class name.
 */
package com.taobao.cun.bundle.push;

import android.content.Context;

import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;

public interface PushService{

	void registerDevice(Context context,String taobaoDeviceToken,ApiCallback callback);

	void bindUser(Context context, ApiCallback callback);

	void unbindUser(Context context,ApiCallback callback);

	String getNotifyService();

	void registerToken(String deviceToken);

}
