/*
 * Raises an AppMonitor alarm under the order module's fixed module code for the given monitor
 * point, error code and message.
 */
package com.taobao.cun.bundle.order.provider;

import android.text.TextUtils;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.order.protocol.ProfileWarnProtocol;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.order.utils.WarnCode;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType=InjectType.STATIC, target=OrderProfiler.class)
public class ProfileWarnProvider implements ProfileWarnProtocol {
	
	@Override
	public void onWarn(String monitorPoint, String errorCode, String errorMsg) {
		// Null arguments are replaced by empty strings, so the alarm call never receives null;
		// empty strings pass through unchanged.
		if (TextUtils.isEmpty(monitorPoint)) {
			monitorPoint = "";
		}
		if (TextUtils.isEmpty(errorCode)) {
			errorCode = "";
		}
		if (TextUtils.isEmpty(errorMsg)) {
			errorMsg = "";
		}
		AppMonitor.Alarm.a(WarnCode.MODULE, monitorPoint, errorCode, errorMsg);
	}

}
