/*
 * Collects timings for page responses and app start-up steps in static maps, then passes them to
 * AppMonitor. registerMonitors builds the dimension and measure sets. markPageStart and
 * reportPageResponse bracket one page. Start-up is measured by markStartUp, repeated
 * recordStartUpStep calls and reportStartUp, each step being the interval since the previous one.
 */
package com.taobao.cun.bundle.foundation.trace;

import android.content.Context;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.cun.CunAppContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Deprecated
public class AppMonitorHelper {

	/**
	 * Maps page name to start time in ms; a value of 0 marks a page that was already reported.
	 */
	public static final Map<String, Long> pageStartTimes = new HashMap<String, Long>();

	/**
	 * Maps step name to ms since the previous step; reportStartUp clears it.
	 */
	public static final Map<String, Long> startUpStepTimes = new HashMap<String, Long>();

	/**
	 * A value of 0 means start-up timing is off, so recordStartUpStep ignores calls.
	 */
	public static long lastStepTime = 0;

	public static void registerMonitors() {
		DimensionSet dimensionSet = DimensionSet.create();
		dimensionSet.addDimension("page");

		MeasureSet measureSet = MeasureSet.create();
		measureSet.addMeasure("time");

		// The module and point names and the "page"/"time" keys here match those used in
		// reportPageResponse.
		AppMonitor.a("PagePerformance", "PageResponse", measureSet, dimensionSet);

		DimensionSet docDimSet = DimensionSet.create();
		docDimSet.addDimension("pageUrl");
		MeasureSet docMeasureSet = MeasureSet.create();
		docMeasureSet.addMeasure("responseTime");
		AppMonitor.a("H5_Performance", "H5_NATIVE_RT", docMeasureSet, docDimSet);

		MeasureSet startUpMeasureSet = MeasureSet.create();
		startUpMeasureSet.addMeasure("APP_CONFIG");
		startUpMeasureSet.addMeasure("APP_MONITOR");
		startUpMeasureSet.addMeasure("BUNDLES");
		startUpMeasureSet.addMeasure("DEVICE_INFO");
		startUpMeasureSet.addMeasure("HOT_PATCH");
		startUpMeasureSet.addMeasure("MTOP");
		startUpMeasureSet.addMeasure("MULTI_DEX");
		startUpMeasureSet.addMeasure("NETWORK");
		startUpMeasureSet.addMeasure("UT");
		// No dimensions are given. reportStartUp sets each recorded step name as a measure key,
		// and these are the names declared.
		AppMonitor.a("processTrack", "startUp", startUpMeasureSet, null);
	}

	public static void markPageStart(String page) {
		setPageStartTime(page, System.currentTimeMillis());
	}

	public static void setPageStartTime(String page, long startTime) {
		Long pageStartTime = startTime;
		pageStartTimes.put(page, pageStartTime);
	}

	/**
	 * Reports once per start: afterwards the time is set to 0, which fails the > 0 check until
	 * markPageStart runs again. For example, a start at 1000 and now at 1350 sends time 350.
	 */
	public static void reportPageResponse(String page) {
		Long startTime = pageStartTimes.get(page);
		if (startTime != null && startTime > 0) {
			Long endTime = System.currentTimeMillis();
			long pageTime = endTime - startTime;

			DimensionValueSet dimensionValueSet = DimensionValueSet.create();
			dimensionValueSet.setValue("page", page);
			AppMonitor.Stat
					.a("PagePerformance", "PageResponse", dimensionValueSet, MeasureValueSet.create()
							.setValue("time", pageTime));
			pageStartTimes.put(page, 0L);
		}
	}

	//-------starup counter-------

	public static void markStartUp() {
		lastStepTime = System.currentTimeMillis();
	}

	public static void reportStartUp(Context mContext) {
		if (CunAppContext.isMainProcess(mContext)) {
			MeasureValueSet measureValueSet = MeasureValueSet.create();

			Set<String> keys = startUpStepTimes.keySet();
			for (String key : keys) {
				measureValueSet.setValue(key, startUpStepTimes.get(key).longValue());
			}

			AppMonitor.Stat.a("processTrack", "startUp", null, measureValueSet);
		}
		// The reset runs even outside the main process, so step data recorded there is discarded
		// without being reported.
		lastStepTime = 0;
		startUpStepTimes.clear();
	}

	/**
	 * Each step records the time since the previous step, not since start. A mark at 1000, step A
	 * at 1200 and B at 1500 store A=200 and B=300; a repeated name overwrites.
	 */
	public static void recordStartUpStep(String eventName) {
		if (lastStepTime != 0) {
			long currentTime = System.currentTimeMillis();
			long timeSpent = currentTime - lastStepTime;

			startUpStepTimes.put(eventName, timeSpent);

			lastStepTime = currentTime;
		}
	}

}
