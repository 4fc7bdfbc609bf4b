/*
 * Copies the given map into a Properties and applies it to the activity's DetailActivity tracking
 * page. A null map is ignored. Properties is a Hashtable, so a null key or value throws
 * NullPointerException.
 */
package com.taobao.android.detail.utils;

import android.app.Activity;

import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.tao.detail.activity.DetailActivity;

import java.util.Map;
import java.util.Properties;

public class TBDetailTracker {

    public static void trackParams(Activity activity, Map<?, ?> trackParams) {
        if (trackParams != null) {
            Properties properties = new Properties();
            properties.putAll(trackParams);
            TrackUtils.updateActivityProperties(activity, DetailActivity.class.getName(), properties);
            LogUtils.log("DetailController", "trackParams update success. track_params.size=" + trackParams.size());
        }
    }
}
