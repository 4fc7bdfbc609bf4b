package com.taobao.onlinemonitor;

import android.app.Application;

/**
 * The process-wide start state that the monitor reads: when the process and the first activity
 * started, whether this boot is a full cold boot, and the switches set before the monitor runs.
 */
public class OnLineMonitorApp {
	public static Application application;
	public static String storageDir;
	public static long processStartTime = System.currentTimeMillis();
	public static long appStartTime = processStartTime;
	public static long appStartNanoTime = System.nanoTime();
	public static long launchStartTime = -1;
	public static long launchTime = -1;
	public static boolean isColdBoot = true;
	public static boolean isFullColdBoot = true;
	public static boolean bootValid = true;
	public static boolean isBootCorrect = true;
	public static boolean notBootPath;
	public static boolean bootInBackground;
	public static boolean wentBackground;
	public static boolean largeHeap;
	public static boolean isLargeHeap;
	public static boolean isHardwareAccelerated;
	public static boolean methodTracing;
	public static String[] bootActivities = new String[0];
	public static int bootActivityCount;
	public static boolean[] bootActivityHit;
	public static ColdBootCheck coldBootCheck;
	public static long maxBootTime = 60000;
	public static boolean bootStatType = true;
	public static int bootStatSource;
	public static int backgroundCpuThreshold = 10;
	public static int backgroundCpuCount = 3;
	public static long sleepDelay = 30000;
	public static long leakCheckDelay = 60000;

	/**
	 * Starts the monitor for the app: it follows each activity through the application's callbacks, and
	 * times the boot when the given screens are created first, in this order.
	 */
	public static void init(Application app, String... bootScreens) {
		application = app;
		bootActivities = bootScreens;
		bootActivityCount = bootScreens.length;
		bootActivityHit = new boolean[bootScreens.length];
		storageDir = app.getFilesDir().getAbsolutePath();
		ActivityLifecycleCallback callback = new ActivityLifecycleCallback(app);
		new OnLineMonitor(app, callback, null, null);
		app.registerActivityLifecycleCallbacks(callback);
	}

	/** A cold boot counts only while it went neither to the background nor off the boot path. */
	public static boolean isColdBootValid() {
		return bootValid && !wentBackground && !notBootPath;
	}

	/** The boot is over: the idle check that tells a full cold boot from a warm one is no longer needed. */
	public static void onBootFinished() {
		if (coldBootCheck != null) {
			coldBootCheck.cancel();
			coldBootCheck = null;
		}
	}
}
