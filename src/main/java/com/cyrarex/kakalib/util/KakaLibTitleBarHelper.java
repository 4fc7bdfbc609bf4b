/*
 * Resolves the fixed view ids of the library's navigation bar by name through the no-default
 * lookup, so a missing id throws outside release mode and yields 0 in release mode.
 */
package com.cyrarex.kakalib.util;

import android.content.Context;

public class KakaLibTitleBarHelper {
	public static int getRightImageButtonId(Context context) {
		return KakaLibResourceUtil.getIdByName(context, "kakalib_button_nav_right");
	}

	public static int getLeftButtonId(Context context) {
		return KakaLibResourceUtil.getIdByName(context, "kakalib_button_nav_left");
	}

	public static int getTitleTextId(Context context) {
		return KakaLibResourceUtil.getIdByName(context, "kakalib_textview_nav_title");
	}

	public static int getContainerRelativeLayoutId(Context context) {
		return KakaLibResourceUtil.getIdByName(context, "kakalib_nav_container");
	}
}
