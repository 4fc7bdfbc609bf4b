/*
 * Looks up resource ids at runtime by type and entry name in the running app's package, so library
 * code needs no compile-time R references. Typed helpers fix the type string and delegate to one
 * of two core lookups. A missing resource (id 0) is logged, and outside release mode
 * (KaKaLibConfig.isReleaseMode false) a RuntimeException is thrown instead of returning.
 */
package com.cyrarex.kakalib.util;

import android.content.Context;

public class KakaLibResourceUtil {
	/**
	 * getIdentifier returns 0 when nothing matches; e.g. className "layout", name "main" looks up
	 * layout/main in this package.
	 */
	public static int getResourseIdByName(Context context, String className, String name) {
		int id = context.getResources().getIdentifier(name, className, context.getPackageName());
		// Outside release mode a missing name fails fast; in release mode 0 is returned, so
		// callers must treat 0 as not found.
		if (id == 0) {
			{
				KakaLibLog.Loge("Res", "res:" + className + " " + name + " not found,put check the res folder");
				if (!KaKaLibConfig.isReleaseMode) {
					throw new RuntimeException("res:" + className + " " + name
							+ " not found,put check the res folder");
				}
			}
		}
		return id;
	}

	/**
	 * Returns 0 at once for a null context, without logging; otherwise the missing-resource path
	 * matches the three-argument version.
	 */
	public static int getResourseIdByName(Context context, String adBoot, String resrouceName, int defaultvalue) {
		if (context == null) {
			return 0;
		}
		int id = context.getResources().getIdentifier(resrouceName, adBoot, context.getPackageName());
		if (id == 0) {
			{
				KakaLibLog.Loge("Res", "res:" + adBoot + " " + resrouceName + " not found,put check the res folder");
				if (!KaKaLibConfig.isReleaseMode) {
					throw new RuntimeException("res:" + adBoot + " " + resrouceName
							+ " not found,put check the res folder");
				}
			}
		}
		return id;
	}

	public static int getIdByName(Context context, String name, int defaultvalue) {
		return getResourseIdByName(context, "id", name, defaultvalue);
	}

	public static int getAnimByName(Context context, String name, int defaultvalue) {
		return getResourseIdByName(context, "anim", name, defaultvalue);
	}

	public static int getColorByName(Context context, String name, int defaultvalue) {
		return getResourseIdByName(context, "color", name, defaultvalue);
	}

	public static int getLayoutIdByName(Context context, String name, int defaultvalue) {
		return getResourseIdByName(context, "layout", name, defaultvalue);
	}

	public static int getRawIdByName(Context context, String name, int defaultvalue) {
		return getResourseIdByName(context, "raw", name, defaultvalue);
	}

	public static int getStyleableIdByName(Context context, String name, int defaultvalue) {
		return getResourseIdByName(context, "styleable", name, defaultvalue);
	}

	public static int getStringIdByName(Context context, String name, int defaultvalue) {
		return getResourseIdByName(context, "string", name, defaultvalue);
	}

	public static int getDrawableIdByName(Context context, String name, int defaultvalue) {
		return getResourseIdByName(context, "drawable", name, defaultvalue);
	}

	public static int getIdByName(Context context, String name) {
		return getResourseIdByName(context, "id", name);
	}

	public static int getAnimByName(Context context, String name) {
		return getResourseIdByName(context, "anim", name);
	}

	public static int getColorByName(Context context, String name) {
		return getResourseIdByName(context, "color", name);
	}

	public static int getLayoutIdByName(Context context, String name) {
		return getResourseIdByName(context, "layout", name);
	}

	public static int getRawIdByName(Context context, String name) {
		return getResourseIdByName(context, "raw", name);
	}

	public static int getStyleableIdByName(Context context, String name) {
		return getResourseIdByName(context, "styleable", name);
	}

	public static int getStringIdByName(Context context, String name) {
		return getResourseIdByName(context, "string", name);
	}

	public static int getDrawableIdByName(Context context, String name) {
		return getResourseIdByName(context, "drawable", name);
	}
}
