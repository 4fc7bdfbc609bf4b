/*
 * Stand-in for the network SDKs' TBSdkLog (outside SDK, not available): leveled logging to
 * android.util.Log, with an optional sequence number of the request a line is about.
 */
package mtopsdk.common.util;

import android.util.Log;

public class TBSdkLog {

    public enum LogEnable {
        VerboseEnable, DebugEnable, InfoEnable, WarnEnable, ErrorEnable, NoneEnable
    }

    private static volatile LogEnable logEnable = LogEnable.DebugEnable;
    private static volatile boolean printLog = true;

    public static void setLogEnable(LogEnable enable) {
        if (enable != null) {
            logEnable = enable;
        }
    }

    public static boolean isLogEnable(LogEnable level) {
        return printLog && level != null && level.ordinal() >= logEnable.ordinal()
                && level != LogEnable.NoneEnable;
    }

    public static void setPrintLog(boolean open) {
        printLog = open;
    }

    public static boolean isPrintLog() {
        return printLog;
    }

    private static String line(String seqNo, String msg) {
        return seqNo == null ? String.valueOf(msg) : "[seq:" + seqNo + "]" + msg;
    }

    public static void d(String tag, String msg) {
        d(tag, null, msg);
    }

    public static void d(String tag, String seqNo, String msg) {
        if (isLogEnable(LogEnable.DebugEnable)) {
            Log.d(tag, line(seqNo, msg));
        }
    }

    public static void i(String tag, String msg) {
        i(tag, null, msg);
    }

    public static void i(String tag, String seqNo, String msg) {
        if (isLogEnable(LogEnable.InfoEnable)) {
            Log.i(tag, line(seqNo, msg));
        }
    }

    public static void w(String tag, String msg) {
        w(tag, null, msg);
    }

    public static void w(String tag, String seqNo, String msg) {
        if (isLogEnable(LogEnable.WarnEnable)) {
            Log.w(tag, line(seqNo, msg));
        }
    }

    public static void w(String tag, String msg, Throwable t) {
        if (isLogEnable(LogEnable.WarnEnable)) {
            Log.w(tag, msg, t);
        }
    }

    public static void e(String tag, String msg) {
        e(tag, null, msg);
    }

    public static void e(String tag, String seqNo, String msg) {
        if (isLogEnable(LogEnable.ErrorEnable)) {
            Log.e(tag, line(seqNo, msg));
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        if (isLogEnable(LogEnable.ErrorEnable)) {
            Log.e(tag, msg, t);
        }
    }

    public static void e(String tag, String seqNo, String msg, Throwable t) {
        if (isLogEnable(LogEnable.ErrorEnable)) {
            Log.e(tag, line(seqNo, msg), t);
        }
    }
}
