/*
 * Holds user-facing error strings as static fields. Each one is null until loadErrorMessages reads
 * it from the app's string resources, which NetworkActivator does only when config is enabled.
 * Callers must allow for null before that.
 */
package com.taobao.cun.bundle.foundation.network;

import android.content.Context;

import com.taobao.cun.bundle.foundation.interfaze.R;

public class NetworkConstants {
	public static String noNetworkError = null;
	public static String sessionError = null;
	public static String commonError = null;
	public static String errorLimit41X = null;
	public static String errorLimit41XSecondary = null;
	public static void loadErrorMessages(Context app) {
		commonError = app.getString(R.string.error_common);
		noNetworkError = app.getString(R.string.error_no_network);
		sessionError = app.getString(R.string.error_session);
		errorLimit41X = app.getString(R.string.error_41X_limit);
		errorLimit41XSecondary = app.getString(R.string.error_41X_limit);
	}
}
