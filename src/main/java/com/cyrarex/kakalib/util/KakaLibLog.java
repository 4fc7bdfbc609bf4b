/*
 * Wraps android.util.Log so every message goes out under the single tag "HuoYanSdk" as
 * "tag#message", with one static switch that silences all levels at once. A null tag or message is
 * dropped without output.
 */
package com.cyrarex.kakalib.util;

import android.util.Log;

public final class KakaLibLog {

	private static final String HUOYAN = "HuoYanSdk";
	
	/**
	 * Starts true, so output is on until setLogSwitcher(false); every logging method reads it on
	 * each call, so a change affects the next message.
	 */
	private static boolean isPrintLog = true; 

	public static boolean getLogStatus() {
		return isPrintLog;
	}

	public static void setLogSwitcher(boolean isPrintLog) {
		KakaLibLog.isPrintLog = isPrintLog;

	}

	/**
	 * Debug
	 */
	public static void Logd(String tag, String message) {
		if (tag == null || message == null) {
			return;
		}
		if (isPrintLog) {
			Log.d(HUOYAN, tag + "#" + message);
		}
	}

	/**
	 * Error
	 */
	public static void Loge(String tag, String message) {
		if (tag == null || message == null) {
			return;
		}
		if (isPrintLog) {
			Log.e(HUOYAN, tag + "#" + message);
		}
	}

	/**
	 * Information
	 */
	public static void Logi(String tag, String message) {
		if (tag == null || message == null) {
			return;
		}
		if (isPrintLog) {
			Log.i(HUOYAN, tag + "#" + message);
		}
	}

	/**
	 * Verbose
	 */
	public static void Logv(String tag, String message) {
		if (tag == null || message == null) {
			return;
		}
		if (isPrintLog) {
			Log.v(HUOYAN, tag + "#" + message);

		}
	}

	/**
	 * Warn
	 */
	public static void Logw(String tag, String message) {
		if (tag == null || message == null) {
			return;
		}
		if (isPrintLog) {
			Log.w(HUOYAN, tag + "#" + message);
		}
	}

	/**
	 * Logs at error level with wall-clock millis and thread name, e.g. "<millis> #
	 * load@threadThread:main".
	 */
	public static void printTime(String string) {
		if (isPrintLog) {
			String threadName = Thread.currentThread().getName();
			Loge("Time", System.currentTimeMillis() + " # " + string + "@threadThread:" + threadName);
		}
	}

}
