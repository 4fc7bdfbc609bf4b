package com.taobao.onlinemonitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.HandlerThread;
import android.util.Log;
import android.util.SparseArray;

import com.pnf.dex2jar3;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.IntentFilter;
import android.os.Debug;
import android.support.v4.content.LocalBroadcastManager;
import android.system.OsConstants;
import android.text.TextUtils;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.content.Intent;
import android.os.Process;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Comparator;
import java.util.regex.Matcher;

/**
 * Gathers runtime statistics of the app and its threads and renders them as HTML. Each table is
 * built in htmlBuilder, copied out and stored in templateValues under a bracketed key such as
 * "[activity]". fillTemplate later puts those values in place of the keys in the loaded templates.
 * templateValues is never cleared here, so a section that fails keeps its value from an earlier
 * report, and a key never set becomes an empty string.
 *
 * Holds the series collected during boot and runtime and renders them as HTML chart pages. The
 * static flags select which data is collected and charted.
 *
 * This class holds the static trace switches and the per-report state used to fill the HTML report
 * template. Several template values embed font and anchor tags, so the template is rendered as
 * HTML.
 */
public final class TraceDetail {

	/**
	 * One lifecycle call seen by DynamicHandler.invoke: the activity name taken from the monitor's
	 * lifecycle callback, the ActivityManager method name, the call's wall time in milliseconds
	 * and the calling thread's CPU time in nanoseconds.
	 */
	static class ActivityLifeInfo {
		String activityName;
		String lifeCycleEvent;
		long startTime;
		long cpuTime;
	}

	/**
	 * In methodInfos, entries made by DynamicHandler.invoke hold the current activity's simple
	 * name in methodName, the called method in className, the thread name in signature, the thread
	 * priority in depth, and the wall milliseconds and CPU nanoseconds of the call; the methodsA
	 * to methodsE lists render other subsets of the fields.
	 */
	static class MethodInfo {
		String className;
		String methodName;
		String signature;
		int depth;
		StackTraceElement[] stackTrace;
		long startTime;
		long cpuTime;
	}

	/**
	 * One startService, bindService, unbindService or stopService call recorded by
	 * DynamicHandler.invoke: the current activity name, the method, the calling thread's name and
	 * priority, the target component class, the connection class, and the call's wall milliseconds
	 * and CPU nanoseconds.
	 */
	static class ServiceInfo {
		String serviceName;
		String action;
		String connectionName;
		String state;
		String actionName;
		int flags;
		long startTime;
		long cpuTime;
	}

	/**
	 * One registerReceiver or unregisterReceiver call: action holds the current activity's simple
	 * name, filterActions the filter's actions joined with br tags, flags the number of registered
	 * receivers counted after the call, and isRegister 1 for register and 0 for unregister.
	 */
	static class BroadCastInfo {
		String receiverName;
		String action;
		String filterActions;
		int flags;
		int isRegister;
	}

	/**
	 * Describes one thread pool for the [threadpoolinfo] table; executorRef is weak so the report
	 * does not keep the pool alive, and a cleared reference turns the row number gray and shows
	 * zero live counts.
	 */
	static class ThreadPoolInfo {
		String poolName;
		int corePoolSize;
		int maxPoolSize;
		long keepAlive;
		WeakReference<ThreadPoolExecutor> executorRef;
		String creatorStack;
		String creatorName;
		int activeCount;
		String queueType;
		String rejectPolicy;
		int activeCount2;
		int poolSize;
		int completedCount2;
		int completedCount;
		StringBuilder detailBuilder;

		/**
		 * Divisor for the averaged completed-task and pool-size columns; the report raises a zero
		 * to 1 before dividing.
		 */
		int activityCount2;
	}

	/**
	 * A row of the thread, library, priority and hook tables; sortKey orders the log, throwable
	 * and stack tables from highest to lowest through TraceDetailComparators.
	 */
	static class NewThreadInfo {
		String threadName;
		String className;
		String creatorName;
		String className2;
		long createTime;
		String creatorName2;
		int state;
		int priority;
		int sortKey;
		int count;
		HashMap<String, String> extras;
	}

	/**
	 * A bracketed key found by loadTemplate and the start and end character offsets of its whole
	 * match; the offsets are only valid for the buffer that loadTemplate returned and only while
	 * no earlier part of it has been changed.
	 */
	public static class TemplateKey {
		String key;
		int start;
		int end;
	}

	/**
	 * One main-thread stall found by TraceMainThread; durationMillis holds the start timestamp
	 * while the stall is open and the elapsed milliseconds once it is closed.
	 */
	public static class ThreadStackTraceTime {
		StackTraceElement[] stackTrace;
		long durationMillis;
		long cpuNanos;
		String threadName;
	}

	/**
	 * Empty marker type; installHooks sets hookedMethod to an anonymous empty instance when it is
	 * still null.
	 */
	public interface OnlineHookedMethod {}

	/**
	 * Supplied from outside through hookMethod; installHooks passes a whole class to the
	 * one-argument form and a class, method name and parameter classes to the other.
	 */
	public interface OnlineHookMethod {
		void hook(Class targetClass);

		void hook(Class targetClass, String methodName, Object... params);
	}

	/**
	 * Static switches read by the constructor, installHooks and writeReport; most select which
	 * collections the constructor creates, so they must be set before an instance is built to take
	 * effect for it.
	 */
	static boolean enableNativeThreadTrace;
	static boolean enableTemplateDownload;
	static boolean enableStackTraceHook;
	static boolean enableLoadLibraryHook;
	static boolean enablePriorityHook;
	/**
	 * The thread TraceMainThread samples; while it is null no stall is recorded.
	 */
	static Thread mainThread;
	public static boolean debugEnabled;
	/**
	 * installHooks does nothing while this is null, even with debugEnabled set.
	 */
	public static OnlineHookMethod hookMethod;
	public static OnlineHookedMethod hookedMethod;
	static boolean enableServiceTrace;
	static boolean enableFragmentCheck;
	/**
	 * Used as a bit mask when collecting leak candidates in writeReport: bit 1 adds registered
	 * receivers, 2 component callbacks, 4 live non-daemon threads, 8 activity lifecycle callbacks
	 * (in collectLifecycleCallbacks), 16 the monitor's worker threads and 32 its async tasks.
	 */
	static long lastSampleTime;
	static short isBootPath;
	static boolean enableMethodTrace;
	static boolean enableGcTrace;
	/**
	 * When set, the constructor creates the receiver, service, method and lifecycle lists that
	 * DynamicHandler fills, and writeReport swaps them for empty lists after rendering.
	 */
	static boolean dumpEnabled;
	static boolean enableMainThreadCheck;
	/**
	 * When set, the constructor creates the pool and new-thread collections and installHooks hooks
	 * thread pool, thread start and AsyncTask methods.
	 */
	static boolean enableThreadPoolHook;
	static boolean enableMethodLists;
	static boolean enableLogHook;

	/**
	 * Indexed by ThreadInfo.stateIndex, so that index must lie in 0 to 9; writeReport forces index
	 * 0 for threads whose endTime precedes the monitor's start time.
	 */
	final static String[] threadStateNames = {
		/**0*/"<font color=#709e4e>END</font>",
		/**1*/"<font color=#f96818>RUNNING</font>",
		/**2*/"<font color=388bb1>TIMED_WAIT</font>",
		/**3*/"<font color=388bb1>BLOCKED</font>",
		/**4*/"<font color=388bb1>WAIT</font>",
		/**5*/"INITIALIZING",
		/**6*/"STARTING",
		/**7*/"<font color=#f96818>NATIVE</font>",
		/**8*/"<font color=388bb1>VMWAIT</font>",
		/**9*/"<font color=388bb1>SUSPENDED</font>"
	};

	/**
	 * When set, the constructor creates the chart builders, writeReport gathers thread stacks
	 * first, collectFinalStats copies the boot series and writeCharts writes the CPU, score and
	 * thread charts.
	 */
	static boolean cpuEnabled = false;
	static boolean debugEnabled2 = false;
	static boolean debugEnabled3 = false;
	static boolean verboseEnabled = false;
	/**
	 * Reported unchanged as [threa_time_threshold].
	 */
	static int defaultSampleSize = 20;
	/**
	 * Reported unchanged as [statissize].
	 */
	static int bufferSize = 1024;
	static short scoreLowBound = 50;
	static short blockThreshold = 200;
	/**
	 * Threshold in milliseconds: a proxied ActivityManager call at least this slow is stored in
	 * methodInfos, a main-thread stall at least this long is kept, and it also bounds the
	 * sampler's sleep.
	 */
	static short sampleIntervalMs = 20;
	/**
	 * Reported unchanged as [onlinecheckduration].
	 */
	static int maxStackDepth = 30;
	/**
	 * The constructor calls installHooks only while this is 0 and debugEnabled is set.
	 */
	static int hookLevel = 0;

	/**
	 * Traffic counters at the baseline; fillDeviceInfo subtracts them from the monitor's current
	 * counters to get the traffic in KB during the run.
	 */
	long baseTotalRx;
	long baseTotalTx;
	long baseMobileRx;
	/**
	 * Shown in the startup row, passed to the temporary main-thread ThreadInfo, and compared with
	 * ThreadInfo.pid to pick the rows of [statistics_mainthread].
	 */
	int failCount;
	/**
	 * Key positions from the most recent loadTemplate; fillTemplate must use them on that same
	 * buffer, and reset sets this to null.
	 */
	ArrayList<TemplateKey> templateKeys;
	/**
	 * Bracketed key to HTML text; fillDeviceInfo creates or clears it at the start of each
	 * writeReport, so only values set during the current report are used.
	 */
	HashMap<String, String> templateValues;
	/**
	 * A positive value adds the lowered nice priority warning to the startup row.
	 */
	int maxCpuIndex;
	/**
	 * Start value of the system CPU total; endSysCpuTime minus this is the system CPU delta used
	 * for boot percentages.
	 */
	long lastGcTime;
	/**
	 * System CPU total read by collectFinalStats at the end of the run.
	 */
	long endSysCpuTime;
	/**
	 * Process CPU total read by collectFinalStats; minus lastAllocTime it gives the process CPU
	 * delta.
	 */
	long endPidCpuTime;
	/**
	 * Process user time from the CPU tracker; the divisor for the boot share of each thread, so a
	 * zero skips every row of [bootthread].
	 */
	long pidCpuTime;
	/**
	 * Read with getInt(Thread.class) for [currentthread]; any exception, a null field included, is
	 * printed and leaves that key unset.
	 */
	Field singletonInstanceField;
	long sortTime;
	int protoPid;
	int topThreadIndex;
	String bootAppCpuData;
	String bootSysCpuData;
	String bootCpuLabels;
	/**
	 * Process id to CPU ticks at the start of the run; writeReport adds a zero entry for each
	 * process that only appears in runningAppPids.
	 */
	SparseArray<Long> threadStartTimes;
	/**
	 * Process id to CPU ticks at the end of the run, filled by collectFinalStats through
	 * getProcessCpuTimes.
	 */
	SparseArray<Long> runningAppPids;
	/**
	 * Process id to process name; getProcessCpuTimes replaces it only when asked to rename.
	 */
	SparseArray<String> pidProcessNames;
	/**
	 * Thread id to display name; writeReport uses an entry to rename the matching ThreadInfo
	 * before listing boot threads.
	 */
	SparseArray<String> recycledAppNames;
	/**
	 * Stack HTML keyed by 1 for the main thread and by native thread id for HandlerThreads, filled
	 * by collectStackTraces.
	 */
	SparseArray<String> recycledServiceNames;
	/**
	 * Stack HTML keyed by thread name for threads that are neither the main thread nor a
	 * HandlerThread.
	 */
	HashMap<String, String> threadStackByName;
	long baseMobileTx = -1L;
	/**
	 * Scratch buffer reused by every section of writeReport and by collectSharedPreferences; each
	 * section empties it, builds its rows and stores a copy, so two sections must never build at
	 * the same time.
	 */
	StringBuilder htmlBuilder = null;
	/**
	 * Holds the lifecycle callback list from collectFinalStats in slot 0 and the one from
	 * writeReport in slot 1, rendered as [lifecycle1] and [lifecycle2].
	 */
	String[] versionPair = new String[2];
	short pendingCount = 0;
	long lastRunTime = 0L;
	volatile int collectState = 0;
	/**
	 * Matches a thread header such as "main" prio=5 tid=1 Native, capturing the name in group 1
	 * and the tid in group 2.
	 */
	Pattern threadHeaderPattern = Pattern.compile("\"([\\w#$. ]*)\" prio=\\d+ tid=(\\d+) \\w*");
	/**
	 * One entry per activity visit; rows and chart points follow this list's order, and reset
	 * empties it.
	 */
	ArrayList<OnLineMonitor.ActivityRuntimeInfo> activityInfos;
	/**
	 * Weak keys, so recording an activity does not keep it from being collected.
	 */
	WeakHashMap<Activity, OnLineMonitor.ActivityRuntimeInfo> activityRuntimeMap;
	/**
	 * Weak keys; any activity or fragment still present when the report runs becomes a leak
	 * candidate.
	 */
	WeakHashMap<Object, Boolean> liveComponents;
	HashMap<String, Integer> methodCounts;
	/**
	 * ThreadInfo per key; the source of the boot, total and background thread tables, whose
	 * scheduler figures refreshThreadStats updates.
	 */
	HashMap<String, ThreadInfo> threadInfoMap;
	int threadUpdateCount;

	/**
	 * Indexed by MethodInfo.depth when the methodsD table is rendered, so depth there must be 0 to
	 * 6.
	 */
	// 回调名称: 空闲, 创建, 开始, 恢复, 暂停, 停止, 销毁
	String[] activityCallbackNames = { "onActivityIdle", "onActivityCreate",
			"onActivityStarted", "onActivityResume",
			"onActivityPaused", "onActivityStoped",
			"onActivityDestroyed" };

	/**
	 * Rows of [statistics_poolthread]; entries below index sampleCount are marked as sampled.
	 */
	ArrayList<ThreadInfo> threadInfos;
	/**
	 * Three counters reported as [initnewthread], [bootactivitythread] and [bootendthread].
	 */
	int[] stateCounts;
	//存放输出的html文件
	ArrayList<File> traceFiles;
	/**
	 * Starts at 5; the startup row prints a lowered Java priority warning with this value whenever
	 * it is lower.
	 */
	int maxTraceFiles;
	/**
	 * Stalls appended by TraceMainThread and rendered as [mainthreadtime].
	 */
	ArrayList<ThreadStackTraceTime> stackTraceTimes;

	OnLineMonitor monitor;
	/**
	 * Cache directory from the monitor; the template paths are only set when it is non-null, and
	 * every page and the zip are written here.
	 */
	String outputDir;
	String overviewTemplatePath;
	String threadTraceTemplatePath;
	String memoryTemplatePath;
	String chartTemplate;
	String lifeCycleTemplate;

	/**
	 * Created only when cpuEnabled is set.
	 */
	StringBuilder summaryBuilder;
	StringBuilder cpuBuilder;
	StringBuilder threadListBuilder;
	StringBuilder chartBuilder;
	StringBuilder chartBuilder2;
	StringBuilder chartBuilder3;
	StringBuilder blockGcTime;
	StringBuilder appScoreData;

	/**
	 * Insertion order keeps the pool rows in the order the pools were recorded.
	 */
	LinkedHashMap<String, ThreadPoolInfo> threadPoolInfos;
	ArrayList<NewThreadInfo> newThreadInfos;
	ArrayList<NewThreadInfo> newThreadTerminated;
	ConcurrentHashMap<Runnable, Thread> runnableThreads;
	/**
	 * Rendered, sorted by sortKey, into [loginfo_list] when enableLogHook is set.
	 */
	ConcurrentHashMap<String, NewThreadInfo> runnableInfos;
	/**
	 * Rendered, sorted by sortKey, into [throwable_list] when enableNativeThreadTrace is set.
	 */
	ConcurrentHashMap<String, NewThreadInfo> threadInfoByName;
	/**
	 * Rendered, sorted by sortKey, into [stacktrace_list] when enableStackTraceHook is set.
	 */
	ConcurrentHashMap<String, NewThreadInfo> threadInfoByKey;
	/**
	 * The VMStack class and its fillStackTraceElements(Thread, StackTraceElement[]) method, made
	 * accessible; both stay null if the lookup fails.
	 */
	Class threadClass;
	Method fillStackMethod;
	/**
	 * Rendered into [sofile_list] when enableLoadLibraryHook is set.
	 */
	ArrayList<NewThreadInfo> loadLibraryList;
	/**
	 * Rendered into [priority_list] when enablePriorityHook is set.
	 */
	ArrayList<NewThreadInfo> newThreadInfos2;
	ArrayList<BroadCastInfo> broadcastInfos;
	ArrayList<ServiceInfo> serviceInfos;
	ArrayList<MethodInfo> methodInfos;
	ArrayList<ActivityLifeInfo> activityLifeInfos;
	ArrayList<MethodInfo> methodsA;
	ArrayList<MethodInfo> methodsB;
	ArrayList<MethodInfo> methodsC;
	ArrayList<MethodInfo> methodsD;
	ArrayList<MethodInfo> methodsE;

