/*
 * Keeps a guide string as Base64 in the app's default shared preferences under "appGuide", and
 * mirrors it in the static cachedGuide. saveGuide writes both copies and clearGuide removes both.
 * resetGuideIfEmpty clears the stored copy whenever nothing is cached in this process. For
 * example, in a new process cachedGuide starts null, so a value saved earlier is removed.
 */
package com.taobao.applink.trade;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.taobao.tao.Globals;

public class TBOpenTradeTrack {

	private static String cachedGuide; 
	
	public static void resetGuideIfEmpty() {
		if(TextUtils.isEmpty(cachedGuide)) {
			clearGuide();
		}
	}
	
	public static void saveGuide(String guide) {
        if (guide != null) {
            try {
            	// Flag 0 is Base64.DEFAULT, which inserts line breaks; stripping "\n" keeps the
            	// stored value on one line. getBytes uses the platform default charset.
            	cachedGuide = Base64.encodeToString(guide.getBytes(), 0).replace("\n", "");
            	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Globals.getApplication());
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("appGuide", cachedGuide);
                // apply writes in the background; any exception is swallowed, so cachedGuide can
                // be set even when the preference was not written.
                editor.apply();
            } catch (Throwable t) {}
        }
	}
	
	public static void clearGuide() {
		try {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Globals.getApplication());
            SharedPreferences.Editor editor = settings.edit();
            editor.remove("appGuide");
            editor.apply();

			// The cache is cleared only after the preference edit succeeds; if that edit throws,
			// cachedGuide keeps its old value.
			cachedGuide = null;

        } catch (Throwable t) {}
	}
	
}
