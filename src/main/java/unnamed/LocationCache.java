/*
 * Keeps one shared two-entry map whose values start as "0". When an account adapter is registered,
 * each call overwrites both values from the adapter's auth info. Every caller receives the same
 * map instance, so a later call changes maps that earlier callers still hold.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class LocationCache {
    private static HashMap<String, String> locationCache = new HashMap(2);
    private static String longitudeKey = "longitude";
    private static String latitudeKey = "latitude";

    static {
        locationCache.put(latitudeKey, "0");
        locationCache.put(longitudeKey, "0");
    }

    public static HashMap<String, String> getLocation(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        AccountAdapter accountAdapter = AdapterRegistry.getAccountAdapter();
        if (accountAdapter == null) {
            return locationCache;
        }
        AccountAdapter.AuthInfo userInfo = accountAdapter.getAuthInfo(context);
        locationCache.put(longitudeKey, userInfo.token);
        locationCache.put(latitudeKey, userInfo.userId);
        return locationCache;
    }

}
