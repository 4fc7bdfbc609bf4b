/*
 * Keeps process-wide timing records: there is one TimeProfiler per name in a static concurrent
 * map, and each holds start entries keyed by method name. getProfiler and the static startItem
 * fetch or create the shared instance through getOrCreate and then overwrite its type. As a
 * result, callers using the same name share one profiler, and the last type set is the one that
 * stays.
 */
package com.taobao.android.performance.profile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimeProfiler {

    private String name;
    private int type;
    private boolean enabled = false;
    private Map<String, ProfilerItem> items;
    private static Map<String, TimeProfiler> profilers = new ConcurrentHashMap<String, TimeProfiler>();

    private TimeProfiler(String name) {
        this.name = name;
        this.items = new ConcurrentHashMap<String, TimeProfiler.ProfilerItem>();
    }

    public static TimeProfiler getProfiler(int type, String name) {
        return getOrCreate(name).setType(type);
    }

    /**
     * Stamps the current wall-clock time with a cost of zero. Reusing a method name replaces the
     * earlier entry, which restarts its timing.
     */
    public TimeProfiler startItem(String method) {
        ProfilerItem item = new ProfilerItem();
        item.methodName = method;
        item.startTime = System.currentTimeMillis();
        item.costTime = 0;
        items.put(method, item);
        return this;
    }

    public static TimeProfiler startItem(int type, String name, String method) {
        TimeProfiler profiler = getProfiler(type, name);
        profiler.startItem(method);
        return profiler;
    }

    /**
     * The first lookup avoids taking the lock on the common path. The second lookup, made under
     * the class lock, stops two threads from each creating and storing a different instance for
     * the same name.
     */
    public static TimeProfiler getOrCreate(String name) {
        TimeProfiler profiler = profilers.get(name);
        if (profiler == null) {
            synchronized (TimeProfiler.class) {
                profiler = profilers.get(name);
                if (profiler == null) {
                    profiler = new TimeProfiler(name);
                    profilers.put(name, profiler);
                }
            }
        }
        return profiler;
    }

    public TimeProfiler setType(int type) {
        this.type = type;
        return this;
    }

    class ProfilerItem {
        String methodName;
        long startTime;
        long costTime;

        private ProfilerItem() {}

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder();
            // For example, methodName "load" with costTime 0 gives "MethodName =load CostTime
            // =0ms" followed by CRLF.
            b.append("MethodName =").append(methodName).append(" CostTime =").append(costTime).append("ms\r\n");

            return b.toString();
        }
    }

}
