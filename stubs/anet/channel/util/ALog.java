/*
 * Stand-in for the network SDK's logger (outside SDK, not available): writes an error line with its
 * sequence number, if any, to the Android log.
 */
package anet.channel.util;

import android.util.Log;

public class ALog {
    private static final String TAG = "anet";

    public static void e(String msg, String seq, Throwable e) {
        Log.e(TAG, seq == null ? msg : "[seq:" + seq + "] " + msg, e);
    }
}
