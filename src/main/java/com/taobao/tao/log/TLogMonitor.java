/*
 * Static pass-throughs that report log-subsystem events to AppMonitor: the four success-style
 * methods go to Alarm with a measure value, the three failure methods go to Alarm with error
 * details, and the two command methods go to Counter with a count of 1.0.
 */
package com.taobao.tao.log;

import com.alibaba.mtl.appmonitor.AppMonitor;

public class TLogMonitor {

    public static void writeSuccessMonitor(String module, String monitorPoint, String measureValue) {
        AppMonitor.Alarm.a(module, monitorPoint, measureValue);
    }

    public static void writeFailedMonitor(String module, String monitorPoint, String errorCode, String errorMsg) {
        AppMonitor.Alarm.a(module, monitorPoint, errorCode, errorMsg);
    }

    public static void fileCreatSuccessMonitor(String module, String monitorPoint, String measureValue) {
        AppMonitor.Alarm.a(module, monitorPoint, measureValue);
    }

    public static void fileCreateFailedMonitor(String module, String monitorPoint, String errorCode, String errorMsg) {
        // Unlike the other failure calls, this one passes a fixed "1" as the measure in front of
        // the error code and message.
        AppMonitor.Alarm.a(module, monitorPoint, "1", errorCode, errorMsg);
    }

    public static void uploadSuccess(String module, String monitorPoint, String measureValue) {
        AppMonitor.Alarm.a(module, monitorPoint, measureValue);
    }

    public static void uploadFailed(String module, String monitorPoint, String errorCode, String errorMsg, String measure) {
        // The measure argument is passed before the error code and message, matching the order
        // fileCreateFailedMonitor uses.
        AppMonitor.Alarm.a(module, monitorPoint, measure, errorCode, errorMsg);
    }

    public static void commandReceiver(String module, String monitorPoint, String dimensionValue) {
        AppMonitor.Counter.a(module, monitorPoint, dimensionValue, 1.0);
    }

    public static void commandExecute(String module, String monitorPoint, String dimensionValue) {
        AppMonitor.Counter.a(module, monitorPoint, dimensionValue, 1.0);
    }

}
