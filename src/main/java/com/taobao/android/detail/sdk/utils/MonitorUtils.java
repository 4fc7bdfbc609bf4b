/*
 * Sends alarms under the fixed module "Page_Detail"; reportMonitor flattens a MonitorInfo into one
 * message line before sending it.
 */
package com.taobao.android.detail.sdk.utils;

import android.text.TextUtils;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.android.detail.sdk.model.track.MonitorInfo;

import java.util.Map;

public class MonitorUtils {

	/**
	 * 使用默认的模块发起报警
	 * @param errorMsg
	 */
	public static void alarm(String errorMsg){
		AppMonitor.Alarm.a("Page_Detail", errorMsg);
	}
	/**
	 * 发起报警.
	 * @param monitorPoint 错误点
	 * @param errorCode 错误码
	 * @param errorMsg 错误描述
	 */
	public static void alarm(String monitorPoint, String errorCode, String errorMsg) {
		AppMonitor.Alarm.a("Page_Detail", monitorPoint, errorCode, errorMsg);
	}

	/**
	 * 提交监控信息.
	 * @param info 监控对象
	 */
	public static void reportMonitor(MonitorInfo info) {
		if (info == null)
			return;
		
		// Builds "error:<errorMessage>,type:<status>", then adds itemId, ttid and detail_v only
		// when non-empty, and every extras entry in map order, e.g.
		// "error:timeout,type:2,itemId:1,k:v".
		StringBuilder ret = new StringBuilder(String.format("error:%s,type:%s", info.errorMessage, info.status));
		
		if (!TextUtils.isEmpty(info.itemId)) {
			ret.append(",itemId:").append(info.itemId);
		}

        if (!TextUtils.isEmpty(info.ttid)) {
            ret.append(",ttid:").append(info.ttid);
        }

        if (!TextUtils.isEmpty(info.pageVersion)) {
            ret.append(",detail_v:").append(info.pageVersion);
        }
		
		if (info.extras != null && !info.extras.isEmpty()) {
			for (Map.Entry<String, String> entry : info.extras.entrySet()) {
				ret.append(",").append(entry.getKey()).append(":").append(entry.getValue());
			}
		}
		
		// functionType is sent as the monitor point and errorCode as the code, matching the
		// three-argument alarm above.
		AppMonitor.Alarm.a("Page_Detail", info.functionType, info.errorCode, ret.toString());
	}
}
