/*
 * Stand-in for the remote-log SDK's log-file upload: nothing is uploaded; the request is noted in
 * android.util.Log.
 */
package com.taobao.tlog.adapter;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TLogFileUploader {
    public static void uploadLogFile(Context context, Map<String, Object> extra) {
        Log.i("TLog", "log upload asked for; logs stay on the device " + (extra == null ? "" : extra));
    }
}
