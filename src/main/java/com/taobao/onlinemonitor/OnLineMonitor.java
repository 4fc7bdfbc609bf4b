/*
 * Samples an Android app process's CPU, memory, I/O, battery, traffic and thread state while its
 * activities run, scores the device from those samples, and pushes numbered notify levels to
 * registered listeners. Activity lifecycle calls arrive on the main thread, where a queue idle
 * handler times how long each screen takes to settle and a main-thread handler answers ANR pings.
 * The periodic sampling, ANR watch, boot-finish and sleep logic run as messages on the monitor
 * HandlerThread. Per-screen figures go into an ActivityRuntimeInfo record that startActivityRecord
 * opens and collectActivityData closes on pause, and every snapshot hangs off the shared
 * OnLineStat given to listeners and onlineStatistics. Apart from the listener lists, which are
 * locked while used, and a few volatile fields, the two threads share fields without locking.
 */
package com.taobao.onlinemonitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.TrafficStats;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.pnf.dex2jar3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor registers the object as the static instance, so addNotify, getOnLineStat and
 * startMonitorThread act on the most recently constructed monitor and do nothing before one
 * exists.
 */
public class OnLineMonitor {

	public static boolean debugLog = false;
	public static boolean verboseLog = false;
	/**
	 * Set by the constructor to the storage directory plus /OnlineMonitor when
	 * OnLineMonitorApp.storageDir is non-null; the directory is created if missing.
	 */
	static String cacheDir;

	public static boolean traceEnabled = false;
	/**
	 * OnlineMonitor单例
	 */
	private static OnLineMonitor instance;

	/**
	 * Minimum record and sample counts from smoothCalculate; while either count is below it,
	 * touches and interactions pull the next MSG_MONITORING to 500 ms out.
	 */
	static int checkThreshold = 20;
	/**
	 * 当前SDK版本
	 */
	static int sdkVersion = Build.VERSION.SDK_INT;
	/**
	 * Added to 1 to set the monitor thread's priority on devices scoring below 60; a larger Linux
	 * nice value means a lower scheduling priority.
	 */
	static int threadPriorityBase = 0;

	static final String TAG = "OnLineMonitor";
	/**
	 * MSG_QUEUE_IDLE, the MSG_MONITORING_CHECK_ANR ping, 14 and 15 are handled by MyHandler on the
	 * main thread; the other codes, plus 8 and 16, go to the monitor thread's handler, which also
	 * handles MSG_MONITORING_CHECK_ANR.
	 */
	static final int MSG_QUEUE_IDLE = 1;
	static final int MSG_MONITORING = 2;
	static final int ON_ACTIVITY_TIMEOUT = 3;
	static final int MSG_MONITORING_NOTIFY = 4;
	static final int MSG_MONITORING_CHECK_ANR = 5;
	static final int MSG_IDLE_CALLBACK = 6;
	static final int MSG_SLEEPING = 11;
	static final int MSG_MONITORING_CHECK_BLOCK = 12;
	static final int MSG_ON_BOOT_FINISHED = 13;

	/**
	 * Both are set by onBootTimeReady; commitBootFinished adds bootElapsedCount to bootSimpleTime
	 * to get the total boot time.
	 */
	long bootStartTime;
	int bootSimpleTime;
	/**
	 * Optional report sink; every report path here checks it for null, so leaving it unset only
	 * drops those reports.
	 */
	OnlineStatistics onlineStatistics;

	/**
	 * Record of the current screen. Without tracing, one object is created once and reset by
	 * startActivityRecord; with tracing, resetCounters drops it at each pause and
	 * markLifecycleStage creates the next one.
	 */
	ActivityRuntimeInfo activityRuntimeInfo;

	short layoutCount;
	short pauseCount;
	/**
	 * Queue of the thread that first called onActivityStarted; the idle handler is added to and
	 * removed from this queue.
	 */
	MessageQueue messageQueue;

	/**
	 * Start and resume timestamps; once a screen settles, the idle handler subtracts one of them
	 * to turn the idle times into offsets.
	 */
	long idleBaseTime;
	long resumeBaseTime;
	/**
	 * Wall-clock times while a screen is being measured, and offsets from the base time once it
	 * has settled.
	 */
	long firstIdleTime;
	long lastIdleTime;
	/**
	 * 最长的等待时间
	 */
	long maxIdleBlock;
	/**
	 * Idle callbacks since the screen started or resumed.
	 */
	int idleNotifyCount;

	/**
	 * True once the current screen has settled, so the idle handler does nothing more;
	 * collectActivityData reads traffic only in this state or before its first read.
	 */
	boolean idleStopped;
	/**
	 * MB; the larger of the two estimates computed in updateMemoryInfo.
	 */
	int heapHeadroom;
	// 标识是否是新进入的Activity
	boolean newActivity;

	/**
	 * True from onActivityStarted until the first pause. It makes the idle handler use
	 * idleBaseTime rather than resumeBaseTime, marks records as firstEnter, and stops
	 * onActivityResumed from opening a second record for the same start.
	 */
	boolean firstIdle = true;

	/**
	 * MB, from ActivityManager.MemoryInfo.threshold.
	 */
	long memThreshold = 0;

	/**
	 * 系统是否已经被ROOT了
	 */
	boolean rootedDevice = false;
	/**
	 * Page-fault counts of this process taken from cpuTracker, refreshed by updateCpuStat.
	 */
	int lastMajorFaults = 0;
	int majorFaults = 0;
	int maxMajorFaults;
	int minorFaults;
	int lastMinorFaults;

	int stateFlag = 0;
	/**
	 * Last level from onTrimMemory; startMonitoring clears UI_HIDDEN when the app comes back from
	 * the background.
	 */
	int trimMemoryLevel;
	/**
	 * 跟踪的内存调整级别，默认-1
	 */
	int lastTrimLevel = -1;
	/**
	 * Last memory level sent by MSG_MONITORING; a level is sent only when it differs from this
	 * value, so repeats are suppressed.
	 */
	int lastNotifyLevel;
	boolean inBackground;

	/**
	 * Heap figures, all in MB.
	 */
	long javaHeapTotal;
	long javaHeapFree;
	long javaHeapUsed;
	long pssKb;
	long usedMemPercent;
	long nativeHeapSize;
	long nativeHeapAllocated;
	/**
	 * Global GC counters and their baselines. The -1 sentinels make the first updateMemoryInfo
	 * seed the baselines, and resetCounters moves the baselines forward at each pause so that
	 * finishActivityRecord gets per-screen deltas.
	 */
	int gcCount;
	int lastGcCount;
	int blockingGcCount;
	int lastBlockingGcCount = -1;
	long gcTimeNs;
	long lastGcTime = -1;

	/**
	 * Cleared when checkBlockTimeout halts sampling; the next onTouchEvent sets it again and,
	 * under CPU tracing, restarts the block checks.
	 */
	boolean blockReported = true;

	ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
	TraceDetail.PerformancePeak peakInfo = new TraceDetail.PerformancePeak();

	/**
	 * Supplies CPU percentages, fault counts and load averages; updateCpuStat points cpuLoads at
	 * its loadAverage array.
	 */
	ProcessCpuTracker cpuTracker = new ProcessCpuTracker(android.os.Process.myPid());
	float[] cpuLoads = new float[3];

	/**
	 * The -1 sentinel makes the first updateProcessInfo record the starting counts.
	 */
	int initialRunningApps = -1;
	int initialRunningServices = -1;

	/**
	 * Starts at 100, the foreground importance value, and is refreshed by updateProcessInfo from
	 * this package's process entry. It is volatile because lifecycle calls read it on the main
	 * thread.
	 */
	volatile int appImportance = 100;

	/**
	 * The -1 values and the false flag are sentinels for the first battery, traffic and
	 * collectActivityData reads.
	 */
	int initialBatteryLevel = -1;
	long initialMobileRx = -1;
	boolean statsInitialized = false;

	/**
	 * Snapshot objects that onLineStat exposes; they are filled in place, so listeners holding
	 * onLineStat see the values change.
	 */
	MemroyStat memoryStat = new MemroyStat();
	CpuStat cpuStat = new CpuStat();
	IOStat ioStat = new IOStat();
	OnLineStat onLineStat;
	HardWareInfo hardWareInfo;
	EvaluateScore evaluateScore;
	DeviceInfo deviceInfo = new DeviceInfo();
	TrafficStatsInfo trafficStatsInfo = new TrafficStatsInfo();
	BatteryInfo batteryInfo = new BatteryInfo();
	PerformanceInfo performanceInfo = new PerformanceInfo();
	int myPid = android.os.Process.myPid();

	int initialIoWait = -1;

	/**
	 * Starts true so the first startMonitoring registers the receivers; MSG_SLEEPING sets it back
	 * after a stretch in the background.
	 */
	boolean sleeping = true;

	/**
	 * 当前监控启动的时间
	 */
	long startTime = System.currentTimeMillis();

	/**
	 * Minimum gap in ms between idle callbacks before the idle anchor moves; adjustThresholds sets
	 * it between 80 and 300.
	 */
	int idleNotifyInterval = 100;

	/**
	 * 两次检测的时间间隔;
	 */
	int monitorInterval = 2000;
	long zeroTime = 0;
	int maxBlockTime = 1000;

	/**
	 * Guarded by its own lock; the listeners are called on the monitor thread.
	 */
	protected ArrayList<OnLineMonitorNotify> notifyListeners = new ArrayList<OnLineMonitorNotify>(20);

	/**
	 * Created here but started only by startMonitorThread. Its onLooperPrepared creates
	 * threadHandler, so threadHandler stays null until then.
	 */
	protected MyHandlerThread monitorThread = new MyHandlerThread("OnLineMonitor", 0);
	/**
	 * Created lazily on the thread of the first onActivityStarted or markLifecycleStage call, and
	 * bound to that thread's looper.
	 */
	Handler mainHandler;
	Handler threadHandler;

	ActivityLifecycleCallback activityLifecycleCallback;
	protected LoadTimeCalculate loadTimeCalculate;
	protected SmoothCalculate smoothCalculate;
	protected boolean userInteracted = false;
	protected ArrayList<OnActivityLifeCycle> lifeCycleListeners = new ArrayList<OnActivityLifeCycle>();
	protected ArrayList<OnBootFinished> bootFinishedListeners = new ArrayList<OnBootFinished>();
	protected ArrayList<OnAccurateBootListener> accurateBootListeners = new ArrayList<OnAccurateBootListener>();
	/**
	 * Names of screens that have been paused at least once; it decides newActivity.
	 */
	HashMap<String, Boolean> launchedActivities = new HashMap<String, Boolean>(64);

	/**
	 * Times how long the screen takes to settle. Returning false drops the handler after each
	 * call, so while measuring, MSG_QUEUE_IDLE re-adds it 10 ms later. Returning true keeps it
	 * registered but inert once the screen has settled or when no screen is named.
	 */
	MessageQueue.IdleHandler idleHandler = new MessageQueue.IdleHandler() {
		@Override
		public boolean queueIdle() {
			dex2jar3.b(dex2jar3.a() ? 1 : 0);
			final long currentTime = System.currentTimeMillis();
			boolean rtn = false;
			if (idleStopped || currentActivityName == null) {
				rtn = true;
			} else {
				// An idle main queue counts as responsiveness for the ANR watch.
				lastUserActionTime = currentTime;
				// firstIdleTime is an anchor that moves to now only when at least
				// idleNotifyInterval ms have passed since it, while lastIdleTime keeps the first
				// idle time. With an interval of 100 and callbacks about every 10 ms from T, the
				// anchor steps T, T+100, T+200, and maxIdleBlock keeps the largest gap seen from
				// an anchor.
				if (firstIdleTime == 0) {
					firstIdleTime = currentTime;
					lastIdleTime = currentTime;
				} else {
					long useTime = currentTime - firstIdleTime;
					if (useTime >= idleNotifyInterval) {
						firstIdleTime = currentTime;
					}
					if (maxIdleBlock < useTime) {
						maxIdleBlock = useTime;
					}
				}

				idleNotifyCount++;
				// The screen counts as settled once the anchor is at least 1000 ms past the first
				// idle. Both times then become offsets from the start (first entry) or resume
				// base: starting at 0, with the first idle at 300 and the anchor at 1300,
				// firstIdleTime becomes 1300 and lastIdleTime 300.
				if ((firstIdleTime - lastIdleTime) >= 1000) {
					// Drops any pending re-add, so the handler stays off once this call returns
					// false.
					mainHandler.removeMessages(MSG_QUEUE_IDLE);
					if (firstIdle) {
						firstIdleTime = firstIdleTime - idleBaseTime;
						lastIdleTime = lastIdleTime - idleBaseTime;
					} else {
						// 跟最近的时间比较
						firstIdleTime = firstIdleTime - resumeBaseTime;
						lastIdleTime = lastIdleTime - resumeBaseTime;
					}
					idleStopped = true;

					// 分发启动完成消息
					if (bootPending && threadHandler != null) {
						threadHandler.removeMessages(MSG_ON_BOOT_FINISHED);
						threadHandler.sendEmptyMessage(MSG_ON_BOOT_FINISHED);
					}
					// Lifecycle listeners hear about the screen only after it settles, and a
					// sample follows 200 ms later.
					dispatchLifecycle(activityLifecycleCallback.currentActivity, 0);
					threadHandler.sendEmptyMessageDelayed(MSG_MONITORING, 200);
					if (debugLog) {
						Log.e(TAG, simpleClassName(currentActivityName) + " is idle，use time=" + firstIdleTime
								+ ",idleNotifyCount=" + idleNotifyCount + ", FistIdleTime=" + lastIdleTime
								+ ",MaxBlockIdletime=" + maxIdleBlock);
					}

					if (activityRuntimeInfo != null) {
						activityRuntimeInfo.firstIdleTime = (int) firstIdleTime;
						activityRuntimeInfo.idleNotifyCount = (short) idleNotifyCount;
					}
				} else {
					// Not settled yet: the handler is re-added in 10 ms, since returning false
					// removes it.
					mainHandler.sendEmptyMessageDelayed(MSG_QUEUE_IDLE, 10);
				}
			}
			return rtn;
		}
	};

