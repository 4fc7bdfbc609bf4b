/*
 * Tracks one global package-app update in static fields and reports it to the package monitor.
 * start resets all fields and stamps the start time; later calls record progress, and success or
 * error sends the totals.
 */
package android.taobao.windvane.packageapp.monitor;

import android.taobao.windvane.monitor.WVMonitorService;

public class GlobalInfoMonitor {
    private static long globalConfig_start;
    private static long globalConfig_download;
    private static long update_end;
    private static int updateCount;
    private static int successCount;
    private static int isInitialDownload;
    private static int errorType;
    private static String errorMessage;

    /**
     * Call first: it clears counters and stamps left from an earlier run.
     */
    public static void start() {
        globalConfig_start = System.currentTimeMillis();
        successCount = 0;
        updateCount = 0;
        update_end = 0;
        globalConfig_download = 0;
        errorType = 0;
        errorMessage = null;
        isInitialDownload = 0;
    }

    public static void download() {
        globalConfig_download = System.currentTimeMillis();
    }

    /**
     * Three successes and one error report updateCount 4, successCount 3.
     */
    public static void appSuccess() {
        successCount++;
        updateCount++;
    }

    public static void appError() {
        updateCount++;
    }

    public static void success(int isInitial) {
        update_end = System.currentTimeMillis();
        isInitialDownload = isInitial;
        upload();
    }

    public static void error(int type, String errorMsg) {
        errorType = type;
        errorMessage = errorMsg;
        upload();
    }

    /**
     * Unset stamps report 0; start at 1000 and success at 1800 give 800. Nothing is sent without a
     * registered monitor.
     */
    private static void upload() {
        if(WVMonitorService.getPackageMonitorInterface() != null){
            WVMonitorService.getPackageMonitorInterface().allPackageApps(updateCount, (update_end > 0 ? (update_end - globalConfig_start) : 0)
                    , successCount, (globalConfig_download > 0 ? (globalConfig_download-globalConfig_start) : 0), errorType, errorMessage, isInitialDownload);
        }
    }
}
