/*
 * Stand-in for the remote-log SDK's trace command parser (outside SDK, no file holds it). It reads
 * the same command text as TLogCommandPareser and carries out the part of it that TaskManager does:
 * a start-recording command's "tlog_pull" switch ("true" or "false") turns the pulling of trace tasks
 * from the log server on or off, kept in the preference that TaskManager reads, and when on queries
 * the trace status at once; a cancel-trace command lets the next trace status query run.
 */
package com.taobao.tao.log;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class TraceCommandPareser {

    private static final String TAG = "TLog.TraceCommandPareser";

    public static void parseCommond(Context context, String content, String userId, String serviceId) {
        if (context == null || TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject command = JSON.parseObject(content);
            if (command == null) {
                return;
            }
            TaskManager taskManager = TaskManager.getInstance();
            switch (command.getIntValue("command")) {
                case TLogCommandPareser.START_RECORDING:
                    JSONObject data = command.getJSONObject("data");
                    String pull = data == null ? null : data.getString("tlog_pull");
                    if ("true".equals(pull) || "false".equals(pull)) {
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("tlog_pull", pull).apply();
                        taskManager.setTaskStatus(context, pull);
                        taskManager.cleanTraceStatusFlag();
                        taskManager.queryTraceStatus(context);
                    }
                    break;
                case TLogCommandPareser.CANCEL_TRACE_STATUS:
                    taskManager.cleanTraceStatusFlag();
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "not a trace command: " + content, e);
        }
    }
}
