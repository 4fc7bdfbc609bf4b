/*
 * Defines the callbacks that receive monitoring events: recorded stats, activity lifecycle
 * transitions, the start and end of keyed SmStat intervals, extra stat strings and performance
 * peaks. Each call also carries the current OnLineMonitor.OnLineStat, so an implementation sees
 * the same shared stat object alongside every event.
 */
package com.taobao.onlinemonitor;

import android.app.Activity;

public interface OnlineStatistics {


	/**
	 * record statstic info
	 */
	public void recordStat(OnLineMonitor.OnLineStat onLineStat,long eventId, long time, boolean success, int timeScope);
	
	/**
	 * watch activity life cycle
	 * @param activity
	 */
	public void onActivityCreated(Activity activity,OnLineMonitor.OnLineStat onLineStat, OnLineMonitor.ActivityRuntimeInfo activityRuntimeInfo) ;
	/**
	 * Destroy, resume and pause share the create callback's parameters, so one ActivityRuntimeInfo
	 * can be read at each lifecycle step.
	 */
	public void onActivityDestroyed(Activity activity, OnLineMonitor.OnLineStat onLineStat, OnLineMonitor.ActivityRuntimeInfo activityRuntimeInfo);
	public void onActivityResumed(Activity activity, OnLineMonitor.OnLineStat onLineStat, OnLineMonitor.ActivityRuntimeInfo activityRuntimeInfo);
	public void onActivityPaused(Activity activity, OnLineMonitor.OnLineStat onLineStat, OnLineMonitor.ActivityRuntimeInfo activityRuntimeInfo) ;
	
	/**
	 * Start and end take the same uniqueKey parameter, which lets an implementation pair the two
	 * calls that belong to one interval.
	 */
	public void onSmStart(String uniqueKey, OnLineMonitor.OnLineStat onLineStat, TraceDetail.SmStat sm);
	public void onSmEnd(String uniqueKey, OnLineMonitor.OnLineStat onLineStat, TraceDetail.SmStat sm);
	public void addStatInfo(OnLineMonitor.OnLineStat onLineStat,String data);
	public void addPerformancePeak(OnLineMonitor.OnLineStat onLineStat,TraceDetail.PerformancePeak peak);
}
