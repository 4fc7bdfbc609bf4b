package com.taobao.onlinemonitor;

import android.net.TrafficStats;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * This class holds the static trace switches and the per-report state used to fill the HTML report
 * template. Several template values embed font and anchor tags, so the template is rendered as
 * HTML.
 */
public final class TraceDetail {
    static boolean enableMethodTrace;
    static boolean enableServiceTrace;
    static boolean enableNativeThreadTrace;
    static boolean enableTemplateDownload;
    static boolean enableStackTraceHook;
    public static boolean debugEnabled;
    public static OnlineHookedMethod hookedMethod;
    static boolean enableFragmentCheck;
    static boolean enableLoadLibraryHook;
    static long lastSampleTime;
    static short traceMode;
    static boolean enablePriorityHook;
    static boolean dumpEnabled;
    static boolean enableMainThreadCheck;
    static boolean enableMethodLists;
    static boolean enableLogHook;
    static boolean enableActivityTrace;
    static boolean cpuEnabled = false;
    static boolean enableGcTrace = false;
    static boolean threadEnabled = false;
    static boolean threadTapEnabled = false;
    static int defaultSampleSize = 20;
    static int bufferSize = 1024;
    static short scoreLowBound = 50;
    static short blockThreshold = 200;
    static int maxStackDepth = 30;
    static int hookLevel = 0;

    long baseMobileTx;
    long baseTotalRx;
    long baseTotalTx;
    int scaleFactor;
    HashMap<String, String> templateValues;
    long lastGcTime;
    long endSysCpuTime;
    long lastAllocTime;
    long endPidCpuTime;
    Field singletonInstanceField;
    long lastRunTime;
    int loadIndex;
    SparseArray<Long> runningAppPids;
    SparseArray<String> recycledServiceNames;
    SparseArray<String> recycledAppNames;
    SparseArray<String> pidProcessNames;
    long baseMobileRx = -1L;
    StringBuilder htmlBuilder = null;
    String[] versionPair = new String[2];
    long pidCpuTime = 0L;
    volatile int registeredReceivers = 0;
    ArrayList<OnLineMonitor.ActivityRuntimeInfo> activityInfos = new ArrayList<OnLineMonitor.ActivityRuntimeInfo>(100);
    WeakHashMap<Object, Boolean> liveComponents = new WeakHashMap<Object, Boolean>(64);
    HashMap<String, Integer> methodCounts = new HashMap<String, Integer>(216);
    // 回调名称: 空闲, 创建, 开始, 恢复, 暂停, 停止, 销毁
    String[] activityCallbackNames = {"onActivityIdle", "onActivityCreate", "onActivityStarted", "onActivityResume",
            "onActivityPaused", "onActivityStoped", "onActivityDestroyed"};
    int[] stateCounts = new int[3];
    ArrayList<ThreadStackTraceTime> stackTraceTimes = new ArrayList<ThreadStackTraceTime>(30);
    OnLineMonitor monitor;
    String lastActivityName;
    String lastActivityTag;
    String chartTemplate;
    String lifeCycleTemplate;
    StringBuilder nativeHeapTotal;
    StringBuilder nativeHeapAlloc;
    StringBuilder gcCount;
    StringBuilder blockGcCount;
    StringBuilder blockGcTime;
    Class threadClass;
    Method fillStackMethod;
    ArrayList<NewThreadInfo> newThreadInfos2;
    ArrayList<ActivityLifeInfo> activityLifeInfos;

