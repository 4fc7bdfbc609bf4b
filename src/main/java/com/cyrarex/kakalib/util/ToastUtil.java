/*
 * Shows toasts centred on screen, from a string resource id or a plain string, with long or short
 * duration. Each method builds the toast, recentres it and then shows it.
 */
package com.cyrarex.kakalib.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

	/**
	 * toast a long message
	 */
	public static void toastLongMsg(Context context, int resId) {
		Toast toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
		setGravityCenter(toast);
		toast.show();
	}

	/**
	 * toast a short message
	 */
	public static void toastShortMsg(Context context, int resId) {
		Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
		setGravityCenter(toast);
		toast.show();
	}

	/**
	 * toast a long message
	 */
	public static void toastLongMsg(Context context, String message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		setGravityCenter(toast);
		toast.show();
	}

	/**
	 * toast a short message
	 */
	public static void toastShortMsg(Context context, String message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		setGravityCenter(toast);
		toast.show();
	}

	/**
	 * Gravity.CENTER with zero x and y offsets places the toast in the middle of the screen rather
	 * than at its default position.
	 */
	private static void setGravityCenter(Toast toast) {
		if (toast != null) {
			toast.setGravity(Gravity.CENTER, 0, 0);
		}

	}
}
