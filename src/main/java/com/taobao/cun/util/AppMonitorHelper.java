/*
 * Measures elapsed wall-clock times and reports them as AppMonitor statistics. Page timings are
 * keyed by page name: a start time is stored first, and a later reportPageResponse or
 * reportH5Performance sends the current time minus that start. Startup is timed as a chain of
 * stages: markStageStart sets the reference time, each recordStageTime stores the gap since the
 * previous mark, and reportStartUp sends every gap in one record and then resets the chain. All
 * state is static and shared by every caller.
 */
package com.taobao.cun.util;

import android.content.Context;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.cun.CunAppContext;

import java.util.HashMap;
import java.util.Map;

public class AppMonitorHelper {
    /**
     * Start time in milliseconds for each page; a stored 0 counts as already reported, so report
     * calls for that page do nothing.
     */
    public static final Map<String, Long> pageStartTimes = new HashMap<String, Long>();
    public static final Map<String, Long> stageTimes = new HashMap<>();
    /**
     * 0 means no stage chain is running, which makes recordStageTime do nothing.
     */
    public static long stageStartTime = 0;

    public static void recordPageStart(String page) {
        putPageStart(page,System.currentTimeMillis());
    }

    public static void putPageStart(String page,long time) {
        pageStartTimes.put(page, time);
    }

    public static void reportPageResponse(String page) {
        Long startTime = pageStartTimes.get(page);
        if (startTime != null && startTime > 0) {
            long responseTime = System.currentTimeMillis() - startTime;
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            dimensionValueSet.setValue("page", page);
            AppMonitor.Stat.a("PagePerformance", "PageResponse", dimensionValueSet, MeasureValueSet.create().setValue("time", responseTime));
            // Zeroing keeps the key but blocks a second report until a new start time is stored.
            pageStartTimes.put(page, 0L);
        }
    }

    public static void markPageStart(String page) {
        pageStartTimes.put(page, System.currentTimeMillis());
    }

    public static void reportH5Performance(String page) {
        Long startTime = pageStartTimes.get(page);
        if (startTime != null && startTime > 0) {
            long responseTime = System.currentTimeMillis() - startTime;
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            dimensionValueSet.setValue("pageUrl", page);
            MeasureValueSet measureValueSet = MeasureValueSet.create().setValue("responseTime", responseTime);
            AppMonitor.Stat.a("H5_Performance", "H5_NATIVE_RT", dimensionValueSet, measureValueSet);
            // Removing the key likewise blocks repeat reports until the next start.
            pageStartTimes.remove(page);
        }
    }

    public static void markStageStart(){
        stageStartTime = System.currentTimeMillis();
    }

    /**
     * Only the main process sends the record, but every process clears the stage state, so a
     * second call sends nothing new.
     */
    public static void reportStartUp(Context context){
        if (CunAppContext.isMainProcess(context)) {
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            for (String key : stageTimes.keySet()) {
                measureValueSet.setValue(key, stageTimes.get(key).longValue());
            }
            AppMonitor.Stat.a("processTrack", "startUp", null, measureValueSet);
        }
        stageStartTime = 0;
        stageTimes.clear();
    }

    public static void recordStageTime(String stage){
        if(stageStartTime != 0) {
            long currentTime = System.currentTimeMillis();
            long time = currentTime - stageStartTime;
            // Each stage holds the time since the previous stage, not since markStageStart: a mark
            // at 1000, stage A at 1300 and stage B at 1800 give A=300 and B=500.
            stageTimes.put(stage, time);
            stageStartTime = currentTime;
        }
    }
}
