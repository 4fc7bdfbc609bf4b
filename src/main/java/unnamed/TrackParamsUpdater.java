/*
 * Copies the given tracking parameters into a Properties object, sends them as an event for the
 * detail activity, then logs how many were sent. A null map sends nothing. Because Properties is a
 * Hashtable, a null key or value makes putAll throw.
 */
package unnamed;

import android.app.Activity;

import com.taobao.tao.detail.activity.DetailActivity;

import java.util.Map;
import java.util.Properties;

import pnf.this_.object.does.not.Exist;

public class TrackParamsUpdater {
    public static void updateTrackParams(Activity activity, Map<?, ?> trackParams) {
        Exist.b(Exist.a() ? 1 : 0);
        if (trackParams != null) {
            Properties trackProperties = new Properties();
            trackProperties.putAll(trackParams);
            TrackingHelper.sendEventWithProperties(activity, DetailActivity.class.getName(), trackProperties);
            TrackLogger.debug("DetailController", "trackParams update success. track_params.size=" + trackParams.size());
        }
    }
}
