/*
 * Records which A/B test bucket a user saw, in two ways. Per activity, a map from test name to
 * bucket is rebuilt into one "_abt" string and attached to that activity's trace properties. Per
 * test, event 66101 is committed at most once a day for the same bucket. That daily rule lives in
 * LocalStore under "ABTestLogTrack", keyed by group plus test name, with the value
 * "bucket:millis". shouldTrackToday reads it before the event is sent, and markTrackedToday writes
 * it afterwards.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.taobao.abtest.ABTestInitializer;
import com.taobao.abtest.model.ABTestDataItem;
import com.taobao.statistic.TBS;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

/**
 * 记录用户访问的AB测试相关信息
 *
 */
class AbTestTracker {

    /**
     * Weak keys let an activity's map be dropped once the activity is garbage collected. Each map
     * holds test name to bucket name, and a later bucket for the same test replaces the earlier
     * one.
     */
    private static WeakHashMap<Activity, HashMap<String, String>> activityAbTests = new WeakHashMap<Activity, HashMap<String, String>>();

    /**
     * A null activity skips the per-activity property, but the daily event is still considered.
     * item must not be null, because its fields are read in every case.
     */
    public static void recordActivityAbTest(Activity activity, ABTestDataItem item) {
        if(activity != null) {
            if(activityAbTests.get(activity) == null) {
                activityAbTests.put(activity, new HashMap<String, String>());
            }
            HashMap<String, String> clicks = activityAbTests.get(activity);
            clicks.put(item.btsName, item.bucketName);

            // The whole map is sent again each time, so the property lists every test recorded for
            // this activity so far.
            commitActivityProperties(activity, clicks);
        }

        trackAbTestEvent(item);
    }

    private static void commitActivityProperties(Activity activity, HashMap<String, String> clickActs) {
        if(clickActs != null && !clickActs.isEmpty() && activity != null) {
            StringBuilder sb = new StringBuilder();
            // Example: {"a":"x","b":null} gives "a:x;b;". The order follows HashMap iteration, so
            // it is not fixed.
            for(Map.Entry<String, String> entry : clickActs.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                if (key != null) {
                    sb.append(key);
                }

                if (value != null) {
                    sb.append(":").append(value);
                }

                sb.append(";");
            }

            Properties properties = new Properties();
            properties.put("_abt", sb.toString());
            TBS.EasyTrace.updateEasyTraceActivityProperties(activity, properties);
            Log.i("ABTest", "user track 2001 _abt=" + sb.toString());
        }
    }

    private static void trackAbTestEvent(ABTestDataItem item) {
        if (!shouldTrackToday(item.group, item.btsName, item.bucketName)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        if (item.btsName != null) {
            sb.append(item.btsName);
        }

        if (item.bucketName != null) {
            sb.append(":").append(item.bucketName);
        }

        sb.append(";");

        TBS.Ext.commitEvent(66101, null, null, null, new String[] {"_abt=" + sb.toString()});

        markTrackedToday(item.group, item.btsName, item.bucketName);

        Log.i("ABTest", "user track 66101 _abt=" + sb.toString());
    }

    /**
     * Returns true when there is no record, when the stored bucket differs, or when the stored
     * time is not today. Example: a stored "x:<millis from today>" with bucket "x" gives false,
     * and bucket "y" gives true. Before ABTestInitializer is initialized it returns false, so
     * nothing is tracked.
     */
    private static boolean shouldTrackToday(String abtestType, String bts, String bucket) {
        if (!ABTestInitializer.isInitialized()) {
            return false;
        }

        byte[] oldValue = LocalStore.get("ABTestLogTrack", abtestType + bts);
        if (oldValue == null || oldValue.length <= 0) {
            return true;
        }

        String valueStr = new String(oldValue);
        if (TextUtils.isEmpty(valueStr)) {
            return true;
        }

        String[] values = valueStr.split(":");
        // A stored value with no second ':' part counts as untracked when a bucket is given, and
        // as already tracked when the bucket is empty.
        if (values.length < 2) {
            return !TextUtils.isEmpty(bucket);
        }

        try {
            // A null bucket and an empty bucket both compare as "". A time that cannot be parsed
            // throws NumberFormatException, and the catch below treats that as not yet tracked.
            return !(TextUtils.equals(values[0], TextUtils.isEmpty(bucket) ? "" : bucket) && DateUtils.isToday(Long.valueOf(values[1])));
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private static void markTrackedToday(String abtestType, String bts, String bucket) {
        if (!ABTestInitializer.isInitialized()) {
            return;
        }

        // The time written is the current wall-clock millis, and that is what DateUtils.isToday
        // checks on the next call.
        LocalStore.put("ABTestLogTrack", abtestType + bts, ((TextUtils.isEmpty(bucket) ? "" : bucket) + ":" + String.valueOf(System.currentTimeMillis())).getBytes(), true, -1);
    }
}
