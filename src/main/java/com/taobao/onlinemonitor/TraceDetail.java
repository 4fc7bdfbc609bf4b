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

public final class TraceDetail {

	static class ActivityLifeInfo {
		String activityName;
		String lifeCycleEvent;
		long startTime;
		long cpuTime;
	}

	static class MethodInfo {
		String className;
		String methodName;
		String signature;
		int depth;
		StackTraceElement[] stackTrace;
		long startTime;
		long cpuTime;
	}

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

	static class BroadCastInfo {
		String receiverName;
		String action;
		String filterActions;
		int flags;
		int isRegister;
	}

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
	}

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

	public static class TemplateKey {
		String key;
		int start;
		int end;
	}

	public static class ThreadStackTraceTime {
		StackTraceElement[] stackTrace;
		long durationMillis;
		long cpuNanos;
		String threadName;
	}

	public interface OnlineHookedMethod {}

	public interface OnlineHookMethod {
		void hook(Class targetClass);

		void hook(Class targetClass, String methodName, Object... params);
	}

	static boolean enableNativeThreadTrace;
	static boolean enableTemplateDownload;
	static boolean enableStackTraceHook;
	static boolean enableLoadLibraryHook;
	static boolean enablePriorityHook;
	static Thread mainThread;
	public static boolean debugEnabled;
	public static OnlineHookMethod hookMethod;
	public static OnlineHookedMethod hookedMethod;
	static boolean enableServiceTrace;
	static boolean enableFragmentCheck;
	static long lastSampleTime;
	static short isBootPath;
	static boolean enableMethodTrace;
	static boolean enableGcTrace;
	static boolean dumpEnabled;
	static boolean enableMainThreadCheck;
	static boolean enableThreadPoolHook;
	static boolean enableMethodLists;
	static boolean enableLogHook;

	/**
	 * Index is the thread state number from 0 to 9. The strings already carry HTML font markup for
	 * the report.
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

	static boolean cpuEnabled = false;
	static boolean debugEnabled2 = false;
	static boolean debugEnabled3 = false;
	static boolean verboseEnabled = false;
	static int defaultSampleSize = 20;
	static int bufferSize = 1024;
	static short scoreLowBound = 50;
	static short blockThreshold = 200;
	static short sampleIntervalMs = 20;
	static int maxStackDepth = 30;
	static int hookLevel = 0;

	long baseTotalRx;
	long baseTotalTx;
	long baseMobileRx;
	int failCount;
	ArrayList<TemplateKey> templateKeys;
	HashMap<String, String> templateValues;
	int maxCpuIndex;
	long lastGcTime;
	long endSysCpuTime;
	long endPidCpuTime;
	long pidCpuTime;
	Field singletonInstanceField;
	long sortTime;
	int protoPid;
	int topThreadIndex;
	String bootAppCpuData;
	String bootSysCpuData;
	String bootCpuLabels;
	SparseArray<Long> threadStartTimes;
	SparseArray<Long> runningAppPids;
	SparseArray<String> pidProcessNames;
	SparseArray<String> recycledAppNames;
	SparseArray<String> recycledServiceNames;
	HashMap<String, String> threadStackByName;
	long baseMobileTx = -1L;
	StringBuilder htmlBuilder = null;
	String[] versionPair = new String[2];
	short pendingCount = 0;
	long lastRunTime = 0L;
	volatile int collectState = 0;
	/**
	 * Matches thread-dump header lines such as "\"main\" prio=5 tid=1 Native". Group 1 is the
	 * thread name and group 2 is the tid.
	 */
	Pattern threadHeaderPattern = Pattern.compile("\"([\\w#$. ]*)\" prio=\\d+ tid=(\\d+) \\w*");
	ArrayList<OnLineMonitor.ActivityRuntimeInfo> activityInfos;
	WeakHashMap<Activity, OnLineMonitor.ActivityRuntimeInfo> activityRuntimeMap;
	WeakHashMap<Object, Boolean> liveComponents;
	HashMap<String, Integer> methodCounts;
	HashMap<String, ThreadInfo> threadInfoMap;

	String[] activityCallbackNames = { "onActivityIdle", "onActivityCreate",
			"onActivityStarted", "onActivityResume",
			"onActivityPaused", "onActivityStoped",
			"onActivityDestroyed" };

	ArrayList<ThreadInfo> threadInfos;
	int[] stateCounts;
	ArrayList<File> traceFiles;
	int maxTraceFiles;
	ArrayList<ThreadStackTraceTime> stackTraceTimes;

	OnLineMonitor monitor;
	String outputDir;
	String lastActivityName;
	String lastActivityTag;
	String memoryTemplatePath;
	String chartTemplate;
	String lifeCycleTemplate;

	StringBuilder summaryBuilder;
	StringBuilder cpuBuilder;
	StringBuilder threadListBuilder;
	StringBuilder chartBuilder;
	StringBuilder chartBuilder2;
	StringBuilder chartBuilder3;
	StringBuilder blockGcTime;
	StringBuilder appScoreData;

	LinkedHashMap<String, ThreadPoolInfo> threadPoolInfos;
	ArrayList<NewThreadInfo> newThreadInfos;
	ArrayList<NewThreadInfo> newThreadTerminated;
	ConcurrentHashMap<Runnable, Thread> runnableThreads;
	ConcurrentHashMap<String, NewThreadInfo> runnableInfos;
	ConcurrentHashMap<String, NewThreadInfo> threadInfoByName;
	ConcurrentHashMap<String, NewThreadInfo> threadInfoByKey;
	Class threadClass;
	Method fillStackMethod;
	ArrayList<NewThreadInfo> loadLibraryList;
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

	@SuppressLint("NewApi") TraceDetail(OnLineMonitor paramMonitor) {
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

		this.monitor = paramMonitor;
		this.outputDir = OnLineMonitor.outputDirPath;
		if (this.outputDir != null) {
			this.lastActivityName = (this.outputDir + "/OverViewTemplate.txt");
			this.lastActivityTag = (this.outputDir + "/ThreadTraceTemplate.txt");
			this.memoryTemplatePath = (this.outputDir + "/MemoryLeakTemplate.txt");
			this.chartTemplate = (this.outputDir + "/ChartTemplate.txt");
			this.lifeCycleTemplate = (this.outputDir + "/LifeCyleTemplate.txt");
		}
		// The report builders exist only when cpuEnabled is set. Otherwise they remain null.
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

		// fillStackMethod stays null if VMStack or its method cannot be found. Code using it must
		// allow for that.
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

		// Hooks are installed here only at hookLevel 0. installHooks itself returns early unless
		// debugEnabled is set and hookMethod is present.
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
		File file = new File(this.lastActivityName);
		DownloadManager downloadManager = null;
		// The other four templates are checked only when the overview template is missing. Each
		// one is queued only if its own file is absent, so existing files are never re-downloaded.
		if (!file.exists()) {
			downloadManager = (DownloadManager)this.monitor.context.getSystemService(Context.DOWNLOAD_SERVICE);
			Uri localUri = Uri.parse("https://templates.example/files/SzvbiccWJDHUyFT.htm");
			DownloadManager.Request localRequest = new DownloadManager.Request(localUri);
			localRequest.setDestinationUri(Uri.fromFile(file));
			downloadManager.enqueue(localRequest);
			file = new File(this.chartTemplate);
			if(!file.exists()) {
				localUri = Uri.parse("https://templates.example/files/qVsoKGmOTaBLCJV.htm");
				 localRequest = new DownloadManager.Request(localUri);
				 localRequest.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(localRequest);
			}
			file = new File(this.lifeCycleTemplate);
			if(!file.exists()) {
				localUri = Uri.parse("https://templates.example/files/AmpUAPneyeEGWcI.htm");
				 localRequest = new DownloadManager.Request(localUri);
				 localRequest.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(localRequest);
			}
			file = new File(this.lastActivityTag);
			if(!file.exists()) {
				localUri = Uri.parse("https://templates.example/files/vplryJecMSFIwLF.htm");
				 localRequest = new DownloadManager.Request(localUri);
				 localRequest.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(localRequest);
			}
			file = new File(this.memoryTemplatePath);
			if(!file.exists()) {
				localUri = Uri.parse("https://templates.example/files/VUdSlUwrcYqmSEQ.htm");
				 localRequest = new DownloadManager.Request(localUri);
				 localRequest.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(localRequest);
			}
		}
		// This group serves the log, throwable, stack, allocation and .so reports. It reuses the
		// DownloadManager from above when one was already obtained.
		if ((enableLogHook)|| (enableNativeThreadTrace) || (enableStackTraceHook) || (enableLoadLibraryHook)|| (enableTemplateDownload)) {
			if(downloadManager == null) {
				downloadManager = (DownloadManager)monitor.context.getSystemService(Context.DOWNLOAD_SERVICE);
				
			}
			file = new File(outputDir+"/LogTemplate.txt");
			if(!file.exists()) {
				Uri localUri = Uri.parse("https://templates.example/files/EXFcECfmQjlqiyi.htm");
				DownloadManager.Request localRequest = new DownloadManager.Request(localUri);
				localRequest.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(localRequest);
			}
			file = new File(outputDir+"/ThrowableTemplate.txt");
			if(!file.exists()) {
				Uri localUri = Uri.parse("https://templates.example/files/SrZumWmDXksqCSA.htm");
				DownloadManager.Request localRequest = new DownloadManager.Request(localUri);
				localRequest.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(localRequest);
			}
			file = new File(outputDir + "/GetStackTemplate.txt");
			if (!file.exists()) {
				Uri localUri = Uri.parse("https://templates.example/files/jKBmkAgfBnPCSfb.htm");

				DownloadManager.Request localRequest = new DownloadManager.Request(localUri);
				localRequest.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(localRequest);
			}
			file = new File(outputDir + "/MemoryAllocTemplate.txt");
			if (!file.exists()) {
				Uri localUri = Uri.parse("https://templates.example/files/xGKbTEDEUXYzjRf.htm");

				DownloadManager.Request localRequest = new DownloadManager.Request(localUri);
				localRequest.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(localRequest);
			}
			file = new File(outputDir + "/SoFileTemplate.txt");
			if (!file.exists()) {
				Uri localUri = Uri.parse("https://templates.example/files/HolmqGuEzixtYqv.htm");

				DownloadManager.Request localRequest = new DownloadManager.Request(localUri);
				localRequest.setDestinationUri(Uri.fromFile(file));
				downloadManager.enqueue(localRequest);
			}
		}
		// Replace the ActivityManager singleton instance with a dynamic proxy
		try {
			Class<?> local_singleton = Class.forName("android.app.ActivityManagerNative");
			Field field = local_singleton .getDeclaredField("gDefault");
			field.setAccessible(true);
			// gDefault is static, so the object passed to get() is ignored.
			Object instance = field.get(local_singleton.getClass());
			Field mInstanceField = Class.forName("android.util.Singleton").getDeclaredField("mInstance");
			mInstanceField.setAccessible(true);
			Object dystatic_instance = mInstanceField.get(instance);
			mInstanceField.set(instance, new DynamicHandler().createProxy(dystatic_instance));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	public static String getVersionName(Context context) {
		return getPackageInfo2(context).versionName;
	}

	/**
	 * Returns null when the package lookup fails, so callers must handle null.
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
	 * Each file is stored under "/" plus its bare name, so two files with the same name produce a
	 * duplicate entry. The zip stream rejects that, and the method returns false. Any exception is
	 * printed and yields false.
	 */
	public static boolean zipFiles(ArrayList<File> resFileList, String zipFile) {
		 try {  
		      ZipOutputStream zipoutputstream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 100 * 1024));  
		      
		      Iterator<File> iterator = resFileList.iterator();
		      while (iterator.hasNext()){
		        File file = (File) iterator.next();  
		        // Copies in 10 KB chunks through a 10 KB input buffer. Output goes through a 100
		        // KB buffer.
		        byte buffer[] = new byte[10240];  
		        BufferedInputStream bufferedinputstream = new BufferedInputStream(  
		            new FileInputStream(file), 10 * 1024);  
		        zipoutputstream.putNextEntry(new ZipEntry("/"+file.getName()));  
		        int count = 0;  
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
		    }  
		    return false;
	}

	/**
	 * Only per-session state is cleared here. activityInfos is emptied rather than nulled because
	 * the constructor always allocates it. threadStackByName is recreated lazily by
	 * collectStackTraces.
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
		activityInfos.clear();
		pendingCount = 0;
		isBootPath = 0;

		if (this.threadStackByName != null) {
			this.threadStackByName.clear();
		}
	}
	/**
	 * Each hook group has its own try block, so a failing group does not stop the others. Within a
	 * group, a failure skips the hooks after it in that group.
	 */
	void installHooks() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if ((!debugEnabled) || (hookMethod == null)) {
			return;
		}
		// hookedMethod gets an empty default only when the caller has not supplied one.
		if (hookedMethod == null) {
			hookedMethod = new OnlineHookedMethod() {
			};
		}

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

		if (enableLogHook)
			try {
				hookMethod.hook(android.util.Log.class, "println_native", new Object[] { Integer.TYPE, Integer.TYPE,
						String.class, String.class });
				hookMethod.hook(Throwable.class);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		if (enableStackTraceHook)
			try {
				hookMethod.hook(Thread.class, "getAllStackTraces");
				hookMethod.hook(Thread.class, "getStackTrace");
			} catch (Throwable e) {
				e.printStackTrace();
			}
		if (enablePriorityHook)
			try {
				hookMethod.hook(Thread.class, "setPriority", Integer.TYPE);
				hookMethod.hook(android.os.Process.class, "setThreadPriority", new Object[] { Integer.TYPE, Integer.TYPE });
			} catch (Throwable e) {
				e.printStackTrace();
			}
		if (enableLoadLibraryHook)
			try {
				hookMethod.hook(System.class, "loadLibrary", String.class);
			} catch (Throwable e) {
				e.printStackTrace();
			}
	}

	/**
	 * Maps the activity to the monitor's current runtime info. The map holds the activity weakly.
	 */
	void recordActivity(Activity paramActivity) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (this.activityRuntimeMap != null)
			this.activityRuntimeMap.put(paramActivity, this.monitor.activityRuntimeInfo);
	}
	
	/**
	 * The activity and every fragment in the FragmentManager's mAdded list are recorded in a
	 * WeakHashMap. Being in that map does not keep them alive. If the field cannot be read, only
	 * the activity is recorded.
	 */
	void recordFragments(Activity activity) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (enableFragmentCheck) {
			liveComponents.put(activity, true);
			FragmentManager localFragmentManager = activity.getFragmentManager();
			if (localFragmentManager != null) {
				try {
					ArrayList localArrayList = (ArrayList) localFragmentManager.getClass().getDeclaredField("mAdded").get(localFragmentManager);
					if (localArrayList != null) {
						for (int i = 0; i < localArrayList.size(); ++i) {
							this.liveComponents.put(localArrayList.get(i), true);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Snapshots all Java thread stacks. The main thread and HandlerThreads are keyed by number,
	 * and all other threads by name.
	 */
	void collectStackTraces() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();

		if (allStackTraces == null)
			return;
		// These maps are created lazily and sized from the current thread count plus 20.
		if (this.recycledAppNames == null) {
			this.recycledAppNames = new SparseArray<String>(allStackTraces.size() + 20);
		}
		if (this.recycledServiceNames == null) {
			this.recycledServiceNames = new SparseArray<String>(allStackTraces.size() + 20);
		}

		if (this.threadStackByName == null) {
			this.threadStackByName = new HashMap<String,String>(128);
		}

		StringBuilder localStringBuilder = new StringBuilder(300);
		// getAllStackTraces can hold entries with a null key or null frames. Those entries are
		// skipped rather than stored as empty text.
		for (Map.Entry<Thread, StackTraceElement[]> localEntry:allStackTraces.entrySet()) {
			if (localEntry == null) {
				continue;
			}
			 Thread key = localEntry.getKey();
             StackTraceElement[]  values= localEntry.getValue();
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
			if (tid == 0) {
				if (values != null) {
					// Frames are joined with "<br>" because the text goes into the HTML reports.
					// The shared builder is emptied after each thread so stacks never run
					// together.
					for (int j = 0; j < values.length; ++j) {
						localStringBuilder.append(values[j].toString());
						localStringBuilder.append("<br>");
					}
					String str = localStringBuilder.substring(0);
					threadStackByName.put(key.getName(), str);
					localStringBuilder.setLength(0);
				}
			} else if (values != null) {
				for (int j = 0; j < values.length; ++j) {
					localStringBuilder.append(values[j].toString());
					localStringBuilder.append("<br>");
				}
				String str = localStringBuilder.substring(0);
				recycledServiceNames.put(tid, str);
				localStringBuilder.setLength(0);
			}
		 }
		// The main thread is looked up by threadId 1 and every other thread by its tid, matching
		// the keys used above.
		for (Map.Entry<String, ThreadInfo> localEntry : threadInfoMap.entrySet()) {
			ThreadInfo threadInfo = localEntry.getValue();
			if (threadInfo != null) {
				int key = threadInfo.threadId == 1 ? threadInfo.threadId : threadInfo.tid;
				String str = recycledAppNames.get(key);
				if ((str != null) && (str.length() > 0)) {
					threadInfo.stackTrace = str;
				}
			}
		}
	}

	/**
	 * Reads /proc/<pid>/task/<tid>/sched for one thread of this process. A null argument does
	 * nothing.
	 */
	void readSchedStats(ThreadInfo paramThreadInfo) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (paramThreadInfo == null) {
			return;
		}
		File localFile = new File("/proc/" + this.monitor.myPid + "/task/" + paramThreadInfo.tid + "/sched");
		// The file is missing once the thread has exited. In that case the ThreadInfo keeps its
		// previous values.
		if (!localFile.exists()) {
			return;
		}
		try {
			FileReader localFileReader = new FileReader(localFile);
			BufferedReader localBufferedReader = new BufferedReader(localFileReader);
			// Each /proc sched line looks like "se.statistics.wait_sum : 1523.412". The text after
			// the last space is parsed and a fraction is truncated, so 1523.412 is stored as 1523.
			for (String str = localBufferedReader.readLine(); str != null; str = localBufferedReader.readLine()) {
				if (str.contains(".wait_sum")) {
					int i = str.lastIndexOf(' ');
					if (i > 0) {
						paramThreadInfo.waitSum = ((int) Float.parseFloat(str.substring(i + 1)));
					}
				} else if (str.contains(".sum_exec_runtime")) {
					int i = str.lastIndexOf(' ');
					if (i > 0) {
						paramThreadInfo.sumExecRuntime = ((int) Float.parseFloat(str.substring(i + 1)));
					}
				} else if (str.contains(".wait_max")) {
					int i = str.lastIndexOf(' ');
					if (i > 0) {
						paramThreadInfo.waitMax = ((int) Float.parseFloat(str.substring(i + 1)));
					}
				} else if (str.contains(".wait_count")) {
					int i = str.lastIndexOf(' ');
					if (i > 0) {
						// Counts go through Integer.parseInt. A fractional value throws, which
						// ends the read, and fields set earlier in the loop keep their new values.
						paramThreadInfo.waitCount = Integer.parseInt(str.substring(i + 1));
					}
				} else if (str.contains("iowait_sum")) {
					int i = str.lastIndexOf(' ');
					if (i > 0) {
						paramThreadInfo.iowaitSum = ((int) Float.parseFloat(str.substring(i + 1)));
					}
				} else if (str.contains("iowait_count")) {
					int i = str.lastIndexOf(' ');
					if (i > 0) {
						paramThreadInfo.iowaitCount = Integer.parseInt(str.substring(i + 1));
					}
					// The read stops at iowait_count, so any field listed after it in the file is
					// never read.
					break;
				}
			}

			localBufferedReader.close();
			return;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	/**
	 * Refreshes scheduler statistics for every known thread. Entries with null values are allowed
	 * because readSchedStats ignores them.
	 */
	void refreshThreadStats() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if ((!cpuEnabled) || (this.threadInfoMap == null)) {
			return;
		}
		for (Map.Entry<String, ThreadInfo> localEntry : this.threadInfoMap.entrySet()) {
			readSchedStats(localEntry.getValue());
		}
	}
}
