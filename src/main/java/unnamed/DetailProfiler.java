/*
 * Wraps a section-timing profiler and page-stage statistics under one page label, so each
 * beginSection or startProfiling call should be paired with endSection for the same section.
 * beginRecord and endRecord delegate to TbProfiler for the same page. reportProfiling logs the
 * timing dumps and, only while isMemoryTracking returns true, TbProfiler's memory snapshot.
 * resetProfiling clears both the timing profiler and every TbProfiler.
 */
package unnamed;

import com.taobao.cun.config.AppConfig;
import com.taobao.detail.toolkit.Profiler;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class DetailProfiler {
    public static void beginSection(String section) {
        Exist.b(Exist.a() ? 1 : 0);
        startProfiling(section, false);
    }

    /**
     * record selects Profiler.start over Profiler.enter. Both paths then open the same PageStats
     * stage.
     */
    public static void startProfiling(String section, boolean record) {
        Exist.b(Exist.a() ? 1 : 0);
        if (record) {
            Profiler.start(section);
        } else {
            Profiler.enter(section);
        }
        PageStats.startStage(65172, "Page_Detail", section);
    }

    public static void endSection(String section) {
        Exist.b(Exist.a() ? 1 : 0);
        // The stage is closed before Profiler.release, which is the reverse of the opening order.
        PageStats.endStage(65172, "Page_Detail", section);
        Profiler.release();
    }

    public static boolean isMemoryTracking() {
        Exist.b(Exist.a() ? 1 : 0);
        if (AppConfig.isDebug()) {
        }
        // memory tracking is always switched off
        return false;
    }

    public static void beginRecord(String section) {
        Exist.b(Exist.a() ? 1 : 0);
        // Items value 1 asks TbProfiler for memory sampling only, with no traffic readings.
        TbProfiler.startPage("Page_Detail", section, 1);
    }

    public static void endRecord(String section) {
        Exist.b(Exist.a() ? 1 : 0);
        TbProfiler.stopPage("Page_Detail", section);
    }

    public static void reportProfiling() {
        Exist.b(Exist.a() ? 1 : 0);
        TrackLogger.debug("Detail_LocalTime", Profiler.dump());
        TrackLogger.debug("Detail_Time", PageStats.dumpStages(65172, "Page_Detail"));
        if (isMemoryTracking()) {
            Map<String, Object> usedKB = TbProfiler.snapshotPage("Page_Detail");
            if (usedKB != null && !usedKB.isEmpty()) {
                String total = null;
                if (usedKB.containsKey("load")) {
                    // The "load" entry is moved out of the map into the total text. For example,
                    // {load=512, parse=20} logs "total = 512KB, others = {parse=20}", and a map
                    // without "load" logs a null total.
                    total = "total = " + usedKB.get("load") + "KB";
                    usedKB.remove("load");
                }
                String others = "others = " + usedKB.toString();
                TrackLogger.debug("Detail_LocalMemory", "Memory use : " + total + ", " + others);
                // The map comes fresh from TbProfiler.snapshot, so clearing it leaves the stored
                // records intact.
                usedKB.clear();
            }
        }
    }

    public static void resetProfiling() {
        Exist.b(Exist.a() ? 1 : 0);
        Profiler.reset();
        TbProfiler.clearAll();
    }
}
