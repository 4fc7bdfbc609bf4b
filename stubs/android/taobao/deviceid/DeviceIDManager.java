// Stand-in for the maker's device id SDK: the id is made once on this device (a random UUID)
// and kept in the app's preferences per app key, where the server would have issued one.
package android.taobao.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceIDManager {
    private static final String PREFS = "deviceid_store";
    private static final DeviceIDManager sInstance = new DeviceIDManager();

    public static DeviceIDManager getInstance() {
        return sInstance;
    }

    /** The id kept for appKey, made and kept now if there is none. */
    public synchronized String getDeviceID(Context context, String appKey) {
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "deviceId_" + appKey;
        String id = sp.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(key, id).apply();
        }
        return id;
    }

    /** The id kept for appKey, or null when none was made yet. */
    public String getLocalDeviceID(Context context, String appKey) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("deviceId_" + appKey, null);
    }
}
