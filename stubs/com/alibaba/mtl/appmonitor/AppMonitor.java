/*
 * Stand-in for the app-monitor SDK (com.alibaba.mtl.appmonitor.AppMonitor): monitor points that
 * the app registers, and the alarms, counters and timed stats it commits, are written to
 * android.util.Log under the tag "AppMonitor"; nothing is sent anywhere. The one-letter names are
 * the SDK's short names that the app's code calls: a(...) sets up or registers; Alarm (also a_2)
 * records success or failure, Counter (also b) adds to a count, Stat (also d) times a point
 * (a begins, b ends) or commits a record.
 */
package com.alibaba.mtl.appmonitor;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AppMonitor {
    static final String TAG = "AppMonitor";

    private static final Map<String, String> REGISTERED = new HashMap<>();
    private static final Map<String, Long> TIMERS = new HashMap<>();

    static void record(String kind, Object... values) {
        Log.i(TAG, kind + " " + Arrays.deepToString(values));
    }

    /** Starts the monitor for the application. */
    public static void a(Context application) {
        record("init", application == null ? null : application.getPackageName());
    }

    /** Turns debug sampling on or off. */
    public static void a(boolean debug) {
        record("debug", debug);
    }

    /** Sets the channel. */
    public static void a(String channel) {
        record("channel", channel);
    }

    /** Sets the security switch and app key. */
    public static void a(boolean security, String appKey, String secret) {
        record("appKey", appKey);
    }

    /** Registers a monitor point with its measures and dimensions. */
    public static synchronized void a(String module, String monitorPoint, MeasureSet measures, DimensionSet dimensions) {
        REGISTERED.put(module + "/" + monitorPoint, measures + " " + dimensions);
        record("register", module, monitorPoint, measures, dimensions);
    }

    public static void register(String module, String monitorPoint, MeasureSet measures, DimensionSet dimensions) {
        a(module, monitorPoint, measures, dimensions);
    }

    public static void a(String module, String monitorPoint, MeasureSet measures) {
        a(module, monitorPoint, measures, null);
    }

    public static class Alarm {
        public static void a(String module, String monitorPoint, Object... args) {
            record("alarm", module, monitorPoint, args);
        }

        public static void commitSuccess(String module, String monitorPoint) {
            record("alarm.success", module, monitorPoint);
        }

        public static void commitFail(String module, String monitorPoint, String errorCode, String errorMsg) {
            record("alarm.fail", module, monitorPoint, errorCode, errorMsg);
        }
    }

    /** The SDK's short name for Alarm. */
    public static class a_2 {
        public static void a(String module, String monitorPoint, Object... args) {
            Alarm.a(module, monitorPoint, args);
        }
    }

    public static class Counter {
        public static void a(String module, String monitorPoint, Object... args) {
            record("count", module, monitorPoint, args);
        }
    }

    /** The SDK's short name for Counter. */
    public static class b {
        public static void a(String module, String monitorPoint, Object... args) {
            Counter.a(module, monitorPoint, args);
        }
    }

    public static class Stat {
        /** Begins timing measure of a monitor point. */
        public static synchronized void a(String module, String monitorPoint, String measure) {
            TIMERS.put(module + "/" + monitorPoint + "/" + measure, SystemClock.elapsedRealtime());
        }

        /** Ends timing measure of a monitor point and records the time taken. */
        public static synchronized void b(String module, String monitorPoint, String measure) {
            Long start = TIMERS.remove(module + "/" + monitorPoint + "/" + measure);
            if (start != null) {
                record("stat", module, monitorPoint, measure + "=" + (SystemClock.elapsedRealtime() - start));
            }
        }

        public static void a(String module, String monitorPoint, DimensionValueSet dimensions, MeasureValueSet measures) {
            commit(module, monitorPoint, dimensions, measures);
        }

        public static void commit(String module, String monitorPoint, DimensionValueSet dimensions, MeasureValueSet measures) {
            record("stat", module, monitorPoint, dimensions, measures);
        }
    }

    /** The SDK's short name for Stat. */
    public static class d {
        public static void a(String module, String monitorPoint, DimensionValueSet dimensions, MeasureValueSet measures) {
            Stat.commit(module, monitorPoint, dimensions, measures);
        }
    }
}
