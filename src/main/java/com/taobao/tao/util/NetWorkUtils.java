package com.taobao.tao.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taobao.tao.Globals;

/**
 * Network state of the device.
 */
public class NetWorkUtils {

	/**
	 * True when the device has a connected network.
	 */
	public static boolean isNetworkAvailable(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * True when the system counts the device as a low-RAM one.
	 */
	public static boolean isLowendPhone() {
		ActivityManager manager = (ActivityManager) Globals.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		return manager != null && manager.isLowRamDevice();
	}
}
