package com.taobao.onlinemonitor;

/**
 * One thread of the process as the monitor samples it: the figures read from the thread list
 * and /proc/&lt;pid&gt;/task/&lt;tid&gt;/sched, and the shares the report works out from them.
 */
public class ThreadInfo {
	public int threadId;
	public String name;
	public int stateIndex;
	public int tid;
	public int pid;
	public int nice;
	public boolean isDaemon;
	public boolean needClean;
	public long startTime;
	public long endTime;
	public long userTicks;
	public long systemTicks;
	public long bootTicks;
	public long backgroundTicks;
	public int procTicks;
	public int seconds;
	public float cpuPercent;
	public float totalPercent;
	public float bootPercent;
	public long waitTime;
	public long runTime;
	public int switchCount;
	public String className;
	public String stackTrace;
	public int[] callCounts = new int[2];
	// set from the sched file
	public int sumDelay;
	public int maxDelay;
	public int schedCount;
	public int ioWaitCount;
	public int ioWaitTicks;

	public ThreadInfo(int threadId, String name, int state, int tid, int utime, int stime,
			boolean isDaemon, int nice, long startTime, int procTicks, int seconds, boolean needClean) {
		this.threadId = threadId;
		this.name = name;
		this.stateIndex = state;
		this.tid = tid;
		this.userTicks = utime;
		this.systemTicks = stime;
		this.isDaemon = isDaemon;
		this.nice = nice;
		this.startTime = startTime;
		this.endTime = startTime;
		this.procTicks = procTicks;
		this.seconds = seconds;
		this.needClean = needClean;
		this.bootTicks = utime + stime;
	}

	boolean bootFinished;

	/**
	 * A new sample of the thread: its state and CPU ticks so far. Ticks before boot end count as
	 * boot ticks, ticks while the app is in the background as background ticks.
	 */
	public void update(int state, int utime, int stime, long time, int procTicks, int seconds,
			int nice, boolean needClean) {
		long delta = (utime + stime) - (userTicks + systemTicks);
		this.stateIndex = state;
		this.userTicks = utime;
		this.systemTicks = stime;
		this.endTime = time;
		this.procTicks = procTicks;
		this.seconds = seconds;
		this.nice = nice;
		this.needClean = needClean;
		if (delta > 0) {
			if (!bootFinished) {
				bootTicks += delta;
			}
			if (OnLineMonitorApp.wentBackground) {
				backgroundTicks += delta;
			}
		}
	}

	/** Boot is over: later ticks no longer count as boot ticks. */
	public void markBootFinished() {
		bootFinished = true;
	}
}
