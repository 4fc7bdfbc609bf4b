/*
 * Times order-module stages through AppMonitor statistics. The constructor registers a measure set
 * of network time, UI render time and page show under the module for both the list and detail
 * monitor points. Registration therefore happens once per instance, before any commit. commitBegin
 * and commitEnd forward the module, monitor point and counter name to two AppMonitor.Stat calls,
 * one for the start and one for the end.
 */
package com.taobao.cun.bundle.order.provider;

import android.text.TextUtils;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.taobao.order.protocol.ProfileTimeProtocol;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.order.utils.WarnCode;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType=InjectType.STATIC, target=OrderProfiler.class)
public class ProfileTimeProvider implements ProfileTimeProtocol {

	public ProfileTimeProvider() {
        //注册各类度量值
        MeasureSet measureSet = MeasureSet.create();
        measureSet.addMeasure(new Measure(WarnCode.NET_TIME));
        measureSet.addMeasure(new Measure(WarnCode.UI_RENDER_TIME));
        measureSet.addMeasure(new Measure(WarnCode.SHOW_PAGE));
		// The same MeasureSet object is registered for both the list and the detail monitor
		// points.
		AppMonitor.a(WarnCode.MODULE, WarnCode.FROM_LIST,measureSet);
		AppMonitor.a(WarnCode.MODULE, WarnCode.FROM_DETAIL,measureSet);
	}

	@Override
	public void commitBegin(String module, String monitorPoint, String counterName) {
		// A null or empty value in any of the three names returns early, so nothing reaches
		// AppMonitor.
		if (TextUtils.isEmpty(module) || TextUtils.isEmpty(monitorPoint) || TextUtils.isEmpty(counterName)) {
			return;
		}
		AppMonitor.Stat.a(module, monitorPoint, counterName);
	}

	@Override
	public void commitEnd(String module, String monitorPoint, String counterName) {
		// Uses the same guard as commitBegin, so a pair with a missing name is skipped at both
		// ends.
		if (TextUtils.isEmpty(module) || TextUtils.isEmpty(monitorPoint) || TextUtils.isEmpty(counterName)) {
			return;
		}
		AppMonitor.Stat.b(module, monitorPoint, counterName);
	}

}
