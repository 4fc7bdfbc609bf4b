package com.taobao.onlinemonitor;

/**
 * The default scores, each from 1 (poor) to 100 (good).
 */
public class EvaluateScoreImpl implements EvaluateScore {

	static int clamp(int score) {
		return score < 1 ? 1 : (score > 100 ? 100 : score);
	}

	/** How free the system is now: the share of CPU it leaves idle. */
	@Override
	public int evaluate(OnLineMonitor monitor) {
		return clamp(100 - monitor.cpuStat.sysCpu);
	}

	/** Cores, top frequency (GHz) and memory (MB) of the device. */
	@Override
	public int evaluateHardware(OnLineMonitor monitor, HardWareInfo hardWareInfo) {
		int cpu = Math.min(40, hardWareInfo.getCpuCount() * 5);
		int freq = Math.min(30, (int) (hardWareInfo.getCpuFrequency() * 12));
		int mem = (int) Math.min(30, monitor.deviceInfo.totalMemory * 8 / 1024);
		return clamp(cpu + freq + mem);
	}

	/** Frames per second against 60, less a point per 100 ms of load time past the first second. */
	@Override
	public int evaluateActivity(OnLineMonitor monitor, OnLineMonitor.ActivityRuntimeInfo info) {
		int score = info.fps > 0 ? info.fps * 100 / 60 : 100;
		if (info.loadTime > 1000) {
			score -= (info.loadTime - 1000) / 100;
		}
		return clamp(score);
	}

	/** How much memory the process still has: the share not used. */
	@Override
	public int evaluateDevice(OnLineMonitor monitor) {
		return clamp((int) (100 - monitor.memoryStat.usedPercent));
	}
}
