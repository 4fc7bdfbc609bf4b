/*
 * Keeps static maps keyed by event id and page name: one TimeProfiler2 per key and a
 * newline-joined log of the step names started under it. start creates both on first use. stop
 * only forwards to an existing profiler. dump walks the logged names in start order and asks the
 * profiler for each record. Every entry point is synchronized on the class, and entries are never
 * removed.
 */
package com.taobao.android.detail.model.profile;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Times named steps of a page: one TimeProfiler2 per event id and page; dump lists the finished
 * steps as "name=ms".
 */
public class TimeProfiler {

    private static final Map<String, TimeProfiler2> profilers = new HashMap<String, TimeProfiler2>();
    private static final Map<String, StringBuilder> names = new HashMap<String, StringBuilder>();

    private static String key(int eventId, String pageName) {
        // Example: event 2201 on page "Detail" gives the key "2201:Detail".
        return eventId + ":" + pageName;
    }

    public static synchronized void start(int eventId, String pageName, String name) {
        String key = key(eventId, pageName);
        TimeProfiler2 profiler = profilers.get(key);
        if (profiler == null) {
            profiler = new TimeProfiler2();
            profilers.put(key, profiler);
            names.put(key, new StringBuilder());
        }
        profiler.start(name);
        // A step started twice is logged twice. dump prints it once.
        names.get(key).append(name).append('\n');
    }

    public static synchronized void stop(int eventId, String pageName, String name) {
        TimeProfiler2 profiler = profilers.get(key(eventId, pageName));
        if (profiler != null) {
            profiler.stop(name);
        }
    }

    public static synchronized String dump(int eventId, String pageName) {
        String key = key(eventId, pageName);
        TimeProfiler2 profiler = profilers.get(key);
        if (profiler == null) {
            // An unknown key yields an empty string, not null.
            return "";
        }
        StringBuilder out = new StringBuilder();
        Set<String> listed = new HashSet<String>();
        for (String name : names.get(key).toString().split("\n")) {
            ProfilerRecord record = profiler.getRecord(name);
            // Only TimeProfilerRecord results are printed. listed.add returns false for a repeated
            // name, which skips it.
            if (record instanceof TimeProfilerRecord && listed.add(name)) {
                out.append(name).append('=').append(((TimeProfilerRecord) record).loadTime.difference).append("ms ");
            }
        }
        // trim drops the final space, giving output like "load=120ms parse=30ms".
        return out.toString().trim();
    }
}