    // 填充报告模板中的占位符
    void fillDeviceInfo() {
        // The map is reused across reports and cleared first. Some keys are put only conditionally
        // ([devremainmempercent], [pidavgscore], [bootsyscpu], the storage keys), so without the
        // clear a value from an earlier report would survive.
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
        // The guard avoids division by zero, and [devremainmempercent] is absent when totalMem is
        // 0. The long division truncates: 1536 * 100 / 4096 gives 37.
        if (monitor.totalMem > 0) {
            templateValues.put("[devremainmempercent]", String.valueOf(monitor.availMem * 100L / monitor.totalMem));
        }
        templateValues.put("[threshold]", String.valueOf(monitor.memoryThreshold));

        // A per-core breakdown is built only when frequencies are known and the range is not flat.
        // cpuFrequencies must hold at least monitor.statusBarCheck entries.
        if (monitor.deviceInfo.cpuFrequencies != null && monitor.deviceInfo.maxFrequency != monitor.deviceInfo.minFrequency) {
            int i;
            int maxCount = 0;
            int minCount = 0;
            for (i = 0; i < monitor.statusBarCheck; i++) {
                if (monitor.deviceInfo.cpuFrequencies[i] == monitor.cpuLoadAvg) {
                    maxCount += 1;
                }
                if (monitor.deviceInfo.cpuFrequencies[i] == monitor.deviceInfo.minFrequency) {
                    minCount += 1;
                }
            }
            // The split form "a * n<br>b * m" is used only when both counts are non-zero.
            // Otherwise only monitor.cpuLoadAvg is shown.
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
        templateValues.put("[pidremainmem]", String.valueOf(monitor.pidRemainMem));
        templateValues.put("[pidmempercent]", String.valueOf(monitor.usedMemPercent));
        fillMemoryStats();

        if (monitor.deviceInfo.gpuFrequency > 0) {
            templateValues.put("[gpufreq]", String.valueOf(monitor.deviceInfo.gpuFrequency));
        } else {
            templateValues.put("[gpufreq]", "Unknown");
        }
        templateValues.put("[gpumodel]", String.valueOf(monitor.deviceInfo.gpuModel));
        templateValues.put("[gpubrand]", String.valueOf(monitor.deviceInfo.gpuBrand));
        templateValues.put("[cpumodel]", String.valueOf(monitor.deviceInfo.cpuModel));
        templateValues.put("[cpubrand]", String.valueOf(monitor.deviceInfo.cpuBrand));
        templateValues.put("[opengl]", monitor.glEsVersion);

        templateValues.put("[screenwidth]", String.valueOf(monitor.deviceInfo.screenWidth));
        templateValues.put("[screenheight]", String.valueOf(monitor.deviceInfo.screenHeight));
        templateValues.put("[screendensity]", String.valueOf(monitor.deviceInfo.screenDensity));

        templateValues.put("[majorfault]", String.valueOf(monitor.majorFaultCount));
        templateValues.put("[javaheap]", String.valueOf(monitor.javaHeapTotal));
        templateValues.put("[javaheapalloc]", String.valueOf(monitor.javaHeapUsed));
        templateValues.put("[javaheapfree]", String.valueOf(monitor.javaHeapFree));
        templateValues.put("[maxnativeheap]", String.valueOf(monitor.peakInfo.maxNativeHeap));
        templateValues.put("[maxjavaheap]", String.valueOf(monitor.peakInfo.maxJavaHeap));
        // The boot time is shown only for an uninterrupted boot path. Otherwise the placeholder
        // carries a red note explaining why.
        if (OnLineMonitorApp.isBootCorrect && !OnLineMonitorApp.notBootPath) {
            StringBuilder sb = new StringBuilder(80);
            // When bootElapsedCount is set, a second line adds it to bootSimpleTime to give the
            // time including the home page.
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
            // The display unit follows the size of the gap between process start and launch start.
            // Under 1 s it is shown in ms, under 60 s in fractional seconds, and otherwise in
            // fractional minutes, so 90000 ms shows "1.5 分".
            long elapsed = OnLineMonitorApp.launchStartTime - OnLineMonitorApp.processStartTime;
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

        // Traffic is reported as the counter minus the stored base, in KB. From 1024 KB upward it
        // is shown in whole MB, truncated, so 2560 KB shows as "2 M".
        long mobileRx = (monitor.mobileRxBytes - baseMobileRx) / 1024;
        long mobileTx = (monitor.mobileTxBytes - baseMobileTx) / 1024;
        long totalRx = (monitor.totalRxBytes - baseTotalRx)/ 1024;
        long totalTx = (monitor.totalTxBytes - baseTotalTx) / 1024;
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
        // Status 2 is BatteryManager.BATTERY_STATUS_CHARGING. Health 2, 3 and 5 are GOOD, OVERHEAT
        // and OVER_VOLTAGE, and every other health value shows as unknown.
        templateValues.put("[batterycharging]", Boolean.toString(monitor.batteryStatus == 2));
        if (monitor.batteryHealth == 3) {
            templateValues.put("[batteryhealth]", "<font color=red>" + "电池过热" + "</font>");
        } else if (monitor.batteryHealth == 2) {
            templateValues.put("[batteryhealth]", "电池良好");
        } else if (monitor.batteryHealth == 5) {
            templateValues.put("[batteryhealth]", "<font color=red>" + "电压过高" + "</font>");
        } else {
            templateValues.put("[batteryhealth]", "未知");
        }
        templateValues.put("[maxmem]", String.valueOf(monitor.peakInfo.maxMem));
        templateValues.put("[maxmemactivity]", monitor.simpleClassName(monitor.peakInfo.maxMemActivity));
        templateValues.put("[maxcpu]", String.valueOf(monitor.maxCpuPercent));
        templateValues.put("[maxcpuactivity]", monitor.simpleClassName(monitor.slowestScene));
        templateValues.put("[sratrunningapp]", String.valueOf(monitor.initialRunningApps));
        templateValues.put("[sratrunningser]", String.valueOf(monitor.initialRunningServices));
        // A smaller end count than start count means other apps were reclaimed. The difference is
        // appended in red.
        if (monitor.runningAppCount < monitor.initialRunningApps) {
            templateValues.put("[endrunningapp]", String.valueOf(monitor.runningAppCount) + " <font color=red>有 " + String.valueOf(monitor.initialRunningApps - monitor.runningAppCount) + " 个被回收</font>");
        } else {
            templateValues.put("[endrunningapp]", String.valueOf(monitor.runningAppCount));
        }
        templateValues.put("[endrunningser]", String.valueOf(monitor.runningServiceCount));
        templateValues.put("[devscore]", String.valueOf(monitor.systemScore));
        templateValues.put("[lowperformance]", String.valueOf(monitor.performanceInfo.lowPerformance));

        String memTrim = null;
        // The cases are the ComponentCallbacks2 TRIM_MEMORY levels. Any other level leaves memTrim
        // null, and HashMap stores that null under [memorytrim].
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
        templateValues.put("[maxrunningthreadcount]", String.valueOf(monitor.maxRunningThreadCount));
        templateValues.put("[runtimethreadcount]", String.valueOf(monitor.runnableThreads));
        templateValues.put("[threadcount]", String.valueOf(monitor.threadCount));
        templateValues.put("[isbackground]", String.valueOf(monitor.inBackground));
        templateValues.put("[largeheap]", String.valueOf(OnLineMonitorApp.isLargeHeap));
        templateValues.put("[hardwareacce]", String.valueOf(OnLineMonitorApp.isHardwareAccelerated));
        String devClass = null;
        // The bands are checked from the top down. The lowest band is exclusive: a score of 40
        // falls into 非常低端, while 41 falls into 低端.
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
        templateValues.put("[sysinitscore]", String.valueOf(monitor.sysInitScore));
        String sysInitLevel = describeRunSpeed(monitor.sysInitScore);
        templateValues.put("[sysinitclass]", sysInitLevel);
        // An average is written only when at least one sample exists. The integer division
        // truncates, so 253 / 3 gives 84, which describeRunSpeed maps to the 70–84 band.
        if (monitor.pidScoreCount > 0) {
            int pidAvgScore = monitor.pidScoreTotal / monitor.pidScoreCount;
            String pidInitClass = describeRunSpeed(pidAvgScore);
            templateValues.put("[pidavgscore]", String.valueOf(pidAvgScore));
            templateValues.put("[pidclass]", pidInitClass);
        }
        if (monitor.sysScoreCount > 0) {
            int initAvgScore = monitor.sysScoreTotal / monitor.sysScoreCount;
            String initClass = describeRunSpeed(initAvgScore);
            templateValues.put("[sysclass]", initClass);
            templateValues.put("[sysavgscore]", String.valueOf(initAvgScore));
        }
        templateValues.put("[sysmaxscore]", String.valueOf(monitor.sysMaxScore));
        templateValues.put("[sysminscore]", String.valueOf(monitor.sysMinScore));
        templateValues.put("[pidmaxscore]", String.valueOf(monitor.pidMaxScore));
        templateValues.put("[pidminscore]", String.valueOf(monitor.pidMinScore));


        // Every ratio divides by systemDelta or pidDelta, so all three keys are written only when
        // both deltas are positive. For example, pidDelta 50 and systemDelta 200 give [bootsyscpu]
        // = 25.
        long systemDelta = endSysCpuTime - lastGcTime;
        long pidDelta = endPidCpuTime - lastAllocTime;
        if (OnLineMonitorApp.isBootCorrect && systemDelta > 0 && pidDelta > 0) {
            templateValues.put("[bootsyscpu]", String.valueOf(100 * pidDelta / systemDelta));
            templateValues.put("[bootpidcpu]", String.valueOf(pidCpuTime * 100 / systemDelta));
            templateValues.put("[bootpidrelativecpu]", String.valueOf(pidCpuTime * 100 / pidDelta)); //这样是相对自身资源
        }

        // A backgroundStartTime of 0 or less means the UI was never hidden, so 0 is shown. From
        // 60000 ms upward the time is given in fractional minutes.
        if (monitor.backgroundStartTime > 0) {
            long t1 = System.currentTimeMillis() - monitor.backgroundStartTime;
            if(t1 >= 60000) {
                templateValues.put("[uihidetime]", String.valueOf(t1 / 60000f)+" 分");
            } else {
                templateValues.put("[uihidetime]", String.valueOf(t1 / 1000f)+" 秒");
            }
        } else {
            templateValues.put("[uihidetime]", String.valueOf(0));
        }
        // Background traffic is the live TrafficStats total minus the totals last recorded in
        // monitor, using the same K/M rule.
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
        // Blocking-GC figures are filled only from API 23 upward. Below that, only [gccount] gets
        // a number.
        if (OnLineMonitor.sdkVersion >= 23) {
            templateValues.put("[gccount]", String.valueOf(monitor.gcCount));
            templateValues.put("[blockgccount]", String.valueOf(monitor.blockingGcCount));
            long blockTime = monitor.gcTimeNs;
            // From 60000 upward the value is shown in minutes, and below that in seconds, both as
            // fractions.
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
        // Any failure while reading storage is swallowed. The four storage keys, or only the
        // external ones, are then missing rather than holding partial values.
        try {
            String path = Environment.getDataDirectory().getPath();
            StatFs stat = new StatFs(path);
            long localAvailable, localTotal;
            localAvailable = monitor.deviceInfo.innerFreeSize;
            localTotal = monitor.deviceInfo.innerTotalSize;

            // The internal sizes come from deviceInfo and not from the StatFs built above. Each is
            // divided by 1024 and kept to two decimals, so 32768 becomes 32.0.
            templateValues.put("[innerstore]", String.valueOf(Math.round(localTotal * 100 / 1024) / 100f));
            templateValues.put("[innerstorefree]", String.valueOf(Math.round(localAvailable * 100 / 1024) / 100f));
            path = Environment.getExternalStorageDirectory().getPath();
            stat = new StatFs(path);

            long blockSize = stat.getBlockSize();

        /*分别获取空闲的Block的数量，Block的总数量*/
            long availableBlocks = stat.getAvailableBlocks();

            long totalBlocks = stat.getBlockCount();

        /*最后可以计算出实际的内存容量，并且我们需要的是单位是M*/
            long availableSize = blockSize * availableBlocks / 1024 / 1024;
            long totalSize = blockSize * totalBlocks / 1024 / 1024;

            // totalSize is in MB. Math.round(x * 100 / 1024) / 100f turns it into GB with two
            // decimals, truncating in long arithmetic before the round. For example, 4096-byte
            // blocks * 15,000,000 gives 58593 MB, then 5859300 / 1024 = 5721, which shows as
            // 57.21.
            templateValues.put("[externalstore]", String.valueOf(Math.round(totalSize * 100 / 1024) / 100f));
            templateValues.put("[externalstorefree]", String.valueOf(Math.round(availableSize * 100 / 1024) / 100f));
        } catch (Exception e) {

        }
        templateValues.put("[avg1]", String.valueOf(monitor.loadAverages[0]));
        templateValues.put("[avg5]", String.valueOf(monitor.loadAverages[1]));
        templateValues.put("[avg15]", String.valueOf(monitor.loadAverages[2]));
        // Wait values are multiplied by scaleFactor and rounded to two decimals. If scaleFactor is
        // still 0, both show 0.0.
        templateValues.put("[pidwaitsum]", String.valueOf(Math.round(monitor.pidWaitSum * 100.0f * scaleFactor) / 100.0f));
        templateValues.put("[pidwaitmax]", String.valueOf(Math.round(monitor.pidWaitMax * 100.0f * scaleFactor) / 100.0f));
        templateValues.put("[pidwaitcount]", String.valueOf(monitor.pidWaitCount));
        // A count of 0 or less is taken to mean the file count could not be read on this device.
        if (monitor.openFileCount > 0) {
            templateValues.put("[openfilecount]", String.valueOf(monitor.openFileCount));
        } else {
            templateValues.put("[openfilecount]", String.valueOf("本手机无权限"));
        }
        templateValues.put("[iowiatcount]", String.valueOf(monitor.iowaitCount));
        templateValues.put("[iowiattime]", String.valueOf(monitor.iowaitSum * scaleFactor));
        // The three counters go to the template in fixed slots: index 0, 1 and 2 map to init,
        // activity and boot-end.
        templateValues.put("[initnewthread]", String.valueOf(stateCounts[0]));
        templateValues.put("[bootactivitythread]", String.valueOf(stateCounts[1]));
        templateValues.put("[bootendthread]", String.valueOf(stateCounts[2]));
        templateValues.put("[threa_time_threshold]", String.valueOf(defaultSampleSize));
        templateValues.put("[statissize]", String.valueOf(bufferSize));
        // Field.getInt ignores its target argument only when the field is static, so Thread.class
        // as the target works only for a static int field. A null field or any reflection failure
        // is printed and leaves [currentthread] out of the map.
        try {
            templateValues.put("[currentthread]", String.valueOf(singletonInstanceField.getInt(Thread.class)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * This maps a score to a red HTML label. The lower bounds are 85, 70, 60 and 50, each
     * inclusive, and anything below 50 is the slowest label.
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
}
