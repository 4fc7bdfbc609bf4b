/*
 * Scoring hooks turning monitor state, hardware info, one activity's runtime info or the device
 * into integer scores.
 */
package com.taobao.onlinemonitor;

public interface EvaluateScore {
	public int evaluate(OnLineMonitor monitor);
	public int evaluateHardware(OnLineMonitor monitor,HardWareInfo hardWareInfo);
	public int evaluateActivity(OnLineMonitor monitor,OnLineMonitor.ActivityRuntimeInfo info);
	public int evaluateDevice(OnLineMonitor monitor);
}
