/*
 * Wraps three profilers for the detail page. Profiler and TimeProfiler time named sections, and
 * TimeProfiler files them under the fixed id 65172 and page "Page_Detail". TBProfiler measures
 * memory for the same page name. Start and stop calls must pair by name, and logProfileResults
 * writes out everything gathered. resetProfiles clears Profiler and TBProfiler.
 */
package com.taobao.android.detail.utils;

import com.taobao.android.detail.model.profile.TimeProfiler;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.cun.CunAppContext;
import com.taobao.detail.toolkit.Profiler;

import java.util.Map;

/**
 * 性能采集工具类(TTID固定为"Page_Detail")
 */
public class DetailProfileUtils {

    /**
     * 开启自定义页面统计 -- 耗时
     * @param pageName 页面名称
     */
    public static void startProfile(String pageName) {
        // Passes reStart false, so the section is opened with Profiler.enter rather than
        // Profiler.start.
        startProfile(pageName, false);
    }

    public static void startProfile(String pageName, boolean reStart) {
        if (reStart) {
            Profiler.start(pageName);
        } else {
            Profiler.enter(pageName);
        }
        // The id 65172 and "Page_Detail" must match those in stopProfile and logProfileResults, or
        // the timing cannot be paired or dumped.
        TimeProfiler.start(65172, "Page_Detail", pageName);
    }

    /**
     * 停止自定义页面统计 -- 耗时
     * @param pageName 页面名称
     */
    public static void stopProfile(String pageName) {
        TimeProfiler.stop(65172, "Page_Detail", pageName);
        Profiler.release();
    }

    public static boolean isProfilingEnabled() {
        if (CunAppContext.isDebugMode()) {
        }
        // Returns false regardless of debug mode. As a result TBProfiler.start takes no memory
        // snapshots and logProfileResults skips its memory block.
        return false;
    }

    /**
     *  开启自定义页面统计 -- 内存
     * @param pageName 页面名称
     */
    public static void startMemoryProfile(String pageName) {
        // Event type 1 is the memory bit of TBProfiler.start. That bit only records data while
        // isProfilingEnabled is true.
        TBProfiler.start("Page_Detail", pageName, 1);
    }

    /**
     * 停止自定义页面统计
     * @param pageName 页面名称
     */
    public static void endProfile(String pageName) {
        TBProfiler.stop("Page_Detail", pageName);
    }

    public static void logProfileResults() {
        LogUtils.log("Detail_LocalTime", Profiler.dump());

        LogUtils.log("Detail_Time", TimeProfiler.dump(65172, "Page_Detail"));

        if (isProfilingEnabled()) {
            Map<String, Object> profileResult = TBProfiler.getMemoryUsage("Page_Detail");
            if (profileResult != null && !profileResult.isEmpty()) {
                StringBuilder sb = new StringBuilder("Memory use : ");
                String totalStr = null;
                // The "load" entry is split out as the total and removed so it is not repeated
                // under others. If it is missing, totalStr stays null and "null" is appended. For
                // example, {load=512, parse=40} logs "Memory use : total = 512KB, others =
                // {parse=40}".
                if (profileResult.containsKey("load")) {
                    totalStr = "total = " + profileResult.get("load") + "KB";
                    profileResult.remove("load");
                }
                String otherStr = "others = " + profileResult.toString();
                sb.append(totalStr).append(", ").append(otherStr);
                LogUtils.log("Detail_LocalMemory", sb.toString());
                // collect builds a fresh map on every call, so clearing it touches only this copy.
                profileResult.clear();
            }
        }
    }

    public static void resetProfiles() {
        Profiler.reset();
        TBProfiler.clearAll();
    }
}
