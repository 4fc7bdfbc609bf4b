package com.taobao.onlinemonitor;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Works out how long a screen takes to load: from its creation to the last layout pass that came
 * within loadThreshold ms of the one before, and to the first time the main thread went idle.
 */
public class LoadTimeCalculate {
	final OnLineMonitor monitor;
	public int idleThreshold = 100;
	public int loadThreshold = 400;
	public long activityStartTime;
	long lastLayoutTime;
	long firstIdleTime;
	boolean loadEnded;
	int loadTime;
	public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			long now = System.currentTimeMillis();
			if (loadEnded) {
				return;
			}
			if (lastLayoutTime > 0 && now - lastLayoutTime > loadThreshold) {
				loadEnded = true;
				return;
			}
			lastLayoutTime = now;
		}
	};

	public LoadTimeCalculate(OnLineMonitor monitor) {
		this.monitor = monitor;
	}

	public void onActivityCreated(Activity activity) {
		activityStartTime = System.currentTimeMillis();
		lastLayoutTime = 0;
		firstIdleTime = 0;
		loadEnded = false;
		loadTime = 0;
	}

	public void onActivityStarted(Activity activity, View decorView) {
	}

	public void onActivityResumed(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
		computeLoadTime(true);
	}

	/** The user touched the screen: layouts after this are no longer part of the load. */
	public void onTouchUp() {
		loadEnded = true;
	}

	/** The main thread went idle; the first idle more than idleThreshold ms after start counts. */
	public void onIdleCallback() {
		long now = System.currentTimeMillis();
		if (firstIdleTime == 0 && now - activityStartTime >= idleThreshold) {
			firstIdleTime = now;
		}
	}

	public void computeLoadTime(boolean finish) {
		if (finish) {
			loadEnded = true;
		}
		if (lastLayoutTime > activityStartTime && activityStartTime > 0) {
			loadTime = (int) (lastLayoutTime - activityStartTime);
		}
	}

	public void applyLoadTime(OnLineMonitor.ActivityRuntimeInfo info) {
		info.loadTime = loadTime;
		if (firstIdleTime > activityStartTime && activityStartTime > 0) {
			info.firstIdleTime = (int) (firstIdleTime - activityStartTime);
		}
	}
}
