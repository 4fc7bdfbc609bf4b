package com.taobao.android.detail.protocol.adapter.optional;

import android.content.Context;

/**
 * 宿主应用的定位
 */
public interface ILocationAdapter {

    Location getLocation(Context context);

    /** longitude and latitude as text */
    class Location {
        public String longitude;
        public String latitude;
    }
}
