/*
 * Wraps the remote log adapter. Error and debug lines are dropped when module or content is empty,
 * and are otherwise tagged "detail." plus the module. formatLog flattens a TLogInfo into one
 * key:value line, and traceOpen records how an activity was started.
 */
package com.taobao.android.detail.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.track.TLogInfo;
import com.taobao.tlog.adapter.AdapterForTLog;
import com.taobao.tlog.adapter.TLogFileUploader;

import java.util.Map;

public class DetailTLog {

	/**
	 * 错误日志
	 * @param module
	 * @param content
	 */
	public static void logError(String module, String content) {
		if (TextUtils.isEmpty(module) || TextUtils.isEmpty(content)) {
			return;
		}
		
		AdapterForTLog.logError("detail." + module, content);
	}
	
	/**
	 * debug信息日志.
	 * @param module
	 * @param content
	 */
	public static void logDebug(String module, String content) {
		if (TextUtils.isEmpty(module) || TextUtils.isEmpty(content)) {
			return;
		}
		
		AdapterForTLog.logDebug("detail." + module, content);
	}

    /**
     * 将埋点信息格式分析为文本格式.<br>
     * @param info  埋点对象
     * @return  转换之后的文本
     */
    public static String formatLog(TLogInfo info) {
        if (info == null) {
            return "";
        }

        StringBuilder ret = new StringBuilder();

        // Produces, in order, pos, level, msg, each args entry in the map's iteration order, then
        // detail, for example "pos:load,level:e,msg:E1,k:v,detail:text"; null fields print as
        // null.
        ret.append("pos:").append(info.action);
        ret.append(",level:").append(info.level);
        ret.append(",msg:").append(info.errorCode);
        
        if (info.args != null && !info.args.isEmpty()) {
            for (Map.Entry<String, String> entry : info.args.entrySet()) {
                ret.append(",").append(entry.getKey()).append(":").append(entry.getValue());
            }
        }

        ret.append(",detail:").append(info.content);

        return ret.toString();
    }
    
    /**
     *	手动上传Log
     */
	public static void uploadLogs(Context context) {
		TLogFileUploader.uploadLogFile(context, null);
	}

	/**
	 * Logs how a page was opened (its intent's data and extras), for a page that could not find
	 * its item in them.
	 */
	public static void traceOpen(android.app.Activity activity) {
		if (activity == null || activity.getIntent() == null) {
			return;
		}
		android.content.Intent intent = activity.getIntent();
		// Only the extras' key set is printed, not their values; the tag is the activity's simple
		// class name, so it becomes "detail.<ClassName>".
		logError(activity.getClass().getSimpleName(), "open: data=" + intent.getDataString()
				+ ", extras=" + (intent.getExtras() == null ? "" : intent.getExtras().keySet()));
	}
}
