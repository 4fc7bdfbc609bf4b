/*
 * Returns one shared map holding latitude and longitude as strings. It starts at "0" for both and
 * is overwritten on each call when a location adapter is registered. Without an adapter, the last
 * stored values come back. Callers all get the same map instance, so later calls change what
 * earlier callers hold.
 */
package com.taobao.android.detail.utils;

import android.content.Context;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.optional.ILocationAdapter;

import java.util.HashMap;

public class LocationUtils {
    private static HashMap<String, String> locationCache = new HashMap<String, String>(2);
    private static String longitudeKey = "longitude";
    private static String latitudeKey = "latitude";

    static {
        locationCache.put(latitudeKey, "0");
        locationCache.put(longitudeKey, "0");
    }

    /**
     * 获取位置
     * @return 包含longitude和latitude的Map
     */
    public static HashMap<String, String> getLocation(Context ctx) {
        ILocationAdapter locationAdapter = DetailAdapterManager.getLocationAdapter();
        if(locationAdapter == null) {
            return locationCache;
        }

        ILocationAdapter.Location location = locationAdapter.getLocation(ctx);
        locationCache.put(longitudeKey, location.longitude);
        locationCache.put(latitudeKey, location.latitude);

        return locationCache;
    }
}