	/**
	 * Builds only the collections that the static switches select; the switches must therefore be
	 * set before this runs.
	 */
	@SuppressLint("NewApi") TraceDetail(OnLineMonitor monitor) {
		this.activityInfos = new ArrayList<OnLineMonitor.ActivityRuntimeInfo>(100);
		this.activityRuntimeMap = new WeakHashMap<Activity, OnLineMonitor.ActivityRuntimeInfo>(64);
		this.liveComponents = new WeakHashMap<Object, Boolean>(64);
		this.methodCounts = new HashMap<String, Integer>(216);
		this.threadInfoMap = new HashMap<String, ThreadInfo>(512);

		this.threadInfos = new ArrayList<ThreadInfo>(500);

		this.stateCounts = new int[3];

		this.traceFiles = new ArrayList<File>();
		this.maxTraceFiles = 5;
		this.stackTraceTimes = new ArrayList<ThreadStackTraceTime>(30);

		// monitor and stackTraceTimes are assigned before the stall sampler starts below, and that
		// thread reads both.
		this.monitor = monitor;
		this.outputDir = OnLineMonitor.cacheDir;
		// With no cache directory every template path stays null, which makes the download block
		// below skip.
		if (this.outputDir != null) {
			this.overviewTemplatePath = (this.outputDir + "/OverViewTemplate.txt");
			this.threadTraceTemplatePath = (this.outputDir + "/ThreadTraceTemplate.txt");
			this.memoryTemplatePath = (this.outputDir + "/MemoryLeakTemplate.txt");
			this.chartTemplate = (this.outputDir + "/ChartTemplate.txt");
			this.lifeCycleTemplate = (this.outputDir + "/LifeCyleTemplate.txt");
		}
		if (cpuEnabled) {
			this.summaryBuilder = new StringBuilder(1024);
			this.cpuBuilder = new StringBuilder(1024);
			this.threadListBuilder = new StringBuilder(1024);
			this.chartBuilder = new StringBuilder(1024);
			this.chartBuilder2 = new StringBuilder(1024);
			this.chartBuilder3 = new StringBuilder(1024);
			this.blockGcTime = new StringBuilder(1024);
			this.appScoreData = new StringBuilder(1024);
		}
		// The sampler runs until the monitor reports the app in the background.
		if (enableMainThreadCheck) {
			new TraceMainThread("MainThreadCheck").start();
		}

		if (enableThreadPoolHook) {
			try {
				this.threadPoolInfos = new LinkedHashMap<String, ThreadPoolInfo>(64);
				this.newThreadInfos = new ArrayList<NewThreadInfo>(256);
				this.newThreadTerminated = new ArrayList<NewThreadInfo>(256);
				this.runnableThreads = new ConcurrentHashMap<Runnable, Thread>(64);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (enableLogHook) {
			this.runnableInfos = new ConcurrentHashMap<String, NewThreadInfo>(128);
		}

		if (enableNativeThreadTrace) {
			this.threadInfoByName = new ConcurrentHashMap<String, NewThreadInfo>(128);
		}
		if (enableStackTraceHook) {
			this.threadInfoByKey = new ConcurrentHashMap<String, NewThreadInfo>(128);
		}

		// VMStack is looked up once for the three stack-reading hooks; a failure is printed and
		// the fields stay null.
		if ((enableLogHook) || (enableNativeThreadTrace) || (enableStackTraceHook)) {
			try {
				this.threadClass = Class.forName("dalvik.system.VMStack");
				this.fillStackMethod = this.threadClass.getDeclaredMethod("fillStackTraceElements", new Class[] { Thread.class, StackTraceElement[].class });
				this.fillStackMethod.setAccessible(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (enableLoadLibraryHook) {
			this.loadLibraryList = new ArrayList<NewThreadInfo>(100);
		}

		if (enablePriorityHook) {
			this.newThreadInfos2 = new ArrayList<NewThreadInfo>(100);
		}

		// Hooks go in at construction only at level 0; installHooks itself also returns when no
		// hookMethod is set.
		if ((debugEnabled) && (hookLevel == 0)) {
			installHooks();
		}

		if (dumpEnabled) {
			this.broadcastInfos = new ArrayList<BroadCastInfo>(100);
			this.serviceInfos = new ArrayList<ServiceInfo>(100);
			this.methodInfos = new ArrayList<MethodInfo>(100);
			this.activityLifeInfos = new ArrayList<ActivityLifeInfo>(100);
		}

		if (enableMethodLists) {
			this.methodsA = new ArrayList<MethodInfo>();
			this.methodsB = new ArrayList<MethodInfo>();
			this.methodsC = new ArrayList<MethodInfo>();
			this.methodsD = new ArrayList<MethodInfo>();
			this.methodsE = new ArrayList<MethodInfo>();
		}

		// Fetch the HTML report templates that are not present yet
		File file = this.overviewTemplatePath == null ? null : new File(this.overviewTemplatePath);
		DownloadManager downloadManager = null;
		// The four other page templates are only checked when the overview template is missing;
		// DownloadManager fetches asynchronously, so a template queued here may still be absent at
		// the first report, where loadTemplate returns null and the page is skipped.
		if (file != null && !file.exists()) {
			downloadManager = (DownloadManager)this.monitor.context.getSystemService(Context.DOWNLOAD_SERVICE);
			Uri templateUri = Uri.parse("https://templates.example/files/SzvbiccWJDHUyFT.htm");
			DownloadManager.Request request = new DownloadManager.Request(templateUri);
			request.setDestinationUri(Uri.fromFile(file));
			downloadManager.enqueue(request);
			file = new File(this.chartTemplate);
			if(!file.exists()) {
				templateUri = Uri.parse("https://templates.example/files/qVsoKGmOTaBLCJV.htm");
				 request = new DownloadManager.Request(templateUri);
				 request.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(request);
			}
			file = new File(this.lifeCycleTemplate);
			if(!file.exists()) {
				templateUri = Uri.parse("https://templates.example/files/AmpUAPneyeEGWcI.htm");
				 request = new DownloadManager.Request(templateUri);
				 request.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(request);
			}
			file = new File(this.threadTraceTemplatePath);
			if(!file.exists()) {
				templateUri = Uri.parse("https://templates.example/files/vplryJecMSFIwLF.htm");
				 request = new DownloadManager.Request(templateUri);
				 request.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(request);
			}
			file = new File(this.memoryTemplatePath);
			if(!file.exists()) {
				templateUri = Uri.parse("https://templates.example/files/VUdSlUwrcYqmSEQ.htm");
				 request = new DownloadManager.Request(templateUri);
				 request.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(request);
			}
		}
		// These templates serve the log, throwable, stack, allocation and library pages, and are
		// fetched whenever any of those features is on.
		if ((enableLogHook)|| (enableNativeThreadTrace) || (enableStackTraceHook) || (enableLoadLibraryHook)|| (enableTemplateDownload)) {
			// Reuses the manager from the block above when it already ran.
			if(downloadManager == null) {
				downloadManager = (DownloadManager)monitor.context.getSystemService(Context.DOWNLOAD_SERVICE);
				
			}
			file = new File(outputDir+"/LogTemplate.txt");
			if(!file.exists()) {
				Uri templateUri = Uri.parse("https://templates.example/files/EXFcECfmQjlqiyi.htm");
				DownloadManager.Request request = new DownloadManager.Request(templateUri);
				request.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(request);
			}
			file = new File(outputDir+"/ThrowableTemplate.txt");
			if(!file.exists()) {
				Uri templateUri = Uri.parse("https://templates.example/files/SrZumWmDXksqCSA.htm");
				DownloadManager.Request request = new DownloadManager.Request(templateUri);
				request.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(request);
			}
			file = new File(outputDir + "/GetStackTemplate.txt");
			if (!file.exists()) {
				Uri templateUri = Uri.parse("https://templates.example/files/jKBmkAgfBnPCSfb.htm");

				DownloadManager.Request request = new DownloadManager.Request(templateUri);
				request.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(request);
			}
			file = new File(outputDir + "/MemoryAllocTemplate.txt");
			if (!file.exists()) {
				Uri templateUri = Uri.parse("https://templates.example/files/xGKbTEDEUXYzjRf.htm");

				DownloadManager.Request request = new DownloadManager.Request(templateUri);
				request.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(request);
			}
			file = new File(outputDir + "/SoFileTemplate.txt");
			if (!file.exists()) {
				Uri templateUri = Uri.parse("https://templates.example/files/HolmqGuEzixtYqv.htm");

				DownloadManager.Request request = new DownloadManager.Request(templateUri);
				request.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(request);
			}
		}
		// Replace the ActivityManager singleton instance with a dynamic proxy
		try {
			// gDefault is a static Singleton, so the argument given to get is ignored; its
			// mInstance is replaced with a proxy that forwards every call. This runs whatever the
			// switches say, and on a platform without these fields the exception is printed and
			// the original instance stays.
			Class<?> activityManagerNativeClass = Class.forName("android.app.ActivityManagerNative");
			Field field = activityManagerNativeClass.getDeclaredField("gDefault");
			field.setAccessible(true);
			Object instance = field.get(activityManagerNativeClass.getClass());
			Field mInstanceField = Class.forName("android.util.Singleton").getDeclaredField("mInstance");
			mInstanceField.setAccessible(true);
			Object activityManager = mInstanceField.get(instance);
			mInstanceField.set(instance, new DynamicHandler().createProxy(activityManager));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Reads versionName straight from getPackageInfo2, so a null from a failed lookup surfaces
	 * here as a NullPointerException.
	 */
	public static String getVersionName(Context context) {
		return getPackageInfo2(context).versionName;
	}

	/**
	 * Returns null when the package manager lookup throws.
	 */
	private static PackageInfo getPackageInfo2(Context context) {
		PackageInfo pi = null;
		try {
			pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pi;
	}
	/**
	 * Writes each listed file as one zip entry and returns true only if every file was copied and
	 * the stream closed; on any failure it returns false, and writeReport then keeps the original
	 * files.
	 */
	public static boolean zipFiles(ArrayList<File> resFileList, String zipFile) {
		 ZipOutputStream zipoutputstream = null;
		 BufferedInputStream bufferedinputstream = null;
		 try {  
		      zipoutputstream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 100 * 1024));  
		      
		      Iterator<File> iterator = resFileList.iterator();
		      while (iterator.hasNext()){
		        File file = iterator.next();  
		        byte buffer[] = new byte[10240];  
		        bufferedinputstream = new BufferedInputStream(  
		            new FileInputStream(file), 10 * 1024);  
		        // Entries are named "/" plus the bare file name, so two files with the same name
		        // in different folders would give duplicate entries.
		        zipoutputstream.putNextEntry(new ZipEntry("/"+file.getName()));  
		        int count = 0;  
		        // Copies in 10 KB chunks until read returns -1.
		        while ((count = bufferedinputstream.read(buffer)) != -1)  
		          zipoutputstream.write(buffer, 0, count);  
		        bufferedinputstream.close();  
		        zipoutputstream.flush();  
		        zipoutputstream.closeEntry();  
		      }  
		      zipoutputstream.close();  
		      Log.e("OnLineMonitor", zipFile);
		      return true;  
		    } catch (Exception e) {  
		          e.printStackTrace();
		    } finally {
		          // Closes whatever is still open after a failure; closing an already closed
		          // stream does nothing.
		          try { if (bufferedinputstream != null) bufferedinputstream.close(); } catch (IOException e) { }
		          try { if (zipoutputstream != null) zipoutputstream.close(); } catch (IOException e) { }
		    }  
		    return false;
	}

	/**
	 * Clears per-run state between reports; templateKeys becomes null, so fillTemplate may only
	 * run again after a fresh loadTemplate.
	 */
	void reset() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if(this.templateKeys!=null) {
			templateKeys.clear();
			templateKeys = null;
		}
		lastGcTime = 0L;
		endSysCpuTime = 0L;
		threadStartTimes = null;
		runningAppPids = null;
		htmlBuilder = null;
		// The list object is kept and only emptied, since other code may hold it.
		activityInfos.clear();
		pendingCount = 0;
		isBootPath = 0;

		if (this.threadStackByName != null) {
			this.threadStackByName.clear();
		}
	}

	/**
	 * Empties the stack snapshots kept for the next report; collectStackTraces fills them again.
	 */
	void clearCaches() {
		// The maps are emptied but kept, so collectStackTraces reuses them instead of creating new
		// ones.
		if (threadStackByName != null)
			threadStackByName.clear();
		if (recycledAppNames != null)
			recycledAppNames.clear();
		if (recycledServiceNames != null)
			recycledServiceNames.clear();
	}
	/**
	 * Installs method hooks per switch; each group has its own catch of Throwable, so a group that
	 * cannot be hooked does not stop the groups after it.
	 */
	void installHooks() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if ((!debugEnabled) || (hookMethod == null)) {
			return;
		}
		// Gives later code a non-null hookedMethod.
		if (hookedMethod == null) {
			hookedMethod = new OnlineHookedMethod() {
			};
		}

		// Hooks the pool class itself, thread start, both AsyncTask submit paths and the execute,
		// beforeExecute and afterExecute calls of ThreadPoolExecutor.
		if (enableThreadPoolHook) {
			try {
				hookMethod.hook(ThreadPoolExecutor.class);
				hookMethod.hook(Thread.class, "start");
				hookMethod.hook(AsyncTask.class, "execute", Runnable.class);
				hookMethod.hook(AsyncTask.class, "executeOnExecutor", Executor.class, Object[].class);
				hookMethod.hook(ThreadPoolExecutor.class, "execute", Runnable.class);
				hookMethod.hook(ThreadPoolExecutor.class, "beforeExecute", Thread.class, Runnable.class);
				hookMethod.hook(ThreadPoolExecutor.class, "afterExecute", Runnable.class, Throwable.class);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		// Hooks the native log writer with its two int and two String parameters, and the
		// Throwable class as a whole.
		if (enableLogHook)
			try {
				hookMethod.hook(android.util.Log.class, "println_native", new Object[] { Integer.TYPE, Integer.TYPE,
						String.class, String.class });
				hookMethod.hook(Throwable.class);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		// Hooks the two ways code reads thread stacks.
		if (enableStackTraceHook)
			try {
				hookMethod.hook(Thread.class, "getAllStackTraces");
				hookMethod.hook(Thread.class, "getStackTrace");
			} catch (Throwable e) {
				e.printStackTrace();
			}
		// Hooks both the Java and the process-level ways to change a thread's priority.
		if (enablePriorityHook)
			try {
				hookMethod.hook(Thread.class, "setPriority", Integer.TYPE);
				hookMethod.hook(android.os.Process.class, "setThreadPriority", new Object[] { Integer.TYPE, Integer.TYPE });
			} catch (Throwable e) {
				e.printStackTrace();
			}
		// Hooks native library loading by name.
		if (enableLoadLibraryHook)
			try {
				hookMethod.hook(System.class, "loadLibrary", String.class);
			} catch (Throwable e) {
				e.printStackTrace();
			}
	}

	/**
	 * Links the activity to the monitor's current runtime info; the weak key lets the activity be
	 * collected.
	 */
	void recordActivity(Activity activity) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (this.activityRuntimeMap != null)
			this.activityRuntimeMap.put(activity, this.monitor.activityRuntimeInfo);
	}
	
	/**
	 * Marks the activity and each fragment in its manager's mAdded list as live; those still
	 * present at report time are leak candidates. A reflection failure is printed, and the
	 * activity itself stays recorded.
	 */
	void recordFragments(Activity activity) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (enableFragmentCheck) {
			liveComponents.put(activity, true);
			FragmentManager fragmentManager = activity.getFragmentManager();
			if (fragmentManager != null) {
				try {
					// The field is looked up on the manager's runtime class, so it must be
					// declared there.
					ArrayList addedFragments = (ArrayList) fragmentManager.getClass().getDeclaredField("mAdded").get(fragmentManager);
					if (addedFragments != null) {
						for (int i = 0; i < addedFragments.size(); ++i) {
							this.liveComponents.put(addedFragments.get(i), true);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Turns every live thread's stack into HTML lines and stores it by tid for the main thread and
	 * HandlerThreads and by name for the rest, then copies the tid-keyed stacks into the matching
	 * ThreadInfo entries.
	 */
	void collectStackTraces() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();

		// Returns without building anything if the platform gives no map.
		if (allStackTraces == null)
			return;
		if (this.recycledAppNames == null) {
			// Sized from the current thread count plus 20 spare slots.
			this.recycledAppNames = new SparseArray<String>(allStackTraces.size() + 20);
		}
		if (this.recycledServiceNames == null) {
			this.recycledServiceNames = new SparseArray<String>(allStackTraces.size() + 20);
		}

		if (this.threadStackByName == null) {
			this.threadStackByName = new HashMap<String,String>(128);
		}

		StringBuilder stackBuilder = new StringBuilder(300);
		for (Map.Entry<Thread, StackTraceElement[]> entry:allStackTraces.entrySet()) {
			if (entry == null) {
				continue;
			}
			 Thread key = entry.getKey();
             StackTraceElement[]  values= entry.getValue();
             if (key == null) {
					continue;
				}
             // main thread is keyed as 1, handler threads by their native tid, others by name
             int tid = 0;
			if (key.getId() == 1L) {
				tid = 1;
			} else if ((key instanceof HandlerThread)) {
				tid = ((HandlerThread) key).getThreadId();
			}
			// tid 0 means the thread is neither the main thread nor a HandlerThread, so it can
			// only be stored by name.
			if (tid == 0) {
				if (values != null) {
					for (int j = 0; j < values.length; ++j) {
						stackBuilder.append(values[j].toString());
						stackBuilder.append("<br>");
					}
					// The text is copied out before the builder is emptied, since the same builder
					// serves every thread.
					String str = stackBuilder.substring(0);
					threadStackByName.put(key.getName(), str);
					stackBuilder.setLength(0);
				}
			} else if (values != null) {
				for (int j = 0; j < values.length; ++j) {
					stackBuilder.append(values[j].toString());
					stackBuilder.append("<br>");
				}
				String str = stackBuilder.substring(0);
				recycledServiceNames.put(tid, str);
				stackBuilder.setLength(0);
			}
		 }
		// The main thread's entry is looked up under 1 and every other thread under its tid,
		// matching how the stacks were keyed above.
		for (Map.Entry<String, ThreadInfo> entry : threadInfoMap.entrySet()) {
			ThreadInfo threadInfo = entry.getValue();
			if (threadInfo != null) {
				int key = threadInfo.threadId == 1 ? threadInfo.threadId : threadInfo.tid;
				String str = recycledServiceNames.get(key);
				if ((str != null) && (str.length() > 0)) {
					threadInfo.stackTrace = str;
				}
			}
		}
	}

	/**
	 * Reads the per-thread scheduler file and stores the numbers that follow the last space on the
	 * wait, run-time, wait-count and I/O wait lines; decimal values are truncated, so a line
	 * ending in 3.750 stores 3. A missing file or null info leaves the fields unchanged.
	 */
	void readSchedStats(ThreadInfo threadInfo) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (threadInfo == null) {
			return;
		}
		// Built from the monitor's process id and the thread's tid.
		File schedFile = new File("/proc/" + this.monitor.myPid + "/task/" + threadInfo.tid + "/sched");
		if (!schedFile.exists()) {
			return;
		}
		try {
			FileReader fileReader = new FileReader(schedFile);
			BufferedReader reader = new BufferedReader(fileReader);
			// Lines are tested in this order; the dot in the first patterns keeps ".wait_sum" from
			// matching the iowait line.
			for (String str = reader.readLine(); str != null; str = reader.readLine()) {
				if (str.contains(".wait_sum")) {
					int i = str.lastIndexOf(' ');
					if (i > 0) {
						threadInfo.sumDelay = ((int) Float.parseFloat(str.substring(i + 1)));
					}
				} else if (str.contains(".sum_exec_runtime")) {
					int i = str.lastIndexOf(' ');
					if (i > 0) {
						threadInfo.runTime = ((int) Float.parseFloat(str.substring(i + 1)));
					}
				} else if (str.contains(".wait_max")) {
					int i = str.lastIndexOf(' ');
					if (i > 0) {
						threadInfo.maxDelay = ((int) Float.parseFloat(str.substring(i + 1)));
					}
				} else if (str.contains(".wait_count")) {
					int i = str.lastIndexOf(' ');
					if (i > 0) {
						// Counts are parsed as integers, so a decimal count would throw and end
						// the read through the catch.
						threadInfo.schedCount = Integer.parseInt(str.substring(i + 1));
					}
				} else if (str.contains("iowait_sum")) {
					int i = str.lastIndexOf(' ');
					if (i > 0) {
						threadInfo.ioWaitTicks = ((int) Float.parseFloat(str.substring(i + 1)));
					}
				} else if (str.contains("iowait_count")) {
					int i = str.lastIndexOf(' ');
					if (i > 0) {
						threadInfo.ioWaitCount = Integer.parseInt(str.substring(i + 1));
					}
					// Stops after the I/O wait count line, which is the last field needed.
					break;
				}
			}

			reader.close();
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Refreshes the scheduler figures of every tracked thread; does nothing unless cpuEnabled is
	 * set.
	 */
	void refreshThreadStats() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if ((!cpuEnabled) || (this.threadInfoMap == null)) {
			return;
		}
		for (Map.Entry<String, ThreadInfo> entry : this.threadInfoMap.entrySet()) {
			readSchedStats(entry.getValue());
		}
	}

	static boolean enableDetailTrace;
	static boolean threadEnabled = false;
	int sampleCount;

	// jiffies to milliseconds
	int scaleFactor;
	long lastAllocTime;
	volatile int writeState = 0;
	/**
	 * Same header pattern as threadHeaderPattern.
	 */
	Pattern threadLinePattern = Pattern.compile("\"([\\w#$. ]*)\" prio=\\d+ tid=(\\d+) \\w*");
	HashMap<String, Integer> threadNameCounts = new HashMap<>(216);

	/**
	 * In collectFinalStats these three builders supply bootCpuLabels, bootSysCpuData and
	 * bootAppCpuData, each with its last character dropped.
	 */
	StringBuilder nativeHeapTotal;
	StringBuilder nativeHeapAlloc;
	StringBuilder gcCount;
	StringBuilder gcTimeData;

	/**
	 * Pairs a process with its memory info so both move together when the process table is sorted
	 * by PSS.
	 */
	static class MemoryRunningApp{
		ActivityManager.RunningAppProcessInfo processInfo;
		Debug.MemoryInfo memoryInfo;
	}


	/**
	 * One process's CPU ticks during the run and its share of the system delta; cpuTicks -1 marks
	 * a process gone by the end.
	 */
	static class PinCpuTime
	{
		int pid;
		String processName;
		long cpuTicks;
		float cpuPercent;
	}

	/**
	 * Per-activity sums for [avgsm]; first visits add to the front counters and stats, later
	 * visits to the back ones, and appendStatRow divides by the visit count.
	 */
	static class AvgSmStat {
		int frontCount;
		int avgMinor;
		int avgMajor;
		int avgCount;
		int avgTotal;
		int avgFlags;
		SmStat frontStat = new SmStat();
		SmStat backStat = new SmStat();
		SmStat frontDetailStat = new SmStat();
		SmStat backDetailStat = new SmStat();
	}

	/**
	 * Counters of one drag or frame sample; writeReport sums them per activity row and per label,
	 * and appendStatRow derives the percentages and capped rates from the merged sums. Fields are
	 * shorts, so large sums wrap.
	 */
	public static class SmStat {
		public int count;
		public short minUsage;
		public short failCount;
		public short avgUsage;
		public short startCount;
		public short maxCostMs;
		public short minCostMs;
		public short avgCostMs;
		public short idleTicks;
		public short ioTicks;
		public short irqTicks;
		public short softIrqTicks;
		public short stealTicks;
		public short guestTicks;
		public String label;

		public int total;
	}

	/**
	 * Builds every report table into templateValues, writes the template pages and charts, then
	 * zips the output; nothing is done while activityInfos is null.
	 */
	@SuppressLint("NewApi")
	void writeReport()
	{
		if (activityInfos != null)
		{
			// Falls back to the tracker's current user time when collectFinalStats has not set it.
			if (pidCpuTime == 0)
				pidCpuTime = monitor.cpuTracker.userTime;
			try
			{
				// On Android M and later the clock tick rate is read once through the hidden
				// Os.sysconf; for example a rate of 100 ticks per second gives 1000/100 = 10 ms
				// per tick. Older versions and any failure use 10.
				if (OnLineMonitor.sdkVersion >= Build.VERSION_CODES.M && scaleFactor == 0)
				{
					Class c1 = Class.forName("libcore.io.Libcore");
					Class c2 = Class.forName("libcore.io.Os");
					Field c1_os = c1.getDeclaredField("os");
					c1_os.setAccessible(true);

					Object c1_os_obj = c1_os.get(c1);
					Method c2_obj = c2.getMethod("sysconf", int.class);
					c2_obj.setAccessible(true);

					long clock = (Long)c2_obj.invoke(c1_os_obj, OsConstants._SC_CLK_TCK);
					scaleFactor = (int)(1000/clock);
				}
				else
				{
					scaleFactor = 10;
				}
			} catch (Exception e) {
				e.printStackTrace();
				scaleFactor = 10;
			}

			// Stacks are gathered before the tables that show them.
			if (cpuEnabled)
				collectStackTraces();

			// fillDeviceInfo clears templateValues, so it must run before any section stores a
			// value.
			refreshThreadStats();
			fillDeviceInfo();

			ArrayList<Object> fragmentLeakInfo = null;
			// Collects every live component still weakly held; the sections below may add
			// receivers, callbacks and threads before the leak check at the end.
			if (enableFragmentCheck)
			{
				fragmentLeakInfo = new ArrayList<>(200);
				Iterator<Object> iterator = liveComponents.keySet().iterator();
				while (iterator.hasNext())
				{
					Object o = iterator.next();
					if (o != null)
						fragmentLeakInfo.add(o);
				}
			}
			else
				fragmentLeakInfo = null;


			// The builder is created once and reused across reports.
			if (htmlBuilder == null)
				htmlBuilder = new StringBuilder(1024*5);
			else
				htmlBuilder.setLength(0);

			int size = activityInfos.size();
			for (int i=0;i<size;i++)
			{
				OnLineMonitor.ActivityRuntimeInfo activityRuntimeInfo = activityInfos.get(i);

				short active = 0;
				if (activityRuntimeInfo.maxViewDepth > 0)
					active = activityRuntimeInfo.maxViewDepth;

				htmlBuilder.append("<tr>")
						.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(activityRuntimeInfo.activityName)).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.threadStartCount).append(" / ").append(activityRuntimeInfo.threadEndCount).append(" / ").append(activityRuntimeInfo.maxThreadCount).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.viewDepth).append(" / ").append(activityRuntimeInfo.viewCount).append(" / ").append(activityRuntimeInfo.maxViewDepth).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.startJavaHeap).append(" / ").append(activityRuntimeInfo.endJavaHeap).append(" / ").append(activityRuntimeInfo.maxJavaHeap).append("</td>")
						.append("<td class=\"TableBody2\">");

				// Each row gets its own hidden block id, lifecycle plus the row index, which the
				// template's controlDisplay toggles when the link below is clicked.
				htmlBuilder.append("<Div id=\"lifecycle").append(i).append("\" style=\"display:none;\">");
				htmlBuilder.append("Create:").append(String.valueOf(activityRuntimeInfo.stageDurations[0])).append("<br>");
				htmlBuilder.append("Resume:").append(String.valueOf(activityRuntimeInfo.stageDurations[1])).append("<br>");
				htmlBuilder.append("Pause:").append(String.valueOf(activityRuntimeInfo.stageDurations[2])).append("<br>");
				htmlBuilder.append("Stop:").append(String.valueOf(activityRuntimeInfo.stageDurations[3])).append("<br>");
				htmlBuilder.append("Destroy:").append(String.valueOf(activityRuntimeInfo.stageDurations[4]));
				htmlBuilder.append("</DIV>");

				htmlBuilder.append("<DIV onClick='controlDisplay(\"lifecycle").append(i).append("\")'>").append("查看").append("</DIV>");
				htmlBuilder.append("</td>");

				htmlBuilder.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.cpuJiffies).append(" / ").append(activityRuntimeInfo.cpuSysJiffies).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.cpuPercentMin).append(" - ").append(activityRuntimeInfo.cpuPercentMax).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.avgPidCpu).append("%</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.startPss).append(" - ").append(activityRuntimeInfo.endPss).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.startNativeHeap).append(" - ").append(activityRuntimeInfo.endNativeHeap).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.gcCount).append(" / ").append(activityRuntimeInfo.gcTotalCount).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.ioWaitCountDelta).append(" 次,").append(activityRuntimeInfo.ioWaitTicks*scaleFactor)
															.append(" ms<br>").append("打开文件数: ").append(activityRuntimeInfo.maxOpenFiles).append("</td>");

				htmlBuilder.append("<td class=\"TableBody2\">");
				// Memory values of 1024 or more switch to M with integer division, so 1536 shows
				// as 1 M and 900 as 900 K.
				if (activityRuntimeInfo.memoryUsed >= 1024)
					htmlBuilder.append(activityRuntimeInfo.memoryUsed/1024).append(' ').append('M');
				else
					htmlBuilder.append(activityRuntimeInfo.memoryUsed).append(' ').append('K');
				if (activityRuntimeInfo.maxPss >= 1024)
					htmlBuilder.append(" / ").append(activityRuntimeInfo.maxPss/1024).append(' ').append('M');
				else
					htmlBuilder.append(" / ").append(activityRuntimeInfo.maxPss).append(' ').append('K');
				htmlBuilder.append("</td>");

				htmlBuilder.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.loadedClassCount).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.bitmapCount).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.activityScore).append(" / ").append(Math.round(activityRuntimeInfo.totalScore/monitor.scoreBase*100.0F)/100.0F).append("</td>")
						.append("</tr>");
			}
			// Each section stores an independent copy and empties the builder for the next one.
			templateValues.put("[activity]", htmlBuilder.substring(0));
			htmlBuilder.setLength(0);

			// Keyed by activity name in first-seen order, so each activity gets one averaged row
			// per visit kind.
			LinkedHashMap<String, AvgSmStat> mergeStat = new LinkedHashMap<>(64);

			for (int i=0;i<size;i++)
			{
				OnLineMonitor.ActivityRuntimeInfo activityRuntimeInfo = activityInfos.get(i);

				AvgSmStat mergeStatInfo= mergeStat.get(activityRuntimeInfo.activityName);
				if (mergeStatInfo == null)
				{
					mergeStatInfo =  new AvgSmStat();
					mergeStat.put(activityRuntimeInfo.activityName, mergeStatInfo);
				}

				// A first visit adds its load time and display score to the front sums; any later
				// visit adds them to the back sums.
				if (activityRuntimeInfo.firstEnter == true) {
					mergeStatInfo.frontCount++;
					mergeStatInfo.avgMajor += activityRuntimeInfo.loadTime;
					mergeStatInfo.avgCount += activityRuntimeInfo.displayScore;
				} else {
					mergeStatInfo.avgMinor++;
					mergeStatInfo.avgTotal += activityRuntimeInfo.loadTime;
					mergeStatInfo.avgFlags += activityRuntimeInfo.displayScore;
				}

				htmlBuilder.append("<tr>")
						.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(activityRuntimeInfo.activityName)).append("</td>")
						.append("<td class=\"TableBody2\">");

				// With load details present, the time is shown in red with the details as its
				// hover text.
				if (activityRuntimeInfo.loadDetail == null)
					htmlBuilder.append(activityRuntimeInfo.loadTime).append(" ms");
				else
					htmlBuilder.append("<font color=red><a href='#' title='").append(activityRuntimeInfo.loadDetail).append("'>").append(activityRuntimeInfo.loadTime).append(" ms</a><font>");

				htmlBuilder.append("</td>")
						.append("<td class=\"TableBody2\">");

				// A positive display score is shown as is; otherwise the start count is shown,
				// marked as a busy main thread when the page loaded but stayed over 6000 ms, or as
				// too short a stay below 2000 ms.
				if (activityRuntimeInfo.displayScore > 0)
					htmlBuilder.append(activityRuntimeInfo.displayScore);
				else if (activityRuntimeInfo.loadTime > 0 && activityRuntimeInfo.duration > 6000)
				{
					htmlBuilder.append(activityRuntimeInfo.startCount).append(" 次");
					htmlBuilder.append("<br><font color=red>主线程忙</font>");
				}
				else
				{
					htmlBuilder.append(activityRuntimeInfo.startCount).append(" 次");
					if (activityRuntimeInfo.duration < 2000)
						htmlBuilder.append(" <br><font color=red>停留太短</font>");
				}

				htmlBuilder.append("</td>")
						.append("<td class=\"TableBody2\">");
				// Over a minute the stay is shown in minutes rounded to two decimals, so 90000 ms
				// shows as 1.5; shorter stays are shown in unrounded seconds.
				if (activityRuntimeInfo.duration > 60000) {
					float c = Math.round((activityRuntimeInfo.duration) / 60000f * 100) / 100f;
					htmlBuilder.append(c).append('分');
				}
				else
				{
					float c = Math.round((activityRuntimeInfo.duration) / 1000f * 100) / 100f;
					htmlBuilder.append(activityRuntimeInfo.duration / 1000f).append('秒');
				}
				htmlBuilder.append("</td>");

				htmlBuilder.append("<td class=\"TableBody2\">");
				if (activityRuntimeInfo.firstEnter == true)
					htmlBuilder.append('是');
				else
					htmlBuilder.append("<font color=gray>否</font>");
				htmlBuilder.append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.layoutCount).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.measureCount).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.drawCount).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.smoothDroppedFrames).append('/').append(activityRuntimeInfo.smoothFrames).append("</td>")
						.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.smoothMaxDelay).append("</td>");

				HashSet<String> statKeys = new HashSet<>();

				// Without drag stats this row gets no drag cells at all, unlike an empty list,
				// which gets two blank cells.
				if (activityRuntimeInfo.dragStats != null)
				{
					int numEvent = activityRuntimeInfo.dragStats.size();
					statKeys.clear();
					if (numEvent > 0)
					{
						// Totals over every drag sample of this visit: the two usage counts and
						// failures are summed, costs summed or maximised as written.
						int cnt1=0, cnt1_t=0 ,cnt1_m = 0, cnt1_f=0, cnt1_s = 0, cnt1_a=0;
						htmlBuilder.append("<td class=\"TableBody2\">");
						htmlBuilder.append("<Div id=\"dragevent").append(i).append("\" style=\"display:none;\"><ul>");
						for (int j=0; j<numEvent; j++)
						{
							SmStat smStat = activityRuntimeInfo.dragStats.get(j);

							cnt1_t += smStat.minUsage;
							cnt1_f += smStat.failCount;
							cnt1_m = Math.max(cnt1_m, smStat.minCostMs);
							cnt1_a += smStat.avgCostMs;
							cnt1 += smStat.avgUsage;
							cnt1_s += smStat.maxCostMs;
							htmlBuilder.append("<li>").append(smStat.startCount).append(" : ")
									.append(smStat.minUsage).append(" / ")
									.append(smStat.failCount).append(" / ")
									.append(smStat.avgUsage).append("ms / ")
									.append(smStat.minCostMs).append("ms / ")
									.append(smStat.avgCostMs).append(" / ")
									.append(smStat.maxCostMs).append(" / ")
									.append(smStat.label).append("</li>");

							statKeys.add(smStat.label);
						}
						htmlBuilder.append("</ul></DIV>");
						htmlBuilder.append("<DIV onClick='controlDisplay(\"dragevent").append(i).append("\")'>");
						// Success percent of the drag samples; with 20 counted and 3 failed it
						// shows (20 - 3) * 100 / 20 = 85, and 0 when nothing was counted.
						htmlBuilder.append("<b><font color=red>").append(cnt1_t == 0 ? 0 : (cnt1_t - cnt1_f) * 100 / cnt1_t).append("</font></b> : ");
						htmlBuilder.append(cnt1_t).append(" / ").append(cnt1_f).append(" / ").append(cnt1).append("ms / ").append(cnt1_m).append("ms / ")
									  .append(cnt1_a).append(" / ").append(cnt1_s).append("</DIV>");

						htmlBuilder.append("</td>");


						int cnt2_m = 0, cnt2_t = 0, cnt2_s = 0, cnt2=0, cnt2_e=0, cnt2_a=0;
						htmlBuilder.append("<td class=\"TableBody2\">").append("<Div id=\"smevent").append(i).append("\" style=\"display:none;\"><ul>");
						for (int j=0; j<numEvent; j++)
						{
							SmStat smStat = activityRuntimeInfo.dragStats.get(j);
							htmlBuilder.append("<li>").append(smStat.ioTicks).append(" : ")
									.append(smStat.idleTicks).append("ms / ")
									.append(smStat.irqTicks).append(" / ")
									.append(smStat.softIrqTicks).append(" / ")
									.append(smStat.guestTicks).append("ms / ")
									.append(smStat.stealTicks).append("ms").append(" / ")
									.append(smStat.label).append("</li>");

							cnt2_m += smStat.idleTicks;
							cnt2_t += smStat.irqTicks;
							cnt2_e += smStat.softIrqTicks;
							cnt2_a = Math.max(cnt2_a, smStat.stealTicks);
							cnt2_s += smStat.ioTicks;
							cnt2 += smStat.guestTicks;
						}
						// Rate per second capped at 60: 45 events over 1000 ms give 45, while 90
						// over 1500 ms gives 60; zero idle time gives 0.
						int cnt2_x = cnt2_m == 0 ? 0 : cnt2_t * 1000 / cnt2_m;
						if (cnt2_x > 60) cnt2_x = 60;
						htmlBuilder.append("</ul></DIV>");
						htmlBuilder.append("<DIV  onClick='controlDisplay(\"smevent").append(i).append("\")'>");
						htmlBuilder.append("<b><font color=red>").append(cnt2_x).append("</font></b> : ");
						htmlBuilder.append(cnt2_m).append("ms / ").append(cnt2_t).append(" / ").append( cnt2_e).append(" / ")
									.append(cnt2).append("ms / ").append(cnt2_a).append("ms").append("<br>");
						// A breakdown per label is only added when the samples carry more than one
						// label.
						if (statKeys.size() > 1)
						{
							// the per-label sums start from zero for each label
							for (String key : statKeys)
							{
								int cnt3_m = 0, cnt3_t = 0, cnt3_s = 0, cnt3_a = 0, cnt3 = 0;
								for (int j=0; j<numEvent; j++)
								{
									SmStat smStat = activityRuntimeInfo.dragStats.get(j);
									if (smStat.label != null && smStat.label.equals(key) )
									{
										cnt3_m += smStat.idleTicks;
										cnt3_t += smStat.irqTicks;
										cnt3_s += smStat.softIrqTicks;
										cnt3_a = Math.max(cnt3_a, smStat.stealTicks);
										cnt3 += smStat.guestTicks;
									}
								}
								if (cnt3_m > 0)
								{
									// Same capped rate as above, taken over only the samples with
									// this label; labels with no time are left out.
									int cnt4_x = cnt3_t*1000/cnt3_m;
									if (cnt4_x > 60) cnt4_x = 60;
									if (cnt3_t > 0)
										htmlBuilder.append("<br>·<b><font color=blue>").append(cnt4_x).append("</font></b> : ").append(cnt3_m)
											.append("ms / ").append(cnt3_t).append(" / ").append(cnt3_s).append(" / ").append(cnt3).append("ms / ").append(cnt3_a).append("ms")
												.append(" / ").append(OnLineMonitor.simpleClassName(key));
								}
							}
							htmlBuilder.append("</DIV>");
						}
						htmlBuilder.append("</td>");

						// Adds this visit's drag totals into the activity's front or back detail
						// stats for the averaged table.
						SmStat smStat;
						if (activityRuntimeInfo.firstEnter == true)
							smStat = mergeStatInfo.frontDetailStat;
						else
							smStat = mergeStatInfo.backDetailStat;

						// Compound assignment to a short narrows silently, so a sum above 32767
						// wraps to a negative value.
						smStat.failCount += cnt1_f;
						smStat.minUsage += cnt1_t;
						smStat.softIrqTicks += cnt2_e;
						smStat.maxCostMs += cnt1_s;
						smStat.avgCostMs += cnt1_a;
						smStat.minCostMs = (short) Math.max(cnt1_m, smStat.minCostMs);
						smStat.stealTicks = (short) Math.max(cnt2_a, smStat.stealTicks);
						smStat.irqTicks += cnt2_t;
						smStat.idleTicks += cnt2_m;
						smStat.guestTicks = (short)cnt2;
					}
					else
					{
						// Two blank cells keep the row aligned with the header when the list is
						// empty.
						htmlBuilder.append("<td class=\"TableBody2\">").append(' ').append("</td>");
						htmlBuilder.append("<td class=\"TableBody2\">").append(' ').append("</td>");
					}
				}
				// The label set is emptied so the frame samples start a fresh set.
				statKeys.clear();

				// Without frame stats the row is never closed by this block, since the closing tag
				// is only added below.
				if (activityRuntimeInfo.fpsStats != null)
				{
					int numFps = activityRuntimeInfo.fpsStats.size();
					if (numFps > 0)
					{
						htmlBuilder.append("<td class=\"TableBody2\">");

						htmlBuilder.append("<Div id=\"fpsevent").append(i).append("\" style=\"display:none;\"><ul>");

						int cnt2_t = 0, cnt2_m = 0, cnt2_s = 0, cnt2_a=0, cnt2_e=0, cnt2_l=0, cnt2_f=0;
						for (int j=0; j<numFps; j++)
						{
							SmStat smStat = activityRuntimeInfo.fpsStats.get(j);
							cnt2_m += smStat.idleTicks;
							cnt2_t += smStat.irqTicks;
							cnt2_s += smStat.ioTicks;
							cnt2_f += smStat.softIrqTicks;
							cnt2_a += smStat.avgCostMs;
							cnt2_e += smStat.guestTicks;
							cnt2_l = Math.max(cnt2_l, smStat.stealTicks);
							short rate = smStat.irqTicks;
							htmlBuilder.append("<li>");
							htmlBuilder.append(smStat.ioTicks).append(" : ")
									.append(smStat.idleTicks).append(" / ")
									.append(smStat.irqTicks).append(" / ")
									.append(smStat.softIrqTicks).append(" / ")
									.append(smStat.guestTicks).append("ms / ")
									.append(smStat.stealTicks).append("ms / ")
									.append(smStat.avgCostMs).append(" / ")
									.append(smStat.label).append("</li>");

							statKeys.add(smStat.label);
						}

						// Same capped per-second rate, computed over all frame samples of the
						// visit.
						int cnt2_x = cnt2_m == 0 ? 0 : cnt2_t*1000/cnt2_m;
						if (cnt2_x > 60) cnt2_x = 60;
						htmlBuilder.append("</ul></DIV>");
						htmlBuilder.append("<DIV  onClick='controlDisplay(\"fpsevent").append(i).append("\")'>");
						htmlBuilder.append("<b><font color=red>").append(cnt2_x).append("</font></b> : ");
						htmlBuilder.append(cnt2_m).append(" / ").append(cnt2_t).append(" / ")
								.append(cnt2_f).append(" / ").append(cnt2_e).append("ms / ").append(cnt2_l).append("ms").append(" / ").append(cnt2_a).append("<br>");
						for (String key : statKeys)
						{
							// the guest time sum carries over from one label to the next
							int cnt4_m = 0, cnt4_t = 0, cnt4_s = 0, cnt4_f = 0, cnt4_a = 0, cnt4_c=0, cnt4=0;
							int cnt4_b = cnt2_e;
							for (int j=0; j<numFps; j++)
							{
								SmStat smStat = activityRuntimeInfo.fpsStats.get(j);
								if (smStat.label != null && smStat.label.equals(key) )
								{
									cnt4_s += smStat.ioTicks;
									cnt4_t += smStat.irqTicks;
									cnt4_f += smStat.softIrqTicks;
									cnt4_a += smStat.avgCostMs;
									cnt4_m += smStat.idleTicks;
									cnt4_b += smStat.guestTicks;
									cnt4_c = Math.max(cnt2_l, smStat.stealTicks);
								}
							}
							if (cnt4_m == 0)
							{
								cnt2_e = cnt4_b;
								continue;
							}
							cnt4 = cnt4_t*1000/cnt4_m;
							if (cnt4 > 60) cnt4 = 60;
							htmlBuilder.append("<br>·<b><font color=blue>").append(cnt4).append("</font></b> : ")
									.append(cnt2_m).append(" / ")
									.append(cnt4_t).append(" / ")
									.append(cnt4_f).append(" / ")
									.append(cnt4_b).append("ms / ")
									.append(cnt4_c).append("ms")
									.append(" / ").append(cnt4_a)
									.append(" / ").append(OnLineMonitor.simpleClassName(key));
							htmlBuilder.append("</DIV>");
							cnt2_e = cnt4_b;
						}
						htmlBuilder.append("</td>").append("</tr>");
						// Adds this visit's frame totals into the front or back stats used by the
						// averaged table.
						SmStat smStat;
						if (activityRuntimeInfo.firstEnter == true)
							smStat = mergeStatInfo.frontStat;
						else
							smStat = mergeStatInfo.backStat;

						smStat.softIrqTicks += cnt2_f;
						smStat.maxCostMs += (short)cnt2_t;
						smStat.ioTicks += (short)cnt2_s;
						smStat.avgCostMs += (short)cnt2_a;
						smStat.stealTicks += Math.max(cnt2_l, smStat.stealTicks);
						smStat.idleTicks += cnt2_m;
						smStat.guestTicks = (short)cnt2_e;
					}
					else
					{
						htmlBuilder.append("<td class=\"TableBody2\">").append(' ').append("</td>");
						htmlBuilder.append("</tr>");
					}
				}
			}

			// Stores the drag and frame table; the averaged table is built next from mergeStat.
			templateValues.put("[sm]", htmlBuilder.substring(0));
			htmlBuilder.setLength(0);

			Iterator<Map.Entry<String, AvgSmStat>> it = mergeStat.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, AvgSmStat> entry = it.next();

				if (entry == null) continue;
				String c = entry.getKey();
				AvgSmStat smStat = entry.getValue();
				if (c == null || smStat == null) continue;

				// An activity gets a front row only if it had a first visit and a back row only if
				// it was revisited, which also keeps appendStatRow from dividing by zero.
				if (smStat.frontCount > 0)
					appendStatRow(htmlBuilder, true, c, smStat);
				if (smStat.avgMinor > 0)
					appendStatRow(htmlBuilder, false, c, smStat);
			}

			templateValues.put("[avgsm]", htmlBuilder.substring(0));

			// Thread times below are shown relative to the app start; endTime, the boot start
			// recorded by the monitor, bounds the boot thread table.
			long startTime = OnLineMonitorApp.appStartTime;
			long endTime = monitor.bootStartTime;

			// The first pool row describes the main thread, numbered 1.
			htmlBuilder.setLength(0);
			//Startup
			htmlBuilder.append("<tr>")
					.append("<td class=\"TableBody2\">").append(1).append("</td>")
					.append("<td class=\"TableBody2\">").append("是").append("</td>")
					.append("<td class=\"TableBody2\">").append("Main").append("</td>")
					.append("<td class=\"TableBody2\">").append(1).append("</td>")
					.append("<td class=\"TableBody2\">").append(failCount).append("</td>")
					.append("<td class=\"TableBody2\">").append(maxCpuIndex);
				if (maxCpuIndex >0)
					htmlBuilder.append(" <font color=red>警告：主线程Nice优先级被降低</font>");
				if (maxTraceFiles < 5)
					htmlBuilder.append(" <font color=red>警告：主线程Java优先级被降低为</font>").append(maxTraceFiles);
				// lastRunTime and the app start are in nanoseconds; dividing by 1,000,000 gives
				// milliseconds.
				htmlBuilder.append("</td>")
					.append("<td class=\"TableBody2\">").append(0).append(" ms").append("</td>")
					.append("<td class=\"TableBody2\">").append(endTime-startTime).append("</td>")
					.append("<td class=\"TableBody2\">").append((lastRunTime-OnLineMonitorApp.appStartNanoTime)/1000000).append(" ms").append("</td>")
					.append("<td class=\"TableBody2\">").append(0).append("</td>")
					.append("<td class=\"TableBody2\">").append(0).append("</td>")
					.append("<td class=\"TableBody2\">").append("").append("</td>");
			// A throwaway ThreadInfo whose scheduler figures are read for the startup row.
			ThreadInfo threadInfo_tmp = new ThreadInfo(0,"",0,failCount, 0,0,false,0, 0,0, 0, false);

			readSchedStats(threadInfo_tmp);
			htmlBuilder.append("<td class=\"TableBody2\">").append(threadInfo_tmp.schedCount).append("</td>")
					.append("<td class=\"TableBody2\">")
						.append("Max:").append(threadInfo_tmp.maxDelay*scaleFactor).append(" ms").append("<br>")
						.append("Sum:").append(threadInfo_tmp.sumDelay*scaleFactor).append("ms ")
					.append("</td>")
					.append("<td class=\"TableBody2\">").append(threadInfo_tmp.ioWaitCount).append(" 次 ").append(threadInfo_tmp.ioWaitTicks*scaleFactor).append(" ms").append("</td>")
					.append("<td class=\"TableBody2\">").append("").append("</td>")
					.append("<td class=\"TableBody2\">").append("").append("</td>")
					.append("</tr>");

			// Pool threads are numbered from 2 because the startup row above takes 1.
			for (int i = 0; i < threadInfos.size(); i++) {
				ThreadInfo threadInfo = threadInfos.get(i);
				htmlBuilder.append("<tr>")
						.append("<td class=\"TableBody2\">").append(i+2).append("</td>")
						.append("<td class=\"TableBody2\">").append(i<sampleCount?"是":"否").append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.name).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.tid).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.pid).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.nice).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.startTime - startTime).append(" ms").append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.userTicks).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.systemTicks).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.waitTime).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.runTime).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.switchCount).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.schedCount).append("</td>")
						.append("<td class=\"TableBody2\">")
							.append("Max:").append(threadInfo.maxDelay*scaleFactor).append(" ms").append("<br>")
							.append("Sum:").append(threadInfo.sumDelay*scaleFactor).append("ms ")
						.append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.ioWaitCount).append(" 次 ").append(threadInfo.ioWaitTicks*scaleFactor).append(" ms").append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.className).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.callCounts[0]).append(" / ").append(threadInfo.callCounts[1]).append("</td>")
						.append("</tr>");
			}
			templateValues.put("[statistics_poolthread]", htmlBuilder.substring(0));
			htmlBuilder.setLength(0);

			// Separate numbering for the rows whose pid equals failCount.
			int index = 0;
			for (int i = 0; i < threadInfos.size(); i++) {
				ThreadInfo threadInfo = threadInfos.get(i);
				if (threadInfo.pid == failCount)
				{
					htmlBuilder.append("<tr>")
							.append("<td class=\"TableBody2\">").append(index+1).append("</td>")
							.append("<td class=\"TableBody2\">").append(i<sampleCount?"是":"否").append("</td>")
							.append("<td class=\"TableBody2\">").append(threadInfo.name).append("</td>")
							.append("<td class=\"TableBody2\">").append(threadInfo.tid).append("</td>")
							.append("<td class=\"TableBody2\">").append(threadInfo.pid).append("</td>")
							.append("<td class=\"TableBody2\">").append(threadInfo.nice).append("</td>")
							.append("<td class=\"TableBody2\">").append(threadInfo.startTime-startTime).append(" ms").append("</td>")
							.append("<td class=\"TableBody2\">").append(threadInfo.userTicks).append("</td>")
							.append("<td class=\"TableBody2\">").append(threadInfo.systemTicks).append("</td>")
							.append("<td class=\"TableBody2\">").append(threadInfo.schedCount).append("</td>")
							.append("<td class=\"TableBody2\">")
									.append("Max:").append(threadInfo.maxDelay*scaleFactor).append(" ms").append("<br>")
									.append("Sum:").append(threadInfo.sumDelay*scaleFactor).append("ms ")
									.append("</td>")
							.append("<td class=\"TableBody2\">").append(threadInfo.ioWaitCount).append(" 次 ").append(threadInfo.ioWaitTicks*scaleFactor).append(" ms").append("</td>")
							.append("<td class=\"TableBody2\">").append(threadInfo.className).append("</td>")
							.append("<td class=\"TableBody2\">").append(threadInfo.callCounts[0]).append(" / ").append(threadInfo.callCounts[1]).append("</td>")
							.append("</tr>");
					index++;
				}
			}
			templateValues.put("[statistics_mainthread]", htmlBuilder.substring(0));
			htmlBuilder.setLength(0);
			int mainThreadId = (int)Thread.currentThread().getId();
			// Threads that ended before the monitor started are shown with state 0.
			long minCpuTime = monitor.startTime;
			Set<Map.Entry<String, ThreadInfo>> entries = threadInfoMap.entrySet();
			// Sized for every entry; only the first statsCnt slots are filled.
			ThreadInfo[] threadInfoArrTop = new ThreadInfo[threadInfoMap.size()];
			int statsCnt = 0;

			Iterator<Map.Entry<String, ThreadInfo>> it1 = entries.iterator();
			while (it1.hasNext()) {
				Map.Entry<String, ThreadInfo> entry = it1.next();

				if (entry == null) continue;
				String c = entry.getKey();
				ThreadInfo threadinfo = entry.getValue();

				// A recorded display name replaces the thread's name before it is listed.
				if (recycledAppNames != null && threadinfo != null) {
					String appName = recycledAppNames.get(threadinfo.tid);
					if (appName != null)
						threadinfo.name = appName;
				}
				// Only threads started by the boot end count, and nothing is listed when the
				// process CPU total is 0, which would make the share undefined.
				if (c == null || threadinfo == null || threadinfo.startTime > endTime || pidCpuTime == 0)
					continue;

				// Boot share of the process CPU: 30 boot ticks out of a pidCpuTime of 600 give 5
				// percent.
				threadinfo.cpuPercent = threadinfo.bootTicks * 100f / pidCpuTime;
				threadInfoArrTop[statsCnt] = threadinfo;
				statsCnt++;
			}

			// Exchange sort by share from highest to lowest; fine for the small number of threads
			// involved.
			for (int i = 0; i < statsCnt - 1; i++){
				for (int j = i+1; j < statsCnt; j++){
					if (threadInfoArrTop[i].cpuPercent < threadInfoArrTop[j].cpuPercent){
						ThreadInfo t = threadInfoArrTop[i];
						threadInfoArrTop[i] = threadInfoArrTop[j];
						threadInfoArrTop[j] = t;
					}
				}
			}

			for (int i = 0; i < statsCnt; i++) {
				ThreadInfo threadInfo = threadInfoArrTop[i];
				if (threadInfo.endTime < minCpuTime)
					threadInfo.stateIndex = 0;
				htmlBuilder.append("<tr>")
						.append("<td class=\"TableBody2\">").append(i+1).append(": ").append(threadInfo.name).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.tid).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.pid).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.nice).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadStateNames[threadInfo.stateIndex]).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.bootTicks*scaleFactor).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.bootPercent).append("  %").append("</td>")
						.append("<td class=\"TableBody2\">").append(Math.round((threadInfo.cpuPercent)*100f)/100f).append(" %").append("</td>");

				htmlBuilder.append("<td class=\"TableBody2\">").append((threadInfo.startTime-startTime)/1000f).append(" - ").append((threadInfo.endTime-startTime)/1000f).append(" s").append("</td>")
					.append("<td class=\"TableBody2\">").append(threadInfo.schedCount).append("</td>")
					.append("<td class=\"TableBody2\">")
						.append("Max:").append(threadInfo.maxDelay*scaleFactor).append(" ms").append(",<br>")
						.append("Sum:").append(threadInfo.sumDelay*scaleFactor).append("ms ")
					.append("</td>")
					.append("<td class=\"TableBody2\">").append(threadInfo.ioWaitCount).append(" 次 ").append("<br>").append(threadInfo.ioWaitTicks*scaleFactor).append(" ms").append("</td>");

				htmlBuilder.append("<td class=\"TableBody2\">").append(Math.round((threadInfo.endTime-threadInfo.startTime)/1000f*100)/100f).append(" s").append("</td>");

				htmlBuilder.append("<td class=\"TableBody6\">");
				// Looks up the stack by 1 for the main thread and by pid for others, falling back
				// to the name-keyed stacks.
				String threadCmd = recycledServiceNames.get(threadInfo.tid==1 ? threadInfo.tid: threadInfo.pid);
				if (threadCmd == null && threadStackByName != null)
					threadCmd = threadStackByName.get(threadInfo.name);
				if (threadCmd != null && threadCmd.length() > 0)
				{
					// The stack block is hidden until its toggle is clicked; ids use the
					// threadstart prefix and row index to stay unique.
					htmlBuilder.append("<Div id=\"threadstart").append(i).append("\" style=\"display:none;\">").append(threadCmd).append("</DIV><br>");
					htmlBuilder.append("<DIV onClick='controlDisplay(\"threadstart").append(i).append("\")'><b><font color=red>点击查看</font></b></DIV>");
				}

				htmlBuilder.append("</td>");

				htmlBuilder.append("</tr>");
			}
			templateValues.put("[bootthread]", htmlBuilder.substring(0));

			int statsCnt2 = 0;
			htmlBuilder.setLength(0);

			// A zero total is raised to 1 so the division below cannot fail.
			long all_cpuTime = monitor.cpuTracker.userTime;
			if (all_cpuTime == 0)
				all_cpuTime = 1;

			ThreadInfo[] threadInfoArrTop2 = new ThreadInfo[threadInfoMap.size()];
			Iterator<Map.Entry<String, ThreadInfo>> it2 = entries.iterator();
			while (it2.hasNext()) {
				Map.Entry<String, ThreadInfo> entry = it2.next();
				if (entry == null)
					continue;
				String c = entry.getKey();
				ThreadInfo threadinfo = entry.getValue();

				if (c == null || threadinfo == null)
					continue;

				// Share of all process CPU: 12 system plus 48 user ticks over a total of 1200 give
				// 5 percent.
				threadinfo.cpuPercent = (threadinfo.systemTicks + threadinfo.userTicks) * 100f / all_cpuTime;
				threadInfoArrTop2[statsCnt2] = threadinfo;
				statsCnt2++;
			}
			for (int i = 0; i < statsCnt2 - 1; i++){
				for (int j = i+1; j < statsCnt2; j++){
					if (threadInfoArrTop2[i].cpuPercent < threadInfoArrTop2[j].cpuPercent){
						ThreadInfo t = threadInfoArrTop2[i];
						threadInfoArrTop2[i] = threadInfoArrTop2[j];
						threadInfoArrTop2[j] = t;
					}
				}
			}

			for (int i = 0; i < statsCnt2; i++) {
				ThreadInfo threadInfo = threadInfoArrTop2[i];
				if (threadInfo.endTime < minCpuTime)
					threadInfo.stateIndex = 0;
				htmlBuilder.append("<tr>")
						.append("<td class=\"TableBody2\">").append(i+1).append(": ").append(threadInfo.name).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.tid).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.pid).append("</td>")
						.append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.nice).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadStateNames[threadInfo.stateIndex]).append("</td>")
						.append("<td class=\"TableBody2\">").append((threadInfo.userTicks+threadInfo.systemTicks)*scaleFactor).append(" ms").append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.totalPercent).append("  %").append("</td>")
						.append("<td class=\"TableBody2\">").append(Math.round((threadInfo.cpuPercent)*100f)/100f).append(" %").append("</td>");

				htmlBuilder.append("<td class=\"TableBody2\">").append((threadInfo.startTime-startTime)/1000f).append(" - ").append((threadInfo.endTime-startTime)/1000f).append(" s").append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.schedCount).append("</td>")
						.append("<td class=\"TableBody2\">").append("Max:").append(threadInfo.maxDelay*scaleFactor).append(" ms").append(",Sum:").append(threadInfo.sumDelay*scaleFactor).append("ms ").append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.ioWaitCount).append(" 次 ").append(threadInfo.ioWaitTicks*scaleFactor).append(" ms").append("</td>");

				htmlBuilder.append("<td class=\"TableBody2\">").append(Math.round((threadInfo.endTime-threadInfo.startTime)/1000f*100)/100f).append(" s").append("</td>");

				htmlBuilder.append("<td class=\"TableBody6\">");
				String threadCmd = recycledServiceNames.get(threadInfo.tid==1 ? threadInfo.tid: threadInfo.pid);
				if (threadCmd == null && threadStackByName != null)
					threadCmd = threadStackByName.get(threadInfo.name);
				if (threadCmd != null && threadCmd.length() > 0)
				{
					htmlBuilder.append("<Div id=\"threadall").append(i).append("\" style=\"display:none;\">").append(threadCmd).append("</DIV><br>");
					htmlBuilder.append("<DIV onClick='controlDisplay(\"threadall").append(i).append("\")'><b><font color=red>点击查看</font></b></DIV>");
				}

				htmlBuilder.append("</td>");

				htmlBuilder.append("</tr>");

			}
			templateValues.put("[totalthread]", htmlBuilder.substring(0));

			int count = 1;
			htmlBuilder.setLength(0);
			Iterator<Map.Entry<String, ThreadInfo>> it3 = entries.iterator();
			while (it3.hasNext()) {
				Map.Entry<String, ThreadInfo> entry = it3.next();
				if (entry == null) continue;

				String c = entry.getKey();
				ThreadInfo threadInfo = entry.getValue();

				// Only threads with background CPU ticks are listed.
				if (c == null || threadInfo == null || threadInfo.backgroundTicks == 0)
					continue;

				if (threadInfo.endTime < minCpuTime)
					threadInfo.stateIndex = 0;

				// Background share of the thread's own CPU; it is float division, so a zero total
				// prints Infinity or NaN instead of throwing.
				long cpuTime = threadInfo.systemTicks + threadInfo.userTicks;
				htmlBuilder.append("<tr>")
						.append("<td class=\"TableBody2\">").append(count).append(": ").append(threadInfo.name).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.tid).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.pid).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.nice).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadStateNames[threadInfo.stateIndex]).append("</td>")
						.append("<td class=\"TableBody2\">").append((threadInfo.userTicks + threadInfo.systemTicks) * scaleFactor).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.backgroundTicks * scaleFactor).append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.backgroundTicks * 100f / cpuTime).append(" % ").append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.schedCount).append("</td>")
						.append("<td class=\"TableBody2\">")
								.append("Max:").append(threadInfo.maxDelay * scaleFactor).append(" ms").append("<br>")
								.append("Sum:").append(threadInfo.sumDelay * scaleFactor).append("ms ").append("</td>")
						.append("<td class=\"TableBody2\">").append(threadInfo.ioWaitCount).append(" 次 ").append(threadInfo.ioWaitTicks * scaleFactor).append(" ms").append("</td>");
				htmlBuilder.append("<td class=\"TableBody6\">");
				String stackTrace = recycledServiceNames.get(threadInfo.tid==1 ? threadInfo.tid: threadInfo.pid);
				if (stackTrace == null && threadStackByName != null)
					stackTrace = threadStackByName.get(threadInfo.name);
				if (stackTrace != null && stackTrace.length() > 0)
				{
					htmlBuilder.append("<Div id=\"threadbg").append(count).append("\" style=\"display:none;\">").append(stackTrace).append("</DIV><br>");
					htmlBuilder.append("<DIV onClick='controlDisplay(\"threadbg").append(count).append("\")'><b><font color=red>点击查看</font></b></DIV>");
				}
				htmlBuilder.append("</td>");
				htmlBuilder.append("</tr>");
				count++;
			}
			templateValues.put("[bgthread]", htmlBuilder.substring(0));

			// The process and service tables are only built when method tracing is on.
			if (enableMethodTrace)
			{
				htmlBuilder.setLength(0);
				//ServiceTrace -------------------
				String myPkg = this.monitor.context.getPackageName();
				ActivityManager am = (ActivityManager)this.monitor.context.getSystemService(Context.ACTIVITY_SERVICE);
				if (am != null)
				{
					// At most 200 running services are listed.
					List serviceRunnings = am.getRunningServices(200);
					int numServices = serviceRunnings == null ? 0 : serviceRunnings.size();
					List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
					if (appProcesses != null)
					{
						int numProcess = appProcesses.size();
						int[] pids = new int[numProcess];
						for (int i = 0;i < numProcess;i++)
							pids[i] = (appProcesses.get(i)).pid;
						// The returned array is parallel to pids, which is why both are indexed by
						// i below.
						Debug.MemoryInfo[] memInfos = am.getProcessMemoryInfo(pids);

						MemoryRunningApp[] infos2 = new MemoryRunningApp[numProcess];
						for (int i=0;i<numProcess;i++)
						{
							infos2[i] = new MemoryRunningApp();
							infos2[i].memoryInfo = memInfos[i];
							infos2[i].processInfo = appProcesses.get(i);
						}
						// Exchange sort by total PSS from largest to smallest.
						for (int i=0; i<numProcess-1; i++)
						{
							for (int j=i+1; j<numProcess; j++)
							{
								if (infos2[i].memoryInfo.getTotalPss() < infos2[j].memoryInfo.getTotalPss() )
								{
									MemoryRunningApp a = infos2[i];
									infos2[i] = infos2[j];
									infos2[j] = a;
								}
							}
						}

						if (enableMethodTrace)
						{
							// Only the 30 largest processes are listed; names that contain this
							// app's package are shown in red.
							for (int i=0; i<numProcess && i<30; i++)
							{
								MemoryRunningApp memRunApp = infos2[i];
								ActivityManager.RunningAppProcessInfo processInfo = memRunApp.processInfo;
								Debug.MemoryInfo memoryInfo = memRunApp.memoryInfo;
								htmlBuilder.append("<tr>")
										.append("<td class=\"TableBody2\">").append(i+1).append("</td>")
										.append("<td class=\"TableBody2\">");
								if (processInfo.processName.contains(myPkg))
									htmlBuilder.append("<font color=red>").append(processInfo.processName).append("</font>");
								else
									htmlBuilder.append(processInfo.processName);
								htmlBuilder.append("</td>")
										.append("<td class=\"TableBody2\">").append(memoryInfo.getTotalPss()/1024).append("</td>")
										.append("</td>")
										.append("<td class=\"TableBody2\">").append(memoryInfo.dalvikPss/1024).append("</td>")
										.append("</td>")
										.append("<td class=\"TableBody2\">").append(memoryInfo.getTotalSharedDirty()/1024).append("</td>")
										.append("<td class=\"TableBody2\">");
								int serviceIndex=1;
								for (int j=0;j<numServices;j++)
								{
									ActivityManager.RunningServiceInfo serviceInfo = (ActivityManager.RunningServiceInfo)serviceRunnings.get(j);
									// A service is listed under a process when its process name
									// contains the process's name and the pids match.
									if (serviceInfo.process.contains(processInfo.processName) && serviceInfo.pid == processInfo.pid)
									{
										htmlBuilder.append(serviceIndex).append('：').append(serviceInfo.service.getClassName()).append(" &nbsp;&nbsp;").append("进程:").append(serviceInfo.process).append("<br>");
										serviceIndex++;
									}
								}
								htmlBuilder.append("</td></tr>");
							}
						}
					}

					templateValues.put("[bgapp]", htmlBuilder.substring(0));
					htmlBuilder.setLength(0);

					// Per-process CPU during the run needs both the start and end snapshots.
					if (enableServiceTrace && runningAppPids != null && threadStartTimes != null)
					{
						for (int j=0;j<runningAppPids.size();j++)
						{
							int pid = runningAppPids.keyAt(j);
							// A process seen only at the end is given a start of 0, so all its
							// ticks count toward the run.
							if (threadStartTimes.get(pid) == null)
								threadStartTimes.put(pid, 0L);
						}

						long cpuCost2 = endSysCpuTime - lastGcTime;
						long endValue = endPidCpuTime - lastAllocTime;

						if (cpuCost2 > 0)
						{
							int size1 = threadStartTimes.size();
							ArrayList<PinCpuTime> pinCpuTimeArrayList = new ArrayList<>(size1);
							for (int m = 0; m < size1; m++) {
								int pid = threadStartTimes.keyAt(m);
								Long startTicks = threadStartTimes.get(pid);
								Long endTime2 = runningAppPids.get(pid);

								// Processes whose ticks did not change are left out.
								if (startTicks != null && startTicks.equals(endTime2))
									continue;
								PinCpuTime pinCpuTime2 = new PinCpuTime();
								pinCpuTime2.pid = pid;
								pinCpuTime2.processName = pidProcessNames.get(pid);

								// A process present at the start but gone at the end is marked -1
								// and shown as recycled.
								if (startTicks != null && endTime2 == null)
								{
									pinCpuTime2.cpuTicks = -1L;
								}
								else if (endTime2 != null)
								{
									// Share of the system delta: a process going from 200 to 260
									// ticks while the system used 600 shows 10 percent.
									pinCpuTime2.cpuTicks = endTime2 - (startTicks == null ? 0 : startTicks);
									pinCpuTime2.cpuPercent = pinCpuTime2.cpuTicks * 100f / cpuCost2;
								}
								pinCpuTimeArrayList.add(pinCpuTime2);
							}

							int size2 = pinCpuTimeArrayList.size();
							PinCpuTime[] cpuUsage = new PinCpuTime[size2];
							for (int c1 = 0; c1 < size2; c1++) {
								cpuUsage[c1] = pinCpuTimeArrayList.get(c1);
							}

							if (size2 > 0) {
								for (int c1 = 0; c1 < size2 - 1; c1++) {
									for (int c2 = c1 + 1; c2 < size2; c2++) {
										if (cpuUsage[c1].cpuPercent < cpuUsage[c2].cpuPercent) {
											PinCpuTime temp = cpuUsage[c1];
											cpuUsage[c1] = cpuUsage[c2];
											cpuUsage[c2] = temp;
										}
									}
								}
								// Same formula as [bootsyscpu] in fillDeviceInfo: the process CPU
								// delta times 100 over the system delta.
								int sysUsage = (int) (endValue * 100 / cpuCost2);
								templateValues.put("[bootsyscpu]", String.valueOf(sysUsage));

								for (int i = 0; i < size2; i++) {
									PinCpuTime pinCpuTime2 = cpuUsage[i];
									htmlBuilder.append("<tr>")
											.append("<td class=\"TableBody2\">").append(i + 1).append("</td>")
											.append("<td class=\"TableBody2\">").append(pinCpuTime2.pid).append("</td>")
											.append("</td>")
											.append("<td class=\"TableBody2\">");
									if (pinCpuTime2.processName != null && pinCpuTime2.processName.contains(myPkg))
										htmlBuilder.append("<font color=red>").append(pinCpuTime2.processName).append("</font>");
									else
										htmlBuilder.append(pinCpuTime2.processName);
									htmlBuilder.append("</td>").append("<td class=\"TableBody2\">");
									if (pinCpuTime2.cpuTicks == -1)
									{
										htmlBuilder.append("该进程已被回收");
									}
									else
									{
										htmlBuilder.append(pinCpuTime2.cpuPercent).append(" %");
									}
									htmlBuilder.append("</td>")
											.append("</tr>");
								}
								templateValues.put("[bootcpu]", htmlBuilder.substring(0));
								htmlBuilder.setLength(0);
							}
						}
					}
				}
			}

			// Uses htmlBuilder for [sharedpreference]; the builder is emptied again right after.
			collectSharedPreferences();


			htmlBuilder.setLength(0);
			if (stackTraceTimes.size() > 0)
			{
				StringBuffer stackTrace = new StringBuffer(1024);
				for (int i=0;i<stackTraceTimes.size();i++)
				{
					ThreadStackTraceTime stackTrace2 = stackTraceTimes.get(i);
					// The stack is joined into HTML lines and cleared after each row.
					for (int j=0;j<stackTrace2.stackTrace.length;j++)
						stackTrace.append(stackTrace2.stackTrace[j].toString()).append("<br>");

					htmlBuilder.append("<tr>")
							.append("<td class=\"TableBody2\">").append(i+1).append("</td>")
							.append("<td class=\"TableBody2\">").append(stackTrace2.threadName).append("</td>")
							.append("<td class=\"TableBody2\">").append(stackTrace2.durationMillis).append(" ms").append("</td>")
							.append("<td class=\"TableBody2\">").append(stackTrace2.cpuNanos/1000000f).append(" ms").append("</td>")
							.append("<td class=\"TableBody2\">").append(stackTrace2.stackTrace[0].getMethodName()).append("</td>");

					htmlBuilder.append("<td class=\"TableBody6\">");

					htmlBuilder.append("<Div id=\"mainthreadtime").append(i).append("\" style=\"display:none;\">").append(stackTrace.substring(0)).append("</DIV><br>");
					htmlBuilder.append("<DIV onClick='controlDisplay(\"mainthreadtime").append(i).append("\")'><b><font color=red>点击查看</font></b></DIV>");

					htmlBuilder.append("</td>");
					htmlBuilder.append("</tr>");

					stackTrace.setLength(0);
				}

				templateValues.put("[mainthreadtime]", htmlBuilder.substring(0));
			}


			htmlBuilder.setLength(0);
			try {

				// LoadedApk keeps registered receivers per Context; only those registered through
				// the monitor's context are listed.
				Field mReceivers = Class.forName("android.app.LoadedApk").getDeclaredField("mReceivers");
				Field mLoadedApk = Application.class.getDeclaredField("mLoadedApk");
				Object mLoadedApk2, mReceivers2;

				mReceivers.setAccessible(true);
				mLoadedApk.setAccessible(true);

				mLoadedApk2 = mLoadedApk.get(OnLineMonitorApp.application);
				mReceivers2 = mReceivers.get(mLoadedApk2);
				if (mReceivers2 != null)
				{
					Map receiverMap = null;
					Map map_1;
					try
					{
						map_1 = (Map)mReceivers2;
						receiverMap = (Map)map_1.get(this.monitor.context);

						if (receiverMap != null)
						{
							Set<Map.Entry> entrySet = receiverMap.entrySet();
							if (entrySet != null)
							{
								int j = 0;

								Iterator<Map.Entry> iterator = entrySet.iterator();
								while (iterator.hasNext())
								{
									Map.Entry entry = (Map.Entry)iterator.next();
									// Bit 1 of lastSampleTime adds each receiver, except the
									// monitor's own, to the leak candidates.
									if (enableFragmentCheck && (lastSampleTime & 1)> 0)
									{
										if (!entry.getKey().getClass().getName().contains("onlinemonitor"))
											fragmentLeakInfo.add(entry.getKey());
									}
									htmlBuilder.append(j+1).append(" : ").append(entry.getKey()).append( "<br>");
									j++;
								}
							}
						}
						templateValues.put("[leakbroadcast]", htmlBuilder.substring(0));
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			} catch (Throwable e5) {
				e5.printStackTrace();
			}

			try {
				//LocalBroadcastReceivers
				htmlBuilder.setLength(0);
				// LocalBroadcastManager keeps receivers in a private map from receiver to its
				// filters; each receiver is printed with the actions of its filters.
				LocalBroadcastManager mLocalReceiver = LocalBroadcastManager.getInstance(this.monitor.context);
				if (mLocalReceiver != null)
				{
					Field mLocalReceivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
					mLocalReceivers.setAccessible(true);
					HashMap hashMap = (HashMap)mLocalReceivers.get(mLocalReceiver);
					Set<Map.Entry> entrySet = hashMap.entrySet();
					if (entrySet != null)
					{
						int j = 0;

						Iterator<Map.Entry> iterator = entrySet.iterator();
						while (iterator.hasNext()) {
							Map.Entry entry = (Map.Entry) iterator.next();
							htmlBuilder.append(j + 1).append(" : ").append(entry.getKey()).append( " <br>");
							htmlBuilder.append("<b>Action:<b>");

							// Bit 1 also adds local receivers, except the monitor's own, to the
							// leak candidates.
							if (enableFragmentCheck && (lastSampleTime & 1) > 0)
							{
								if (!entry.getKey().getClass().getName().contains("onlinemonitor"))
									fragmentLeakInfo.add(entry.getKey());
							}

							ArrayList<IntentFilter> arrayList = (ArrayList<IntentFilter>)entry.getValue();
							if (arrayList != null)
							{
								IntentFilter intentFilter;
								int size1 = arrayList.size();
								for (int m=0;m<size1;m++)
								{
									intentFilter = arrayList.get(m);
									for (int n=0;intentFilter != null && n<intentFilter.countActions(); n++)
									{
										String actionValue = intentFilter.getAction(n);
										htmlBuilder.append(" ").append(actionValue);
										if (m<size1-1)
											htmlBuilder.append(" , ");
									}
								}
							}
							htmlBuilder.append("<br>");

							j++;
						}
					}
				}
				templateValues.put("[leaklocalbroadcast]", htmlBuilder.substring(0));
			} catch (Exception e6) {
				e6.printStackTrace();
			}

			try
			{
				//ComponentCallbacks
				htmlBuilder.setLength(0);
				// Lists every ComponentCallbacks registered on the Application.
				Field mCallbacks = Application.class.getDeclaredField("mComponentCallbacks");
				mCallbacks.setAccessible(true);
				ArrayList<ComponentCallbacks> list = (ArrayList<ComponentCallbacks>)mCallbacks.get(OnLineMonitorApp.application);
				if (list != null)
				{
					for (int z=0;z<list.size();z++)
					{
						htmlBuilder.append("<li>");
						ComponentCallbacks cb=  list.get(z);

						// Bit 2 adds each callback, except the monitor's own, to the leak
						// candidates.
						if (enableFragmentCheck && (lastSampleTime & 2)> 0)
						{
							if (!cb.getClass().getName().contains("onlinemonitor"))
								fragmentLeakInfo.add(cb);
						}
						htmlBuilder.append(cb).append("</li>");
					}
				}

				templateValues.put("[componentcallbacks]", htmlBuilder.substring(0));
			} catch (Exception e3) {
				e3.printStackTrace();
			}


			htmlBuilder.setLength(0);

			try {
				htmlBuilder.setLength(0);

				// The static cache of loaded preference files; a missing package entry throws on
				// the next call and the catch leaves [loadsharedpreference] unset.
				Field mSharedPrefs_ = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefs");
				mSharedPrefs_.setAccessible(true);
				Map mSharedPrefs =(Map)mSharedPrefs_.get(OnLineMonitorApp.application.getApplicationContext());

				if (mSharedPrefs != null)
				{
					Map prefs2 = (Map)mSharedPrefs.get(this.monitor.context.getPackageName());

					Set<Map.Entry<String, Object>> entrySet = prefs2.entrySet();
					if (entrySet != null)
					{
						int j = 0;

						Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator();
						while (iterator.hasNext()) {
							Map.Entry<String, Object> entry = iterator.next();
							String mPath = entry.getKey();
							Object value = entry.getValue();

							//mMap
							Field mMap_ = value.getClass().getDeclaredField("mMap");
							mMap_.setAccessible(true);
							Map mMap = (Map) mMap_.get(value);

							int mMap1_size=0, mMap2_size=0, mMap2_membersize=0;
							if (mMap != null)
							{
								mMap1_size = mMap.size();
								Set<Map.Entry<String, Object>> entrySet2 = mMap.entrySet();
								Iterator<Map.Entry<String, Object>> iterator2 = entrySet2.iterator();
								while (iterator2.hasNext())
								{
									Map.Entry<String, Object> entry2 = iterator2.next();
									Object value2 = entry2.getValue();
									if (value2 instanceof String)
									{
										mMap2_size++;
										mMap2_membersize += ((String) value2).length();
									}
								}
							}

							htmlBuilder.append("<tr>")
									.append("<td class=\"TableBody2\">").append(j+1).append("</td>")
									.append("<td class=\"TableBody2\">").append(mPath).append("</td>")
												  .append("<td class=\"TableBody2\">").append(mMap1_size).append("</td>")
												  .append("<td class=\"TableBody2\">").append(mMap2_size).append("</td>")
												  .append("<td class=\"TableBody2\">").append(mMap2_membersize).append("</td>")
												  .append("</tr>");
							j++;
						}
					}
				}

				templateValues.put("[loadsharedpreference]", htmlBuilder.substring(0));
			} catch (Exception e7) {
				e7.printStackTrace();
			}

			htmlBuilder.setLength(0);
			//BroadcastReceiver Register
			if (broadcastInfos != null)
			{
				for (int i=0;i<broadcastInfos.size();i++)
				{
					BroadCastInfo broadCastInfo = (BroadCastInfo)broadcastInfos.get(i);
					htmlBuilder.append("<tr>");
					htmlBuilder.append("<td class=\"TableBody2\">").append(i+1).append("</td>")
							.append("<td class=\"TableBody2\">").append(broadCastInfo.action).append("</td>")
							.append("<td class=\"TableBody2\">").append(broadCastInfo.isRegister == 1?"registerReceiver":"unregisterReceiver").append("</td>")
							.append("<td class=\"TableBody6\">").append(broadCastInfo.receiverName).append("</td>")
							.append("<td class=\"TableBody2\">").append(broadCastInfo.filterActions).append("</td>")
							.append("<td class=\"TableBody2\">").append(broadCastInfo.flags).append("</td>")
							.append("</tr>");

				}
				templateValues.put("[broadcasttrace]", htmlBuilder.substring(0));
			}

//services------------------------------
			if (serviceInfos != null)
			{
				htmlBuilder.setLength(0);
				for (int i=0;i<serviceInfos.size();i++)
				{
					ServiceInfo serviceInfo = serviceInfos.get(i);
					htmlBuilder.append("<tr>");
					htmlBuilder.append("<td class=\"TableBody2\">").append(i+1).append("</td>")
						.append("<td class=\"TableBody2\">").append(serviceInfo.serviceName).append("</td>")
						.append("<td class=\"TableBody2\">").append(serviceInfo.actionName).append("</td>")
							.append("<td class=\"TableBody2\">")
								.append("<a href='#' title='").append(serviceInfo.action).append("'>").append(OnLineMonitor.simpleClassName(serviceInfo.action)).append("</a></td>")
							.append("<td class=\"TableBody2\">")
							.append("<a href='#' title='").append(serviceInfo.connectionName).append("'>").append(OnLineMonitor.simpleClassName(serviceInfo.connectionName)).append("</a></td>")
						.append("<td class=\"TableBody2\">").append(serviceInfo.cpuTime).append(" ms").append("</td>")
						.append("<td class=\"TableBody2\">").append(serviceInfo.startTime).append("</td>")
						.append("<td class=\"TableBody2\">").append(serviceInfo.state).append("</td>")
							.append("<td class=\"TableBody2\">").append(serviceInfo.flags).append("</td>")
						.append("</tr>");
				}

				templateValues.put("[servicetrace]", htmlBuilder.substring(0));
			}

//methodTrace------------------------------
			if (methodInfos != null)
			{
				htmlBuilder.setLength(0);
				for (int i=0;i<methodInfos.size();i++)
				{
					MethodInfo methodInfo2 = (MethodInfo)methodInfos.get(i);

					StringBuilder stackStr = new StringBuilder(200);
					if (methodInfo2.stackTrace != null)
					{
						// The first five frames are skipped and frames from the proxy or the
						// monitor are dropped, leaving the caller's stack.
						for (int j=5;j<methodInfo2.stackTrace.length;j++)
						{
							String s = methodInfo2.stackTrace[j].toString();
							if (s != null)
							{
								if (!s.contains("Proxy.invoke") && !s.contains("onlinemonitor"))
								{
									stackStr.append(s);
									stackStr.append("<br>");
								}
							}
						}
					}

					htmlBuilder.append("<tr>");
					htmlBuilder.append("<td class=\"TableBody2\">").append(i+1).append("</td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.methodName).append("</td>")
						.append("<td class=\"TableBody2\">").append("<font color=red>").append(methodInfo2.className).append("</font></td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.startTime).append(" ms").append("</td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.cpuTime).append("</td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.signature).append("</td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.depth).append("</td>")

						.append("<td class=\"TableBody6\">")

						.append("<Div id=\"methodinfo").append(i).append("\" style=\"display:none;\">").append(stackStr.toString()).append("</DIV><br>")
						.append("<DIV onClick='controlDisplay(\"methodinfo").append(i).append("\")'><b><font color=red>点击查看</font></b></DIV>")

						.append("</td>")
						.append("</tr>");
				}

				templateValues.put("[activitymanagertrace]", htmlBuilder.substring(0));
			}

//activitylifecycle------------------------------
			if (activityLifeInfos != null)
			{
				htmlBuilder.setLength(0);
				for (int i=0;i<activityLifeInfos.size();i++)
				{
					ActivityLifeInfo methodInfo2 = (ActivityLifeInfo)activityLifeInfos.get(i);

					htmlBuilder.append("<tr>");
					htmlBuilder.append("<td class=\"TableBody2\">").append(i+1).append("</td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.activityName).append("</td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.lifeCycleEvent).append("</td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.startTime).append(" ms").append("</td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.cpuTime).append("</td>")
						.append("</tr>");
				}

				templateValues.put("[activitytrace]", htmlBuilder.substring(0));
			}

			// With dumpEnabled set, these four lists are replaced by new empty ones once their
			// tables above are rendered, so the next report holds only calls recorded after this
			// point.
			if (dumpEnabled)
			{
				broadcastInfos = new ArrayList<BroadCastInfo>(100);
				serviceInfos = new ArrayList<ServiceInfo>(100);
				methodInfos = new ArrayList<MethodInfo>(100);
				activityLifeInfos = new ArrayList<>(100);
			}

//threadtrace------------------------------
			if (newThreadInfos != null)
			{
				htmlBuilder.setLength(0);
				for (int i=0;i<newThreadInfos.size();i++)
				{
					NewThreadInfo methodInfo2 = newThreadInfos.get(i);

					htmlBuilder.append("<tr>");
					htmlBuilder.append("<td class=\"TableBody2\">").append(i+1).append("</td>")
						.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(methodInfo2.threadName)).append("</td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.className).append("</td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.creatorName2).append("</td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.className2).append("</td>")
								.append("<td class=\"TableBody6\">");
					if (!TextUtils.isEmpty(methodInfo2.creatorName))
					{
						htmlBuilder.append("<Div id=\"tnewTraceElement").append(i).append("\" style=\"display:none;\">").append(methodInfo2.creatorName).append("</DIV><br>");
						htmlBuilder.append("<DIV onClick='controlDisplay(\"tnewTraceElement").append(i).append("\")'><b><font color=red>点击查看</font></b></DIV>");
					}

					htmlBuilder.append("</td>").append("</tr>");

				}

				templateValues.put("[newthreadinfo]", htmlBuilder.substring(0));
			}

			// Same layout without the creator column, stored under [asynctaskinfo].
			if (newThreadTerminated != null)
			{
				htmlBuilder.setLength(0);
				for (int i=0;i<newThreadTerminated.size();i++)
				{
					NewThreadInfo methodInfo2 = newThreadTerminated.get(i);

					htmlBuilder.append("<tr>");
					htmlBuilder.append("<td class=\"TableBody2\">").append(i+1).append("</td>")
						.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(methodInfo2.threadName)).append("</td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.className).append("</td>")
						.append("<td class=\"TableBody2\">").append(methodInfo2.className2).append("</td>")
								.append("<td class=\"TableBody6\">");
					if (!TextUtils.isEmpty(methodInfo2.creatorName))
					{
						htmlBuilder.append("<Div id=\"t1newTraceElement").append(i).append("\" style=\"display:none;\">").append(methodInfo2.creatorName).append("</DIV><br>");
						htmlBuilder.append("<DIV onClick='controlDisplay(\"t1newTraceElement").append(i).append("\")'><b><font color=red>点击查看</font></b></DIV>");
					}

					htmlBuilder.append("</td>").append("</tr>");
				}

				templateValues.put("[asynctaskinfo]", htmlBuilder.substring(0));
			}

			if (threadPoolInfos != null)
			{
				htmlBuilder.setLength(0);
				try
				{
					Set<Map.Entry<String, ThreadPoolInfo>> entrySet = threadPoolInfos.entrySet();
					if (entrySet != null)
					{
						int j = 0;

						Iterator<Map.Entry<String, ThreadPoolInfo>> iterator = entrySet.iterator();
						while (iterator.hasNext())
						{
							Map.Entry<String, ThreadPoolInfo> entry = iterator.next();
							ThreadPoolInfo poolInfo2 = entry.getValue();
							if (poolInfo2 != null)
							{
								String color="black";

								// Raised to 1 so the two average columns cannot divide by zero.
								if (poolInfo2.activityCount2 == 0)
									poolInfo2.activityCount2 = 1;

								// A cleared weak reference means the pool was collected; its live
								// counts stay 0 and its number turns gray.
								ThreadPoolExecutor poolExecutor=poolInfo2.executorRef == null ? null : poolInfo2.executorRef.get();

								int activeCount_tmp = 0;
								long completedCount_tmp = 0;
								if (poolExecutor != null)
								{
									activeCount_tmp = poolExecutor.getActiveCount();
									completedCount_tmp = poolExecutor.getCompletedTaskCount();
								}
								else
									color = "gray";

								htmlBuilder.append("<tr>")
										.append("<td class=\"TableBody2\">").append("<font color=").append(color).append(">").append(j+1).append("</font></td>")
										.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(poolInfo2.poolName)).append("</td>")
										.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(poolInfo2.creatorStack)).append("</td>")
										.append("<td class=\"TableBody2\">").append(poolInfo2.corePoolSize).append("</td>")
										.append("<td class=\"TableBody2\">").append(poolInfo2.maxPoolSize).append("</td>")
										.append("<td class=\"TableBody2\">").append(poolInfo2.keepAlive).append("</td>")
										.append("<td class=\"TableBody2\">").append(poolInfo2.activeCount).append("</td>")
										.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(poolInfo2.rejectPolicy)).append("</td>")
										.append("<td class=\"TableBody2\">").append(poolInfo2.completedCount).append("</td>")
										.append("<td class=\"TableBody2\">").append(poolInfo2.completedCount2/poolInfo2.activityCount2).append("</td>")
										.append("<td class=\"TableBody2\">").append(poolInfo2.poolSize/poolInfo2.activityCount2).append("</td>")
										.append("<td class=\"TableBody2\">").append(completedCount_tmp).append(" / ").append(activeCount_tmp).append("</td>")
										.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(poolInfo2.queueType)).append("</td>")
										.append("<td class=\"TableBody6\">");
										if (!TextUtils.isEmpty(poolInfo2.creatorName))
										{
											htmlBuilder.append("<Div id=\"stringBuilderThreads").append(j).append("\" style=\"display:none;\">").append(poolInfo2.detailBuilder == null ? "":poolInfo2.detailBuilder.toString()).append("</DIV><br>");
											htmlBuilder.append("<DIV onClick='controlDisplay(\"stringBuilderThreads").append(j).append("\")'><b><font color=red>点击查看</font></b></DIV>");
											htmlBuilder.append("</td>");
										}

										htmlBuilder.append("<td class=\"TableBody6\">");
										if (!TextUtils.isEmpty(poolInfo2.creatorName))
										{
											htmlBuilder.append("<Div id=\"pnewTraceElement").append(j).append("\" style=\"display:none;\">").append(poolInfo2.creatorName).append("</DIV><br>");
											htmlBuilder.append("<DIV onClick='controlDisplay(\"pnewTraceElement").append(j).append("\")'><b><font color=red>点击查看</font></b></DIV>");
										}
										htmlBuilder.append("</td>")

										.append("</tr>");
								j++;
							}
						}
					}

					templateValues.put("[threadpoolinfo]", htmlBuilder.substring(0));
				} catch (Exception e10) {
					e10.printStackTrace();
				}
			}

			// The five method lists are shown in their recorded order, each under its own key,
			// with a failure in one not stopping the others.
			if (methodsA != null)
			{
				try
				{
					htmlBuilder.setLength(0);
					for (int i=0;i<methodsA.size();i++)
					{
						MethodInfo methodInfo2 = methodsA.get(i);

						htmlBuilder.append("<tr>");
						htmlBuilder.append("<td class=\"TableBody2\">").append(i+1).append("</td>")
							.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(methodInfo2.methodName)).append("</td>")
								   .append("<td class=\"TableBody2\">").append(methodInfo2.startTime).append("</td>")
								   .append("<td class=\"TableBody2\">").append(methodInfo2.cpuTime).append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.className).append("</td>")
							.append("</tr>");
					}
					templateValues.put("[onlinebootnotify]", htmlBuilder.substring(0));
				} catch (Exception e10) {
					e10.printStackTrace();
				}
			}

			if (methodsB != null)
			{
				try
				{
					htmlBuilder.setLength(0);
					for (int i=0;i<methodsB.size();i++)
					{
						MethodInfo methodInfo2 = methodsB.get(i);

						htmlBuilder.append("<tr>");
						htmlBuilder.append("<td class=\"TableBody2\">").append(i+1).append("</td>")
							.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(methodInfo2.methodName)).append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.className).append("</td>")
							.append("</tr>");
					}

					templateValues.put("[onlinelifecyclelist]", htmlBuilder.substring(0));
				} catch (Exception e10) {
					e10.printStackTrace();
				}
			}

			if (methodsC != null)
			{
				try
				{
					htmlBuilder.setLength(0);
					for (int i=0;i<methodsC.size();i++)
					{
						MethodInfo methodInfo2 = methodsC.get(i);

						htmlBuilder.append("<tr>");
						htmlBuilder.append("<td class=\"TableBody2\">").append(i+1).append("</td>")
							.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(methodInfo2.methodName)).append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.className).append("</td>")
							.append("</tr>");
					}

					templateValues.put("[onlinenotifylist]", htmlBuilder.substring(0));
				} catch (Exception e10) {
					e10.printStackTrace();
				}
			}

			if (methodsD != null)
			{
				try
				{
					htmlBuilder.setLength(0);
					for (int i=0;i<methodsD.size();i++)
					{
						MethodInfo methodInfo2 = methodsD.get(i);

						htmlBuilder.append("<tr>");
						htmlBuilder.append("<td class=\"TableBody2\">").append(i+1).append("</td>")
							.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(methodInfo2.methodName)).append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.startTime).append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.cpuTime).append("</td>")
							.append("<td class=\"TableBody2\">").append(activityCallbackNames[methodInfo2.depth]).append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.className).append("</td>")
							.append("</tr>");
					}

					templateValues.put("[onlinelifecycletimelist]", htmlBuilder.substring(0));
				} catch (Exception e10) {
					e10.printStackTrace();
				}
			}

			if (methodsE != null)
			{
				try
				{
					htmlBuilder.setLength(0);
					for (int i=0;i<methodsE.size();i++)
					{
						MethodInfo methodInfo2 = methodsE.get(i);

						htmlBuilder.append("<tr>");
						htmlBuilder.append("<td class=\"TableBody2\">").append(i+1).append("</td>")
							.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(methodInfo2.methodName)).append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.startTime).append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.cpuTime).append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.depth).append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.className).append("</td>")
							.append("</tr>");
					}

					templateValues.put("[onlinenotifytimelist]", htmlBuilder.substring(0));
				} catch (Exception e10) {
					e10.printStackTrace();
				}
		   }

			templateValues.put("[onlinecheckduration]", String.valueOf(maxStackDepth));

			// The list taken now goes to [lifecycle2]; slot 0 already holds the one from
			// collectFinalStats.
			versionPair[1] = collectLifecycleCallbacks(fragmentLeakInfo);
			templateValues.put("[lifecycle1]", versionPair[0]);
			templateValues.put("[lifecycle2]", versionPair[1]);

			// One row per loaded native library with the loader's stack.
			if (enableLoadLibraryHook && loadLibraryList != null) {
				htmlBuilder.setLength(0);

				size = loadLibraryList.size();
				for (int m=0;m<size;m++)
				{
					NewThreadInfo methodInfo2 = loadLibraryList.get(m);

					htmlBuilder.append("<tr>")
							.append("<td class=\"TableBody2\">").append(m+1).append("</td>")
							.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(methodInfo2.threadName)).append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.className2).append('(').append(methodInfo2.createTime).append(')').append("</td>")
							.append("<td class=\"TableBody6\">").append(methodInfo2.creatorName).append("</td>")
							.append("</tr>");
				}
				templateValues.put("[sofile_list]", htmlBuilder.substring(0));
			}

			// One row per priority change with its stack.
			if (enablePriorityHook && newThreadInfos2 != null) {
				htmlBuilder.setLength(0);

				size = newThreadInfos2.size();
				for (int m=0;m<size;m++)
				{
					NewThreadInfo methodInfo2 = newThreadInfos2.get(m);

					htmlBuilder.append("<tr>")
							.append("<td class=\"TableBody2\">").append(m+1).append("</td>")
							.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(methodInfo2.threadName)).append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.className2).append('(').append(methodInfo2.createTime).append(')').append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.state).append("</td>")
							.append("<td class=\"TableBody2\">").append(methodInfo2.count).append("</td>")
							.append("<td class=\"TableBody6\">").append(methodInfo2.creatorName).append("</td>")
							.append("</tr>");
				}
				templateValues.put("[priority_list]", htmlBuilder.substring(0));
			}

			TraceDetailComparators detailComparators = new TraceDetailComparators();

			if (enableLogHook) {
				htmlBuilder.setLength(0);

				try {
					if (runnableInfos != null && runnableInfos.size() > 0) {
						int size2 = runnableInfos.size();
						NewThreadInfo[] infos2 = new NewThreadInfo[size2];

						// The map's values are copied to an array so they can be sorted by
						// sortKey.
						Iterator<Map.Entry<String, NewThreadInfo>> iter2 = runnableInfos.entrySet().iterator();
						index = 0;
						while (iter2.hasNext()) {
							Map.Entry<String, NewThreadInfo> entry = iter2.next();
							infos2[index] = entry.getValue();
							index++;
						}
						Arrays.sort(infos2, detailComparators);

						for (int m = 0; m < size2; m++) {
							NewThreadInfo methodInfo2 = infos2[m];

							htmlBuilder.append("<tr>")
									.append("<td class=\"TableBody2\">").append(m + 1).append("</td>")
									.append("<td class=\"TableBody2\">").append(methodInfo2.sortKey).append("</td>")
									.append("<td class=\"TableBody2\">").append(methodInfo2.priority).append("</td>");

							// The extras cell is only written when extras exist, so such rows have
							// one cell fewer.
							if (methodInfo2.extras != null) {
								htmlBuilder.append("<td class=\"TableBody2\">");
								Iterator<String> itor2 = methodInfo2.extras.keySet().iterator();
								while (itor2.hasNext()) {
									String str = itor2.next();
									htmlBuilder.append(str).append("<br>");
								}
								htmlBuilder.append("</td>");
							}

							htmlBuilder.append("<td class=\"TableBody6\">").append(methodInfo2.creatorName).append("</td>")
									.append("</tr>");
						}
						templateValues.put("[loginfo_list]", htmlBuilder.substring(0));
					}
				} catch (Throwable e4) {
					e4.printStackTrace();
				}
			}

			if (enableNativeThreadTrace) {
				htmlBuilder.setLength(0);
				try {
					if (threadInfoByName != null && threadInfoByName.size() > 0) {
						int size2 = threadInfoByName.size();
						NewThreadInfo[] infos2 = new NewThreadInfo[size2];

						Iterator<Map.Entry<String, NewThreadInfo>> iter2 = threadInfoByName.entrySet().iterator();
						index = 0;
						while (iter2.hasNext()) {
							Map.Entry<String, NewThreadInfo> entry = iter2.next();
							infos2[index] = entry.getValue();
							index++;
						}
						Arrays.sort(infos2, detailComparators);

						for (int m = 0; m < size2; m++) {
							NewThreadInfo methodInfo2 = infos2[m];

							htmlBuilder.append("<tr>")
									.append("<td class=\"TableBody2\">").append(m + 1).append("</td>")
									.append("<td class=\"TableBody2\">").append(methodInfo2.className2).append('(').append(methodInfo2.createTime).append(')').append("</td>")
									.append("<td class=\"TableBody2\">").append(methodInfo2.sortKey).append("</td>")
									.append("<td class=\"TableBody6\">").append(methodInfo2.creatorName).append("</td>")
									.append("</tr>");
						}

						templateValues.put("[throwable_list]", htmlBuilder.substring(0));
					}
				} catch (Throwable e4) {
					e4.printStackTrace();
				}
			}

			if (enableStackTraceHook) {
				htmlBuilder.setLength(0);
				try {
					if (threadInfoByKey != null && threadInfoByKey.size() > 0) {
						int size2 = threadInfoByKey.size();
						NewThreadInfo[] infos2 = new NewThreadInfo[size2];

						Iterator<Map.Entry<String, NewThreadInfo>> iter2 = threadInfoByKey.entrySet().iterator();
						index = 0;
						while (iter2.hasNext()) {
							Map.Entry<String, NewThreadInfo> entry = iter2.next();
							infos2[index] = entry.getValue();
							index++;
						}
						Arrays.sort(infos2, detailComparators);

						for (int m = 0; m < size2; m++) {
							NewThreadInfo methodInfo2 = infos2[m];

							htmlBuilder.append("<tr>")
									.append("<td class=\"TableBody2\">").append(m + 1).append("</td>")
									.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(methodInfo2.threadName)).append("</td>")
									.append("<td class=\"TableBody2\">").append(methodInfo2.className2).append('(').append(methodInfo2.createTime).append(')').append("</td>")
									.append("<td class=\"TableBody2\">").append(methodInfo2.sortKey).append("</td>")
									.append("<td class=\"TableBody6\">").append(methodInfo2.creatorName).append("</td>")
									.append("</tr>");
						}

						templateValues.put("[stacktrace_list]", htmlBuilder.substring(0));
					}
				} catch (Throwable e4) {
					e4.printStackTrace();
				}
			}
				//ThreadLeakDetection
				htmlBuilder.setLength(0);
				// Bit 4 adds every live non-daemon thread except the main thread and the monitor's
				// own threads.
				if (enableFragmentCheck && (lastSampleTime & 4)> 0)
				{
					Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
					if (allStackTraces != null && allStackTraces.size()>0)
					{
						Thread t;
						Iterator<Thread> itThread = allStackTraces.keySet().iterator();
						while (itThread.hasNext())
						{
							t = itThread.next();
							if (!t.isDaemon())
							{
								if (!t.getClass().getName().contains("onlinemonitor") && t.getId() > 1)
									fragmentLeakInfo.add(t);
							}
						}
					}
				}
				//WorkerThreadLeakDetection
				if (enableFragmentCheck && (lastSampleTime & 16)> 0)
				{
					// Bit 16 adds all of the monitor's worker threads.
					if (monitor.workerThreads != null)
					{
						for (size=0;size<monitor.workerThreads.size();size++)
							fragmentLeakInfo.add(monitor.workerThreads.get(size));
					}
				}
				//AsyncThreadLeakDetection
				if (enableFragmentCheck && (lastSampleTime & 32)> 0)
				{
					// Bit 32 adds all of the monitor's async tasks.
					if (monitor.asyncTasks != null)
					{
						for (size=0;size<monitor.asyncTasks.size();size++)
							fragmentLeakInfo.add(monitor.asyncTasks.get(size));
					}
				}
				//MemoryLeakDetection
				try {
					// && binds before ||, so the simple list is used when both fragment checking
					// and debugEnabled3 are off, or when the run is still shorter than the leak
					// check delay.
					if (!enableFragmentCheck && !debugEnabled3 || System.currentTimeMillis() - monitor.startTime < OnLineMonitorApp.leakCheckDelay)
					{
						int size2 = fragmentLeakInfo == null ? 0 : fragmentLeakInfo.size();
						// A null list means checking is off; a non-empty list during the delay
						// gets the notice that details come later.
						if (size2 > 0 || fragmentLeakInfo == null)
						{
							if (enableFragmentCheck)
								htmlBuilder.append("<li>").append(OnLineMonitorApp.leakCheckDelay / 60000.0F)
										.append("分钟后的报表中会给出详细的泄露信息!").append("</li>");
							else
								htmlBuilder.append("<li>").append("未开启详细的泄露信息检测!").append("</li>");
						}
						else
						{
							htmlBuilder.append("<li>").append("没有检测到泄露信息!").append("</li>");
						}
						for (int i = 0; i < size2; i++)
						{
							Object leakObject = fragmentLeakInfo.get(i);
							htmlBuilder.append("<li>").append(i + 1).append("、").append(leakObject).append("</li>");
						}
						templateValues.put("[leakmemory]", htmlBuilder.substring(0));
					}
					else if (debugEnabled3 || fragmentLeakInfo.size() > 0)
					{
						// Past the delay, the detector searches the heap for the candidates and,
						// with debugEnabled3, for static fields that still hold memory.
						MemoryDetector memoryLeakDetect = new MemoryDetector();
						//用于检测泄露的memory数据
						if (fragmentLeakInfo.size() > 0) {
							List<MemoryDetector.LeakItem> memInfo = memoryLeakDetect.findLeaks(fragmentLeakInfo);
							if (memInfo != null && memInfo.size() > 0)
							{
								htmlBuilder.setLength(0);
								int size2 = memInfo.size();
								for (int i = 0; i < size2; i++) {
									MemoryDetector.LeakItem leakItem = memInfo.get(i);
									// Each leak found is also passed to the monitor's listener, if
									// one is set.
									if (monitor.memoryLeakListener != null) {
										monitor.memoryLeakListener.onMemoryLeak(leakItem.name, leakItem.size, leakItem.trace);
									}
									htmlBuilder.append("<li>").append(i + 1)
											.append("、").append(leakItem.name)
											.append(" (" + String.format("%.2f", (leakItem.size / 1024f)) + "k)").append("</li>")
											.append("<p>").append(leakItem.trace.replace("\n", "<br />")).append("</p>");
								}
								templateValues.put("[leakmemory]", htmlBuilder.substring(0));
							}
							else
							{
								templateValues.put("[leakmemory]", "没有找到泄漏的点");
							}
							htmlBuilder.setLength(0);
						}
						//静态变量检测
						if (debugEnabled3)
						{
							Log.e("OnLineMonitor", "find all static variables ...");
							List<MemoryDetector.StaticOwner> staticVarDetected = memoryLeakDetect.findStaticVariables();

						if (staticVarDetected != null && !staticVarDetected.isEmpty()) {
							size = staticVarDetected.size();

							// Duplicates are dropped through a LinkedHashSet, which keeps the
							// order of first appearance.
							LinkedHashSet<MemoryDetector.StaticOwner> hashSetTemp = new LinkedHashSet<MemoryDetector.StaticOwner>();
							hashSetTemp.addAll(staticVarDetected);
							staticVarDetected.clear();
							staticVarDetected.addAll(hashSetTemp);

							size = staticVarDetected.size();
							int sumTotal =0;
							int sumCounter =0;
							int sumSingleTotal =0;
							index = 1;
							for (int i = 0; i < size; i++) {
								MemoryDetector.StaticOwner staticOwner = (MemoryDetector.StaticOwner) staticVarDetected.get(i);

								htmlBuilder.append("<tr>")
									.append("<td class=\"TableBody2\">").append(index).append("</td>")
									.append("<td class=\"TableBody2\">").append(staticOwner.className).append("</td>")
									.append("<td class=\"TableBody2\">").append(staticOwner.totalSize).append(" / ").append(staticOwner.instanceCount).append("</td>");
								index++;

								htmlBuilder.append("<td class=\"TableBody2\">").append("<ul>");

								sumTotal += staticOwner.totalSize;
								sumCounter += staticOwner.instanceCount;
								for (MemoryDetector.StaticVariable staticVariable : staticOwner.variables)
								{
									htmlBuilder.append("<li>").append(staticVariable.fieldName).append(" @").append(staticVariable.typeName)
										.append(" (").append(staticVariable.size).append(" / ").append(staticVariable.count).append(")")
										.append(staticVariable.singleton == true ? " <font color=red>(单例)</font>" : "").append("</li>");
									// Counts the static fields flagged as singletons for the total
									// row.
									if (staticVariable.singleton == true)
										sumSingleTotal++;
								}
								htmlBuilder.append("</ul>").append("</td>");

								htmlBuilder.append("</tr>");
							}

							// The last row totals size and instance count over all owners and
							// shows the singleton count.
							htmlBuilder.append("<tr>")
								.append("<td class=\"TableBody2\">").append(index).append("</td>")
								.append("<td class=\"TableBody2\">").append("总计").append("</td>")
								.append("<td class=\"TableBody2\">").append(sumTotal).append(" / ").append(sumCounter).append("</td>")
								.append("<td class=\"TableBody2\">").append("单例数量:").append(sumSingleTotal).append("</td>")
								.append("</tr>");
							index++;
							templateValues.put("[static_list]", htmlBuilder.substring(0));
						} else {
							templateValues.put("[static_list]", "没有找到残留静态变量内存占用!");
						}
					}
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}

				StringBuilder templateSrc;
				// overviewTemplatePath, threadTraceTemplatePath and memoryTemplatePath are passed as the
				// template locations for the three pages that are always written.
				templateSrc = loadTemplate(overviewTemplatePath);
				// A missing template is logged and its page skipped, leaving the other pages
				// unaffected.
				if (templateSrc != null)
					fillTemplate(templateSrc, "/Overview.htm");
				else
					Log.e("OnLineMonitor", "OverViewTemplateFile=null");

				templateSrc = loadTemplate(threadTraceTemplatePath);
				if (templateSrc != null)
					fillTemplate(templateSrc, "/AllThreadInfo.htm");
				else
					Log.e("OnLineMonitor", "TheadMemoryTemplateFile=null");

				templateSrc = loadTemplate(memoryTemplatePath);
				if (templateSrc != null)
					fillTemplate(templateSrc, "/MemoryLeakInfo.htm");
				else
					Log.e("OnLineMonitor", "MemoryDataTemplateFile=null");

				if (enableLogHook)
				{
					// Optional pages are only written when their feature switch is on.
					templateSrc = loadTemplate(outputDir + "/LogTemplate.txt");
					if (templateSrc != null)
						fillTemplate(templateSrc, "/LogInfo.htm");
					else
						Log.e("OnLineMonitor", "LogTemplate=null");
				}

				if (enableNativeThreadTrace)
				{
					templateSrc = loadTemplate(outputDir + "/ThrowableTemplate.txt");
					if (templateSrc != null)
						fillTemplate(templateSrc, "/ThrowableInfo.htm");
					else
						Log.e("OnLineMonitor", "ThrowableTemplate=null");
				}

				if (enableStackTraceHook)
				{
					templateSrc = loadTemplate(outputDir + "/GetStackTemplate.txt");
					if (templateSrc != null)
						fillTemplate(templateSrc, "/GetStackInfo.htm");
					else
						Log.e("OnLineMonitor", "GetStackTemplate=null");
				}

				if (enableTemplateDownload)
				{
					templateSrc = loadTemplate(outputDir + "/MemoryAllocTemplate.txt");
					if (templateSrc != null)
						fillTemplate(templateSrc, "/MemoryAllocTemplate.htm");
					else
						Log.e("OnLineMonitor", "MemoryAllocTemplate=null");
				}

				if (enableLoadLibraryHook)
				{
					templateSrc = loadTemplate(outputDir + "/SoFileTemplate.txt");
					if (templateSrc != null)
						fillTemplate(templateSrc, "/SoFileInfo.htm");
					else
						Log.e("OnLineMonitor", "SoFileTemplate=null");
				}

				// Charts are written after the pages so they join the same zip.
				writeCharts();

				Calendar tObj = Calendar.getInstance();
				int day = tObj.get(Calendar.DAY_OF_MONTH);
				int month = tObj.get(Calendar.MONTH)+1;
				int hour = tObj.get(Calendar.HOUR_OF_DAY);
				int minute = tObj.get(Calendar.MINUTE);
				// Numbers are not zero-padded, so minute 5 gives "-5" in the name, and two reports
				// in the same minute share a name.
				String zipfile =outputDir + "/OnlineMonitorOut" + "-" + month + "-" + day + "-" + hour + "-" + minute
								 + ".zip";

				// Files are deleted only after a complete zip; the list is cleared either way.
				if (zipFiles(traceFiles, zipfile))
				{
					for (int z = 0; z < traceFiles.size(); z++)
					{
						File file = traceFiles.get(z);
						file.delete();
					}
				}
				traceFiles.clear();
		}
	}

	/**
	 * Replaces keys from the last one back to the first, so each earlier key's offsets stay valid:
	 * with keys at 10 to 17 and 40 to 47, replacing the later one first leaves 10 to 17 untouched.
	 * Must follow the loadTemplate that produced templateSrc.
	 */
	void fillTemplate(StringBuilder templateSrc, String fileName)
	{
		for (int z = templateKeys.size() - 1; z >= 0; z--) {
			TemplateKey templateKey = templateKeys.get(z);
			if (templateKey != null) {
				String str = templateKey.key;
				String value = templateValues.get(str);
				// A key with no value becomes empty text, so it never shows in the page.
				if (value == null)
					value = "";
				templateSrc.replace(templateKey.start, templateKey.end, value);
			}
		}
		// fileName starts with a slash and is joined to outputDir.
		writeToFile(templateSrc.toString(), outputDir + fileName);
	}

	/**
	 * Lists the Application's activity lifecycle callbacks as li items and, with bit 8 of
	 * lastSampleTime and a list given, adds those not from the monitor to the leak candidates.
	 * Returns null if there is no Application or reflection fails.
	 */
	String collectLifecycleCallbacks(ArrayList<Object> fragmentLeakInfo)
	{
		if (OnLineMonitorApp.application == null)
			return null;

		Field mActivityLifecycleCallbacks2;
		try {

			mActivityLifecycleCallbacks2 = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
			mActivityLifecycleCallbacks2.setAccessible(true);

			Object list_tmp = mActivityLifecycleCallbacks2.get(OnLineMonitorApp.application);
			StringBuilder builder = new StringBuilder(300);
			// If the field holds anything but an ArrayList, the result is an empty string.
			if (list_tmp instanceof ArrayList)
			{
				ArrayList<Application.ActivityLifecycleCallbacks> list = (ArrayList<Application.ActivityLifecycleCallbacks>)list_tmp;

				for (int i=0;i<list.size();i++)
				{
					builder.append("<li>").append(list.get(i)).append("</li>");

					if (enableFragmentCheck && (lastSampleTime & 8)> 0 && fragmentLeakInfo != null)
					{
						if (!list.get(i).getClass().getName().contains("onlinemonitor"))
							fragmentLeakInfo.add(list.get(i));
					}
				}
			}

			return builder.substring(0);
		} catch (Exception e3) {
			e3.printStackTrace();
		}
		return null;
	}

	/**
	 * Takes end-of-run snapshots that writeReport needs, so it should run before writeReport.
	 */
	void collectFinalStats()
	{
		try
		{
			// Each boot series ends in a separator, which is dropped.
			if (cpuEnabled && nativeHeapTotal.length() > 0)
			{
				bootCpuLabels = nativeHeapTotal.substring(0, nativeHeapTotal.length() - 1);
				bootSysCpuData = nativeHeapAlloc.substring(0, nativeHeapAlloc.length() - 1);
				bootAppCpuData = gcCount.substring(0, gcCount.length() - 1);
			}

			// Updates the tracker before its totals are read.
			monitor.cpuTracker.getCpuUsage();
			endSysCpuTime = monitor.cpuTracker.totalTime;
			endPidCpuTime = monitor.cpuTracker.userTime;

			if (enableServiceTrace)
			{
				ActivityManager am = monitor.activityManager;
				if (am != null)
				{
					List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
					// End-of-run CPU ticks per process, without renaming pids.
					runningAppPids = getProcessCpuTimes(appProcesses, false);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		pidCpuTime = monitor.cpuTracker.userTime;
		// Lifecycle callbacks at this point become [lifecycle1].
		versionPair[0] = collectLifecycleCallbacks((ArrayList<Object>)null);
	}
	/**
	 * Series for the runtime charts; each value is followed by a separator that writeCharts drops.
	 */
	StringBuilder runCpuLabels;
	StringBuilder runSysCpuData;
	StringBuilder runAppCpuData;
	StringBuilder totalThreadData;
	StringBuilder runtimeThreadData;

	StringBuilder concurrentThreadData;
	StringBuilder systemScoreData;

	/**
	 * Fills the chart templates with the collected data and writes each chart as an HTML page into outputDir.
	 */
	void writeCharts() {
		dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
		// Each chart template must contain [title] twice and [labels] and [datasets] once each; a
		// missing marker gives index -1 and replace throws.
		StringBuilder chart = readChartTemplate(chartTemplate);
		if (chart == null) {
			return;
		}
		StringBuilder builder = new StringBuilder(1024);
		int index = 0;
		if (cpuEnabled) {
			String labels = bootCpuLabels;

			// Boot CPU charts need the labels copied by collectFinalStats.
			if (labels != null) {
				// Each dataset is an object with a label, a data array, fill false and hover
				// radius 30, separated by commas.
				builder.append('{').append('\n').append("label: \"[")
				.append("系统CPU").append("]\",").append('\n')
				.append("data: [").append(bootSysCpuData).append("],").append('\n')
				.append("fill: false,").append('\n')
				.append("pointHoverRadius: 30,").append('\n')
				.append('}').append(',')
				.append('{').append('\n')
				.append("label: \"[").append("本进程CPU")
				.append("]\",").append('\n')
				.append("data: [").append(bootAppCpuData).append("],").append('\n')
				.append("fill: false,").append('\n')
				.append("pointHoverRadius: 30,").append('\n')
				.append('}');

				// The first and last [title] are both replaced; labels and datasets use the last
				// match.
				index = chart.indexOf("[title]");
				chart.replace(index, index + "[title]".length(), "启动过程CPU统计图");
				index = chart.lastIndexOf("[title]");
				chart.replace(index, index + "[title]".length(), "启动过程CPU统计图");
				index = chart.lastIndexOf("[labels]");
				chart.replace(index, index + "[labels]".length(), labels);
				index = chart.lastIndexOf("[datasets]");
				chart.replace(index, index + "[datasets]".length(), builder.substring(0));

				writeToFile(chart.substring(0), outputDir + "/" + "BootCpuPercent.htm");

				builder.setLength(0);
				labels = runCpuLabels.toString();

				// The runtime charts need a non-empty system CPU series.
				if ((labels != null)
						&& (runSysCpuData.length() > 0)) {
					chart = readChartTemplate(chartTemplate);

					if (chart == null) {
						return;
					}

					builder.append('{').append('\n')
					.append("label: \"[").append("系统CPU")
					.append("]\",").append('\n')
					.append("data: [").append(runSysCpuData.subSequence(0, runSysCpuData.length() - 1)).append("],").append('\n')
					.append("fill: false,").append('\n')
					.append("pointHoverRadius: 30,").append('\n')
					.append('}').append(',')
					.append('{').append('\n')
					.append("label: \"[").append("本进程CPU")
					.append("]\",").append('\n')
					.append("data: [").append(runAppCpuData.substring(0, runAppCpuData.length() - 1)).append("],").append('\n')
					.append("fill: false,").append('\n')
					.append("pointHoverRadius: 30,").append('\n')
					.append('}');

					index = chart.indexOf("[title]");
					chart.replace(index, index + "[title]".length(), "运行过程CPU统计图");
					index = chart.lastIndexOf("[title]");
					chart.replace(index, index + "[title]".length(), "运行过程CPU统计图");
					index = chart.lastIndexOf("[labels]");
					chart.replace(index, index + "[labels]".length(), labels);
					index = chart.lastIndexOf("[datasets]");
					chart.replace(index, index + "[datasets]".length(), builder.substring(0));

					writeToFile(chart.substring(0), outputDir + "/" + "RunCpuPercent.htm");

					builder.setLength(0);

					chart = readChartTemplate(chartTemplate);

					if (chart == null) {
						return;
					}

					// The device score is shown as an integer in the title.
					String title = "运行过程评分变化图 设备分("
							+ (int) monitor.systemScore + ')';

					builder.append('{').append('\n')
					.append("label: \"[").append("系统分")
					.append("]\",").append('\n')
					.append("data: [").append(systemScoreData.toString()).append("],").append('\n')
					.append("fill: false,").append('\n')
					.append("pointHoverRadius: 30,").append('\n')
					.append('}').append(',')
					.append('{').append('\n')
					.append("label: \"[").append("本进程分")
					.append("]\",").append('\n')
					.append("data: [").append(appScoreData.toString()).append("],").append('\n')
					.append("fill: false,").append('\n')
					.append("pointHoverRadius: 30,").append('\n')
					.append('}');

					index = chart.indexOf("[title]");
					chart.replace(index, index + "[title]".length(), title);
					index = chart.lastIndexOf("[title]");
					chart.replace(index, index + "[title]".length(), title);
					index = chart.lastIndexOf("[labels]");
					chart.replace(index, index + "[labels]".length(), labels);
					index = chart.lastIndexOf("[datasets]");
					chart.replace(index, index + "[datasets]".length(), builder.substring(0));

					writeToFile(chart.substring(0), outputDir + "/" + "RuntimeScore.htm");

					builder.setLength(0);

					// The thread chart needs a non-empty total thread series.
					if ((labels != null)
							&& (totalThreadData.length() > 0)) {
						chart = readChartTemplate(chartTemplate);

						if (chart == null) {
							return;
						}

						builder.append('{').append('\n')
						.append("label: \"[").append("进程总线程数")
						.append("]\",").append('\n')
						.append("data: [").append(totalThreadData.subSequence(0, totalThreadData.length() - 1)).append("],").append('\n')
						.append("fill: false,").append('\n')
						.append("pointHoverRadius: 30,").append('\n')
						.append('}').append(',')
						.append('{').append('\n')
						.append("label: \"[").append("运行时线程数")
						.append("]\",").append('\n')
						.append("data: [").append(runtimeThreadData.substring(0, runtimeThreadData.length() - 1)).append("],").append('\n')
						.append("fill: false,").append('\n')
						.append("pointHoverRadius: 30,").append('\n')
						.append('}').append(',')
						.append('{').append('\n')
						.append("label: \"[").append("同时运行的线程数")
						.append("]\",").append('\n')
						.append("data: [").append(concurrentThreadData.substring(0, concurrentThreadData.length() - 1)).append("],").append('\n')
						.append("fill: false,").append('\n')
						.append("pointHoverRadius: 30,").append('\n')
						.append('}');

						index = chart.indexOf("[title]");
						chart.replace(index, index + "[title]".length(), "运行过程线程统计图");
						index = chart.lastIndexOf("[title]");
						chart.replace(index, index + "[title]".length(), "运行过程线程统计图");
						index = chart.lastIndexOf("[labels]");
						chart.replace(index, index + "[labels]".length(), labels);
						index = chart.lastIndexOf("[datasets]");
						chart.replace(index, index + "[datasets]".length(), builder.substring(0));

						writeToFile(chart.substring(0), outputDir + "/" + "RunThread.htm");
					}
				}
			}
		}

		builder.setLength(0);

		// The memory, lifecycle, thread, score and memory-use charts need activity data.
		if (activityInfos == null) {
			return;
		}

		chart = readChartTemplate(chartTemplate);

		if (chart == null) {
			return;
		}

		OnLineMonitor.ActivityRuntimeInfo info = null;

		StringBuffer labelBuilder = new StringBuffer(200);

		int size = activityInfos.size();
		builder.append('{').append('\n')
		.append("label: \"[").append("总内存")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < size; ++i) {
			info = activityInfos.get(i);

			// Activity names are quoted and comma-joined for the labels array.
			labelBuilder.append('\"').append(OnLineMonitor.simpleClassName(info.activityName)).append('\"');

			if (i < size - 1) {
				labelBuilder.append(',');
			}

			// Each point is the average of the start and end values: 80000 and 90000 give 85000.
			builder.append((int) ((info.endPss + info.startPss) / 2));
			if (i < size - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("Java内存")
		.append("]\",").append('\n')
		.append("data: [");

		for (int i = 0; i < size; ++i) {
			info = activityInfos.get(i);
			builder.append((int) ((info.endJavaHeap + info.startJavaHeap) / 2));
			if (i < size - 1) {
				builder.append(',');
			}
		}

		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("Java堆Allocated")
		.append("]\",").append('\n')
		.append("data: [");

		for (int i = 0; i < size; ++i) {
			info = activityInfos.get(i);
			builder.append(info.endJavaHeapUsed);
			if (i < size - 1) {
				builder.append(',');
			}
		}

		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("Native内存")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < size; ++i) {
			info = activityInfos.get(i);
			builder.append((int) ((info.endNativeHeap + info.startNativeHeap) / 2));
			if (i < size - 1) {
				builder.append(',');
			}
		}

		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("Native内存Allocated")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < size; ++i) {
			info = activityInfos.get(i);
			builder.append(info.nativeHeapAllocated);
			if (i < size - 1) {
				builder.append(',');
			}
		}

		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}');

		// The private and shared breakdowns are only added on KitKat and later.
		if (OnLineMonitor.sdkVersion >= Build.VERSION_CODES.KITKAT) {
			builder.append(',').append('{').append('\n')
			.append("label: \"[").append("总内存（不含共享内存）")
			.append("]\",").append('\n')
			.append("data: [");
			for (int i = 0; i < size; ++i) {
				info = activityInfos.get(i);
				builder.append(info.privateTotal);
				if (i < size - 1) {
					builder.append(',');
				}
			}
			builder.append("],").append('\n')
			.append("fill: false,").append('\n')
			.append("pointHoverRadius: 30,").append('\n')
			.append('}').append(',')
			.append('{').append('\n')
			.append("label: \"[").append("TotalPrivateClean")
			.append("]\",").append('\n')
			.append("data: [");
			for (int i = 0; i < size; ++i) {
				info = activityInfos.get(i);
				builder.append(info.privateClean);
				if (i < size - 1) {
					builder.append(',');
				}
			}

			builder.append("],").append('\n')
			.append("fill: false,").append('\n')
			.append("pointHoverRadius: 30,").append('\n')
			.append('}').append(',')
			.append('{').append('\n')
			.append("label: \"[").append("TotalPrivateDirty")
			.append("]\",").append('\n')
			.append("data: [");
			for (int i = 0; i < size; ++i) {
				info = activityInfos.get(i);
				builder.append(info.privateDirty);
				if (i < size - 1) {
					builder.append(',');
				}
			}

			builder.append("],").append('\n')
			.append("fill: false,").append('\n')
			.append("pointHoverRadius: 30,").append('\n')
			.append('}').append(',')
			.append('{').append('\n')
			.append("label: \"[").append("TotalSharedClean")
			.append("]\",").append('\n')
			.append("data: [");
			for (int i = 0; i < size; ++i) {
				info = activityInfos.get(i);
				builder.append(info.sharedClean);
				if (i < size - 1) {
					builder.append(',');
				}
			}

			builder.append("],").append('\n')
			.append("fill: false,").append('\n')
			.append("pointHoverRadius: 30,").append('\n')
			.append('}').append(',')
			.append('{').append('\n')
			.append("label: \"[").append("TotalSharedDirty")
			.append("]\",").append('\n')
			.append("data: [");
			for (int i = 0; i < size; ++i) {
				info = activityInfos.get(i);
				builder.append(info.sharedDirty);
				if (i < size - 1) {
					builder.append(',');
				}
			}

			builder.append("],").append('\n')
			.append("fill: false,").append('\n')
			.append("pointHoverRadius: 30,").append('\n')
			.append('}').append(',')
			.append('{').append('\n')
			.append("label: \"[").append("TotalSwappablePss")
			.append("]\",").append('\n')
			.append("data: [");
			for (int i = 0; i < size; ++i) {
				info = activityInfos.get(i);
				builder.append(info.swappablePss);
				if (i < size - 1) {
					builder.append(',');
				}
			}

			builder.append("],").append('\n')
			.append("fill: false,").append('\n')
			.append("pointHoverRadius: 30,").append('\n')
			.append('}');
		}

		String labels = labelBuilder.substring(0);
		index = chart.indexOf("[title]");
		chart.replace(index, index + "[title]".length(), "运行过程内存统计图");
		index = chart.lastIndexOf("[title]");
		chart.replace(index, index + "[title]".length(), "运行过程内存统计图");
		index = chart.lastIndexOf("[labels]");
		chart.replace(index, index + "[labels]".length(), labels);
		index = chart.lastIndexOf("[datasets]");
		chart.replace(index, index + "[datasets]".length(), builder.substring(0));

		writeToFile(chart.substring(0), outputDir + "/" + "MemoryChart.htm");

		builder.setLength(0);
		if (activityInfos == null) {
			return;
		}

		StringBuilder lifeCycleLabels = new StringBuilder(200);
		// The lifecycle chart uses its own template.
		chart = readChartTemplate(lifeCycleTemplate);

		if (chart == null) {
			return;
		}

		int length = activityInfos.size();

		builder.append('{').append('\n')
		.append("label: \"[").append("OnCreate And OnStart")
		.append("]\",").append('\n')
		.append("backgroundColor: \"rgba(240,45,100,0.5)\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			// Activities without stage durations are left out of both labels and data.
			if ((info.stageDurations != null)) {
				lifeCycleLabels.append('\"').append(OnLineMonitor.simpleClassName(info.activityName)).append('\"');

				if (i < length - 1) {
					lifeCycleLabels.append(',');
				}

				builder.append(info.stageDurations[0]);
				if (i < length - 1) {
					builder.append(',');
				}
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append("backgroundColor: \"rgba(250,105,25,0.5)\",").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("OnResume")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.stageDurations != null)) {
				builder.append(info.stageDurations[1]);
				if (i < length - 1) {
					builder.append(',');
				}
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append("backgroundColor: \"rgba(45,190,240,0.5)\",").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("OnPause")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.stageDurations != null)) {
				builder.append(info.stageDurations[2]);
				if (i < length - 1) {
					builder.append(',');
				}
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append("backgroundColor: \"rgba(150,240,45,0.5)\",").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("OnStop")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.stageDurations != null)) {
				builder.append(info.stageDurations[3]);
				if (i < length - 1) {
					builder.append(',');
				}
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append("backgroundColor: \"rgba(151,187,205,0.5)\",").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("OnDestroy")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.stageDurations != null)) {
				builder.append(info.stageDurations[4]);
				if (i < length - 1) {
					builder.append(',');
				}
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}');

		// These labels are reused by the thread, score and memory-use charts below.
		labels = lifeCycleLabels.substring(0);
		index = chart.indexOf("[title]");
		chart.replace(index, index + "[title]".length(), "LifyCycle统计图");
		index = chart.lastIndexOf("[title]");
		chart.replace(index, index + "[title]".length(), "LifyCycle统计图");
		index = chart.lastIndexOf("[labels]");
		chart.replace(index, index + "[labels]".length(), labels);
		index = chart.lastIndexOf("[datasets]");
		chart.replace(index, index + "[datasets]".length(), builder.substring(0));

		writeToFile(chart.substring(0), outputDir + "/" + "LifyCycle.htm");
		chart = readChartTemplate(chartTemplate);

		if (chart == null) {
			return;
		}

		builder.setLength(0);
		builder.append('{').append('\n')
		.append("label: \"[").append("Runtime总线程数量")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			// Only activities with both thread counts non-zero are charted.
			if ((info.runtimeThreadCount != 0) && (info.maxRunningThreadCount != 0)) {
				builder.append(info.runtimeThreadCount);
				if (i < length - 1) {
					builder.append(',');
				}
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("最大同时运行的线程数量")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.runtimeThreadCount != 0) && (info.maxRunningThreadCount != 0)) {
				builder.append(info.maxRunningThreadCount);
				if (i < length - 1) {
					builder.append(',');
				}
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}');

		index = chart.indexOf("[title]");
		chart.replace(index, index + "[title]".length(), "Activity线程统计图");
		index = chart.lastIndexOf("[title]");
		chart.replace(index, index + "[title]".length(), "Activity线程统计图");
		index = chart.lastIndexOf("[labels]");
		chart.replace(index, index + "[labels]".length(), labels);
		index = chart.lastIndexOf("[datasets]");
		chart.replace(index, index + "[datasets]".length(), builder.substring(0));

		writeToFile(chart.substring(0), outputDir + "/" + "ActivityThread.htm");

		chart = readChartTemplate(chartTemplate);

		if (chart == null) {
			return;
		}

		builder.setLength(0);
		builder.append('{').append('\n')
		.append("label: \"[").append("设备分")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			// An activity is skipped only if it has neither stage durations nor a score.
			if ((info.stageDurations == null) && (info.activityScore == 0)) {
				continue;
			}
			// The device score is the same for every point.
			builder.append(monitor.systemScore);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("系统运行分")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.stageDurations == null) && (info.activityScore == 0)) {
				continue;
			}
			builder.append(info.avgRunningScore);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("进程运行分")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.stageDurations == null) && (info.activityScore == 0)) {
				continue;
			}
			builder.append(info.avgPidScore);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("Activity分")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.stageDurations == null) && (info.activityScore == 0)) {
				continue;
			}
			builder.append(info.activityScore);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}');

		index = chart.indexOf("[title]");
		chart.replace(index, index + "[title]".length(), "Activity评分");
		index = chart.lastIndexOf("[title]");
		chart.replace(index, index + "[title]".length(), "Activity评分");
		index = chart.lastIndexOf("[labels]");
		chart.replace(index, index + "[labels]".length(), labels);
		index = chart.lastIndexOf("[datasets]");
		chart.replace(index, index + "[datasets]".length(), builder.substring(0));

		writeToFile(chart.substring(0), outputDir + "/" + "ActivityScore.htm");

		chart = readChartTemplate(chartTemplate);

		if (chart == null) {
			return;
		}

		builder.setLength(0);
		builder.append('{').append('\n')
		.append("label: \"[").append("开始总内存")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			// An activity is charted only when all ten memory figures are non-zero, so each series
			// has the same points.
			if ((info.startPss == 0) || (info.endPss == 0) || (info.maxPss == 0) || (info.minPss == 0) ||
					(info.startJavaHeap == 0) || (info.endJavaHeap == 0) || (info.startNativeHeap == 0) || (info.endNativeHeap == 0) ||
					(info.minNativeHeap == 0) || (info.maxNativeHeap == 0)) {
				continue;
			}
			builder.append(info.startPss);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("结束总内存")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.startPss == 0) || (info.endPss == 0) || (info.maxPss == 0) || (info.minPss == 0) ||
					(info.startJavaHeap == 0) || (info.endJavaHeap == 0) || (info.startNativeHeap == 0) || (info.endNativeHeap == 0) ||
					(info.minNativeHeap == 0) || (info.maxNativeHeap == 0)) {
				continue;
			}
			builder.append(info.endPss);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("总内存最高")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.startPss == 0) || (info.endPss == 0) || (info.maxPss == 0) || (info.minPss == 0) ||
					(info.startJavaHeap == 0) || (info.endJavaHeap == 0) || (info.startNativeHeap == 0) || (info.endNativeHeap == 0) ||
					(info.minNativeHeap == 0) || (info.maxNativeHeap == 0)) {
				continue;
			}
			builder.append(info.maxPss);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("总内存最低")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.startPss == 0) || (info.endPss == 0) || (info.maxPss == 0) || (info.minPss == 0) ||
					(info.startJavaHeap == 0) || (info.endJavaHeap == 0) || (info.startNativeHeap == 0) || (info.endNativeHeap == 0) ||
					(info.minNativeHeap == 0) || (info.maxNativeHeap == 0)) {
				continue;
			}
			builder.append(info.minPss);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("Java内存开始")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.startPss == 0) || (info.endPss == 0) || (info.maxPss == 0) || (info.minPss == 0) ||
					(info.startJavaHeap == 0) || (info.endJavaHeap == 0) || (info.startNativeHeap == 0) || (info.endNativeHeap == 0) ||
					(info.minNativeHeap == 0) || (info.maxNativeHeap == 0)) {
				continue;
			}
			builder.append(info.startJavaHeap);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("Java内存结束")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.startPss == 0) || (info.endPss == 0) || (info.maxPss == 0) || (info.minPss == 0) ||
					(info.startJavaHeap == 0) || (info.endJavaHeap == 0) || (info.startNativeHeap == 0) || (info.endNativeHeap == 0) ||
					(info.minNativeHeap == 0) || (info.maxNativeHeap == 0)) {
				continue;
			}
			builder.append(info.endJavaHeap);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("Java最高")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.startPss == 0) || (info.endPss == 0) || (info.maxPss == 0) || (info.minPss == 0) ||
					(info.startJavaHeap == 0) || (info.endJavaHeap == 0) || (info.startNativeHeap == 0) || (info.endNativeHeap == 0) ||
					(info.minNativeHeap == 0) || (info.maxNativeHeap == 0)) {
				continue;
			}
			builder.append(info.maxJavaHeap);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("Java最低")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.startPss == 0) || (info.endPss == 0) || (info.maxPss == 0) || (info.minPss == 0) ||
					(info.startJavaHeap == 0) || (info.endJavaHeap == 0) || (info.startNativeHeap == 0) || (info.endNativeHeap == 0) ||
					(info.minNativeHeap == 0) || (info.maxNativeHeap == 0)) {
				continue;
			}
			builder.append(info.minJavaHeap);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("Native开始")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.startPss == 0) || (info.endPss == 0) || (info.maxPss == 0) || (info.minPss == 0) ||
					(info.startJavaHeap == 0) || (info.endJavaHeap == 0) || (info.startNativeHeap == 0) || (info.endNativeHeap == 0) ||
					(info.minNativeHeap == 0) || (info.maxNativeHeap == 0)) {
				continue;
			}
			builder.append(info.startNativeHeap);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("Native结束")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.startPss == 0) || (info.endPss == 0) || (info.maxPss == 0) || (info.minPss == 0) ||
					(info.startJavaHeap == 0) || (info.endJavaHeap == 0) || (info.startNativeHeap == 0) || (info.endNativeHeap == 0) ||
					(info.minNativeHeap == 0) || (info.maxNativeHeap == 0)) {
				continue;
			}
			builder.append(info.endNativeHeap);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("Native最高")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.startPss == 0) || (info.endPss == 0) || (info.maxPss == 0) || (info.minPss == 0) ||
					(info.startJavaHeap == 0) || (info.endJavaHeap == 0) || (info.startNativeHeap == 0) || (info.endNativeHeap == 0) ||
					(info.minNativeHeap == 0) || (info.maxNativeHeap == 0)) {
				continue;
			}
			builder.append(info.maxNativeHeap);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}').append(',')
		.append('{').append('\n')
		.append("label: \"[").append("Native最低")
		.append("]\",").append('\n')
		.append("data: [");
		for (int i = 0; i < length; ++i) {
			info = activityInfos.get(i);
			if ((info.startPss == 0) || (info.endPss == 0) || (info.maxPss == 0) || (info.minPss == 0) ||
					(info.startJavaHeap == 0) || (info.endJavaHeap == 0) || (info.startNativeHeap == 0) || (info.endNativeHeap == 0) ||
					(info.minNativeHeap == 0) || (info.maxNativeHeap == 0)) {
				continue;
			}
			builder.append(info.minNativeHeap);
			if (i < length - 1) {
				builder.append(',');
			}
		}
		builder.append("],").append('\n')
		.append("fill: false,").append('\n')
		.append("pointHoverRadius: 30,").append('\n')
		.append('}');

		index = chart.indexOf("[title]");
		chart.replace(index, index + "[title]".length(), "Activity内存使用统计图");
		index = chart.lastIndexOf("[title]");
		chart.replace(index, index + "[title]".length(), "Activity内存使用统计图");
		index = chart.lastIndexOf("[labels]");
		chart.replace(index, index + "[labels]".length(), labels);
		index = chart.lastIndexOf("[datasets]");
		chart.replace(index, index + "[datasets]".length(), builder.substring(0));

		writeToFile(chart.substring(0), outputDir + "/" + "ActivityMemory.htm");
	}

	/** Appends one HTML table row with the averaged front or back statistics of a view. */
	void appendStatRow(StringBuilder sb,boolean front,String viewName,AvgSmStat val){
		// Detail stats hold the drag sums and the plain stats the frame sums for the chosen visit
		// kind.
		SmStat t = front?val.frontDetailStat:val.backDetailStat;
		SmStat t2 = front?val.frontStat:val.backStat;

		// The caller only asks for a kind with at least one visit, so this divisor is never 0.
		int divid = front  ? val.frontCount :val.avgMinor ;
		long avgv1 = front? val.avgMajor: val.avgTotal;
		long avgv2 = front?val.avgCount:val.avgFlags;
		// Averages the load time and display score over visits: 1500 ms over 3 visits gives 500.
		sb.append("<tr>")
			.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(viewName)).append("</td>")
			.append("<td class=\"TableBody2\">").append(avgv1/divid).append("</td>")
			.append("<td class=\"TableBody2\">").append(avgv2/divid).append("</td>")
			.append("<td class=\"TableBody2\">").append(front).append("</td>")
			;
		sb.append("<td class=\"TableBody2\">");
		// Success percent of drag samples: 40 counted with 4 failed gives 90.
		if(t!=null  && t.minUsage>0){
			sb.append("<b>").append((t.minUsage-t.failCount)*100/t.minUsage).append("</b>")
			.append(" : ").append(t.minUsage).append(" / ")
			.append(t.failCount).append(" / ")
			.append(t.guestTicks).append("ms / ").append(t.minCostMs).append("ms / ").append(t.avgCostMs).append(" / ").append(t.maxCostMs);
		}
		sb.append("</td>");

		sb.append("<td class=\"TableBody2\">");
		// The rate needs non-zero time and count; a missing value leaves the cell empty.
		if(t!=null && t.idleTicks>0 && t.irqTicks>0){
				// count per second, capped at 60
				int f  =(int) ((((long)t.irqTicks)*1000L)/((long)t.idleTicks));
				if(f>60){
					f = 60;
				}
				sb.append("<b>").append(f).append("</b>")
				.append(" : ").append(t.idleTicks).append("ms").append(" / ")
				.append(t.irqTicks)
				.append(" / ").append(t.softIrqTicks)
				;
				sb.append(" / ").append(t.guestTicks).append("ms")
				.append(" / ").append(t.stealTicks).append("ms")
				;

		}
		sb.append("</td>");



		sb.append("<td class=\"TableBody2\">");
		// Frame rate from the frame sums, again capped at 60.
		if(t2!=null && t2.idleTicks>0 && t2.maxCostMs>0){
			// count per second, capped at 60
			int f =(int) ((((long)t2.maxCostMs)*1000l)/((long)t2.idleTicks));
			if(f>60){
				f =60;
			}
			sb.append("<b>").append(f).append("</b>")
			.append(" : ").append(t2.idleTicks).append(" / ")
			.append(t2.maxCostMs).append(" / ")
			.append(t2.softIrqTicks);
			sb.append(" / ").append(t2.guestTicks).append("ms")
			.append(" / ").append(t2.stealTicks).append("ms")
			.append(" / ").append(t2.avgCostMs);
		}
		sb.append("</td>");
		sb.append("</tr>");
	}

	/** Puts the process memory figures (in KB) into the template values. */
	@SuppressLint("NewApi")
	void fillMemoryStats(){

		// Unique memory is private clean plus private dirty.
		int uss = 0;

		// KitKat and later read the memory breakdown of this process; earlier versions get a
		// too-old-system message for each key.
		if(OnLineMonitor.sdkVersion >= Build.VERSION_CODES.KITKAT){


			  Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();  
				Debug.getMemoryInfo(memoryInfo);  
				// Debug.MemoryInfo reports its totals in kilobytes, so dividing by 1024 gives
				// megabytes; 5120 becomes 5.
				int tpc = memoryInfo.getTotalPrivateClean() / 1024;  
				int tpd = memoryInfo.getTotalPrivateDirty() / 1024;  
				int tsc = memoryInfo.getTotalSharedClean() / 1024;  
				int tsd = memoryInfo.getTotalSharedDirty() / 1024;  
				int tsp = memoryInfo.getTotalSwappablePss() / 1024;  
				uss = (int) (tpc + tpd);
				templateValues.put("[ussmem]", String.valueOf(uss));
				templateValues.put("[privateclean]", String.valueOf(tpc));
				templateValues.put("[privatedirty]", String.valueOf(tpd));
				templateValues.put("[shareddirty]", String.valueOf(tsd));
				templateValues.put("[shareddlean]", String.valueOf(tsc));
				templateValues.put("[swappablepss]", String.valueOf(tsp));

		}else{

			String temp = "[ussmem]";
			String value = "系统版本过低";
			templateValues.put(temp, value);

			temp = "[privateclean]";
			value = "系统版本过低";
			templateValues.put(temp, value);

			temp = "[privatedirty]";
			value = "系统版本过低";
			templateValues.put(temp, value);

			temp = "[shareddirty]";
			value = "系统版本过低";
			templateValues.put(temp, value);

			temp = "[shareddlean]";
			value = "系统版本过低";
			templateValues.put(temp, value);
			temp = "[swappablepss]";
			value = "系统版本过低";
			templateValues.put(temp, value);


		}


	}
	static short traceMode;
	static boolean enableActivityTrace;
	static boolean threadTapEnabled = false;
	int loadIndex;
	/**
	 * Counts register calls minus unregister calls seen by the proxy.
	 */
	volatile int registeredReceivers = 0;
	StringBuilder blockGcCount;

	// 填充报告模板中的占位符
	void fillDeviceInfo() {
		// Clearing here drops any value left from the previous report, so each writeReport starts
		// empty.
		if (templateValues == null) {
			templateValues = new HashMap<String, String>(100);
		} else {
			templateValues.clear();
		}
		templateValues.put("[model]", monitor.deviceInfo.model);
		templateValues.put("[brand]", monitor.deviceInfo.brand);
		templateValues.put("[app]", monitor.context.getPackageName());
		templateValues.put("[version]", getVersionName(monitor.context));
		templateValues.put("[api]", String.valueOf(Build.VERSION.SDK_INT));
		templateValues.put("[root]", Boolean.toString(monitor.rootedDevice));
		templateValues.put("[cpucount]", String.valueOf(monitor.statusBarCheck));
		templateValues.put("[devmem]", String.valueOf(monitor.totalMem));
		templateValues.put("[devremainmem]", String.valueOf(monitor.availMem));
		// Percent of device memory still free: 1500 of 6000 gives 25; skipped when the total is 0.
		if (monitor.totalMem > 0) {
			templateValues.put("[devremainmempercent]", String.valueOf(monitor.availMem * 100L / monitor.totalMem));
		}
		templateValues.put("[threshold]", String.valueOf(monitor.memThreshold));

		// With a frequency table and differing current and minimum frequencies, counts how many
		// cores run at the average load value and how many at the minimum.
		if (monitor.deviceInfo.cpuFrequencies != null && monitor.deviceInfo.cpuFrequency != monitor.deviceInfo.minFrequency) {
			int i;
			int maxCount = 0;
			int minCount = 0;
			// Loops over the first statusBarCheck entries, the same value shown as [cpucount].
			for (i = 0; i < monitor.statusBarCheck; i++) {
				if (monitor.deviceInfo.cpuFrequencies[i] == monitor.cpuLoadAvg) {
					maxCount += 1;
				}
				if (monitor.deviceInfo.cpuFrequencies[i] == monitor.deviceInfo.minFrequency) {
					minCount += 1;
				}
			}
			if (maxCount > 0 && minCount > 0) {
				templateValues.put("[cpufreq]", monitor.cpuLoadAvg + " * " + maxCount + "<br>" + monitor.deviceInfo.minFrequency + " * " + minCount);
			} else {
				templateValues.put("[cpufreq]", String.valueOf(monitor.cpuLoadAvg));
			}

		} else {
			templateValues.put("[cpufreq]", String.valueOf(monitor.cpuLoadAvg));
		}
		templateValues.put("[pidmem]", String.valueOf(monitor.pssKb));
		templateValues.put("[maxcanusejavamem]", String.valueOf(monitor.maxCanUseMem));
		templateValues.put("[pidremainmem]", String.valueOf(monitor.heapHeadroom));
		templateValues.put("[pidmempercent]", String.valueOf(monitor.usedMemPercent));
		fillMemoryStats();

		if (monitor.deviceInfo.gpuFrequency > 0) {
			templateValues.put("[gpufreq]", String.valueOf(monitor.deviceInfo.gpuFrequency));
		} else {
			templateValues.put("[gpufreq]", "Unknown");
		}
		templateValues.put("[gpumodel]", String.valueOf(monitor.deviceInfo.gpuInfo));
		templateValues.put("[gpubrand]", String.valueOf(monitor.deviceInfo.gpuBrand));
		templateValues.put("[cpumodel]", String.valueOf(monitor.deviceInfo.cpuModel));
		templateValues.put("[cpubrand]", String.valueOf(monitor.deviceInfo.cpuBrand));
		templateValues.put("[opengl]", monitor.glEsVersion);

		templateValues.put("[screenwidth]", String.valueOf(monitor.deviceInfo.screenWidth));
		templateValues.put("[screenheight]", String.valueOf(monitor.deviceInfo.screenHeight));
		templateValues.put("[screendensity]", String.valueOf(monitor.deviceInfo.screenDensity));

		templateValues.put("[majorfault]", String.valueOf(monitor.majorFaults));
		templateValues.put("[javaheap]", String.valueOf(monitor.javaHeapTotal));
		templateValues.put("[javaheapalloc]", String.valueOf(monitor.javaHeapUsed));
		templateValues.put("[javaheapfree]", String.valueOf(monitor.javaHeapFree));
		templateValues.put("[maxnativeheap]", String.valueOf(monitor.peakInfo.maxNativeHeap));
		templateValues.put("[maxjavaheap]", String.valueOf(monitor.peakInfo.maxJavaHeap));
		// A correct boot on the boot path shows the time without the home page and, when present,
		// with it.
		if (OnLineMonitorApp.isBootCorrect && !OnLineMonitorApp.notBootPath) {
			StringBuilder sb = new StringBuilder(80);
			if (monitor.bootElapsedCount > 0) {
				sb.append(monitor.bootSimpleTime + monitor.bootElapsedCount).append(" ms" + "(<font color=gray>" + "含首页" + "</font>)").append("<br>");
			}
			sb.append(monitor.bootSimpleTime).append(" ms" + "(<font color=gray>" + "不含首页" + "</font>)").append("<br>");
			templateValues.put("[boottime]", sb.toString());
		} else {
			if (!OnLineMonitorApp.notBootPath) {
				templateValues.put("[boottime]", "<font color=red>启动过程进入过后台</font>");
			} else {
				templateValues.put("[boottime]", "<font color=red>非启动路径</font>");
			}
		}
		if (!OnLineMonitorApp.isColdBoot) {
			StringBuilder sb1 = new StringBuilder(80);
			sb1.append("进程已先启动:");
			long elapsed = OnLineMonitorApp.launchStartTime - OnLineMonitorApp.processStartTime;
			// Under a second in ms, under a minute in seconds, else in minutes: 90000 ms shows as
			// 1.5 minutes.
			if (elapsed < 1000) {
				sb1.append(elapsed).append(" ms");
			} else if (elapsed < 60 * 1000) {
				sb1.append(elapsed / 1000f).append(" 秒");
			} else {
				sb1.append(elapsed / (60000f)).append(" 分");
			}
			templateValues.put("[coldboot]", sb1.toString());
		} else {
			templateValues.put("[coldboot]", "是");
		}

		templateValues.put("[nativeheap]", String.valueOf(monitor.nativeHeapSize));
		templateValues.put("[nativeheapalloc]", String.valueOf(monitor.nativeHeapAllocated));
		templateValues.put("[nativeheapfree]", String.valueOf(monitor.nativeHeapSize - monitor.nativeHeapAllocated));

		long mobileRx = (monitor.mobileRxBytes - baseMobileRx) / 1024;
		long mobileTx = (monitor.mobileTxBytes - baseMobileTx) / 1024;
		long totalRx = (monitor.totalRxBytes - baseTotalRx)/ 1024;
		long totalTx = (monitor.totalTxBytes - baseTotalTx) / 1024;
		// Traffic in KB switches to M at 1024 with integer division, so 1536 K shows as 1 M.
		if(mobileTx >= 1024) {
			templateValues.put("[mobiletx]", String.valueOf(mobileTx / 1024)+" M");
		} else {
			templateValues.put("[mobiletx]", String.valueOf(mobileTx)+" K");
		}
		if(mobileRx >= 1024) {
			templateValues.put("[mobilerx]", String.valueOf(mobileRx / 1024)+" M");
		} else {
			templateValues.put("[mobilerx]", String.valueOf(mobileRx)+" K" );
		}

		if(totalTx >= 1024) {
			templateValues.put("[totaltx]", String.valueOf(totalTx / 1024)+" M");
		} else {
			templateValues.put("[totaltx]", String.valueOf(totalTx)+" K");
		}
		if(totalRx >= 1024) {
			templateValues.put("[totalrx]", String.valueOf(totalRx / 1024)+" M");
		} else {
			templateValues.put("[totalrx]", String.valueOf(totalRx)+" K");
		}
		templateValues.put("[startbattery]", String.valueOf(monitor.initialBatteryLevel));
		templateValues.put("[endbattery]", String.valueOf(monitor.batteryLevel));
		// Reported as charging only when the status equals 2.
		templateValues.put("[batterycharging]", Boolean.toString(monitor.batteryStatus == 2));
		// The labels show 3 as overheated, 2 as good and 5 as overvoltage; any other value shows
		// as unknown.
		if (monitor.batteryHealth == 3) {
			templateValues.put("[batteryhealth]", "<font color=red>" + "电池过热" + "</font>");
		} else if (monitor.batteryHealth == 2) {
			templateValues.put("[batteryhealth]", "电池良好");
		} else if (monitor.batteryHealth == 5) {
			templateValues.put("[batteryhealth]", "<font color=red>" + "电压过高" + "</font>");
		} else {
			templateValues.put("[batteryhealth]", "未知");
		}
		templateValues.put("[maxmem]", String.valueOf(monitor.peakInfo.maxPss));
		templateValues.put("[maxmemactivity]", monitor.simpleClassName(monitor.peakInfo.maxPssActivity));
		templateValues.put("[maxcpu]", String.valueOf(monitor.maxPidCpu));
		templateValues.put("[maxcpuactivity]", monitor.simpleClassName(monitor.slowestScene));
		templateValues.put("[sratrunningapp]", String.valueOf(monitor.initialRunningApps));
		templateValues.put("[sratrunningser]", String.valueOf(monitor.initialRunningServices));
		if (monitor.runningAppCount < monitor.initialRunningApps) {
			templateValues.put("[endrunningapp]", String.valueOf(monitor.runningAppCount) + " <font color=red>有 " + String.valueOf(monitor.initialRunningApps - monitor.runningAppCount) + " 个被回收</font>");
		} else {
			templateValues.put("[endrunningapp]", String.valueOf(monitor.runningAppCount));
		}
		templateValues.put("[endrunningser]", String.valueOf(monitor.runningServiceCount));
		templateValues.put("[devscore]", String.valueOf(monitor.systemScore));
		templateValues.put("[lowperformance]", String.valueOf(monitor.performanceInfo.lowScoreReported));

		String memTrim = null;
		// Levels other than those listed leave memTrim null, which fillTemplate turns into empty
		// text.
		switch (monitor.trimMemoryLevel) {
			case 0:
				memTrim = "0,正常";
				break;
			case 5:
				memTrim = "<font color=red><a href='#' title='设备可以使用的内存非常低, 可以把不用的资源释放一些'>5</title></font>";
				break;
			case 10:
				memTrim = "<font color=red><a href='#' title='设备使用的内存比较低, 系统级会杀掉一些其它的缓存应用'>10</title></font>";
				break;
			case 15:
				memTrim = "<font color=red><a href='#' title='系统已经把大多数缓存应用杀掉了, 你必须释放掉不是非常关键的资源'>15</title></font>";
				break;
			case 20:
				memTrim = "<font color=red><a href='#' title='内存不足，并且该进程的UI已经不可见了'>20</title></font>";
				break;
			case 40:
				memTrim = "<font color=red><a href='#' title='内存不足，该进程是后台进程，系统已经开始清除缓存列表'>40</title></font>";
				break;
			case 60:
				memTrim = "<font color=red><a href='#' title='内存不足，进程在后台进程列表的中部，内存继续不足，很可能将被杀'>60</title></font>";
				break;
			case 80:
				memTrim = "<font color=red><a href='#' title='内存不足，并且该进程在后台进程列表最后一个，马上就要被清理'>80</title></font>";
				break;
			default:
				break;
		}

		templateValues.put("[memorytrim]", memTrim );
		templateValues.put("[maxthreadcount]", String.valueOf(monitor.maxThreadCount));
		templateValues.put("[maxruntimethreadcount]", String.valueOf(monitor.maxLoadCount));
		templateValues.put("[maxrunningthreadcount]", String.valueOf(monitor.maxThreadCount));
		templateValues.put("[runtimethreadcount]", String.valueOf(monitor.runnableThreads));
		templateValues.put("[threadcount]", String.valueOf(monitor.runnableThreads));
		templateValues.put("[isbackground]", String.valueOf(monitor.inBackground));
		templateValues.put("[largeheap]", String.valueOf(OnLineMonitorApp.isLargeHeap));
		templateValues.put("[hardwareacce]", String.valueOf(OnLineMonitorApp.isHardwareAccelerated));
		String devClass = null;
		// Device class from the score: 87 falls in the 85 band, and since the lowest band needs
		// more than 40, a score of 40 is rated very low.
		if (monitor.systemScore >= 90) {
			devClass = "<font color=red>" + "旗舰机" + "</font>";
		} else if (monitor.systemScore >= 85) {
			devClass = "<font color=red>" + "偏高端" + "</font>";
		} else if (monitor.systemScore >= 75) {
			devClass = "<font color=red>" + "中高端" + "</font>";
		} else if (monitor.systemScore >= 60) {
			devClass = "<font color=red>" + "中端" + "</font>";
		} else if (monitor.systemScore >= 50) {
			devClass = "<font color=red>" + "中低端" + "</font>";
		} else if (monitor.systemScore > 40) {
			devClass = "<font color=red>" + "低端" + "</font>";
		} else {
			devClass = "<font color=red>" + "非常低端" + "</font>";
		}
		templateValues.put("[devclass]", devClass);
		templateValues.put("[sysinitscore]", String.valueOf(monitor.initialRunningScore));
		String sysInitLevel = describeRunSpeed(monitor.initialRunningScore);
		templateValues.put("[sysinitclass]", sysInitLevel);
		// The averages are only stored when at least one score was counted, which also prevents a
		// division by zero.
		if (monitor.myPidScoreCount > 0) {
			int pidAvgScore = monitor.myPidScoreSum / monitor.myPidScoreCount;
			String pidInitClass = describeRunSpeed(pidAvgScore);
			templateValues.put("[pidavgscore]", String.valueOf(pidAvgScore));
			templateValues.put("[pidclass]", pidInitClass);
		}
		if (monitor.runningScoreCount > 0) {
			int initAvgScore = monitor.runningScoreSum / monitor.runningScoreCount;
			String initClass = describeRunSpeed(initAvgScore);
			templateValues.put("[sysclass]", initClass);
			templateValues.put("[sysavgscore]", String.valueOf(initAvgScore));
		}
		templateValues.put("[sysmaxscore]", String.valueOf(monitor.maxRunningScore));
		templateValues.put("[sysminscore]", String.valueOf(monitor.minRunningScore));
		templateValues.put("[pidmaxscore]", String.valueOf(monitor.maxMyPidScore));
		templateValues.put("[pidminscore]", String.valueOf(monitor.minMyPidScore));


		// Boot CPU share: a process delta of 1000 over a system delta of 4000 gives 25; skipped
		// unless the boot was correct and both deltas are positive.
		long systemDelta = endSysCpuTime - lastGcTime;
		long pidDelta = endPidCpuTime - lastAllocTime;
		if (OnLineMonitorApp.isBootCorrect && systemDelta > 0 && pidDelta > 0) {
			templateValues.put("[bootsyscpu]", String.valueOf(100 * pidDelta / systemDelta));
			templateValues.put("[bootpidcpu]", String.valueOf(pidCpuTime * 100 / systemDelta));
			templateValues.put("[bootpidrelativecpu]", String.valueOf(pidCpuTime * 100 / pidDelta)); //这样是相对自身资源
		}

		// Time since going to the background, in minutes from 60000 ms up and in seconds below.
		if (monitor.backgroundSince > 0) {
			long t1 = System.currentTimeMillis() - monitor.backgroundSince;
			if(t1 >= 60000) {
				templateValues.put("[uihidetime]", String.valueOf(t1 / 60000f)+" 分");
			} else {
				templateValues.put("[uihidetime]", String.valueOf(t1 / 1000f)+" 秒");
			}
		} else {
			templateValues.put("[uihidetime]", String.valueOf(0));
		}
		// Traffic since the monitor's own snapshot, in KB then M.
		long bgTotalRx = (TrafficStats.getTotalRxBytes() - monitor.totalRxBytes)/ 1024;
		long bgTotalTx = (TrafficStats.getTotalTxBytes() - monitor.totalTxBytes) / 1024;
		if(bgTotalTx >= 1024) {
			templateValues.put("[bgtotaltx]", String.valueOf(bgTotalTx / 1024)+" M");
		} else {
			templateValues.put("[bgtotaltx]", String.valueOf(bgTotalTx)+" K");
		}
		if (bgTotalRx >= 1024) {
			templateValues.put("[bgtotalrx]", String.valueOf(bgTotalRx / 1024) + " M");
		} else {
			templateValues.put("[bgtotalrx]", String.valueOf(bgTotalRx) + " K");
		}
		// Blocking GC figures are only available on Android M and later.
		if (OnLineMonitor.sdkVersion >= Build.VERSION_CODES.M) {
			templateValues.put("[gccount]", String.valueOf(monitor.gcCount));
			templateValues.put("[blockgccount]", String.valueOf(monitor.blockingGcCount));
			long blockTime = monitor.gcTimeNs;
			if(blockTime >= 60000) {
				templateValues.put("[blockgctime]", String.valueOf(blockTime / 60000f)+" 分");
			} else {
				templateValues.put("[blockgctime]", String.valueOf(blockTime / 1000f)+" 秒");
			}
		} else {
			templateValues.put("[gccount]", String.valueOf(monitor.gcCount));
			templateValues.put("[blockgccount]", "系统版本过低");
			templateValues.put("[blockgctime]", "系统版本过低");
		}
		try {
			String path = Environment.getDataDirectory().getPath();
			StatFs stat = new StatFs(path);
			long innerFreeSize, innerTotalSize;
			innerFreeSize = monitor.deviceInfo.innerFreeSize;
			innerTotalSize = monitor.deviceInfo.storageSize;

			// Values are rounded to two decimals after dividing by 1024: 3000 gives 300000 / 1024
			// = 292, shown as 2.92.
			templateValues.put("[innerstore]", String.valueOf(Math.round(innerTotalSize * 100 / 1024) / 100f));
			templateValues.put("[innerstorefree]", String.valueOf(Math.round(innerFreeSize * 100 / 1024) / 100f));
			path = Environment.getExternalStorageDirectory().getPath();
			stat = new StatFs(path);

			long blockSize = stat.getBlockSize();

		/*分别获取空闲的Block的数量，Block的总数量*/
			long availableBlocks = stat.getAvailableBlocks();

			long totalBlocks = stat.getBlockCount();

		/*最后可以计算出实际的内存容量，并且我们需要的是单位是M*/
			long availableSize = blockSize * availableBlocks / 1024 / 1024;
			long totalSize = blockSize * totalBlocks / 1024 / 1024;

			templateValues.put("[externalstore]", String.valueOf(Math.round(totalSize * 100 / 1024) / 100f));
			templateValues.put("[externalstorefree]", String.valueOf(Math.round(availableSize * 100 / 1024) / 100f));
		} catch (Exception e) {

		}
		templateValues.put("[avg1]", String.valueOf(monitor.cpuLoads[0]));
		templateValues.put("[avg5]", String.valueOf(monitor.cpuLoads[1]));
		templateValues.put("[avg15]", String.valueOf(monitor.cpuLoads[2]));
		// Wait figures are scaled to milliseconds and rounded to two decimals.
		templateValues.put("[pidwaitsum]", String.valueOf(Math.round(monitor.waitSum * 100.0f * scaleFactor) / 100.0f));
		templateValues.put("[pidwaitmax]", String.valueOf(Math.round(monitor.waitMax * 100.0f * scaleFactor) / 100.0f));
		templateValues.put("[pidwaitcount]", String.valueOf(monitor.waitCount));
		// A count of 0 or less means the count could not be read on this device.
		if (monitor.openFileCount > 0) {
			templateValues.put("[openfilecount]", String.valueOf(monitor.openFileCount));
		} else {
			templateValues.put("[openfilecount]", String.valueOf("本手机无权限"));
		}
		templateValues.put("[iowiatcount]", String.valueOf(monitor.iowaitCount));
		templateValues.put("[iowiattime]", String.valueOf(monitor.iowaitSum * scaleFactor));
		templateValues.put("[initnewthread]", String.valueOf(stateCounts[0]));
		templateValues.put("[bootactivitythread]", String.valueOf(stateCounts[1]));
		templateValues.put("[bootendthread]", String.valueOf(stateCounts[2]));
		templateValues.put("[threa_time_threshold]", String.valueOf(defaultSampleSize));
		templateValues.put("[statissize]", String.valueOf(bufferSize));
		try {
			templateValues.put("[currentthread]", String.valueOf(singletonInstanceField.getInt(Thread.class)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * Maps a score to a speed label: 85 and up very smooth, 70 to 84 smooth, 60 to 69 average, 50
	 * to 59 slow, below 50 very slow.
	 */
	String describeRunSpeed(int score) {
		String runSpeed;
		if (score >= 85) {
			runSpeed = "<font color=red>" + "运行很流畅" + "</font>";
		} else if (score >= 70) {
			runSpeed = "<font color=red>" + "运行较流畅" + "</font>";
		} else if (score >= 60) {
			runSpeed = "<font color=red>" + "运行一般" + "</font>";
		} else if (score >= 50) {
			runSpeed = "<font color=red>" + "运行偏慢" + "</font>";
		} else {
			runSpeed = "<font color=red>" + "运行很慢" + "</font>";
		}
		return runSpeed;
	}

	private static final String TAG = "OnLineMonitor";

	static long lastTraceTime;

	static boolean logEnabled;

	/**
	 * Forwards every ActivityManager call to the original instance and, when dumpEnabled is set,
	 * records receiver, service, slow and lifecycle calls around it.
	 */
	public class DynamicHandler implements InvocationHandler {
		Object target;
		Field connectionDispatcherField;
		Field connectionField;
		Field receiverField;
		Field innerReceiverDispatcherField;
		Object currentThreadInfo;

		/**
		 * Looks up the private fields used to unwrap receiver and connection wrappers; a failed
		 * lookup is ignored and leaves those fields null, and the proxy is still created.
		 */
		public Object createProxy(Object target) {
			dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
			this.target = target;

			try {
				if(dumpEnabled){

					Class<?> reflectionClass = Class.forName("android.app.LoadedApk$ReceiverDispatcher");
					Class<?> reflectionClass1 = Class.forName("android.app.LoadedApk$ReceiverDispatcher$InnerReceiver");
					Class<?> reflectionClass2 = Class.forName("android.app.LoadedApk$ServiceDispatcher$InnerConnection");
					Class<?> reflectionClass3 = Class.forName("android.app.LoadedApk$ServiceDispatcher");

					innerReceiverDispatcherField = reflectionClass1.getDeclaredField("mDispatcher");
					receiverField = reflectionClass.getDeclaredField("mReceiver");
					connectionDispatcherField = reflectionClass2.getDeclaredField("mDispatcher");
					connectionField = reflectionClass3.getDeclaredField("mConnection");

					receiverField.setAccessible(true);
					innerReceiverDispatcherField.setAccessible(true);
					connectionDispatcherField.setAccessible(true);
					connectionField.setAccessible(true);
				}

				if(enableThreadPoolHook){
				}

			} catch (Exception e) {

			}

			// The proxy implements the interfaces the target's class declares directly, and is
			// loaded by the target's class loader.
			return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(), this);
		}

		@Override
		public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {

			long startTime = System.currentTimeMillis();
			long startCpu = Debug.threadCpuTimeNanos();
			Object result = null;
			int type = 0;

			try {
				String methodName = method.getName();
				BroadCastInfo broadCastInfo = null;
				ServiceInfo serviceInfo = null;

				// Nothing is recorded unless dumpEnabled is set and both lists exist.
				if(dumpEnabled && serviceInfos != null && broadcastInfos != null){

					if(methodName.equals("registerReceiver")){

						registeredReceivers++;
						broadCastInfo = new BroadCastInfo();
						broadCastInfo.action = OnLineMonitor.simpleClassName(monitor.currentActivityName);
						try {

							// The third argument is the receiver wrapper; its dispatcher's
							// mReceiver gives the real receiver class. A lookup failure is printed
							// and leaves the name null.
							if(args[2] != null){
								WeakReference weakReference = (WeakReference) innerReceiverDispatcherField.get(args[2]);
								if(weakReference != null ){
									Object obj = weakReference.get();
									if(obj != null){
										obj = receiverField.get(obj);
										if(obj != null){
											broadCastInfo.receiverName = obj.getClass().getName();
										}
									}
								}
							}

						} catch (Exception e){
							e.printStackTrace();
						}

						// Without a name, the caller's stack is kept instead, skipping the first
						// five frames and proxy or monitor frames.
						if(broadCastInfo.receiverName == null){
							StringBuilder stringBuilder = new StringBuilder(200);
							StringBuilder stringBuilder1 = new StringBuilder(200);
							StackTraceElement[] stes = Thread.currentThread().getStackTrace();
							String line;
							for (int i = 5; i < stes.length; i++) {
								line = stes[i].toString();
								if(line != null && !line.contains("Proxy.invoke") && !line.contains("onlinemonitor")){
									stringBuilder.append(line);
									stringBuilder.append("<br>");
								}

							}
							// The block id uses the list size before the add, which is this
							// entry's row index.
							stringBuilder1.append("<Div id=\"broadcast").append(broadcastInfos.size()).append("\" style=\"display:none;\">").append(stringBuilder).append("</DIV><br>");
							stringBuilder1.append("<DIV onClick='controlDisplay(\"broadcast").append(broadcastInfos.size()).append("\")'><b><font color=red>获取失败,点击查看堆栈</font></b></DIV>");
							broadCastInfo.receiverName = stringBuilder1.toString();
						}
						broadCastInfo.isRegister = 1;
						broadCastInfo.flags = registeredReceivers;

						// The fourth argument is the IntentFilter, whose actions are joined with
						// br tags.
						IntentFilter filter = (IntentFilter) args[3];
						StringBuilder stringBuilder = new StringBuilder();
						for (int i = 0; filter != null && i < filter.countActions(); i++) {
							stringBuilder.append(filter.getAction(i)).append("<br>");
						}
						broadCastInfo.filterActions = stringBuilder.toString();

						broadcastInfos.add(broadCastInfo);
					} else if( methodName.equals("unregisterReceiver")) {

						registeredReceivers--;
						broadCastInfo = new BroadCastInfo();
						broadCastInfo.action = OnLineMonitor.simpleClassName(monitor.currentActivityName);
						broadCastInfo.filterActions = "";

						try {

							// For unregister the wrapper is the first argument.
							WeakReference weakReference = (WeakReference) innerReceiverDispatcherField.get(args[0]);
							if(weakReference != null ){
								Object obj = weakReference.get();
								if(obj != null){
									obj = receiverField.get(obj);
									if(obj != null){
										broadCastInfo.receiverName = obj.getClass().getName();
									}
								}
							}

						} catch (Exception e){
							e.printStackTrace();
						}

						broadCastInfo.isRegister = 0;
						broadCastInfo.flags = registeredReceivers;
						broadcastInfos.add(broadCastInfo);

					} else if(methodName.equals("startService") || methodName.equals("bindService") || methodName.equals("unbindService") || methodName.equals("stopService")){
						serviceInfo = new ServiceInfo();
						String threadName = Thread.currentThread().getName();
						// The calling thread's priority is stored in flags.
						int priority = Process.getThreadPriority(Process.myTid());
						serviceInfo.flags = priority;
						serviceInfo.serviceName = OnLineMonitor.simpleClassName(monitor.currentActivityName);
						serviceInfo.actionName = methodName;
						serviceInfo.state = threadName;

						if(args != null){
							for (int i = 0; i < args.length; i++ ){
								Object arg = args[i];
								// The last Intent argument that names a component decides the
								// target class.
								if(arg instanceof Intent && ((Intent)arg).getComponent() != null){
									serviceInfo.action = ((Intent)arg).getComponent().getClassName();
								}
							}

							Object innerConnection = null;

							// For bindService the fifth argument is the connection wrapper; for
							// unbindService it is the first.
							if(methodName.equals("bindService")){
								innerConnection = args[4];
								serviceInfo.connectionName = args[4].getClass().getName();
							}

							if(methodName.equals("unbindService")){
								//Class LoadedApk.ServiceDispatcher.InnerConnection
								innerConnection = args[0];
								serviceInfo.connectionName = args[0].getClass().getName();
							}

							// The wrapper's dispatcher gives the app's own connection class when
							// reachable; otherwise the wrapper class name stays.
							if(serviceInfo.connectionName != null){
								try {
									WeakReference weakReference = (WeakReference) connectionDispatcherField.get(innerConnection);
									if(weakReference != null ){
										Object unwrapped = weakReference.get();
										if(unwrapped != null){
											unwrapped = connectionField.get(unwrapped);
											if(unwrapped != null){
												serviceInfo.connectionName = unwrapped.getClass().getName();
											}
										}
									}
								} catch (Exception e){
									e.printStackTrace();
								}
							} else {
								serviceInfo.connectionName = "";
							}

						}

						serviceInfos.add(serviceInfo);
					} else if(methodName.equals("getRunningAppProcesses") || methodName.equals("getServices") || methodName.equals("getRecentTasks") || methodName.equals("getTasks") || methodName.equals("getContentProvider")) {
						type = 1;
					}
				}

				// The real call runs on the original instance with the same arguments.
				result = method.invoke(target, args);

				long cost = System.currentTimeMillis() - startTime;
				long cpucost = Debug.threadCpuTimeNanos() - startCpu;

				//如果serviceInfo不为空，更新cpu和时间
				if(serviceInfo != null){
					serviceInfo.startTime = cost;
					serviceInfo.cpuTime = cpucost;
				}

				if(dumpEnabled){

					// A query call or any call taking at least sampleIntervalMs is stored with the
					// current stack.
					if((type == 1 || cost >= sampleIntervalMs) && methodInfos != null){
						//记录耗时超过sampleIntervalMs的方法及堆栈
						MethodInfo methodInfo = new MethodInfo();
						methodInfo.methodName = OnLineMonitor.simpleClassName(monitor.currentActivityName);
						methodInfo.className = methodName;
						methodInfo.startTime = cost;
						methodInfo.cpuTime = cpucost;
						methodInfo.signature = Thread.currentThread().getName();
						methodInfo.depth = Process.getThreadPriority(Process.myTid());
						methodInfo.stackTrace = Thread.currentThread().getStackTrace();
						methodInfos.add(methodInfo);
					}

					if(activityLifeInfos != null){
						//添加Activity 的声明周期函数
						if(methodName.equals("startActivity") || methodName.equals("activityResumed") || methodName.equals("activityPaused") || methodName.equals("activityStopped") || methodName.equals("activityDestroyed")) {
							ActivityLifeInfo activityLifeInfo = new ActivityLifeInfo();
							activityLifeInfo.activityName = monitor.activityLifecycleCallback.activityName;
							activityLifeInfo.lifeCycleEvent = methodName;
							activityLifeInfo.startTime = cost;
							activityLifeInfo.cpuTime = cpucost;
							activityLifeInfos.add(activityLifeInfo);
						}
					}
				}

				if(enableThreadPoolHook && methodName.equals("newThread") && currentThreadInfo instanceof ThreadPoolInfo){
					((ThreadPoolInfo)currentThreadInfo).activeCount++;
				}

			} catch (InvocationTargetException e) {
				// The real method's exception is rethrown unwrapped so callers see it as if no
				// proxy stood between.
				throw e.getCause();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
	}

	/**
	 * Reads the whole template and records each bracketed key with the offsets of its match;
	 * returns null if the file does not exist.
	 */
	StringBuilder loadTemplate(String filepath){
		dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);

		File templateFile = new File(filepath);
		if (!templateFile.exists()) {
			Log.e(TAG, "exists=false");
			return null;
		}

		StringBuilder stringBuilder = null;

		try{
			int fileSize = (int) templateFile.length();
			FileReader fileReader = new FileReader(templateFile);
			BufferedReader bufReader = new BufferedReader(fileReader);

			// Ten spare characters are allocated beyond the file size.
			char[] bytes = new char[fileSize + 10];

			bufReader.read(bytes);
			bufReader.close();

			stringBuilder = new StringBuilder(bytes.length);

			stringBuilder.append(bytes);

			String key;
			// A new key list replaces the old one, so keys belong to this template only.
			templateKeys = new ArrayList<TemplateKey>(100);

			// Group 1 is the bracketed word key such as [model].
			String pattern = "[.>=<]*(\\[\\w*\\])[.>=<]*";
			Pattern r = Pattern.compile(pattern);
			Matcher m = r.matcher(stringBuilder);
			while(m.find()) {
				key = m.group(1);
				TemplateKey tk = new TemplateKey();
				tk.key = key;
				tk.start = m.start();
				tk.end = m.end();
				templateKeys.add(tk);
			}

		} catch (Exception e){
			e.printStackTrace();
		}

		return stringBuilder;
	}

	/**
	 * Reads a chart template whole, with no key scan; returns null if the file does not exist.
	 */
	StringBuilder readChartTemplate(String filepath){
		dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);

		File file = new File(filepath);
		if (!file.exists()) {
			Log.e(TAG, "readChartFromTemplate file not found");
			return null;
		}

		StringBuilder stringBuilder = null;

		try{
			FileReader fileReader = new FileReader(file);
			BufferedReader bufReader = new BufferedReader(fileReader);

			char[] bytes = new char[(int) (file.length() + 10)];

			bufReader.read(bytes);
			bufReader.close();

			stringBuilder = new StringBuilder(bytes.length);
			stringBuilder.append(bytes);

		} catch (Exception e){
			e.printStackTrace();
		}

		return stringBuilder;
	}

	/**
	 * Replaces any existing file with the given text and adds the file to traceFiles even when
	 * writing failed.
	 */
	void writeToFile(String html, String filename){
		dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
		File file = new File(filename);
		if(file.exists()){
			file.delete();
		}
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new FileWriter(file));
			out.write(html);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.flush();
					out.close();
				}
				traceFiles.add(file);
				Log.e(TAG, "writeToFile=" + filename);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns process id to CPU ticks for the given processes, read from each /proc stat file
	 * through the tracker's reflective reader; null if the list or the reader is missing.
	 * Processes whose read fails are left out.
	 */
	SparseArray<Long> getProcessCpuTimes(List<ActivityManager.RunningAppProcessInfo> processInfos, boolean reNamePid){
		dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
		if(processInfos == null ){
			return null;
		}

		Method mGetPidCpuTime = monitor.cpuTracker.readProcFileMethod;
		if(mGetPidCpuTime == null){
			return null;
		}

		SparseArray<Long> processTimes = null;
		int size = processInfos.size();

		// Process names are only gathered when renaming is asked and service tracing is on.
		if(enableServiceTrace && reNamePid){
			pidProcessNames = new SparseArray<String>(100);
		}

		// One array is reused for every process.
		long[] procStatsData = new long[4];
		processTimes = new SparseArray<Long>(10 + size);

		for (int i = 0; i < size; i++) {

			ActivityManager.RunningAppProcessInfo info = processInfos.get(i);
			int pid = info.pid;

			if(pidProcessNames !=  null){
				pidProcessNames.put(pid, info.processName);
			}
			try{
				if(mGetPidCpuTime != null){
					// The reader is static, so it is invoked with a null receiver.
					boolean success =(Boolean) mGetPidCpuTime.invoke(null, "/proc/"+pid+"/stat", ProcessCpuTracker.PID_STAT_FORMAT, null, procStatsData, null);
					if(success){
						// Stores the sum of the third and fourth values the format fills.
						processTimes.put(pid, procStatsData[2] + procStatsData[3]);
					}
				}
			} catch (Exception e){
				e.printStackTrace();
			}
		}

		return processTimes;
	}

	/**
	 * Lists each preference file with its size, its values over 100 characters, and its values
	 * that look like JSON or HTML, under [sharedpreference].
	 */
	void collectSharedPreferences(){
		dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);

		// Only the app's own preference folder is scanned; nothing is stored if it is missing or
		// cannot be listed.
		String sharedPreferenceslPath = Environment.getDataDirectory() + "/data/" + monitor.context.getPackageName() + "/shared_prefs";
		File sharedPreferencesDir = new File(sharedPreferenceslPath);
		if(sharedPreferencesDir.exists() && sharedPreferencesDir.isDirectory()){

			File[] filePathes = sharedPreferencesDir.listFiles();

			if(filePathes == null){
				return;
			}

			htmlBuilder.setLength(0);

			int length = filePathes.length;
			int keyLength;
			File sharedPreferencesFile;
			float preferenceSize;
			String line;
			int index;
			int nameIndex;

			StringBuilder longStringBuilder = new StringBuilder(200);
			StringBuilder jsonStringBuilder = new StringBuilder(200);
			StringBuilder htmlStringBuilder = new StringBuilder(200);

			for (int i = 0; i < length; i++) {

				sharedPreferencesFile = filePathes[i];
				// Size in KB: a 2048-byte file shows as 2.0.
				preferenceSize = (sharedPreferencesFile.length() / 1024.0f);

				htmlBuilder.append("<tr>");
				htmlBuilder.append("<td class=\"TableBody2\">").append(i + 1).append("</td>");
				htmlBuilder.append("<td class=\"TableBody2\">").append(sharedPreferencesFile.getName()).append("</td>");
				htmlBuilder.append("<td class=\"TableBody2\">").append(preferenceSize).append(" Kb</td>");

				try {
					FileReader fileReader = new FileReader(sharedPreferencesFile);
					BufferedReader bufReader = new BufferedReader(fileReader);
					line = bufReader.readLine();
					while (line != null) {

						// A value line has its text between the first quote-and-bracket and the
						// last closing tag; the name follows the six characters of name=".
						index = line.indexOf("\">");
						keyLength = line.lastIndexOf("</");

						if(keyLength > 0 && index > 0 ){
							nameIndex = line.indexOf("name=\"");

							// A value of 150 characters in a line named token adds "token: 150".
							if(keyLength - (index + 2) > 100){
								longStringBuilder.append(line, nameIndex + 6, index).append(": ").append(keyLength - index - 2).append("<br>");
							}

							// A value counts as JSON if it holds both &quot; and '{'. It counts as
							// HTML only if it holds all four of &amp; &lt; &gt; &nbsp;.
							if(line.indexOf("&quot;", index + 2) > 0 && line.indexOf('{', index + 2) > 0){
								jsonStringBuilder.append(line, nameIndex + 6, index).append("<br>");
							}

							if(line.indexOf("&amp;", index + 2) > 0 && line.indexOf("&lt;", index + 2) > 0 && line.indexOf("&gt;", index + 2) > 0 && line.indexOf("&nbsp;", index + 2) > 0){
								htmlStringBuilder.append(line, nameIndex + 6, index).append("<br>");
							}
						}
						line = bufReader.readLine();
					}
					bufReader.close();
				} catch (Exception e) {
					// do nothing
				}
				htmlBuilder.append("<td class=\"TableBody2\">").append(longStringBuilder.substring(0)).append("</td>");
				htmlBuilder.append("<td class=\"TableBody2\">").append(jsonStringBuilder.substring(0)).append("</td>");
				htmlBuilder.append("<td class=\"TableBody2\">").append(htmlStringBuilder.substring(0)).append("</td>");
				htmlBuilder.append("</tr>");

				// The three builders are emptied after each file so rows stay separate.
				longStringBuilder.setLength(0);
				htmlStringBuilder.setLength(0);
				jsonStringBuilder.setLength(0);

			}
			templateValues.put("[sharedpreference]", htmlBuilder.substring(0));
		}
	}

	/**
	 * Samples the main thread's stack and records any stretch where the top frames stay the same
	 * for at least sampleIntervalMs.
	 */
	public class TraceMainThread extends Thread {

		ThreadStackTraceTime currentStall;
		StackTraceElement[] lastStackTrace;

		public TraceMainThread(String threadName){
			super(threadName);
		}

		@Override
		public void run(){
			dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);

			// Runs at default priority so sampling keeps pace.
			Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);

			for(;;){
				// The loop ends for good once the app is in the background; this thread is not
				// restarted.
				if(monitor.inBackground){
					break;
				}
				if (mainThread != null) {

					StackTraceElement[] lastStack = lastStackTrace;
					lastStackTrace = mainThread.getStackTrace();

					if (lastStackTrace != null && lastStackTrace.length > 0) {
						boolean equals = false;
						if (lastStack != null) {

							int length = lastStack.length;
							// Two samples match when they have the same depth and their first five
							// frames are equal.
							if (length == lastStackTrace.length) {

								equals = true;
								for (int i = 0; i < length && i < 5; i++) {
									if (!(equals = lastStack[i].equals(lastStackTrace[i]))) {
										break;
									}
								}

								if (equals) {
									// The first match opens a stall, keeping its start time and
									// CPU time.
									if (currentStall == null) {
										currentStall = new ThreadStackTraceTime();
										currentStall.stackTrace = lastStack;
										currentStall.durationMillis = System.currentTimeMillis();
										currentStall.cpuNanos = Debug.threadCpuTimeNanos();
										currentStall.threadName = OnLineMonitor.simpleClassName(monitor.currentActivityName);
									}
								}
							}

							if (!equals) {
								//计算cpu时间
								if (currentStall != null) {
									// A differing sample closes the stall; only stalls at least
									// sampleIntervalMs long are kept.
									currentStall.durationMillis = System.currentTimeMillis() - currentStall.durationMillis;
									if (currentStall.durationMillis >= sampleIntervalMs) {
										currentStall.cpuNanos = Debug.threadCpuTimeNanos() - currentStall.cpuNanos;
										stackTraceTimes.add(currentStall);
									}
								}
								currentStall = null;
							}
						}

						try {
							// Sleeps sampleIntervalMs when it is 10 or less, else 10 ms; the
							// default of 20 gives 10.
							if (sampleIntervalMs <= 10) {
								Thread.sleep(sampleIntervalMs);
							} else {
								Thread.sleep(10);
							}
						} catch (Exception e) {
							//do nothing
						}
					}
				}
			}
		}
	}

	/**
	 * Orders NewThreadInfo by sortKey from highest to lowest, so 7 comes before 3; any other pair
	 * compares equal.
	 */
	static class TraceDetailComparators implements Comparator{
		@Override
		public int compare(Object obj1, Object obj2) {
			dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);

			if(obj1 instanceof NewThreadInfo && obj2 instanceof NewThreadInfo){
				int numOne = ((NewThreadInfo) obj1).sortKey;
				int numTwo = ((NewThreadInfo) obj2).sortKey;
				if(numOne > numTwo){
					return -1;
				} else if(numOne < numTwo){
					return 1;
				}
			}
			return 0;
		}
	}

	/**
	 * Holds a performance peak and the memory peaks, with the activity at each peak.
	 */
	public static class PerformancePeak{
		public String peakName;
		public int peakValue;
		public String peakStack;
		public int peakTime;
		public String peakDetail;
		public int peakCount;
		public int level;
		// Set by OnLineMonitor as each memory peak is passed; read by the report.
		public int maxNativeHeap;
		public String maxNativeHeapActivity;
		public int maxJavaHeap;
		public String maxJavaHeapActivity;
		public int maxPss;
		public int maxPssUsedPercent;
		public String maxPssActivity;
	}
}
