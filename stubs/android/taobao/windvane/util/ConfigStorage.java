// Stand-in for the hybrid web container's (WindVane) settings store: shared preferences of
// GlobalConfig.context, by file and key.
package android.taobao.windvane.util;

import android.content.Context;
import android.taobao.windvane.config.GlobalConfig;

public class ConfigStorage {

    public static String getStringVal(String file, String key) {
        if (GlobalConfig.context == null) {
            return "";
        }
        return GlobalConfig.context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putStringVal(String file, String key, String value) {
        if (GlobalConfig.context != null) {
            GlobalConfig.context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
