/*
 * Classifies the running environment as daily, preview or online by matching substrings of
 * GlobalApiBaseUrl.a(), and keeps a first-visit flag for the main rate screen in shared
 * preferences.
 */
package com.taobao.tao.rate.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.taobao.mulitenv.GlobalApiBaseUrl;

/**
 * 判定环境变量.
 * 
 */
public class Enviorment {
	public static int ENV_DAILY;
	public static int ENV_PREVIEW;
	public static int ENV_ONLINE;

	static {
		ENV_DAILY = 0;
		ENV_PREVIEW = 1;
		ENV_ONLINE = 2;
	}

	/**
	 * 获取当前的环境变量.
	 * 
	 * @return
	 * 
	 *         ENV_DAILY：日常环境<br/>
	 *         ENV_PREVIEW：预发环境<br/>
	 *         ENV_ONLINE：线上环境
	 */
	public static int getEnviorment() {

		// Daily is tested first; a string matching neither daily pattern nor "wapa" falls through
		// to online.
		if ((GlobalApiBaseUrl.a().indexOf("waptest") >= 0)
				|| (GlobalApiBaseUrl.a().indexOf("10.232.102.92") >= 0)) {
			return ENV_DAILY;
		} else if ((GlobalApiBaseUrl.a().indexOf("wapa") >= 0)) {
			return ENV_PREVIEW;
		} else {
			return ENV_ONLINE;
		}
	}

    public static boolean isFirstInMainRate(Context context){
        // Mode 0 is private; the flag reads true until setFirstInMainRate stores a value.
        return context.getSharedPreferences("isFirstInRate",0).getBoolean("isFirstInMainRate",true);
    }

    public static void setFirstInMainRate(Context context,boolean isFirst){
        SharedPreferences preferences = context.getSharedPreferences("isFirstInRate",0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirstInMainRate",isFirst);
        // commit writes synchronously; its success result is discarded.
        editor.commit();
    }
}
