// Stand-in for the hybrid web container's (WindVane) phone identity helper. The stand-in reads no
// telephony ids: it gives a random id kept in the app's preferences.
package android.taobao.windvane.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PhoneInfo {

    public static String getImei(Context context) {
        return stored(context, "imei");
    }

    public static String getImsi(Context context) {
        return stored(context, "imsi");
    }

    private static synchronized String stored(Context context, String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences("WVPhoneInfo", Context.MODE_PRIVATE);
        String value = sp.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "").substring(0, 15);
            sp.edit().putString(key, value).apply();
        }
        return value;
    }
}