	/**
	 * Each global layout adds to layoutCount and to the record's layoutCount and, like other
	 * events here, moves lastUserActionTime so the ANR watch sees the main thread as responsive.
	 */
	ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			dex2jar3.b(dex2jar3.a() ? 1 : 0);
			layoutCount++;
			if (activityRuntimeInfo != null)
				activityRuntimeInfo.layoutCount++;
			lastUserActionTime = System.currentTimeMillis();
		}
	};

	/**
	 * Keeps batteryInfo current from ACTION_BATTERY_CHANGED, which as a sticky broadcast is also
	 * delivered once right after registration.
	 */
	private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			dex2jar3.b(dex2jar3.a() ? 1 : 0);
			String action = intent.getAction();
			lastUserActionTime = System.currentTimeMillis();
			if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
				batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
				batteryVoltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
				batteryTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
				batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
				batteryHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
				if (initialBatteryLevel < 0)
					initialBatteryLevel = batteryLevel;

				// 判断当前电量情况，如果是临界情况通知
				if ((batteryStatus != BatteryManager.BATTERY_STATUS_CHARGING)
						&& (batteryLevel <= 15)) {
					if (!lowBatteryNotified) {
						lowBatteryNotified = true;
						sendNotifyMessage(40);
					}
				} else {
					lowBatteryNotified = false;
				}
				// These checks compare against batteryInfo before it is overwritten below, so the
				// assignments must come last. A status change to anything but full sends 41, and
				// the first broadcast counts as a change because batteryInfo.status starts at 0. A
				// health change into overheat sends 42.
				if (batteryInfo.status != batteryStatus && batteryStatus != BatteryManager.BATTERY_STATUS_FULL)
					sendNotifyMessage(41);

				if (batteryInfo.health != batteryHealth && batteryHealth == BatteryManager.BATTERY_HEALTH_OVERHEAT)
					sendNotifyMessage(42);
				batteryInfo.level = batteryLevel;
				batteryInfo.status = batteryStatus;
				batteryInfo.voltage = batteryVoltage;
				batteryInfo.health = batteryHealth;
				batteryInfo.temperature = batteryTemperature;
			}
		}
	};
	/**
	 * registerReceivers replaces it with the application context; MSG_SLEEPING unregisters through
	 * it, so it must be the same context that registered.
	 */
	volatile Context context;
	volatile Context appContext;

	/**
	 * Copied from activityLifecycleCallback on start and resume; while it is null the idle handler
	 * does nothing.
	 */
	String currentActivityName;
	ActivityManager activityManager;

	/**
	 * Samples taken in the current record; when it is 0, updateCpuStat restarts its sums.
	 */
	int sampleCounter;
	int highCpuSamples;

	float waitSum;
	float lastWaitSum;
	float waitMax;
	float waitCount;
	float lastExecRuntime;
	float execRuntime;
	int runningAppCount;
	int runningServiceCount;
	boolean lowMemory;
	/**
	 * 进入后台的时间
	 */
	long backgroundSince;
	/**
	 * Last sign that the main thread was responsive or that the user acted. The ANR check measures
	 * silence from here, and the idle handler, layouts, battery broadcasts, trim callbacks and
	 * touches all refresh it.
	 */
	long lastUserActionTime;
	/**
	 * Set by the monitor thread when a hang is suspected, and cleared by the main-thread ping if
	 * that ping runs in time.
	 */
	boolean anrSuspected;
	/**
	 * ANR级别 为-1时不启动ANR检测
	 */
	volatile int anrLevel;

	int anrCount;
	int lastAnrCount;
	int maxSysCpu, avgSysCpu, avgPidCpu, sysCpuPercent, pidCpuPercent, maxPidCpu;
	/**
	 * Name of the screen that was current when process CPU hit its highest value.
	 */
	String slowestScene;
	int sumSysCpu;
	int sumPidCpu;
	int sumIoWait;
	int avgIoWait;
	boolean schedMissing;
	/**
	 * Samples in the current record with a non-zero iowait delta; finishActivityRecord uses it as
	 * a fallback for ioWaitCountDelta.
	 */
	short ioWaitNonZeroCount;

	/**
	 * ioWaitSamples and scoreSum give avgScore, and memSamples and memSum give avgMemScore; all
	 * four count score samples, and resetCounters zeroes them at each pause.
	 */
	short ioWaitSamples;
	short memSamples;
	short memSum;
	int scoreSum;
	short avgScore;
	short avgMemScore;
	short initialRunningScore;
	short maxRunningScore;
	short minRunningScore;
	short maxMyPidScore;
	short minMyPidScore;

	int myPidScoreSum;
	int myPidScoreCount;
	int runningScoreSum;
	int runningScoreCount;

	/**
	 * Pixels; falls back to 75 when reflection fails.
	 */
	int statusBarHeight;

	/**
	 * systemScore is the hardware score, evaluated once; systemRunningScore and myPidScore are the
	 * latest samples, and the last* fields hold the previous sample for the change checks.
	 */
	short systemScore;
	short systemRunningScore;
	short myPidScore;
	short lastSystemScore;
	short lastMyPidScore;

	// 低电量消息
	boolean lowBatteryNotified;
	int batteryLevel;
	int batteryVoltage;
	double batteryTemperature;
	int batteryStatus;
	int batteryHealth;

	long mobileRxBytes;
	long mobileTxBytes;
	long totalRxBytes;
	long totalTxBytes;
	long initialMobileTx;
	long initialTotalRx;
	long initialTotalTx;

	/**
	 * Low-score streak (capped at 4) and the time of the last scoring pass.
	 */
	int lowScoreCount;
	long lastScoreCheck;

	/**
	 * Values read from /proc/<pid>/sched, with their baselines and running averages, kept by
	 * readSchedInfo and updateCpuStat.
	 */
	int iowaitSum;
	int iowaitCount;
	int lastIowaitCount;
	float avgPerCpu;
	int avgIoWaitCount;
	float avgCpuPerSample;
	int lastIowaitSum;
	int initialCpuWait;
	int lastIoWait;
	float lastCpuAvg;
	int initialIowaitCount;
	float initialAvgPerCpu;
	int cpuWaitBase;
	int iowaitCountDelta;
	float lastAvgCpuPerSample;
	int iowaitSumTotal;
	float avgPerCpuSum;
	long lastCheckTime;
	long lastMonitorTime;
	/**
	 * runnableThreads holds the total VM thread count from readThreadStats, and blockedThreads
	 * those in state 1 or 5 to 7; maxLoadCount and maxThreadCount keep the highest values of each.
	 */
	int runnableThreads, blockedThreads, maxLoadCount, maxThreadCount;
	/**
	 * Found by reflection in the constructor; null when the lookup failed.
	 */
	Method threadStatsMethod;
	int openFileCount;

	/**
	 * Holds the CPU core count from hardWareInfo; thresholds scale with it and avgCpuPerCore
	 * divides by it.
	 */
	short statusBarCheck;
	/**
	 * Holds the CPU frequency from hardWareInfo.
	 */
	float cpuLoadAvg;
	MyCallback componentCallback;
	/**
	 * Memory class values and sizes in MB; maxCanUseMem is largeMemoryClass when the app sets
	 * largeHeap.
	 */
	int memoryClass;
	int largeMemoryClass;
	String glEsVersion;
	int maxCanUseMem;
	long totalMem;
	long availMem;

	/**
	 * Set by onBootTimeReady; cleared by a successful commit or by the first pause.
	 */
	volatile boolean bootPending;
	/**
	 * Added to bootSimpleTime for the total; it must be positive for a commit.
	 */
	int bootElapsedCount;

	/**
	 * 截屏检测对象
	 */
	ScreenShotObserver screenShotObserver;
	/**
	 * 内存泄露检测回调函数
	 */
	OnMemoryLeakListener memoryLeakListener;

	TraceDetail traceDetail;

	/** Scrolling and touches are measured while monitorLevel is above SmoothCalculate's levels. */
	static int monitorLevel = 2;
	/** Set by ActivityLifecycleCallback at the first activity. */
	Context applicationContext;
	boolean restartCheck;
	boolean keepActivityName;
	boolean inTouch;
	boolean bootCheckStarted;
	int bootCheckCount;
	/** A first activity created within this many ms of process start makes a full cold boot. */
	long coldBootInterval = 1000;
	RuntimeState runtimeState = new RuntimeState();
	FirstActivityHandler firstActivityHandler = new FirstActivityHandler();
	/** The report shows an activity's total score as a share of this. */
	float scoreBase = 100f;
	/** Threads and tasks to check for leaks in the trace report; nothing registers any yet. */
	ArrayList<Object> workerThreads;
	ArrayList<Object> asyncTasks;

	/** What the lifecycle callback knows of the screen now. */
	static class RuntimeState {
		volatile boolean isTouching;
		WeakReference<Activity> bootActivity;
	}

	/** Runs once at the first activity: the screenshot observer starts watching from here. */
	class FirstActivityHandler {
		/**
		 * Creates the observer at most once; later calls keep the existing one.
		 */
		void onFirstActivity(Activity activity) {
			if (screenShotObserver == null)
				screenShotObserver = new ScreenShotObserver();
		}
	}

	/** Counts an event of the current screen (4: its state was saved). */
	void notifyEvent(int event) {
		// Does nothing when no record is open.
		if (activityRuntimeInfo != null)
			activityRuntimeInfo.eventCount++;
	}

	/**
	 * Adds a listener to the live instance; returns false before a constructor has run with a
	 * context, or for a null listener. Listeners are called on the monitor thread with each level
	 * from sendNotifyMessage, and a listener added twice is called twice. With method lists on,
	 * the listener's class is logged with the current screen.
	 */
	public static boolean addNotify(OnLineMonitorNotify listener) {
		boolean rtn = false;
		if (instance != null) {
			if (listener != null)
				synchronized (instance.notifyListeners) {
					instance.notifyListeners.add(listener);
					if (TraceDetail.enableMethodLists) {
						TraceDetail.MethodInfo info = new TraceDetail.MethodInfo();
						info.methodName = instance.currentActivityName;
						info.className = listener.getClass().getName();
						if (instance.traceDetail != null)
							instance.traceDetail.methodsC.add(info);
					}
					rtn = true;
				}
		}
		return rtn;
	}

	public static OnLineStat getOnLineStat() {
		// Null until a monitor has been constructed with a context.
		return instance == null ? null : instance.onLineStat;
	}

	/**
	 * Must run once: starting a thread twice throws IllegalThreadStateException. Until it runs,
	 * threadHandler is null, so no sampling, notify delivery or ANR watch takes place.
	 */
	public static void startMonitorThread() {
		if (instance != null) {
			if (instance.monitorThread != null)
				instance.monitorThread.start();
		}
	}

	/**
	 * Without a context it only logs and leaves instance unset. Otherwise it links itself and the
	 * two calculators into the lifecycle callback, builds onLineStat over the shared snapshot
	 * objects, and takes first readings of traffic, CPU, processes and memory, so scores and
	 * thresholds exist before any screen opens.
	 */
	@SuppressLint("NewApi")
	OnLineMonitor(Context context, ActivityLifecycleCallback lifecycleCallback,
			LoadTimeCalculate loadTimeCalculate, SmoothCalculate smoothCalculate) {
		this.context = context;
		if (this.context == null) {
			Log.e(TAG, "Context is null");
		} else {
			long currentTime = System.currentTimeMillis();
			instance = OnLineMonitor.this;
			if (OnLineMonitorApp.storageDir != null) {
				cacheDir = OnLineMonitorApp.storageDir
						+ "/OnlineMonitor";
				File cacheFile = new File(cacheDir);
				if (!cacheFile.exists())
					cacheFile.mkdir();
			}

			this.activityLifecycleCallback = lifecycleCallback;
			this.activityLifecycleCallback.monitor = OnLineMonitor.this;
			// smoothCalculate gets no default, and finishActivityRecord, onTouchEvent and
			// collectActivityData read its fields, so callers pass one.
			this.loadTimeCalculate = loadTimeCalculate == null ? new LoadTimeCalculate(
					OnLineMonitor.this) : loadTimeCalculate;
			this.activityLifecycleCallback.loadTimeCalculate = this.loadTimeCalculate;
			this.smoothCalculate = smoothCalculate;
			this.activityLifecycleCallback.smoothCalculate = smoothCalculate;
			onLineStat = new OnLineStat();
			onLineStat.batteryInfo = batteryInfo;
			onLineStat.cpuStat = cpuStat;
			onLineStat.deviceInfo = deviceInfo;
			onLineStat.ioStat = ioStat;
			onLineStat.memoryStat = memoryStat;
			onLineStat.performanceInfo = performanceInfo;
			onLineStat.trafficStatsInfo = trafficStatsInfo;
			// Seeds the traffic baselines; traceDetail does not exist yet, so its baseline is
			// taken on a later call.
			updateTrafficStats();
			if (hardWareInfo == null)
				hardWareInfo = new HardWareInfoImpl(OnLineMonitor.this, context);
			if (evaluateScore == null) {
				evaluateScore = new EvaluateScoreImpl();
			}
			if (traceEnabled) {
				traceDetail = new TraceDetail(OnLineMonitor.this);
				traceDetail.failCount = android.os.Process.myTid();
				traceDetail.maxCpuIndex = android.os.Process
						.getThreadPriority(traceDetail.failCount);
				traceDetail.maxTraceFiles = Thread.currentThread().getPriority();
			}
			// Looks up the VM's internal getThreadStats so readThreadStats can decode thread
			// states; if the lookup fails, the exception is swallowed, threadStatsMethod stays
			// null and the thread counts stay 0.
			try {
				Class<?> debugClass = Class
						.forName("org.apache.harmony.dalvik.ddmc.DdmVmInternal");
				threadStatsMethod = debugClass.getMethod("getThreadStats");
				if (traceEnabled) {
					Class<?> threadClass = Class.forName("java.lang.Thread");
					traceDetail.singletonInstanceField = threadClass
							.getDeclaredField("count");
					traceDetail.singletonInstanceField.setAccessible(true);
					if (traceDetail.singletonInstanceField != null) {
						traceDetail.stateCounts[0] = traceDetail.singletonInstanceField
								.getInt(Thread.class);
					}
				}
			} catch (Exception e) {
				if (debugLog) {
					e.printStackTrace();
				}
			}
			statusBarCheck = (short) hardWareInfo.getCpuCount();
			cpuLoadAvg = hardWareInfo.getCpuFrequency();
			deviceInfo.cpuFrequency = cpuLoadAvg;
			long totalMemory = hardWareInfo.getStorageSize();
			deviceInfo.storageSize = totalMemory;
			deviceInfo.cpuCount = statusBarCheck;
			componentCallback = new MyCallback();
			activityManager = (ActivityManager) this.context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// First CPU, process and memory readings are taken only when an ActivityManager is
			// available; byte sizes become MB through two divisions by 1024.
			if (activityManager != null) {
				cpuTracker.statFieldCount = statusBarCheck;
				cpuTracker.getCpuUsage();
				updateProcessInfo();
				updateCpuStat();
				activityManager.getMemoryInfo(memoryInfo);
				memoryClass = activityManager.getMemoryClass();
				largeMemoryClass = activityManager.getLargeMemoryClass();
				glEsVersion = activityManager.getDeviceConfigurationInfo()
						.getGlEsVersion();
				maxCanUseMem = OnLineMonitorApp.largeHeap ? largeMemoryClass
						: memoryClass;
				// MemoryInfo.totalMem exists from API 16; older devices, or a failing read, fall
				// back to /proc/meminfo.
				if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
					try {
						totalMem = memoryInfo.totalMem / 1024 / 1024;
					} catch (Throwable t) {
						totalMem = readTotalMemFromFile();
					}
				} else {
					totalMem = readTotalMemFromFile();
				}
				memThreshold = memoryInfo.threshold / 1024 / 1024;
				availMem = memoryInfo.availMem / 1024 / 1024;
				lowMemory = memoryInfo.lowMemory;

				memoryStat.maxCanUseMem = maxCanUseMem;
				deviceInfo.memThreshold = (int) memThreshold;
				deviceInfo.totalMemory = totalMem;
				// Scores come before thresholds. avgScore is still 0 here because only
				// updateCpuScore has run, so adjustThresholds falls to its last tier until message
				// 8 re-runs it in the foreground.
				updateCpuScore();
				adjustThresholds();
				if (verboseLog) {
					long tmp = System.currentTimeMillis();

					Log.e(TAG, "MaxCanUseMem=" + maxCanUseMem
							+ ", DeviceTotalMemory="
							+ totalMem + ",MemThreshold=" + memThreshold
							+ ",AvailMemory=" + availMem + ",UseTime="
							+ (tmp - currentTime));
					if (lowMemory) {
						Log.e(TAG, "Memory is Critical!");
					}

				}
			}
		}
	}

	@SuppressLint("NewApi")
	void initStatusBarHeight() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (TraceDetail.debugEnabled && TraceDetail.hookLevel > 0) {
			threadHandler.sendEmptyMessageDelayed(ON_ACTIVITY_TIMEOUT,
					TraceDetail.hookLevel);
		}

		threadHandler.sendEmptyMessageDelayed(MSG_MONITORING, 0);

		if (statusBarHeight == 0) {
			try {
				Class<?> c;
				// Reads the framework's internal dimension id by reflection; any failure leaves 75
				// px.
				c = Class.forName("com.android.internal.R$dimen");
				Object obj = null;
				obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = Integer.parseInt(field.get(obj).toString());
				statusBarHeight = context.getResources().getDimensionPixelSize(
						x);
			} catch (Exception e) {
				statusBarHeight = 75;
			}
		}
		if (verboseLog) {
			Log.e(TAG, "StatusBarHeight=" + statusBarHeight);
		}
		rootedDevice = checkRootFiles();
	}

	/**
	 * 根据设备得分设定门限
	 */
	void adjustThresholds() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Tiers go from the strongest device to the weakest and the first match wins. Example:
		// systemScore 90, systemRunningScore 80 and avgScore 75 fail the first tier and take the
		// second, giving thresholds of cpuCount and 2 × cpuCount, an idle interval of 100 ms,
		// sampling every 3500 ms and a load threshold of 400. With systemScore 40,
		// initialRunningScore 70 and avgScore 55 no tier matches and every value stays;
		// maxBlockTime changes only in some tiers.
		if (systemScore >= 85 && systemRunningScore >= 85 && avgScore >= 70) {
			onLineStat.lowThreshold = statusBarCheck;
			onLineStat.highThreshold = (short) (statusBarCheck * 2);
			idleNotifyInterval = 80;
			monitorInterval = 3000;
			loadTimeCalculate.idleThreshold = 80;
			loadTimeCalculate.loadThreshold = 250;
		} else if (systemScore >= 85 && systemRunningScore >= 70
				&& avgScore >= 70) {
			onLineStat.lowThreshold = statusBarCheck;
			onLineStat.highThreshold = (short) (statusBarCheck * 2);
			idleNotifyInterval = 100;
			monitorInterval = 3500;
			loadTimeCalculate.idleThreshold = 100;
			loadTimeCalculate.loadThreshold = 400;
		} else if (systemScore >= 60 && systemRunningScore >= 70
				&& avgScore >= 70) {
			onLineStat.lowThreshold = statusBarCheck;
			onLineStat.highThreshold = (short) (statusBarCheck * 2);
			idleNotifyInterval = 200;
			monitorInterval = 4000;
			loadTimeCalculate.idleThreshold = 120;
			loadTimeCalculate.loadThreshold = 500;
			maxBlockTime = 1200;
		} else if (systemScore >= 60 && systemRunningScore >= 60
				&& avgScore >= 60) {
			onLineStat.lowThreshold = statusBarCheck;
			onLineStat.highThreshold = (short) (statusBarCheck * 3 / 2);
			idleNotifyInterval = 250;
			monitorInterval = 4500;
			loadTimeCalculate.idleThreshold = 150;
			loadTimeCalculate.loadThreshold = 600;
		} else if (systemScore >= 50 && systemRunningScore > 60
				&& avgScore > 60) {
			onLineStat.lowThreshold = statusBarCheck;
			onLineStat.highThreshold = (short) (statusBarCheck * 3 / 2);
			idleNotifyInterval = 250;
			monitorInterval = 5000;
			loadTimeCalculate.idleThreshold = 180;
			loadTimeCalculate.loadThreshold = 700;
			maxBlockTime = 1500;
		} else if (systemScore >= 50 && systemRunningScore >= 60
				&& avgScore >= 60) {
			onLineStat.lowThreshold = (short) (statusBarCheck * 4 / 5);
			onLineStat.highThreshold = (short) (statusBarCheck * 6 / 5);
			idleNotifyInterval = 300;
			monitorInterval = 5500;
			loadTimeCalculate.idleThreshold = 220;
			loadTimeCalculate.loadThreshold = 800;
			maxBlockTime = 1500;
		} else if (initialRunningScore <= 50 || avgScore <= 50) {
			onLineStat.lowThreshold = (short) (statusBarCheck * 3 / 5);
			onLineStat.highThreshold = (short) (statusBarCheck);
			idleNotifyInterval = 300;
			monitorInterval = 6000;
			loadTimeCalculate.idleThreshold = 250;
			loadTimeCalculate.loadThreshold = 900;
			maxBlockTime = 2000;
		}

	}

	/**
	 * Parses the first line of /proc/meminfo as kB and returns MB: MemTotal: 3882000 kB becomes
	 * 3882000 / 1024 = 3791. Any read or parse error returns 1024, and an empty file returns 0.
	 */
	int readTotalMemFromFile() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		int rtn = 1024;
		try {
			FileReader reader = new FileReader("/proc/meminfo");
			BufferedReader in = new BufferedReader(reader);
			String str = in.readLine();
			in.close();
			int memSize = 0;
			if (str != null) {
				memSize = Integer.parseInt(str.replace("MemTotal:", "")
						.replace("kB", "").replace(" ", ""));
			}
			rtn = memSize / 1024;
			if (verboseLog) {
				Log.e(TAG, "getTotalMemFromFile=" + rtn);
			}
		} catch (Exception e) {
		}
		return rtn;
	}

	/**
	 * 注册广播接收者
	 */
	void registerReceivers() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Both registrations go through the application context, which also becomes context so
		// that MSG_SLEEPING unregisters through the same object; failures are ignored.
		if (appContext != null) {
			context = appContext;
			try {
				context.registerReceiver(batteryReceiver, new IntentFilter(
						Intent.ACTION_BATTERY_CHANGED));
			} catch (Exception e) {
			}
			try {
				context.registerComponentCallbacks(componentCallback);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Cancels a pending sleep and restarts the 5 s ANR check. Before the monitor thread's handler
	 * exists it posts 14, whose MyHandler case calls this method again, so it keeps retrying
	 * through the main queue until threadHandler is set.
	 */
	void resetAnrTimer() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (threadHandler != null) {
			threadHandler.removeMessages(MSG_SLEEPING);
			lastUserActionTime = System.currentTimeMillis();
			threadHandler.sendEmptyMessageDelayed(MSG_MONITORING_CHECK_ANR,
					5000);
			if (traceEnabled) {
				threadHandler.removeMessages(MSG_MONITORING_CHECK_BLOCK);
				threadHandler.sendEmptyMessage(MSG_MONITORING_CHECK_BLOCK);
			}
		} else if (mainHandler != null) {
			mainHandler.sendEmptyMessage(14);
		}
	}

	/**
	 * 开始监控
	 */
	void startMonitoring() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Waking from sleep re-registers the receivers and restarts the ANR timer. It also clears
		// inBackground, so the return-from-background branch below, with level 51 and the
		// screenshot re-enable, runs only when monitoring was not asleep.
		if (sleeping) {
			sleeping = false;
			inBackground = false;
			onLineStat.inBackground = false;
			lastTrimLevel = trimMemoryLevel;
			appContext = context.getApplicationContext();

			if (appContext != null) {
				registerReceivers();
			}
			resetAnrTimer();
			onLineStat.sleeping = false;
		}
		if (inBackground) {
			inBackground = false;
			onLineStat.inBackground = false;
			// UI_HIDDEN belongs to the background just left; clearing it stops MSG_MONITORING from
			// reporting memory level 2.
			if (trimMemoryLevel == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
				trimMemoryLevel = 0;

			if (threadHandler != null) {
				sendNotifyMessage(51);
			}
			if (!sleeping && threadHandler != null) {
				threadHandler.removeMessages(MSG_SLEEPING);
			}
			if (screenShotObserver != null) {
				screenShotObserver.setEnabled(true);
			}
		}
		backgroundSince = 0;
	}

	/**
	 * Reads device-wide byte counters, and any throwable keeps the previous values. The first read
	 * after construction, or after resetCounters sets initialMobileRx back to -1, becomes the
	 * baseline for the *TotalKb figures.
	 */
	void updateTrafficStats() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		try {
			mobileRxBytes = TrafficStats.getMobileRxBytes();
			mobileTxBytes = TrafficStats.getMobileTxBytes();

			totalRxBytes = TrafficStats.getTotalRxBytes();
			totalTxBytes = TrafficStats.getTotalTxBytes();
		} catch (Throwable t) {

		}
		if (initialMobileRx < 0) {
			initialMobileRx = mobileRxBytes;
			initialMobileTx = mobileTxBytes;
			initialTotalRx = totalRxBytes;
			initialTotalTx = totalTxBytes;
		}

		if (traceEnabled) {
			if (traceDetail != null) {
				if (traceDetail.baseMobileRx < 0) {
					traceDetail.baseMobileRx = initialMobileRx;
					traceDetail.baseTotalTx = initialMobileTx;
					traceDetail.baseTotalRx = initialTotalRx;
					traceDetail.baseMobileTx = initialTotalTx;
				}
			}
		}

	}

	/**
	 * 更新Running应用数和Service数
	 */
	void updateProcessInfo() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (activityManager != null) {
			List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
					.getRunningAppProcesses();
			if (runningAppProcesses != null) {
				runningAppCount = runningAppProcesses.size();
				if (context != null) {
					// 取出当前应用的RunningAppProcessInfo
					ActivityManager.RunningAppProcessInfo runningAppProcessInfo;
					for (int index = 0; index < runningAppCount; index++) {
						runningAppProcessInfo = runningAppProcesses.get(index);
						// appImportance comes from the entry whose process name equals the package
						// name, so the app's other processes are ignored.
						if (runningAppProcessInfo.processName.equals(context
								.getPackageName())) {
							appImportance = runningAppProcessInfo.importance;
							break;
						}
					}
				}
			}
			// The service count is capped by the 200 passed here.
			List<ActivityManager.RunningServiceInfo> runningServices = activityManager
					.getRunningServices(200);

			if (runningServices != null) {
				runningServiceCount = runningServices.size();
			}
			// From API 23 the count is replaced by the number of /proc entries whose name starts
			// with a digit and has at least 5 characters: 12345 counts, while 987 and self do not.
			if (sdkVersion >= Build.VERSION_CODES.M) {
				try {
					File procDir = new File("/proc");
					if (procDir.exists() && procDir.isDirectory()) {
						String[] files = procDir.list(new FilenameFilter() {
							@Override
							public boolean accept(File dir, String name) {
								dex2jar3.b(dex2jar3.a() ? 1 : 0);
								if (name != null && name.length() >= 5
										&& name.charAt(0) >= '0'
										&& name.charAt(0) <= '9') {
									return true;
								}
								return false;
							}
						});
						if (files != null) {
							runningAppCount = files.length;
							if (verboseLog) {
								Log.e(TAG, ">=6.0 RunningProgress="
										+ runningAppCount);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			if (initialRunningApps < 0) {
				initialRunningApps = runningAppCount;
				initialRunningServices = runningServiceCount;
			}

			performanceInfo.importance = appImportance;
			performanceInfo.runningAppCount = runningAppCount;
			performanceInfo.runningServiceCount = runningServiceCount;
			if (verboseLog) {
				Log.e(TAG, "RunningApp=" + runningAppCount
						+ ", RunningServices=" + runningServiceCount
						+ ",AppProgressImportance=" + appImportance);
			}
			if (traceEnabled) {
				if (traceDetail != null) {
					if (traceDetail.lastGcTime <= 0) {
						traceDetail.lastGcTime = cpuTracker.totalTime;
						traceDetail.lastAllocTime = cpuTracker.userTime;
						if (TraceDetail.enableServiceTrace
								&& traceDetail.threadStartTimes == null) {
							traceDetail.threadStartTimes = traceDetail
									.getProcessCpuTimes(runningAppProcesses,
											true);
						}
					}
				}
			}
		}
	}

	/**
	 * Main-thread entry for a new screen. It resets idle timing, captures this thread's queue and
	 * creates mainHandler on it the first time, adds the idle handler, wakes monitoring and opens
	 * a record. When the last known importance is not foreground, message 8 is queued so the
	 * monitor thread re-checks the background state.
	 */
	void onActivityStarted(Activity activity) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		idleBaseTime = System.currentTimeMillis();
		firstIdleTime = 0;
		lastIdleTime = 0;
		idleNotifyCount = 0;
		maxIdleBlock = 0;
		currentActivityName = activityLifecycleCallback.activityName;

		onLineStat.activityName = currentActivityName;
		backgroundSince = 0;

		idleStopped = false;
		if (messageQueue == null) {
			messageQueue = Looper.myQueue();
		}
		messageQueue.addIdleHandler(idleHandler);
		if (mainHandler == null) {
			mainHandler = new MyHandler();
			lastUserActionTime = idleBaseTime;
		}

		firstIdle = true;

		lastAnrCount = anrCount;
		if (threadHandler != null) {
			threadHandler.sendEmptyMessageDelayed(MSG_MONITORING, 100);
			if (appImportance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				threadHandler.removeMessages(8);
				threadHandler.sendEmptyMessage(8);
			}
		}
		// Traffic is refreshed only after the first collectActivityData; before that, the
		// constructor's read serves as the baseline.
		if (statsInitialized)
			updateTrafficStats();
		startMonitoring();

		newActivity = launchedActivities.containsKey(currentActivityName) ? false
				: true;
		startActivityRecord(idleBaseTime);
		if (traceEnabled)
			traceDetail.recordActivity(activity);
	}

	/**
	 * Opens the record for the current screen. Several fields hold a starting value that
	 * finishActivityRecord later turns into a delta: duration gets the start timestamp,
	 * threadCountDelta the thread count, anrCount the ANR count and, under tracing,
	 * loadedClassCount the class count. Without tracing the same record is reused, so every
	 * per-screen field is zeroed here.
	 */
	void startActivityRecord(long now) {
		if (traceEnabled && TraceDetail.scoreLowBound > TraceDetail.isBootPath) {
			threadHandler.sendEmptyMessage(MSG_MONITORING);
			TraceDetail.isBootPath++;
		} else if (!traceEnabled && activityRuntimeInfo == null) {
			activityRuntimeInfo = new ActivityRuntimeInfo();
		}

		onLineStat.activityRuntimeInfo = activityRuntimeInfo;
		ioWaitNonZeroCount = 0;
		// startTime is idleBaseTime even for a record opened on resume, while duration starts at
		// now.
		activityRuntimeInfo.startTime = idleBaseTime;
		activityRuntimeInfo.isNewActivity = newActivity;
		activityRuntimeInfo.activityName = currentActivityName;
		activityRuntimeInfo.duration = now;
		activityRuntimeInfo.startPss = (short) pssKb;
		activityRuntimeInfo.startJavaHeap = (short) javaHeapTotal;
		activityRuntimeInfo.startNativeHeap = (short) nativeHeapSize;
		if (traceEnabled) {
			activityRuntimeInfo.loadedClassCount = Debug.getLoadedClassCount();
		}

		activityRuntimeInfo.anrCount = (short) anrCount;
		activityRuntimeInfo.firstEnter = firstIdle;
		activityRuntimeInfo.threadCountDelta = runnableThreads;
		onLineStat.idleTimeout = false;

		activityRuntimeInfo.realRunTime = 0;
		activityRuntimeInfo.eventCount = 0;
		activityRuntimeInfo.initialStateTime = 0;
		activityRuntimeInfo.timeoutCount = 0;
		activityRuntimeInfo.scrollCount = 0;
		activityRuntimeInfo.lightThreads = 0;
		activityRuntimeInfo.startCount = 0;
		activityRuntimeInfo.loadTime = 0;
		activityRuntimeInfo.clickCount = 0;
		activityRuntimeInfo.popupCount = 0;
		activityRuntimeInfo.extraCount = 0;
		activityRuntimeInfo.extraTime = 0;
		activityRuntimeInfo.activityScore = 0;
		activityRuntimeInfo.fps = 0;
		activityRuntimeInfo.smoothEventCount = 0;
		activityRuntimeInfo.smoothFrames = 0;
		activityRuntimeInfo.smoothTime = 0;
		activityRuntimeInfo.smoothDroppedFrames = 0;
		activityRuntimeInfo.smoothMaxDelay = 0;
		activityRuntimeInfo.smoothSlowFrames = 0;
		activityRuntimeInfo.extraCount = 0;
		activityRuntimeInfo.extraTime = 0;

		activityRuntimeInfo.layoutCount = 0;
		activityRuntimeInfo.cpuLoadCount = 0;
		activityRuntimeInfo.changingState = 0;
		reportActivityInfo();

	}

	/**
	 * 每次Activity结束时，需要统计的数据;
	 */
	void finishActivityRecord() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (activityRuntimeInfo != null) {
			// Example: a duration of 10000 at open and a close at 13500 give 3500 ms.
			activityRuntimeInfo.duration = System.currentTimeMillis()
					- activityRuntimeInfo.duration;
			activityRuntimeInfo.threadCountDelta = runnableThreads
					- activityRuntimeInfo.threadCountDelta;
			activityRuntimeInfo.endPss = (short) pssKb;
			activityRuntimeInfo.usedMemPercent = (short) usedMemPercent;
			activityRuntimeInfo.endJavaHeap = (short) javaHeapTotal;
			activityRuntimeInfo.endJavaHeapUsed = (short) javaHeapUsed;
			activityRuntimeInfo.endNativeHeap = (short) nativeHeapSize;
			// The GC deltas use baselines that resetCounters moves forward after each pause, so
			// they cover this screen only.
			activityRuntimeInfo.anrCount = (short) (anrCount - activityRuntimeInfo.anrCount);
			activityRuntimeInfo.gcCount = gcCount - lastGcCount;
			activityRuntimeInfo.blockingGcCount = blockingGcCount
					- lastBlockingGcCount;
			activityRuntimeInfo.blockingGcTime = gcTimeNs - lastGcTime;
			activityRuntimeInfo.avgIoWait = (short) avgIoWait;
			activityRuntimeInfo.avgPidScore = avgScore;
			activityRuntimeInfo.avgRunningScore = avgMemScore;
			activityRuntimeInfo.avgPidCpu = (short) avgPidCpu;
			activityRuntimeInfo.avgSysCpu = (short) avgSysCpu;
			if (traceEnabled)
				activityRuntimeInfo.loadedClassCount = Debug.getLoadedClassCount()
						- activityRuntimeInfo.loadedClassCount;
			activityRuntimeInfo.smoothEventCount = smoothCalculate.eventCount;
			activityRuntimeInfo.smoothFrames = smoothCalculate.frameCount;
			activityRuntimeInfo.smoothTime = smoothCalculate.totalTime;
			activityRuntimeInfo.smoothMaxDelay = smoothCalculate.maxDelay;
			activityRuntimeInfo.smoothDroppedFrames = smoothCalculate.droppedFrames;
			activityRuntimeInfo.smoothSlowFrames = smoothCalculate.slowFrames;
			activityRuntimeInfo.nativeHeapAllocated = (short) nativeHeapAllocated;
			activityRuntimeInfo.avgIoWaitTime = avgIoWaitCount * 10;
			iowaitCountDelta = iowaitCount - initialCpuWait;
			activityRuntimeInfo.ioWaitCountDelta = iowaitCountDelta;
			activityRuntimeInfo.avgCpuPerCore = avgCpuPerSample / statusBarCheck;
			lastAvgCpuPerSample = avgCpuPerSample;
			// Zero or negative results fall back to avgIoWait × 10, the count of non-zero iowait
			// samples, and the first load average.
			if (activityRuntimeInfo.avgIoWaitTime <= 0)
				activityRuntimeInfo.avgIoWaitTime = avgIoWait * 10;
			if (activityRuntimeInfo.ioWaitCountDelta <= 0)
				activityRuntimeInfo.ioWaitCountDelta = ioWaitNonZeroCount;
			if (activityRuntimeInfo.avgCpuPerCore == 0)
				activityRuntimeInfo.avgCpuPerCore = cpuLoads[0];
			// Only records opened by onActivityStarted (firstEnter) get an activityScore; records
			// opened on resume keep 0.
			if (evaluateScore != null && activityRuntimeInfo.firstEnter)
				activityRuntimeInfo.activityScore = evaluateScore
						.evaluateActivity(OnLineMonitor.this,
								activityRuntimeInfo);
			if (traceEnabled)
				traceDetail.activityInfos.add(activityRuntimeInfo);
		}
	}

	/**
	 * Tracing only. It stamps when a stage from 0 to 4, the size of the arrays, first starts and
	 * posts message 15 to the front of the main queue; MyHandler then stores the time until that
	 * message runs. Stages up to 2 use the current record, later stages look the activity up in
	 * traceDetail.activityRuntimeMap and are skipped when it is absent, and a stage already
	 * stamped is not stamped again.
	 */
	void markLifecycleStage(Activity activity, int stage) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (traceEnabled) {
			if (activityRuntimeInfo == null) {
				activityRuntimeInfo = new ActivityRuntimeInfo();
				activityRuntimeInfo.stageStartTimes = new long[5];
				activityRuntimeInfo.stageDurations = new long[5];
				activityRuntimeInfo.activityName = simpleClassName(activity.getClass()
						.getName());
			}
			ActivityRuntimeInfo runtimeInfo;
			if (stage <= 2) {
				runtimeInfo = activityRuntimeInfo;
			} else {
				runtimeInfo = traceDetail.activityRuntimeMap.get(activity);
			}
			if (runtimeInfo != null) {
				if (runtimeInfo.stageStartTimes[stage] <= 0) {
					long now = System.currentTimeMillis();
					runtimeInfo.stageStartTimes[stage] = now;
					if (mainHandler == null)
						mainHandler = new MyHandler();
					mainHandler.sendMessageAtFrontOfQueue(Message.obtain(
							mainHandler, 15, stage, 0,
							runtimeInfo));
				}
			}
		}
	}

	/**
	 * Resets idle timing against resumeBaseTime. The resume right after a start goes no further,
	 * since firstIdle is still true and onActivityStarted already opened the record; a resume
	 * after a pause re-adds the idle handler, opens a fresh record and recomputes load time.
	 */
	void onActivityResumed(Activity activity) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		resumeBaseTime = System.currentTimeMillis();
		currentActivityName = activityLifecycleCallback.activityName;
		lastUserActionTime = resumeBaseTime;

		firstIdleTime = 0;
		lastIdleTime = 0;
		idleNotifyCount = 0;
		backgroundSince = 0;
		maxIdleBlock = 0;

		startMonitoring();
		if (!firstIdle) {
			if (messageQueue != null) {
				idleStopped = false;
				messageQueue.addIdleHandler(idleHandler);
			}
		}
		if (threadHandler != null) {
			threadHandler.sendEmptyMessageDelayed(MSG_MONITORING, 100);
			if (appImportance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				threadHandler.removeMessages(8);
				threadHandler.sendEmptyMessage(8);
			}
		}

		updateTrafficStats();
		// 第一次Resumed不要统计；
		if (!firstIdle) {
			newActivity = !launchedActivities.containsKey(currentActivityName);
			startActivityRecord(resumeBaseTime);
			loadTimeCalculate.computeLoadTime(false);
		}
	}

	/**
	 * Closes the screen: marks it as seen, ends smooth measuring, finalizes a boot still pending,
	 * then collects and closes the record. collectActivityData must run before resetCounters,
	 * which zeroes the sample sums and GC baselines the record reads. bootPending is cleared even
	 * when the commit rejected the boot.
	 */
	void onActivityPaused(Activity activity) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		launchedActivities.put(currentActivityName, Boolean.FALSE);
		firstIdle = false;
		if (smoothCalculate != null) {
			if (smoothCalculate.running) {
				smoothCalculate.stop();
			}
		}
		if (bootPending) {
			commitBootFinished();
			dispatchBootFinished();
			bootPending = false;
		}

		collectActivityData();
		resetCounters();
	}

	/**
	 * Records the boot with onlineStatistics only when it is pending, valid, has a sink and has a
	 * positive bootElapsedCount; the total is bootSimpleTime + bootElapsedCount. A boot that went
	 * to the background, or whose total exceeds OnLineMonitorApp.maxBootTime, is logged and
	 * dropped, and bootPending stays set in every failed case.
	 */
	void commitBootFinished() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (!bootPending || !OnLineMonitorApp.bootValid || onlineStatistics == null
				|| bootElapsedCount <= 0) {
			if (debugLog)
				Log.e(TAG, "commmitBootFinished Error BootSimpTime="
						+ bootSimpleTime + ", TotalBootTime="
						+ (bootSimpleTime + bootElapsedCount)
						+ ",iscorrect=" + OnLineMonitorApp.bootValid);
		} else {

			if (debugLog)
				Log.e(TAG, "BootSimpTime="
						+ bootSimpleTime + ", TotalBootTime="
						+ (bootSimpleTime + bootElapsedCount));
			if (OnLineMonitorApp.bootInBackground) {
				if (debugLog)
					Log.e(TAG, "无效的启动,启动过程中界面进入过后台!");
			} else if (bootSimpleTime + bootElapsedCount > OnLineMonitorApp.maxBootTime) {
				if (debugLog)
					Log.e(TAG, "无效的启动,数据异常!");
			} else {
				onlineStatistics.recordStat(onLineStat, bootSimpleTime,
						bootSimpleTime + bootElapsedCount, OnLineMonitorApp.bootStatType,
						OnLineMonitorApp.bootStatSource);
				bootPending = false;
			}
		}
	}

	/**
	 * 界面不可见时，需要设置相关标识
	 */
	void onUiHidden(Activity activity) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Acts only when no activity is started. Message 8 is re-armed for 15 s, and when it
		// fires, case 8 takes the background path only if inBackground is still set.
		if (activityLifecycleCallback.startedCount == 0) {
			inBackground = true;
			onLineStat.inBackground = true;
			lastUserActionTime = System.currentTimeMillis();
			backgroundSince = OnLineMonitor.this.lastUserActionTime;
			threadHandler.removeMessages(8);
			threadHandler.sendEmptyMessageDelayed(8, 15000);
			if (debugLog) {
				Log.e(TAG, "UI is hidden! ");
			}
		}
	}

	/**
	 * Queues level as arg1 of MSG_MONITORING_NOTIFY, and listeners run later on the monitor
	 * thread; threadHandler must already exist.
	 */
	void sendNotifyMessage(int level) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		threadHandler
				.sendMessage(threadHandler.obtainMessage(MSG_MONITORING_NOTIFY,
						level, 0));
	}

	void reportActivityInfo() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (onlineStatistics != null)
			onlineStatistics.onActivityCreated(
					activityLifecycleCallback.currentActivity, onLineStat,
					activityRuntimeInfo);
	}

	void reportActivityEnd() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// While a valid boot is pending, accurate-boot listeners get stage 1, which clears them,
		// before onlineStatistics is told the screen paused.
		if (bootPending && OnLineMonitorApp.bootValid) {
			dispatchAccurateBoot(1);
			if (traceDetail != null) {
				traceDetail.lastRunTime = Debug.threadCpuTimeNanos();
				if (traceEnabled)
					traceDetail.sampleCount = traceDetail.threadInfos.size();
			}
		}
		if (onlineStatistics != null) {
			onlineStatistics
					.onActivityPaused(activityLifecycleCallback.currentActivity,
							onLineStat, activityRuntimeInfo);
		}
	}

	/**
	 * 回调Lifecycle接口
	 * 
	 * @param activity
	 *            ：Activity对象
	 * @param stage
	 *            :0(onActivityCreated)
	 */
	void dispatchLifecycle(Activity activity, int stage) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Only stage 0 reaches onlineStatistics, as onActivityResumed.
		if (onlineStatistics != null) {
			if (stage == 0) {
				onlineStatistics.onActivityResumed(
						activityLifecycleCallback.currentActivity, onLineStat,
						activityRuntimeInfo);
			}
		}
		// The list stays locked through every callback and its size is read once, so listeners
		// added during dispatch are not called this round; a listener's exception is swallowed so
		// the rest still run.
		synchronized (lifeCycleListeners) {
			int totalCount = lifeCycleListeners.size();
			for (int i = 0; i < totalCount; i++) {
				OnActivityLifeCycle cycler = lifeCycleListeners.get(i);
				try {
					if (cycler != null) {
						long baseTime = 0;
						long start = 0;
						if (TraceDetail.enableMethodLists) {
							baseTime = System.currentTimeMillis();
							start = Debug.threadCpuTimeNanos();
						}

						if (stage == 0)
							cycler.onActivityCreated(activity, onLineStat);
						else if (stage == 1)
							cycler.onActivityStartedCallback(activity,
									onLineStat);
						else if (stage == 2)
							cycler.onActivityResumedCallback(activity,
									onLineStat);
						else if (stage == 3)
							cycler.onActivityPausedCallback(activity,
									onLineStat);
						else if (stage == 4)
							cycler.onActivityStoppedCallback(activity,
									onLineStat);
						else if (stage == 5)
							cycler.onActivitySaveState(activity, onLineStat);
						else if (stage == 6)
							cycler.onActivityDestroyed(activity, onLineStat);
						// With method lists on, a listener taking at least
						// TraceDetail.maxStackDepth ms of wall time is logged with its CPU ms and
						// with the stage in depth.
						if (TraceDetail.enableMethodLists) {
							long now = System.currentTimeMillis();
							start = Debug.threadCpuTimeNanos() - start;
							baseTime = now - baseTime;
							if (baseTime >= TraceDetail.maxStackDepth) {
								TraceDetail.MethodInfo methodInfo = new TraceDetail.MethodInfo();
								methodInfo.methodName = currentActivityName;
								methodInfo.cpuTime = start / 1000000;
								methodInfo.startTime = baseTime;
								methodInfo.depth = stage;
								methodInfo.className = cycler.getClass()
										.getName();
								if (traceDetail != null)
									traceDetail.methodsD.add(methodInfo);
							}
						}
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Calls each boot-finished listener once and then clears the list, so later boot messages call
	 * no one; with method lists on, every call is logged whatever its length.
	 */
	void dispatchBootFinished() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		synchronized (bootFinishedListeners) {
			for (int i = 0; i < bootFinishedListeners.size(); i++) {
				try {
					OnBootFinished life = bootFinishedListeners.get(i);
					if (life != null)
						try {
							long start = 0;
							long baseTime = 0;
							if (TraceDetail.enableMethodLists) {
								baseTime = System.currentTimeMillis();
								start = Debug.threadCpuTimeNanos();
							}
							life.onBootFinished(onLineStat);
							if (TraceDetail.enableMethodLists) {
								long now = System.currentTimeMillis();
								start = Debug.threadCpuTimeNanos() - start;
								baseTime = now - baseTime;
								TraceDetail.MethodInfo methodInfo = new TraceDetail.MethodInfo();
								methodInfo.methodName = currentActivityName;
								methodInfo.cpuTime = start / 1000000;
								methodInfo.startTime = baseTime;
								methodInfo.className = life.getClass().getName();
								if (traceDetail != null)
									traceDetail.methodsA.add(methodInfo);
							}
						} catch (Exception e) {
						}
				} catch (Exception ex) {
				}
			}
			bootFinishedListeners.clear();
		}

	}

	/**
	 * Stage 0 (boot time known) keeps the listeners; any later stage clears them after the calls.
	 */
	void dispatchAccurateBoot(int stage) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (accurateBootListeners != null)
			synchronized (accurateBootListeners) {
				for (int i = 0; i < accurateBootListeners.size(); i++) {
					try {
						OnAccurateBootListener life = accurateBootListeners
								.get(i);
						if (life != null) {
							long baseTime = 0;
							long start = 0;
							try {
								if (TraceDetail.enableMethodLists) {
									baseTime = System.currentTimeMillis();
									start = Debug.threadCpuTimeNanos();
								}
								life.onAccurateBoot(onLineStat, stage);
								if (TraceDetail.enableMethodLists) {
									long now = System.currentTimeMillis();
									start = Debug.threadCpuTimeNanos() - start;
									baseTime = now - baseTime;
									TraceDetail.MethodInfo methodInfo = new TraceDetail.MethodInfo();
									methodInfo.methodName = currentActivityName;
									methodInfo.cpuTime = start / 1000000;
									methodInfo.startTime = baseTime;

									methodInfo.className = life.getClass()
											.getName();
									if (traceDetail != null)
										traceDetail.methodsA.add(methodInfo);
								}
							} catch (Exception e) {
							}
						}
					} catch (Exception ex) {
					}
				}
				if (stage > 0)
					accurateBootListeners.clear();
			}
	}

	@SuppressLint("NewApi")
	void updateMemoryInfo() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Sizes become MB; pssKb is Debug.getPss() in kB divided by 1024.
		if (activityManager != null) {
			activityManager.getMemoryInfo(memoryInfo);
			availMem = memoryInfo.availMem / 1024 / 1024;
			lowMemory = memoryInfo.lowMemory;
		}
		Runtime runtime = Runtime.getRuntime();
		javaHeapFree = runtime.freeMemory() / 1024 / 1024;
		javaHeapTotal = runtime.totalMemory() / 1024 / 1024;
		javaHeapUsed = javaHeapTotal - javaHeapFree;
		nativeHeapSize = Debug.getNativeHeapSize() / 1024 / 1024;
		nativeHeapAllocated = Debug.getNativeHeapAllocatedSize() / 1024 / 1024;
		pssKb = Debug.getPss() / 1024;
		if (traceEnabled) {
			if (TraceDetail.debugEnabled2
					&& activityRuntimeInfo != null
					&& activityRuntimeInfo.privateClean == 0) {
				Debug.MemoryInfo memctl = new Debug.MemoryInfo();
				Debug.getMemoryInfo(memctl);
				if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
					activityRuntimeInfo.privateClean = memctl.getTotalPrivateClean() / 1024;
				}
				activityRuntimeInfo.privateDirty = memctl.getTotalPrivateDirty() / 1024;
				if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
					activityRuntimeInfo.sharedClean = memctl.getTotalSharedClean() / 1024;
				}
				activityRuntimeInfo.sharedDirty = memctl.getTotalSharedDirty() / 1024;
				if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
					activityRuntimeInfo.swappablePss = memctl.getTotalSwappablePss() / 1024;
					activityRuntimeInfo.privateTotal = activityRuntimeInfo.privateDirty
							+ activityRuntimeInfo.privateClean;
				}
			}
		}

		// heapHeadroom is the larger of the heap left under maxCanUseMem and the system memory
		// above the low-memory threshold: maxCanUseMem 256, heap 100, availMem 1200 and threshold
		// 200 give max(156, 1000) = 1000.
		heapHeadroom = (int) (maxCanUseMem - javaHeapTotal);
		if (heapHeadroom < availMem - memThreshold) {
			heapHeadroom = (int) (availMem - memThreshold);
		}
		// Integer percent of maxCanUseMem used by the heap: 100 × 100 / 256 = 39. maxCanUseMem
		// must be non-zero here.
		usedMemPercent = (int) ((javaHeapTotal * 100) / maxCanUseMem);
		// Session-wide peaks, each with the screen where it was reached; reportPeakInfo sends them
		// when the monitor goes to sleep.
		if (peakInfo.maxNativeHeap == 0 || peakInfo.maxNativeHeap < nativeHeapSize) {
			peakInfo.maxNativeHeap = (int) nativeHeapSize;
			peakInfo.maxNativeHeapActivity = currentActivityName;
		}
		if (peakInfo.maxJavaHeap == 0 || peakInfo.maxJavaHeap < javaHeapTotal) {
			peakInfo.maxJavaHeap = (int) javaHeapTotal;
			peakInfo.maxJavaHeapActivity = currentActivityName;
		}
		if (peakInfo.maxPss == 0 || peakInfo.maxPss < pssKb) {
			peakInfo.maxPss = (int) pssKb;
			peakInfo.maxPssUsedPercent = (int) usedMemPercent;
			peakInfo.maxPssActivity = currentActivityName;
		}
		// From API 23 the counts come from ART runtime stats, and absent or empty stats are
		// skipped; earlier versions use the global GC invocation count for both counts and leave
		// gcTimeNs unchanged.
		if (sdkVersion >= Build.VERSION_CODES.M) {
			String value = Debug.getRuntimeStat("art.gc.gc-count");
			if (value != null && value.length() > 0)
				gcCount = Integer.parseInt(value);
			value = Debug.getRuntimeStat("art.gc.blocking-gc-count");
			if (value != null && value.length() > 0)
				blockingGcCount = Integer.parseInt(value);
			value = Debug.getRuntimeStat("art.gc.blocking-gc-time");
			if (value != null && value.length() > 0)
				gcTimeNs = Long.parseLong(value);
		} else {
			blockingGcCount = Debug.getGlobalGcInvocationCount();
			gcCount = blockingGcCount;
		}
		if (lastBlockingGcCount < 0) {
			lastBlockingGcCount = blockingGcCount;
			lastGcTime = gcTimeNs;
			lastGcCount = gcCount;
		}
		// A value of 0 means not yet set, so the first reading fills the start and minimum values;
		// the minimum and maximum then follow each sample.
		if (activityRuntimeInfo != null) {
			if (activityRuntimeInfo.startJavaHeap == 0)
				activityRuntimeInfo.startJavaHeap = (short) javaHeapTotal;
			if (activityRuntimeInfo.minPss == 0)
				activityRuntimeInfo.minPss = (short) pssKb;
			if (activityRuntimeInfo.minJavaHeap == 0) {
				activityRuntimeInfo.minJavaHeap = (short) javaHeapTotal;
			}
			if (activityRuntimeInfo.minNativeHeap == 0) {
				activityRuntimeInfo.minNativeHeap = (short) nativeHeapSize;
			}

			if (activityRuntimeInfo.maxPss < pssKb) {
				activityRuntimeInfo.maxPss = (short) pssKb;
			}
			if (activityRuntimeInfo.minPss > pssKb) {
				activityRuntimeInfo.minPss = (short) pssKb;
			}
			if (activityRuntimeInfo.maxJavaHeap < javaHeapTotal) {
				activityRuntimeInfo.maxJavaHeap = (short) javaHeapTotal;
			}
			if (activityRuntimeInfo.minJavaHeap > javaHeapTotal) {
				activityRuntimeInfo.minJavaHeap = (short) javaHeapTotal;
			}
			if (activityRuntimeInfo.maxNativeHeap < nativeHeapSize) {
				activityRuntimeInfo.maxNativeHeap = (short) nativeHeapSize;
			}
			if (activityRuntimeInfo.minNativeHeap > nativeHeapSize) {
				activityRuntimeInfo.minNativeHeap = (short) nativeHeapSize;
			}
		}
		memoryStat.blockingGcCount = blockingGcCount;
		memoryStat.availMem = availMem;
		memoryStat.lowMemory = lowMemory;
		memoryStat.nativeHeapAllocated = nativeHeapAllocated;
		memoryStat.nativeHeapSize = nativeHeapSize;
		memoryStat.heapHeadroom = heapHeadroom;
		memoryStat.gcTime = gcTimeNs;
		memoryStat.gcCountDelta = gcCount - lastGcCount;
		memoryStat.pss = pssKb;
		memoryStat.usedPercent = usedMemPercent;
		memoryStat.javaHeapTotal = (int) javaHeapTotal;
		memoryStat.javaHeapUsed = (int) javaHeapUsed;
	}

	void updateMemoryScore() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Non-positive scores are ignored. avgScore is the running mean of myPidScore since the
		// last pause, so 80 then 60 give 70; resetCounters zeroes ioWaitSamples and scoreSum but
		// not myPidScoreSum or myPidScoreCount.
		if (evaluateScore != null) {
			int score = evaluateScore.evaluateDevice(OnLineMonitor.this);
			if (score > 0) {
				myPidScore = (short) score;
				performanceInfo.pidScore = myPidScore;
				if (minMyPidScore == 0)
					minMyPidScore = myPidScore;
				myPidScoreSum += myPidScore;
				myPidScoreCount++;
				ioWaitSamples++;
				scoreSum += myPidScore;
				avgScore = (short) (scoreSum / ioWaitSamples);
				if (maxMyPidScore < myPidScore)
					maxMyPidScore = myPidScore;
				if (minMyPidScore > myPidScore)
					minMyPidScore = myPidScore;
			}
		}
	}

	void updateCpuScore() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// systemScore is evaluated once and retried only while it is 0. avgMemScore is the mean
		// running score since the last pause, and minRunningScore and maxRunningScore start from
		// the first positive score.
		if (evaluateScore != null) {
			if (systemScore == 0) {
				systemScore = (short) evaluateScore.evaluateHardware(
						OnLineMonitor.this, hardWareInfo);
				performanceInfo.systemScore = systemScore;
			}
			int score = evaluateScore.evaluate(OnLineMonitor.this);
			if (score > 0) {
				systemRunningScore = (short) score;
				runningScoreSum += systemRunningScore;
				runningScoreCount++;
				if (initialRunningScore == 0) {
					initialRunningScore = systemRunningScore;
					minRunningScore = systemRunningScore;
					maxRunningScore = systemRunningScore;
				}
				performanceInfo.runningScore = systemRunningScore;
				memSamples++;
				memSum += systemRunningScore;
				avgMemScore = (short) (memSum / memSamples);
				if (maxRunningScore < systemRunningScore)
					maxRunningScore = systemRunningScore;
				if (minRunningScore > systemRunningScore)
					minRunningScore = systemRunningScore;
			}
		}
	}

	void readSchedInfo() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Reads /proc/<pid>/sched and takes the text after the last space of each matching line,
		// stopping at the avg_per_cpu line; the previous waitSum and execRuntime are kept first.
		// The first successful read seeds the iowait baselines, a missing file only sets
		// schedMissing, and a parse error ends the read.
		try {
			File file = new File("/proc/" + myPid + "/sched");
			if (file.exists()) {
				FileReader fileReader = new FileReader(file);
				BufferedReader reader = new BufferedReader(fileReader);
				String line = reader.readLine();
				lastWaitSum = waitSum;
				lastExecRuntime = execRuntime;

				while (line != null) {
					// Lines match by substring in this order; an iowait_sum or iowait_count line
					// has no dot right before wait, so it reaches its own branch below.
					if (line.contains(".wait_sum")) {
						int offset = line.lastIndexOf(' ');
						if (offset > 0)
							waitSum = (int) Float.parseFloat(line
									.substring(offset + 1));
					} else if (line.contains(".sum_exec_runtime")) {
						int offset = line.lastIndexOf(' ');
						if (offset > 0)
							execRuntime = (int) Float.parseFloat(line
									.substring(offset + 1));
					} else if (line.contains(".wait_max")) {
						int offset = line.lastIndexOf(' ');
						if (offset > 0)
							waitMax = (int) Float.parseFloat(line
									.substring(offset + 1));
					} else if (line.contains(".wait_count")) {
						int offset = line.lastIndexOf(' ');
						if (offset > 0)
							waitCount = Integer.parseInt(line.substring(offset + 1));
					} else if (line.contains("iowait_sum")) {
						int offset = line.lastIndexOf(' ');
						if (offset > 0)
							iowaitSum = (int) Float.parseFloat(line
									.substring(offset + 1));
					} else if (line.contains("iowait_count")) {
						int offset = line.lastIndexOf(' ');
						if (offset > 0)
							iowaitCount = Integer.parseInt(line
									.substring(offset + 1));
					} else if (line.contains("avg_per_cpu")) {
						int offset = line.lastIndexOf(' ');
						if (offset > 0)
							avgPerCpu = Float.parseFloat(line
									.substring(offset + 1));
						break;
					}
					line = reader.readLine();
				}
				reader.close();
				if (initialIoWait < 0) {
					initialIoWait = iowaitSum;
					initialIowaitCount = iowaitCount;
					initialAvgPerCpu = avgPerCpu;

					iowaitCountDelta = iowaitCount;
					lastAvgCpuPerSample = avgPerCpu;
					lastIowaitSum = iowaitSum;
					lastIowaitCount = iowaitCount;

				}
			} else
				schedMissing = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 更新或检测进程的Stat情况;
	 */
	void updateCpuStat() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// The previous iowait values are saved before readSchedInfo overwrites them.
		lastIowaitSum = iowaitSum;
		lastIowaitCount = iowaitCount;

		cpuTracker.getCpuUsage();
		readSchedInfo();
		readThreadStats();
		cpuLoads = cpuTracker.loadAverage;
		cpuStat.loadAverage = cpuLoads[0];
		if (traceEnabled) {
			if (activityRuntimeInfo != null
					&& activityRuntimeInfo.maxLoadAverage < cpuLoads[0]) {
				activityRuntimeInfo.maxLoadAverage = cpuLoads[0];
			}
		}
		if (traceEnabled)
			countOpenFiles();
		majorFaults = (int) cpuTracker.pidMajorFaults;

		if (lastMajorFaults <= 0)
			lastMajorFaults = majorFaults;
		lastMinorFaults = minorFaults;
		minorFaults = (int) cpuTracker.pidMinorFaults;
		performanceInfo.majorFaults = majorFaults;
		memoryStat.minorFaults = minorFaults;

		// The first sample after a pause restarts the sums and seeds the averages from this
		// sample.
		if (sampleCounter == 0) {
			sumSysCpu = 0;
			sumPidCpu = 0;
			sumIoWait = 0;
			initialCpuWait = cpuWaitBase;
			lastIoWait = iowaitCountDelta;
			lastCpuAvg = lastAvgCpuPerSample;
			highCpuSamples = 0;
		}
		sysCpuPercent = cpuTracker.userPercent;
		pidCpuPercent = cpuTracker.pidPercent;
		sumSysCpu += sysCpuPercent;
		sumPidCpu += pidCpuPercent;
		sumIoWait += cpuTracker.iowaitDelta;
		iowaitSumTotal += lastIowaitSum;
		avgPerCpuSum += avgPerCpu;
		if (sampleCounter == 0) {
			avgSysCpu = sysCpuPercent;
			avgPidCpu = pidCpuPercent;
			avgIoWait = cpuTracker.iowaitDelta;
			avgIoWaitCount = initialCpuWait;
			avgCpuPerSample = lastCpuAvg;
		} else {
			// Averages are sums over sampleCounter + 1 samples: system CPU samples of 30, 50 and
			// 40 give averages of 30, then 40, then 40.
			avgSysCpu = sumSysCpu / (sampleCounter + 1);
			avgPidCpu = sumPidCpu / (sampleCounter + 1);
			avgIoWait = sumIoWait / (sampleCounter + 1);
			avgIoWaitCount = iowaitSumTotal / (sampleCounter + 1);
			avgCpuPerSample = avgPerCpuSum / (sampleCounter + 1);
		}
		if (cpuTracker.iowaitDelta > 0)
			ioWaitNonZeroCount++;
		sampleCounter++;
		if (traceEnabled && activityRuntimeInfo != null
				&& activityRuntimeInfo.maxOpenFiles < openFileCount) {
			activityRuntimeInfo.maxOpenFiles = (short) openFileCount;
		}
		ioStat.ioWait = cpuTracker.iowaitDelta;
		ioStat.avgIoWait = avgIoWait;
		cpuStat.sysCpu = sysCpuPercent;
		cpuStat.avgSysCpu = avgSysCpu;
		cpuStat.pidCpu = pidCpuPercent;
		cpuStat.avgPidCpu = avgPidCpu;
		cpuStat.avgIoWaitCount = avgIoWaitCount;
		cpuStat.ioWaitCountDelta = iowaitCount - lastIoWait;
		cpuStat.avgCpuPerSample = avgCpuPerSample;

		if (maxPidCpu == 0 || maxPidCpu < pidCpuPercent) {
			maxPidCpu = pidCpuPercent;
			slowestScene = currentActivityName;
		}
		if (maxSysCpu == 0 || maxSysCpu < sysCpuPercent) {
			maxSysCpu = sysCpuPercent;
		}
		cpuStat.maxPidCpu = maxPidCpu;
		cpuStat.maxSysCpu = maxSysCpu;
		// In the background, samples with process CPU at or above backgroundCpuThreshold are
		// counted; reaching backgroundCpuCount sets backgroundCpuHigh, which case 8 clears on the
		// next move to the background.
		if (inBackground) {
			if (pidCpuPercent >= OnLineMonitorApp.backgroundCpuThreshold)
				++highCpuSamples;
			if (highCpuSamples >= OnLineMonitorApp.backgroundCpuCount) {
				cpuStat.backgroundCpuHigh = true;
			}
		}
		lastMajorFaults = majorFaults;
		performanceInfo.threadCount = runnableThreads;
		performanceInfo.blockedThreadCount = blockedThreads;
		maxMajorFaults = Math.max(majorFaults, maxMajorFaults);
		maxLoadCount = Math.max(runnableThreads, maxLoadCount);
		maxThreadCount = Math.max(blockedThreads, maxThreadCount);
	}

	void checkBlockTimeout(long now) {
		// After 15 s without a smooth frame, or since the screen started when no frame has come,
		// it stops the periodic sample and the CPU block check and flags idleTimeout. Sampling
		// resumes only when something posts MSG_MONITORING again, such as a touch while
		// smoothCalculate is under checkThreshold.
		if ((smoothCalculate.lastTime == 0 && ((now - loadTimeCalculate.activityStartTime) > 15000))
				|| (smoothCalculate.lastTime > 0 && ((now - smoothCalculate.lastTime) > 15000))) {
			threadHandler.removeMessages(MSG_MONITORING);
			if (traceEnabled && TraceDetail.cpuEnabled) {
				threadHandler.removeMessages(MSG_MONITORING_CHECK_BLOCK);
			}
			onLineStat.idleTimeout = true;
			blockReported = false;
		}
	}

	/**
	 * @param startTimeInMillis
	 * @param bootTime
	 */
	void onBootTimeReady(long startTimeInMillis, long bootTime) {
		// Marks the boot pending and fires accurate-boot stage 0. If the screen has already
		// settled the boot finishes at once; otherwise the idle handler finishes it on settling,
		// with an 8 s fallback. Method tracing, if running, is stopped.
		bootSimpleTime = (int) bootTime;
		bootStartTime = startTimeInMillis;
		bootPending = true;
		dispatchAccurateBoot(0);
		if (threadHandler != null) {
			if (idleStopped) {
				threadHandler.sendEmptyMessageDelayed(MSG_ON_BOOT_FINISHED, 0);
			} else {
				threadHandler.sendEmptyMessageDelayed(MSG_ON_BOOT_FINISHED,
						8000);
			}
		}
		if (OnLineMonitorApp.methodTracing) {
			OnLineMonitorApp.methodTracing = false;
			Debug.stopMethodTracing();
		}
	}

	/**
	 * 通过DdmVmInternal读取虚拟机的线程状态
	 */
	void readThreadStats() {
		if (threadStatsMethod != null) {
			try {
				long lastTimestamp = OnLineMonitorApp.processStartTime;
				byte[] bytes = (byte[]) threadStatsMethod.invoke(null);
				if (bytes != null) {
					// The buffer is big-endian: a header length byte, a per-thread record length
					// byte and a thread count short.
					ByteBuffer bb = ByteBuffer.wrap(bytes);
					int headerSize = bb.get() & 255;
					int infoSize = bb.get() & 255;
					short threadCount = bb.getShort();
					runnableThreads = threadCount;
					blockedThreads = 0;

					// Four header bytes have been read, so headerSize − 4 remain to skip.
					int newCount = headerSize - 4;
					while ((newCount--) > 0)
						bb.get();
					// 每个线程记录中未读取的字节数
					int extraBytes = infoSize - 18;
					StringBuffer nameBuffer = new StringBuffer(30);
					long baseTime = System.currentTimeMillis();
					boolean needClean = false;
					// Thread data is marked for cleanup once the app has been in the background
					// for more than 10 s.
					if (inBackground && (baseTime - backgroundSince) > 10000) {
						needClean = true;
					}
					long profileSeconds = baseTime - lastTimestamp;
					int procTime = 0;
					if (traceEnabled && TraceDetail.cpuEnabled) {
						float currentTime = profileSeconds
								/ 1000.0F;
						cpuTracker.lastTotal = baseTime;
						cpuTracker.getCpuUsage();
						if (cpuTracker.userPercent > 0
								&& cpuTracker.pidPercent > 0) {
							traceDetail.nativeHeapTotal.append('"')
									.append(currentTime).append('"')
									.append(',');
							traceDetail.nativeHeapAlloc
									.append(cpuTracker.userPercent).append(',');
							traceDetail.gcCount.append(cpuTracker.pidPercent)
									.append(',');
						}
						procTime = cpuTracker.pidUserDelta
								+ cpuTracker.pidSystemDelta;
					}
					// Each record is read as id, state, tid, utime and stime (17 bytes), plus a
					// daemon byte when records are at least 18 bytes; bytes beyond 18 are skipped,
					// and a 17-byte record skips nothing because extraBytes is negative.
					for (int index = 0; index < threadCount; index++) {
						boolean isDaemon = false;
						int threadId = bb.getInt();
						byte threadState = bb.get();
						int tid = bb.getInt();
						// Threads in state 1 or 5 to 7 count as blocked; runnableThreads holds
						// every thread in the report.
						if (threadState == 1
								|| (threadState >= 5 && threadState <= 7)) {
							blockedThreads++;
						}
						int utime = bb.getInt();
						int stime = bb.getInt();
						if (infoSize >= 18) {
							isDaemon = bb.get() != 0;
						}
						if (traceEnabled && TraceDetail.cpuEnabled) {
							int curPriority = android.os.Process
									.getThreadPriority(tid);
							traceDetail.threadUpdateCount++;
							String tidString = threadId + "@" + tid;
							ThreadInfo threadData = traceDetail.threadInfoMap
									.get(tidString);
							if (threadData != null) {
								threadData.update(threadState, utime, stime, baseTime,
										procTime, (int) profileSeconds,
										curPriority, needClean);
							} else {
								// A thread not yet tracked is named from
								// /proc/<pid>/task/<tid>/comm, reading at most 30 characters; a
								// failed read skips it until the next sample.
								String fileName = "/proc/" + myPid
										+ "/task/" + tid + "/comm";
								char[] temp = new char[30];
								FileReader fr = null;
								try {
									fr = new FileReader(fileName);
									fr.read(temp);
									nameBuffer.append(temp);
									String threadName = nameBuffer.substring(0);
									nameBuffer.setLength(0);
									traceDetail.methodCounts.put(String.valueOf(tid),
											threadId);
									traceDetail.threadInfoMap.put(
											tidString,
											new ThreadInfo(threadId, threadName,
													threadState, tid, utime, stime,
													isDaemon, curPriority,
													baseTime, procTime,
													(int) profileSeconds,
													needClean));
								} catch (Exception e) {
									nameBuffer.setLength(0);
								} finally {
									if (fr != null) {
										try {
											fr.close();
										} catch (Exception e) {
										}
									}
								}
							}
						}
						for (int skip = extraBytes; skip > 0; skip--) {
							bb.get();
						}
					}
					if (traceEnabled && TraceDetail.cpuEnabled) {
						if (majorFaults > 0 && blockedThreads > 0
								&& runnableThreads > 0) {
							traceDetail.chartBuilder.append('"').append(majorFaults)
									.append('"').append(',');
							traceDetail.concurrentThreadData.append('"')
									.append(blockedThreads).append('"')
									.append(',');
							traceDetail.blockGcCount.append('"')
									.append(runnableThreads).append('"')
									.append(',');
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The per-screen maxima update even when no thread stats could be read.
		if (activityRuntimeInfo != null) {
			if (activityRuntimeInfo.maxThreadCount < runnableThreads)
				activityRuntimeInfo.maxThreadCount = runnableThreads;
			if (activityRuntimeInfo.maxBlockedThreads < blockedThreads)
				activityRuntimeInfo.maxBlockedThreads = blockedThreads;
		}
	}

	void onUserInteraction(long now) {
		// Besides moving lastUserActionTime, it re-arms a disabled ANR watch. While
		// smoothCalculate has fewer than checkThreshold (20) records or samples, any pending
		// sample is replaced by one 500 ms out: with recordCount 5, the next sample comes 500 ms
		// after the interaction.
		lastUserActionTime = now;
		userInteracted = true;
		layoutCount = 0;
		startAnrWatch();
		if (checkThreshold > smoothCalculate.recordCount
				|| checkThreshold > smoothCalculate.sampleCount) {
			threadHandler.removeMessages(MSG_MONITORING);
			threadHandler.sendEmptyMessageDelayed(MSG_MONITORING, 500);
		}
	}

	void onTouchEvent() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Same sample rescheduling as onUserInteraction, but without re-arming the ANR watch; the
		// first touch after checkBlockTimeout halted sampling also restarts the CPU block check
		// under tracing.
		lastUserActionTime = System.currentTimeMillis();
		layoutCount = 0;
		if (checkThreshold > smoothCalculate.recordCount
				|| checkThreshold > smoothCalculate.sampleCount) {
			threadHandler.removeMessages(MSG_MONITORING);
			threadHandler.sendEmptyMessageDelayed(MSG_MONITORING, 500);
		}
		if (!blockReported) {
			blockReported = true;
			if (traceEnabled && TraceDetail.cpuEnabled)
				threadHandler.sendEmptyMessage(MSG_MONITORING_CHECK_BLOCK);
		}
	}

	void startAnrWatch() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Only a disabled watch (anrLevel below 0) is restarted, at level 0, with a check in 5 s.
		if (anrLevel < 0) {
			anrLevel = 0;
			lastUserActionTime = System.currentTimeMillis();
			threadHandler.sendEmptyMessageDelayed(MSG_MONITORING_CHECK_ANR,
					5000);
		}
	}

	/**
	 * 发送峰值使用率数据，主要包括 1.原生HEAP; 2.Java Heap; 3.PSS内存使用;
	 */
	void reportPeakInfo() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (onlineStatistics != null) {
			onlineStatistics.addPerformancePeak(onLineStat, peakInfo);
		}
	}

	void reportScene() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Called once, when the low-score streak reaches 3.
		if (onlineStatistics != null) {
			onlineStatistics.addStatInfo(onLineStat, currentActivityName);
		}
	}

	void collectActivityData() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Traffic is read only when the screen has settled or on the very first call; otherwise
		// the previous per-screen traffic figures stay.
		if (idleStopped || !statsInitialized) {
			long mobileRx = mobileRxBytes;
			long mobileTx = mobileTxBytes;
			long totalRx = totalRxBytes;
			long totalTx = totalTxBytes;

			updateTrafficStats();

			// The deltas are whole KB, since the bytes are divided by 1024 before the float cast:
			// 5000 bytes give 4.0.
			float mobileRxKb = (float) ((mobileRxBytes - mobileRx) / 1024);
			float mobileTxKb = (float) ((mobileTxBytes - mobileTx) / 1024);
			float totalRxKb = (float) ((totalRxBytes - totalRx) / 1024);
			float totalTxKb = (float) ((totalTxBytes - totalTx) / 1024);

			trafficStatsInfo.mobileRxKb = mobileRxKb;
			trafficStatsInfo.mobileTxKb = mobileTxKb;
			trafficStatsInfo.totalRxKb = totalRxKb;
			trafficStatsInfo.totalTxKb = totalTxKb;
			// 自启动以来，网络发生的变化字节量
			trafficStatsInfo.mobileRxTotalKb = (mobileRxBytes - initialMobileRx) / 1024;
			trafficStatsInfo.mobileTxTotalKb = (mobileTxBytes - initialMobileTx) / 1024;
			trafficStatsInfo.totalRxTotalKb = (totalRxBytes - initialTotalRx) / 1024;
			trafficStatsInfo.totalTxTotalKb = (totalTxBytes - initialTotalTx) / 1024;

			if (verboseLog) {
				Log.e(TAG, "MobileRxBytes=" + mobileRxKb + ",MobileTxBytes="
						+ mobileTxKb + ",TotalRxBytes=" + totalRxKb
						+ ",TotalTxBytes=" + totalTxKb);
			}
		}
		if (!statsInitialized)
			statsInitialized = true;

		if (activityRuntimeInfo != null) {
			activityRuntimeInfo.totalTxKb = (short) trafficStatsInfo.totalTxTotalKb;
			activityRuntimeInfo.totalRxKb = (short) trafficStatsInfo.totalRxTotalKb;

			// When load time is still unknown it is computed now, and a non-positive result is
			// reset to 0 and filled in by applyLoadTime.
			if (activityRuntimeInfo.loadTime == 0) {
				loadTimeCalculate.computeLoadTime(true);
				if (activityRuntimeInfo.loadTime <= 0) {
					activityRuntimeInfo.loadTime = 0;
					loadTimeCalculate.applyLoadTime(activityRuntimeInfo);
				}
			}
			if (activityRuntimeInfo.firstIdleTime <= 0) {
				activityRuntimeInfo.firstIdleTime = 0;
				activityRuntimeInfo.idleNotifyCount = (short) idleNotifyCount;
			}
			int interval;
			// fps = frames × 1000 / totalTime in ms. At 60 or more, totalTime is rebuilt as the
			// time 60 fps would take plus extraTime (when not negative), and fps is recomputed:
			// 120 frames in 1500 ms give 80, then a totalTime of 2000 gives 60, or 48 over 2500 ms
			// with an extraTime of 500. The rebuilt totalTime is what finishActivityRecord copies
			// to smoothTime.
			if (smoothCalculate.totalTime == 0) {
				interval = 0;
			} else {
				interval = (smoothCalculate.frameCount * 1000 / smoothCalculate.totalTime);
			}
			// 帧率不超过60
			if (interval >= 60) {
				if (smoothCalculate.extraTime >= 0) {
					smoothCalculate.totalTime = smoothCalculate.frameCount * 1000
							/ 60;
					smoothCalculate.totalTime = smoothCalculate.totalTime
							+ smoothCalculate.extraTime;
				}
				if (smoothCalculate.totalTime == 0) {
					interval = 0;
				} else {
					interval = (smoothCalculate.frameCount
							* 1000 / smoothCalculate.totalTime);
				}
			}
			activityRuntimeInfo.fps = interval;
			finishActivityRecord();
			if (onlineStatistics != null) {
				onlineStatistics.onActivityDestroyed(
						activityLifecycleCallback.currentActivity, onLineStat,
						activityRuntimeInfo);
			}
			// Without tracing the record is reused, so its counters are cleared for the next
			// screen.
			if (!traceEnabled) {
				if (activityRuntimeInfo != null) {
					Arrays.fill(activityRuntimeInfo.counters, 0);
				}
			}
		}
	}

	/**
	 * 获取简单的类名;
	 */
	public static String simpleClassName(String key) {
		// Returns the text after the last dot, so a.b.MainActivity gives MainActivity; a name
		// without dots comes back whole and null gives an empty string.
		return key == null ? "" : key.substring(key.lastIndexOf('.') + 1);
	}

	/**
	 * 重置相关标志位，方便下次从正常起步
	 */
	void resetCounters() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Under tracing the record is dropped so that markLifecycleStage creates a new one.
		if (traceEnabled) {
			activityRuntimeInfo = null;
		}
		// Removes the idle handler and any pending re-add, so a paused screen is no longer timed.
		if (messageQueue != null) {
			messageQueue.removeIdleHandler(idleHandler);
			mainHandler.removeMessages(MSG_QUEUE_IDLE);
		}
		stateFlag = 0;
		// The GC baselines move forward, so the next screen's deltas start here.
		lastBlockingGcCount = blockingGcCount;
		lastGcTime = gcTimeNs;
		lastGcCount = gcCount;
		firstIdleTime = 0;
		sampleCounter = 0;
		sumSysCpu = 0;
		sumPidCpu = 0;
		sumIoWait = 0;
		lastMinorFaults = 0;
		ioWaitSamples = 0;
		memSamples = 0;
		memSum = 0;
		scoreSum = 0;
		lastCheckTime = 0;
		lastMonitorTime = 0;
		// -1 makes the next updateTrafficStats take a new baseline, so the *TotalKb figures count
		// from the next screen.
		initialMobileRx = -1;
	}

	/**
	 * 检测Root的文件特征
	 */
	boolean checkRootFiles() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// Returns true at the first of the five paths that exists and marks deviceInfo.rooted;
		// errors count as not rooted, and the flag is never cleared here.
		String[] paths = { "/system/bin/su", "/system/xbin/su",
				"/system/sbin/su", "/sbin/su", "/vendor/bin/su" };
		try {
			for (String path : paths) {
				File f = new File(path);
				if (f != null && f.exists()) {
					deviceInfo.rooted = true;
					return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 获取PID打开的文件数
	 */
	void countOpenFiles() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (traceEnabled) {
			// Counts the entries in /proc/<pid>/fd, leaving openFileCount unchanged when the
			// directory cannot be listed.
			File fd = new File("/proc/" + myPid + "/fd");
			if (fd.exists() && fd.isDirectory()) {
				String[] files = fd.list();
				if (files != null)
					openFileCount = files.length;
			}
		}
	}

	public static interface OnAccurateBootListener {

		/**
		 * stage is 0 when the boot time becomes known and 1 from reportActivityEnd while a valid
		 * boot is pending.
		 */
		void onAccurateBoot(OnLineStat stat, int stage);
	}

	/**
	 * 启动完成后的的回调
	 */
	public static interface OnBootFinished {
		void onBootFinished(OnLineStat stat);
	}

	/**
	 * 界面生命周期的回调函数。
	 */
	public static interface OnActivityLifeCycle {
		/**
		 * dispatchLifecycle maps stages 0 to 6 onto these methods in order; stage 0 is sent when a
		 * screen's queue first settles.
		 */
		void onActivityCreated(Activity activity, OnLineStat stat);

		void onActivityStartedCallback(Activity activity, OnLineStat stat);

		void onActivityResumedCallback(Activity activity, OnLineStat stat);

		void onActivityPausedCallback(Activity activity, OnLineStat stat);

		void onActivityStoppedCallback(Activity activity, OnLineStat stat);

		void onActivitySaveState(Activity activity, OnLineStat stat);

		void onActivityDestroyed(Activity activity, OnLineStat stat);
	}

	public static interface OnDesignatedActivityName {
	}

	/**
	 * 内存泄露检测返回对象
	 */
	public interface OnMemoryLeakListener {
		void onMemoryLeak(String elementName, long hprofKbSize,
				String leakInfoPath);
	}

	/**
	 * 事件的回调对象
	 */
	public interface OnLineMonitorNotify {
		/**
		 * level is the code passed to sendNotifyMessage; stat is the shared OnLineStat, whose
		 * snapshots keep changing as sampling goes on.
		 */
		void onLineMonitorNotify(int level, OnLineStat stat);
	}

	/**
	 * One screen's figures. Memory fields are MB cast to short; duration, threadCountDelta,
	 * anrCount and loadedClassCount hold starting values until finishActivityRecord turns them
	 * into deltas.
	 */
	public static class ActivityRuntimeInfo implements Serializable {
		public short startJavaHeap;
		public short endJavaHeap;
		public short maxJavaHeap;
		public short minJavaHeap;
		public short endJavaHeapUsed;
		public short startNativeHeap;
		public short nativeHeapAllocated;
		public short maxNativeHeap;
		public short minNativeHeap;
		public short endNativeHeap;
		public short avgSysCpu;
		public short avgPidCpu;
		public short avgIoWait;
		// 当前进程的文件打开描述符
		public short maxOpenFiles;
		public short totalRxKb;
		public short totalTxKb;
		public short heapMode;
		/**
		 * 类加载的数目
		 */
		public int loadedClassCount;
		public int maxThreadCount;
		public int maxBlockedThreads;
		public float maxLoadAverage;
		public int swappablePss;
		public int privateTotal;
		public int privateDirty;
		public int sharedDirty;
		public int privateClean;
		long startTime;
		int changingState;
		public int sharedClean;
		public long realRunTime;
		public long initialStateTime;
		public short eventCount;
		public short clickCount;
		public short timeoutCount;
		public int threadCountDelta;
		public int fps;
		public short avgRunningScore;
		public short avgPidScore;
		public int activityScore;
		public int smoothEventCount;
		public int smoothFrames;
		public int smoothTime;
		public int smoothDroppedFrames;
		public int smoothMaxDelay;
		public int smoothSlowFrames;
		public int extraCount;
		public int extraTime;
		public int avgIoWaitTime;
		public int ioWaitCountDelta;
		public int cpuLoadCount;
		public float avgCpuPerCore;
		/**
		 * 各阶段的进入时间点
		 */
		long[] stageStartTimes;
		/**
		 * Indexed by lifecycle stage 0 to 4; both arrays exist only in records created by
		 * markLifecycleStage.
		 */
		long[] stageDurations;
		public String activityName;
		public short idleNotifyCount;
		public short concurrentThreads;
		public int loadTime;
		public String requestUrls;
		public int firstIdleTime;
		public long duration;
		public boolean firstEnter;
		public boolean isNewActivity;
		public short anrCount;
		public int gcCount;
		public int blockingGcCount;
		public long blockingGcTime;
		public short lightThreads;
		public short layoutCount;
		public short startCount;
		public short popupCount;
		public short scrollCount;
		public short startPss;
		public short endPss;
		public short usedMemPercent;
		public short maxPss;
		public short minPss;
		ArrayList<TraceDetail.SmStat> idleStats = new ArrayList<TraceDetail.SmStat>(20);
		ArrayList<TraceDetail.SmStat> timeoutStats = new ArrayList<TraceDetail.SmStat>(20);
		/**
		 * Zeroed after each screen when tracing is off.
		 */
		public int[] counters = new int[20];
		// Shown in the trace report; nothing in this monitor measures them yet, so they stay 0.
		public int threadStartCount, threadEndCount, runtimeThreadCount, maxRunningThreadCount;
		public short maxViewDepth;
		public int viewDepth, viewCount, measureCount, drawCount, bitmapCount;
		public int cpuJiffies, cpuSysJiffies, cpuPercentMin, cpuPercentMax, gcTotalCount, ioWaitTicks;
		public int memoryUsed, displayScore;
		public float totalScore;
		public String loadDetail;
		ArrayList<TraceDetail.SmStat> dragStats;
		ArrayList<TraceDetail.SmStat> fpsStats;
	}

	public static class BatteryInfo implements Serializable {
		public int level;
		public int voltage;
		public double temperature;
		public int status;
		public int health;
	}

	/**
	 * CPU figures are percentages; backgroundCpuHigh is set after enough high-CPU background
	 * samples.
	 */
	public static class CpuStat implements Serializable {
		public int sysCpu;
		public int pidCpu;
		public int avgSysCpu;
		public int avgPidCpu;
		public int maxSysCpu;
		public int maxPidCpu;
		public float loadAverage;
		public int avgIoWaitCount;
		public int ioWaitCountDelta;
		public float avgCpuPerSample;
		public boolean backgroundCpuHigh;
	}

	public static class DeviceInfo implements Serializable {
		/**
		 * 当前设备是否被ROOT
		 */
		public boolean rooted;
		public long totalMemory;
		public int memThreshold;
		public int cpuCount;
		public float cpuFrequency;
		public float deviceScore;
		public String gpuInfo;
		public String manufacturer;
		public long storageSize;
		public String fileSystems;
		public String touchInfo;
		public int screenWidth;
		public int screenHeight;
		public float screenDensity;
		public float[] cpuFrequencies;
		public int gpuCount;
		public int threadCount;
		/**
		 * Read from Build when the object is created.
		 */
		public String model = Build.MODEL;
		public String brand = Build.BRAND;
		public int sdkVersion = Build.VERSION.SDK_INT;
		// Shown in the trace report; HardWareInfo reads none of them, so they stay unset.
		public float minFrequency;
		public float gpuFrequency;
		public String cpuBrand, cpuModel, gpuBrand;
		public long innerFreeSize;
	}

	public static class IOStat implements Serializable {
		public int ioWait;
		public int avgIoWait;
	}

	/**
	 * Sizes are in MB.
	 */
	public static class MemroyStat implements Serializable {
		public long availMem;
		public int maxCanUseMem;
		public int heapHeadroom;
		public long pss;
		public long usedPercent;
		public int minorFaults;
		/**
		 * 内存告警的级别
		 */
		public int trimLevel;
		public boolean lowMemory;
		public long nativeHeapSize;
		public long nativeHeapAllocated;
		public long gcTime;
		public int javaHeapTotal;
		public int javaHeapUsed;
		public int gcCountDelta = 0;
		public int blockingGcCount = 0;
	}

	/**
	 * 所有的性能指标的整合
	 */
	public static class OnLineStat implements Serializable {
		/**
		 * 当前的活动名称
		 */
		public String activityName;
		public String pageName;
		/**
		 * 运行在后台
		 */
		public boolean inBackground;
		public boolean sleeping;
		public boolean inputTimeout;
		public boolean reported;
		public boolean idleTimeout;
		/**
		 * Set by adjustThresholds as multiples of the CPU core count.
		 */
		public short lowThreshold;
		public short highThreshold;
		public WeakReference<Activity> activityRef;
		public MemroyStat memoryStat;
		public IOStat ioStat;
		public CpuStat cpuStat;
		public PerformanceInfo performanceInfo;
		public BatteryInfo batteryInfo;
		public TrafficStatsInfo trafficStatsInfo;
		public DeviceInfo deviceInfo;
		public ActivityRuntimeInfo activityRuntimeInfo;
		/**
		 * Read for each new object from the APK_INSTALLED system property; true only when the
		 * property is the string true.
		 */
		public boolean apkInstalled = "true".equals(System.getProperty("APK_INSTALLED",
				"false"));
	}

	public static class PerformanceInfo implements Serializable {
		public int baseScore;
		public int maxScore;
		public int minScore;
		public int maxPidScore;
		public int runningAppCount;
		public int runningServiceCount;
		public int majorFaults;
		public int threadCount;
		public int blockedThreadCount;
		public int importance;
		public int anrCount;
		public int systemScore;
		public boolean lowScoreReported;
		public int runningScore = 0;
		public int pidScore = 0;
	}

	/**
	 * The *Kb fields are deltas since the previous read; the *TotalKb fields run since the
	 * baseline.
	 */
	public static class TrafficStatsInfo implements Serializable {
		public float mobileRxKb;
		public float mobileTxKb;
		public float totalRxKb;
		public float totalTxKb;
		public float mobileRxTotalKb;
		public float mobileTxTotalKb;
		public float totalRxTotalKb;
		public float totalTxTotalKb;
	}

	/**
	 * System memory callbacks, registered through the application context by registerReceivers.
	 */
	public class MyCallback implements ComponentCallbacks2 {

		@Override
		public void onConfigurationChanged(Configuration newConfig) {
		}

		@Override
		public void onLowMemory() {
			dex2jar3.b(dex2jar3.a() ? 1 : 0);
			// Flags low memory and queues an immediate sample.
			memoryStat.lowMemory = true;
			threadHandler.sendEmptyMessage(MSG_MONITORING);
		}

		@Override
		public void onTrimMemory(int level) {
			dex2jar3.b(dex2jar3.a() ? 1 : 0);
			// Stores the level and always queues a sample. For levels other than UI_HIDDEN,
			// message 8 is re-armed after 3 s for COMPLETE, MODERATE and BACKGROUND and after 5 s
			// for the rest; UI_HIDDEN leaves the schedule set by onUiHidden alone.
			trimMemoryLevel = level;
			lastUserActionTime = System.currentTimeMillis();
			if (verboseLog || traceEnabled)
				Log.e(TAG, "onTrimMemory. Level=" + level);
			memoryStat.trimLevel = level;
			if (level != TRIM_MEMORY_UI_HIDDEN) {
				if (level == TRIM_MEMORY_COMPLETE
						|| level == TRIM_MEMORY_MODERATE
						|| level == TRIM_MEMORY_BACKGROUND) {

					threadHandler.removeMessages(8);
					threadHandler
							.sendEmptyMessageDelayed(8, 3 * 1000);
				} else {
					threadHandler.removeMessages(8);
					threadHandler
							.sendEmptyMessageDelayed(8, 5 * 1000);
				}
			}
			threadHandler.sendEmptyMessage(MSG_MONITORING);
		}
	}

	/**
	 * 用于采集的线程
	 */
	class MyHandlerThread extends HandlerThread {

		public MyHandlerThread(String name, int priority) {
			super(name, priority);
		}

		@Override
		protected void onLooperPrepared() {
			// Runs on the new thread before its loop starts, so the Handler built here is bound to
			// this thread, and threadHandler is usable only from this point.
			dex2jar3.b(dex2jar3.a() ? 1 : 0);
			threadHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					dex2jar3.b(dex2jar3.a() ? 1 : 0);
					try {
						switch (msg.what) {
						case MSG_MONITORING_CHECK_ANR:
							if (mainHandler != null) {
								// ANR watch, run every 5 s. A level above 2 or below 0 disables it
								// until startAnrWatch. After 2 s with no movement of
								// lastUserActionTime in the foreground, it suspects a hang, raises
								// anrLevel, pings the main queue and checks again in 5 s; a
								// suspicion still standing after more than 5 s of silence counts
								// an ANR and sends level 60.
								if (anrLevel > 2 || anrLevel < 0) {
									anrLevel = -1;
								} else {
									long now = System.currentTimeMillis();
									// Example: with silence from 0, the check at 5000 suspects and
									// stamps 5000; if the main thread is stuck, the check at about
									// 10005 sees 5005 > 5000 and counts an ANR. If the ping ran at
									// 5001 the suspicion clears, but 2 more quiet seconds suspect
									// again, so three quiet checks raise anrLevel to 3 and the
									// next check disables the watch.
									if (anrSuspected) {
										if (now - lastUserActionTime > 5000) {
											anrCount++;
											performanceInfo.anrCount = anrCount;
											if (debugLog) {
												Log.e(TAG, "ANR in "
														+ currentActivityName);
											}
											sendNotifyMessage(60);
										}
									} else if ((now - lastUserActionTime) >= 2000
											&& !inBackground) {
										lastUserActionTime = now;
										anrSuspected = true;
										anrLevel++;
										mainHandler
												.sendMessageAtFrontOfQueue(mainHandler
														.obtainMessage(MSG_MONITORING_CHECK_ANR));
										threadHandler
												.sendEmptyMessageDelayed(
														MSG_MONITORING_CHECK_ANR,
														5000);
										break;
									}
									// Otherwise the cycle restarts from now.
									lastUserActionTime = now;
									anrSuspected = false;
									threadHandler
											.removeMessages(MSG_MONITORING_CHECK_ANR);
									threadHandler
											.sendEmptyMessageDelayed(
													MSG_MONITORING_CHECK_ANR,
													5000);
								}

							}
							break;
						case MSG_MONITORING_NOTIFY:
							// Each level goes to every listener in order under the list lock, and
							// exceptions are swallowed; with method lists on, listeners taking at
							// least TraceDetail.maxStackDepth ms are logged with the level in
							// depth.
							synchronized (notifyListeners) {
								int totalCount = notifyListeners.size();
								for (int i = 0; i < totalCount; i++) {
									OnLineMonitorNotify notify = notifyListeners
											.get(i);
									if (notify != null) {
										int level = msg.arg1;
										long baseTime = 0;
										long start = 0;
										if (TraceDetail.enableMethodLists) {
											baseTime = System
													.currentTimeMillis();
											start = Debug
													.threadCpuTimeNanos();
										}

										try {
											notify.onLineMonitorNotify(level,
													onLineStat);
										} catch (Exception e) {
										}
										if (TraceDetail.enableMethodLists) {
											long now = System
													.currentTimeMillis();
											start = Debug
													.threadCpuTimeNanos()
													- start;
											baseTime = now - baseTime;
											if (baseTime >= TraceDetail.maxStackDepth) {
												TraceDetail.MethodInfo methodInfo = new TraceDetail.MethodInfo();
												methodInfo.methodName = currentActivityName;
												methodInfo.cpuTime = start / 1000000;
												methodInfo.startTime = baseTime;
												methodInfo.depth = level;
												methodInfo.className = notify
														.getClass().getName();
												if (traceDetail != null)
													traceDetail.methodsE
															.add(methodInfo);
											}
										}
									}
								}
								break;
							}
						case ON_ACTIVITY_TIMEOUT:
							traceDetail.writeReport();
							break;
						case MSG_MONITORING_CHECK_BLOCK:
							// Under tracing, CPU block sampling repeats every
							// TraceDetail.blockThreshold ms until the monitor sleeps.
							if (traceEnabled) {
								if (TraceDetail.cpuEnabled && !sleeping) {
									updateCpuStat();
									threadHandler.sendEmptyMessageDelayed(
											MSG_MONITORING_CHECK_BLOCK,
											TraceDetail.blockThreshold);
								}
							}
							break;
						case MSG_SLEEPING:
							// Shuts monitoring down after the background delay: it unregisters the
							// receivers, drops every pending monitor-thread message, reports the
							// peaks and notifies level 52. Level 52 is queued after the purge, so
							// it is still delivered; the next startMonitoring wakes everything
							// again.
							sleeping = true;
							try {
								context.unregisterComponentCallbacks(
										componentCallback);
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								context.unregisterReceiver(batteryReceiver);
							} catch (Exception e) {
								e.printStackTrace();
							}

							if (screenShotObserver != null)
								screenShotObserver.setEnabled(false);
							// 移除所有事件
							threadHandler.removeCallbacksAndMessages(null);
							reportPeakInfo();
							if (traceEnabled) {
								traceDetail.clearCaches();
								traceDetail.reset();
							}
							onLineStat.sleeping = true;
							sendNotifyMessage(52);
							if (debugLog) {
								Log.e(TAG, "Now go to sleep!");
							}

							break;
						case MSG_MONITORING:
							long currentTime = System.currentTimeMillis();
							// Throttled sample. Nothing runs while sleeping. The first three
							// samples of a screen, and background-triggered samples (arg1
							// IMPORTANCE_BACKGROUND), run at once; others within monitorInterval
							// of the last run are re-posted for the remainder, so an interval of
							// 3500 with a gap of 1000 re-posts in 2500 ms.
							int timeout = monitorInterval;
							long gap = currentTime - lastMonitorTime;
							if (!sleeping) {
								if (sampleCounter < 3
										|| msg.arg1 == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND)
									timeout = 0;

								if (gap < timeout) {
									threadHandler
											.removeMessages(MSG_MONITORING);
									threadHandler.sendEmptyMessageDelayed(
											MSG_MONITORING, timeout - gap);
								} else {

									threadHandler
											.removeMessages(MSG_MONITORING);
									lastMonitorTime = currentTime;
									updateCpuStat();
									// Memory is sampled in the foreground, under tracing, or
									// during the first 60 s in the background.
									if (traceEnabled || !inBackground) {
										updateMemoryInfo();
									} else if (inBackground
											&& ((System.currentTimeMillis() - backgroundSince) < 60000)) {
										updateMemoryInfo();
									}
									if (verboseLog) {
										Log.e(TAG,
												"SysCPU=" + sysCpuPercent
														+ "%,MyPidCPU="
														+ pidCpuPercent
														+ "%,SysAvgCPUP="
														+ avgSysCpu
														+ "%,MyAvgPidCPU="
														+ avgPidCpu
														+ "%,IoWaitTime="
														+ cpuTracker.iowaitDelta
														+ ",AvgIOWaitTime="
														+ avgIoWait
														+ ",OpenFileCount="
														+ openFileCount);
									}
									// Level 20 is sent for an average iowait over 100 or a
									// previous wait sum of 100 or more; level 10 is sent for high
									// CPU with a high average process CPU.
									if ((avgIoWait > 100)
											|| (lastWaitSum > 0 && (lastWaitSum >= 100))) {
										sendNotifyMessage(20);
									}
									if (((sysCpuPercent >= 80 && avgPidCpu >= 80) || (pidCpuPercent >= 80 && avgPidCpu >= 80))) {
										sendNotifyMessage(10);
									}
									currentTime = System.currentTimeMillis();
									// The previous scores are kept before rescoring, so the checks
									// below compare consecutive samples.
									lastSystemScore = systemRunningScore;
									lastMyPidScore = myPidScore;
									updateCpuScore();
									updateMemoryScore();
									if (traceEnabled
											&& traceDetail != null
											&& TraceDetail.cpuEnabled) {
										traceDetail.blockGcTime
												.append(systemRunningScore)
												.append(',');
										traceDetail.blockGcTime.append(myPidScore)
												.append(',');
									}

									// Counts up to three low-score samples in the foreground: good
									// hardware with an average at or below 50, a running average
									// 25 or more above the process average, or either average at
									// or below 40. The third sends level 35 and reportScene once.
									// lastScoreCheck is set on every pass, so this runs only on
									// passes at least 5 s after the previous one.
									if (!inBackground && lowScoreCount < 4
											&& (currentTime - lastScoreCheck) >= 5000) {
										if (systemScore > 60
												&& (avgMemScore <= 50 || avgScore <= 50)) {
											lowScoreCount++;
										} else if ((avgMemScore - avgScore) >= 25) {
											lowScoreCount++;
										} else if (avgMemScore <= 40
												|| avgScore <= 40) {
											lowScoreCount++;
										}
										if (lowScoreCount >= 3
												&& !performanceInfo.lowScoreReported) {
											lowScoreCount++;
											reportScene();
											performanceInfo.lowScoreReported = true;
											sendNotifyMessage(35);

										}
									}
									// A drop of 20 or more in either score since the previous
									// sample sends 30, and a rise of 20 sends 31; this runs only
									// on passes 10 s or more after the previous one, such as
									// background passes at three times the interval.
									if ((currentTime - lastScoreCheck) >= 10000) {
										if (lastSystemScore
												- systemRunningScore >= 20
												|| lastMyPidScore - myPidScore >= 20) {
											sendNotifyMessage(30);
										} else if (systemRunningScore
												- lastSystemScore >= 20
												|| myPidScore - lastMyPidScore >= 20) {
											sendNotifyMessage(31);
										}
									}
									lastScoreCheck = currentTime;
									threadHandler.removeMessages(MSG_MONITORING);
									timeout = monitorInterval;
									threadHandler.sendEmptyMessageDelayed(MSG_MONITORING,
											inBackground ? timeout * 3
													: timeout);
									if (verboseLog) {
										Log.e(TAG, "SystemScore="
												+ systemScore
												+ ",SystemRunningScore="
												+ systemRunningScore
												+ ",MyPidScore=" + myPidScore);
									}
									// Memory level: 1 for low memory or a trim level other than 0
									// and UI_HIDDEN, 2 for UI_HIDDEN. Heap pressure overrides
									// both: 5 at 95% use or headroom ≤ maxCanUseMem / 20, else 3
									// at 85% or twice that headroom. With maxCanUseMem 256,
									// memState is 12, so a headroom of 10 gives 5 and 20 gives 3.
									// A level is sent only when it changed, and -1 is never sent.
									int newLevel = -1;
									if (lowMemory
											|| (trimMemoryLevel != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && trimMemoryLevel != 0)) {
										newLevel = 1;
									}
									if (trimMemoryLevel == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
										newLevel = 2;
									}
									if (lastTrimLevel != trimMemoryLevel
											&& trimMemoryLevel != 0
											&& trimMemoryLevel != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
										lastTrimLevel = trimMemoryLevel;
										newLevel = 1;
									}
									int memState = maxCanUseMem / 20;
									if (usedMemPercent >= 95
											|| heapHeadroom <= memState) {
										newLevel = 5;
									} else if (usedMemPercent >= 85
											|| heapHeadroom <= memState * 2) {
										newLevel = 3;
									}
									if (newLevel >= 0) {
										if (lastNotifyLevel != newLevel) {
											lastNotifyLevel = newLevel;
											sendNotifyMessage(newLevel);
										}
									}
									if (verboseLog) {
										Log.e(TAG, "AvailMem="
												+ availMem
												+ ",PIDUsedMemory="
												+ pssKb
												+ ",UsedPercent="
												+ usedMemPercent
												+ "%,NativeHeap="
												+ nativeHeapSize
												+ ",NativeAllocated="
												+ nativeHeapAllocated);
									}
									// The block timeout applies only in the foreground.
									if (!inBackground)
										checkBlockTimeout(currentTime);
								}
							}
							break;
						case MSG_ON_BOOT_FINISHED:
							// Runs while a boot is pending: it commits the boot, marks the traced
							// thread data as past boot, slows block sampling to 5 s, then tells
							// the app class and the boot listeners.
							if (bootPending) {
								commitBootFinished();
								if (traceEnabled) {
									traceDetail.collectFinalStats();
									if (TraceDetail.cpuEnabled) {
										for (Map.Entry<String, ThreadInfo> entry : traceDetail.threadInfoMap
												.entrySet()) {
											ThreadInfo value = entry
													.getValue();
											if (value != null) {
												value.markBootFinished();
											}
										}
										TraceDetail.blockThreshold = 5000;
										traceDetail.refreshThreadStats();
									}
								}

								OnLineMonitorApp.onBootFinished();
								dispatchBootFinished();
							}
							break;
						case MSG_IDLE_CALLBACK:
							loadTimeCalculate.onIdleCallback();
							break;
						case 8:
							// Background or foreground re-check. In the background it reports the
							// importance as background, sends 50, disables the ANR watch,
							// schedules sleep after OnLineMonitorApp.sleepDelay and samples at
							// once past the throttle; in the foreground it rescores and re-tunes
							// the thresholds.
							final boolean background = OnLineMonitor.this.inBackground;
							if (background) {
								if (traceEnabled)
									updateProcessInfo();
								performanceInfo.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
								cpuStat.backgroundCpuHigh = false;
								sendNotifyMessage(50);
								if (traceEnabled) {
									Runtime.getRuntime().gc();
									traceDetail.clearCaches();
								}
								updateCpuScore();
								anrLevel = -1;
								threadHandler
										.removeMessages(MSG_MONITORING_CHECK_ANR);
								threadHandler.sendEmptyMessageDelayed(
										MSG_SLEEPING, OnLineMonitorApp.sleepDelay);
								threadHandler.sendMessage(threadHandler
										.obtainMessage(MSG_MONITORING,
												ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND,
												500));
							} else {
								updateCpuScore();
								updateMemoryScore();
								adjustThresholds();
								performanceInfo.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
							}
							break;
						case 16:
							loadTimeCalculate.computeLoadTime(false);
							break;
						default:
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			initStatusBarHeight();
			// The ANR watch starts here unless a check is already pending.
			if (!threadHandler.hasMessages(MSG_MONITORING_CHECK_ANR)) {
				lastUserActionTime = System.currentTimeMillis();
				threadHandler.sendEmptyMessageDelayed(MSG_MONITORING_CHECK_ANR,
						5000);
			}
			if (traceEnabled)
				threadHandler.sendEmptyMessageDelayed(
						MSG_MONITORING_CHECK_BLOCK, TraceDetail.blockThreshold);
			threadHandler.sendEmptyMessageDelayed(9, 2000);
			if (systemScore < 60) {
				android.os.Process.setThreadPriority(threadPriorityBase + 1);
			}
		}
	}

	/**
	 * 主线程的Handler
	 */
	@SuppressLint("HandlerLeak")
	class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			dex2jar3.b(dex2jar3.a() ? 1 : 0);
			try {
				switch (msg.what) {
				// Re-adds the idle handler, which returned false, so idle timing keeps going.
				case MSG_QUEUE_IDLE:
					if (messageQueue != null)
						messageQueue.addIdleHandler(idleHandler);
					break;
				case MSG_MONITORING_CHECK_ANR:
					// ANR ping: if it runs within 5 s of the suspicion stamp, the main thread is
					// responsive and the suspicion is cleared.
					long now = System.currentTimeMillis();
					if (now - lastUserActionTime < 5000) {
						anrSuspected = false;
					}
					lastUserActionTime = now;
					break;
				case 14:
					// Retries resetAnrTimer until the monitor thread's handler exists.
					resetAnrTimer();
					break;
				case 15:
					// A stage's duration is the time from its stamp to this front-of-queue message
					// running. Stage 3 is skipped once stage 4 has a duration, and stage 0 leaves
					// out stage 1's time when that is known: a start at 1000 handled at 1300, with
					// stage 1 taking 200, gives stage 0 a duration of 100.
					if (msg.obj != null) {
						ActivityRuntimeInfo runtimeInfo = (ActivityRuntimeInfo) msg.obj;
						if (runtimeInfo != null) {
							now = System.currentTimeMillis();
							if (msg.arg1 == 3
									&& runtimeInfo.stageDurations[4] > 0)
								break;
							if (msg.arg1 == 0
									&& runtimeInfo.stageDurations[1] > 0)
								now -= runtimeInfo.stageDurations[1];
							runtimeInfo.stageDurations[msg.arg1] = now
									- runtimeInfo.stageStartTimes[msg.arg1];
						}
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
