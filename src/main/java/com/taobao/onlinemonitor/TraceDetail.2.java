package com.taobao.onlinemonitor;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.IntentFilter;
import android.os.Debug;
import android.support.v4.content.LocalBroadcastManager;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

/**
 * Gathers runtime statistics of the app and its threads and renders them as HTML. Each table is
 * built in htmlBuilder, copied out and stored in templateValues under a bracketed key such as
 * "[activity]". fillTemplate later puts those values in place of the keys in the loaded templates.
 * templateValues is never cleared here, so a section that fails keeps its value from an earlier
 * report, and a key never set becomes an empty string.
 */
public final class TraceDetail {
    public static OnlineHookMethod hookMethod;
    public static OnlineHookedMethod hookedMethod;
    static boolean dumpEnabled;
    public static boolean debugEnabled;
    static boolean debugEnabled2 = false;
    static boolean debugEnabled3;
    static boolean enableMethodTrace;
    static boolean enableMainThreadCheck;
    static boolean enableServiceTrace;
    static boolean enableTemplateDownload;
    static boolean enableStackTraceHook;
    static boolean enableFragmentCheck;
    static boolean enableLoadLibraryHook;
    static boolean enableNativeThreadTrace;
    static boolean enablePriorityHook;
    static boolean enableMethodLists;
    static boolean enableLogHook;
    static boolean enableDetailTrace;

    static short isBootPath;
    static long lastSampleTime;
    static boolean cpuEnabled = false;
    static boolean threadEnabled = false;
    static boolean enableGcTrace = false;
    static Thread mainThread;
    static int defaultSampleSize = 20;
    static int bufferSize = 1024;
    static short scoreLowBound = 50;
    static short blockThreshold = 200;
    static short sampleIntervalMs = 20;
    static int maxStackDepth = 30;
    static int hookLevel = 0;

    OnLineMonitor monitor;
    String outputDir;
    int sampleCount;

    // jiffies to milliseconds
    int scaleFactor;

    StringBuilder htmlBuilder = null;
    HashMap<String, String> templateValues;
    ArrayList<TemplateKey> templateKeys;

    ArrayList<OnLineMonitor.ActivityRuntimeInfo> activityInfos =  new ArrayList<OnLineMonitor.ActivityRuntimeInfo>(100);

    String lifeCycleTemplate;
    String memoryTemplatePath;
    String chartTemplate;

    int failCount;
    /**
     * Starts at 5, the value of Thread.NORM_PRIORITY. writeReport prints a warning when it is
     * below 5, and the warning text presents it as the main thread's Java priority.
     */
    int maxTraceFiles = 5;
    int maxCpuIndex;

    ArrayList<File> traceFiles = new ArrayList<File>();
    static class ActivityLifeInfo {
        String activityName;
        String lifeCycleEvent;
        long startTime;
        long cpuTime;
    }
    /**
     * depth is read differently per table: in methodsD it indexes activityCallbackNames, elsewhere
     * it is printed as a number.
     */
    static class MethodInfo{
        String methodName;
        String className;
        String signature;
        int depth;
        long startTime;
        long cpuTime;
        StackTraceElement[] stackTrace;
    }
    static class ServiceInfo{
        String serviceName;
        String action;
        String actionName;
        String connectionName;
        String state;
        int flags;
        long cpuTime;
        long startTime;
    }
    static class BroadCastInfo{
        String action;
        String receiverName;
        String filterActions;
        int isRegister;
        int flags;
    }

    ArrayList<BroadCastInfo> broadcastInfos;
    ArrayList<ServiceInfo> serviceInfos;
    ArrayList<MethodInfo> methodInfos;
    ArrayList<ActivityLifeInfo> activityLifeInfos;

    /**
     * Indexed by MethodInfo.depth when the methodsD table is rendered, so depth there must be 0 to
     * 6.
     */
    String[] activityCallbackNames = new String[]{
            "onActivityIdle",
            "onActivityCreate",
            "onActivityStarted",
            "onActivityResume",
            "onActivityPaused",
            "onActivityStoped",
            "onActivityDestroyed"
    };


    /**
     * For each pid, writeReport subtracts the value in threadStartTimes from the value in
     * runningAppPids to get that process's CPU share. pidProcessNames supplies the name shown in
     * that table.
     */
    SparseArray<Long> threadStartTimes;
    SparseArray<Long> runningAppPids;
    SparseArray<String> pidProcessNames;

    long lastGcTime;
    long endSysCpuTime;
    long lastAllocTime;
    long endPidCpuTime;
    SparseArray<String> recycledAppNames;
    SparseArray<String> recycledServiceNames;
    HashMap<String, String> threadStackByName;

    /**
     * One placeholder found in a template. key is the bracketed name and [start, end) is its
     * character range, the form StringBuilder.replace expects.
     */
    public static class TemplateKey{
        String key;
        int start;
        int end;
    }

    long baseMobileTx;
    long baseTotalTx;
    long baseTotalRx;
    long lastRunTime;

    String lastActivityName;
    String lastActivityTag;
    String[] versionPair = new String[2];

    String bootCpuLabels;
    String bootSysCpuData;
    String bootAppCpuData;

    long pidCpuTime = 0;
    volatile int writeState = 0;
    /**
     * Matches the header line of a thread in a thread dump, such as "main" prio=5 tid=1 Native.
     * Group 1 captures the quoted name, made of word characters, '#', '$', '.' and spaces, and
     * group 2 captures the tid digits. A name with any other character, such as '-' or ':', does
     * not match.
     */
    Pattern threadLinePattern = Pattern.compile("\"([\\w#$. ]*)\" prio=\\d+ tid=(\\d+) \\w*");
    /**
     * Weak keys let tracked components be collected. Anything still here when writeReport runs
     * with the fragment check on becomes a leak candidate.
     */
    WeakHashMap<Object, Boolean> liveComponents = new WeakHashMap<>(64);
    HashMap<String, Integer> threadNameCounts = new HashMap<>(216);
    HashMap<String, ThreadInfo> threadInfoMap = new HashMap<>(512);
    ArrayList<ThreadInfo> threadInfos = new ArrayList<>(500);
    ArrayList<ThreadStackTraceTime> stackTraceTimes = new ArrayList<>(30);

    StringBuilder nativeHeapTotal;
    StringBuilder nativeHeapAlloc;
    StringBuilder gcCount;
    StringBuilder gcTimeData;

    LinkedHashMap<String, ThreadPoolInfo> threadPoolInfos;
    ArrayList<NewThreadInfo> newThreadInfos;
    ArrayList<NewThreadInfo> newThreadTerminated;
    ConcurrentHashMap<String, NewThreadInfo> runnableInfos;
    ConcurrentHashMap<String, NewThreadInfo> threadInfoByName;
    ConcurrentHashMap<String, NewThreadInfo> threadInfoByKey;
    ArrayList<NewThreadInfo> loadLibraryList;
    ArrayList<NewThreadInfo> newThreadInfos2;
    ArrayList<MethodInfo> methodsA;
    ArrayList<MethodInfo> methodsB;
    ArrayList<MethodInfo> methodsC;
    ArrayList<MethodInfo> methodsD;
    ArrayList<MethodInfo> methodsE;

    /**
     * Keeps a process and its memory info in one object, so sorting by PSS moves them together.
     */
    static class MemoryRunningApp{
        ActivityManager.RunningAppProcessInfo processInfo;
        Debug.MemoryInfo memoryInfo;
    }


    /**
     * One row of the per-process CPU table. A cpuTicks of -1 marks a process present at the start
     * and gone at the end; its cpuPercent stays 0.
     */
    static class PinCpuTime
    {
        int pid;
        String processName;
        long cpuTicks;
        float cpuPercent;
    }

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
     * The drag and fps tables give these fields their own meanings, so the names do not describe
     * every use. Every counter except count is a short. The += folds in writeReport narrow their
     * int sums silently, so a total above 32767 wraps to a negative number.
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
    }

    /**
     * The executor is held through a WeakReference so the report never keeps a pool alive. A
     * cleared reference shows the row in gray with zero live counts. activityCount2 is the divisor
     * for the averaged columns.
     */
    static class ThreadPoolInfo {
        String poolName;
        int corePoolSize;
        int maxPoolSize;
        long keepAlive;
        WeakReference<ThreadPoolExecutor> executorRef;
        String creatorStack;
        String rejectPolicy;
        int activeCount;
        String creatorName;
        String queueType;
        int activityCount2;
        int completedCount;
        int completedCount2;
        int poolSize;
        StringBuilder detailBuilder;
    }

    static class NewThreadInfo {
        String threadName;
        String className;
        String creatorName;
        String className2;
        long createTime;
        String creatorName2;
        int priority;
        int sortKey;
        int state;
        int count;
        HashMap<String, String> extras;
    }

    /**
     * Builds every report table, writes the HTML pages and zips the trace files. Does nothing when
     * activityInfos is null.
     */
    @SuppressLint("NewApi")
    void writeReport()
    {
        if (activityInfos != null)
        {
            // pidCpuTime is normally set by collectFinalStats. A zero here means that has not run,
            // so the current tracker totals are used instead. It is the divisor of the boot-thread
            // shares below, where a zero skips every row.
            if (pidCpuTime == 0)
                pidCpuTime = monitor.cpuTracker.appJiffies + monitor.cpuTracker.appIowaitJiffies;
            try
            {
                // Asks for the clock ticks per second through the hidden libcore Os.sysconf,
                // because the CPU times in this report are counted in ticks. This is done on API
                // 23 and later while no value is set yet. Otherwise 10 ms per tick is used.
                if (OnLineMonitor.sdkVersion >= 23 && scaleFactor == 0)
                {
                    Class c1 = Class.forName("libcore.io.Libcore");
                    Class c2 = Class.forName("libcore.io.Os");
                    Field c1_os = c1.getDeclaredField("os");
                    c1_os.setAccessible(true);

                    Object c1_os_obj = c1_os.get(c1);
                    Method c2_obj = c2.getMethod("sysconf", int.class);
                    c2_obj.setAccessible(true);

                    long clock = (Long)c2_obj.invoke(c1_os_obj, OsConstants._SC_CLK_TCK);
                    // Integer division: 100 ticks per second gives 10 ms per tick, and 300 gives 3
                    // (3.33 truncated). A clock rate above 1000 would give 0.
                    scaleFactor = (int)(1000/clock);
                }
                else
                {
                    scaleFactor = 10;
                }
            } catch (Exception e) {
                // Any reflection failure falls back to 10 ms per tick.
                e.printStackTrace();
                scaleFactor = 10;
            }

            if (cpuEnabled)
                collectStackTraces();

            refreshThreadStats();
            fillDeviceInfo();

            ArrayList<Object> fragmentLeakInfo = null;
            // Leak candidates. Live keys of liveComponents go in first. Later steps add more, each
            // only when enableFragmentCheck is set and one bit of lastSampleTime is set: 1 for
            // registered and local broadcast receivers, 2 for component callbacks, 4 for
            // non-daemon threads, 8 for activity lifecycle callbacks, 16 for worker threads and 32
            // for async tasks. Where the class is checked, objects whose class name contains
            // "onlinemonitor" are left out. The list holds strong references, so candidates stay
            // reachable until the report is finished.
            if (enableFragmentCheck)
            {
                fragmentLeakInfo = new ArrayList<>(200);
                Iterator<Object> iterator = liveComponents.keySet().iterator();
                while (iterator.hasNext())
                {
                    Object o = iterator.next();
                    // A WeakHashMap iterator yields only keys that are still reachable. This check
                    // drops a null key.
                    if (o != null)
                        fragmentLeakInfo.add(o);
                }
            }
            else
                fragmentLeakInfo = null;


            // htmlBuilder is shared by all sections. Each section must start with setLength(0) and
            // store substring(0) before the next section starts, or one table's rows would spill
            // into the next key.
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
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.threadStartCount).append(" / ").append(activityRuntimeInfo.threadEndCount).append(" / ").append(activityRuntimeInfo.threadMaxCount).append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.viewDepth).append(" / ").append(activityRuntimeInfo.viewCount).append(" / ").append(activityRuntimeInfo.maxViewDepth).append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.javaHeapStart).append(" / ").append(activityRuntimeInfo.javaHeapEnd).append(" / ").append(activityRuntimeInfo.javaHeapMax).append("</td>")
                        .append("<td class=\"TableBody2\">");

                // Element ids combine a per-table prefix with the row index, so controlDisplay in
                // the template toggles the right hidden block. The prefix in the id and in the
                // onClick call must stay identical, and unique across the page.
                htmlBuilder.append("<Div id=\"lifecycle").append(i).append("\" style=\"display:none;\">");
                // lifecycleTimes is read at indexes 0 to 4 as Create, Resume, Pause, Stop and
                // Destroy, so it needs at least five entries.
                htmlBuilder.append("Create:").append(String.valueOf(activityRuntimeInfo.lifecycleTimes[0])).append("<br>");
                htmlBuilder.append("Resume:").append(String.valueOf(activityRuntimeInfo.lifecycleTimes[1])).append("<br>");
                htmlBuilder.append("Pause:").append(String.valueOf(activityRuntimeInfo.lifecycleTimes[2])).append("<br>");
                htmlBuilder.append("Stop:").append(String.valueOf(activityRuntimeInfo.lifecycleTimes[3])).append("<br>");
                htmlBuilder.append("Destroy:").append(String.valueOf(activityRuntimeInfo.lifecycleTimes[4]));
                htmlBuilder.append("</DIV>");

                htmlBuilder.append("<DIV onClick='controlDisplay(\"lifecycle").append(i).append("\")'>").append("查看").append("</DIV>");
                htmlBuilder.append("</td>");

                // Ticks times scaleFactor gives milliseconds. For example, 7 io-wait ticks at 10
                // ms per tick print as 70 ms.
                htmlBuilder.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.cpuJiffies).append(" / ").append(activityRuntimeInfo.cpuSysJiffies).append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.cpuPercentMin).append(" - ").append(activityRuntimeInfo.cpuPercentMax).append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.cpuPercentAvg).append("%</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.memoryStart).append(" - ").append(activityRuntimeInfo.memoryEnd).append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.nativeHeapStart).append(" - ").append(activityRuntimeInfo.nativeHeapEnd).append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.gcCount).append(" / ").append(activityRuntimeInfo.gcTotalCount).append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.ioWaitCount).append(" 次,").append(activityRuntimeInfo.ioWaitTicks*scaleFactor)
                                                            .append(" ms<br>").append("打开文件数: ").append(activityRuntimeInfo.openFileCount).append("</td>");

                htmlBuilder.append("<td class=\"TableBody2\">");
                // Values from 1024 up are shown in M by integer division, so 1536 prints as "1 M".
                // Smaller values print in K.
                if (activityRuntimeInfo.memoryUsed >= 1024)
                    htmlBuilder.append(activityRuntimeInfo.memoryUsed/1024).append(' ').append('M');
                else
                    htmlBuilder.append(activityRuntimeInfo.memoryUsed).append(' ').append('K');
                if (activityRuntimeInfo.memoryPeak >= 1024)
                    htmlBuilder.append(" / ").append(activityRuntimeInfo.memoryPeak/1024).append(' ').append('M');
                else
                    htmlBuilder.append(" / ").append(activityRuntimeInfo.memoryPeak).append(' ').append('K');
                htmlBuilder.append("</td>");

                // Math.round(v * 100) / 100 keeps two decimals of the score ratio. For example,
                // 0.8567 becomes 0.86.
                htmlBuilder.append("<td class=\"TableBody2\">").append(activityRuntimeInfo.loadedClassCount).append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.bitmapCount).append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.score).append(" / ").append(Math.round(activityRuntimeInfo.totalScore/monitor.scoreBase*100.0F)/100.0F).append("</td>")
                        .append("</tr>");
            }
            // substring(0) copies the text out, so the setLength(0) that follows cannot change the
            // stored value.
            templateValues.put("[activity]", htmlBuilder.substring(0));
            htmlBuilder.setLength(0);

            // One entry per activity name, in order of first appearance in activityInfos, and that
            // becomes the order of the "[avgsm]" rows. Visits to the same activity are summed into
            // one entry.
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

                // First-open visits count in frontCount and sum into avgMajor and avgCount. Other
                // visits count in avgMinor and sum into avgTotal and avgFlags.
                if (activityRuntimeInfo.firstOpen == true) {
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

                if (activityRuntimeInfo.loadDetail == null)
                    htmlBuilder.append(activityRuntimeInfo.loadTime).append(" ms");
                else
                    htmlBuilder.append("<font color=red><a href='#' title='").append(activityRuntimeInfo.loadDetail).append("'>").append(activityRuntimeInfo.loadTime).append(" ms</a><font>");

                htmlBuilder.append("</td>")
                        .append("<td class=\"TableBody2\">");

                // The cell shows the display score when there is one. Without a score, a visit
                // that loaded and stayed over 6000 ms is marked as main thread busy. Otherwise the
                // open count is shown, and a stay under 2000 ms is marked as too short.
                if (activityRuntimeInfo.displayScore > 0)
                    htmlBuilder.append(activityRuntimeInfo.displayScore);
                else if (activityRuntimeInfo.loadTime > 0 && activityRuntimeInfo.stayTime > 6000)
                {
                    htmlBuilder.append(activityRuntimeInfo.openCount).append(" 次");
                    htmlBuilder.append("<br><font color=red>主线程忙</font>");
                }
                else
                {
                    htmlBuilder.append(activityRuntimeInfo.openCount).append(" 次");
                    if (activityRuntimeInfo.stayTime < 2000)
                        htmlBuilder.append(" <br><font color=red>停留太短</font>");
                }

                htmlBuilder.append("</td>")
                        .append("<td class=\"TableBody2\">");
                // Stays over 60000 ms are shown in minutes rounded to two decimals, so 90500 ms
                // prints 1.51分. Exactly 60000 ms and below go to seconds.
                if (activityRuntimeInfo.stayTime > 60000) {
                    float c = Math.round((activityRuntimeInfo.stayTime) / 60000f * 100) / 100f;
                    htmlBuilder.append(c).append('分');
                }
                else
                {
                    float c = Math.round((activityRuntimeInfo.stayTime) / 1000f * 100) / 100f;
                    // The seconds value is printed unrounded, so 2345 ms prints 2.345秒.
                    htmlBuilder.append(activityRuntimeInfo.stayTime / 1000f).append('秒');
                }
                htmlBuilder.append("</td>");

                htmlBuilder.append("<td class=\"TableBody2\">");
                if (activityRuntimeInfo.firstOpen == true)
                    htmlBuilder.append('是');
                else
                    htmlBuilder.append("<font color=gray>否</font>");
                htmlBuilder.append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.layoutCount).append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.measureCount).append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.drawCount).append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.jankFrames).append('/').append(activityRuntimeInfo.totalFrames).append("</td>")
                        .append("<td class=\"TableBody2\">").append(activityRuntimeInfo.maxJankTime).append("</td>");

                // Collects the distinct labels for the per-label lines. It is cleared and reused
                // for the fps cell of the same row.
                HashSet<String> statKeys = new HashSet<>();

                if (activityRuntimeInfo.dragStats != null)
                {
                    int numEvent = activityRuntimeInfo.dragStats.size();
                    statKeys.clear();
                    if (numEvent > 0)
                    {
                        // Drag totals across all events: the sums of minUsage, failCount,
                        // avgUsage, avgCostMs and maxCostMs, and the largest minCostMs.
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
                        // Integer percentage of events that did not fail. For example, 40 events
                        // with 6 failures print 85.
                        htmlBuilder.append("<b><font color=red>").append((cnt1_t - cnt1_f) * 100 / cnt1_t).append("</font></b> : ");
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
                        // Integer ratio of irq to idle ticks per thousand, capped at 60. Sums of 5
                        // and 100 give 50, while 9 and 100 give 90, which is shown as 60.
                        int cnt2_x = cnt2_t * 1000 / cnt2_m;
                        if (cnt2_x > 60) cnt2_x = 60;
                        htmlBuilder.append("</ul></DIV>");
                        htmlBuilder.append("<DIV  onClick='controlDisplay(\"smevent").append(i).append("\")'>");
                        htmlBuilder.append("<b><font color=red>").append(cnt2_x).append("</font></b> : ");
                        htmlBuilder.append(cnt2_m).append("ms / ").append(cnt2_t).append(" / ").append( cnt2_e).append(" / ")
                                    .append(cnt2).append("ms / ").append(cnt2_a).append("ms").append("<br>");
                        // Per-label lines appear only when the events carry more than one distinct
                        // label. HashSet iteration order is not defined, so the order of these
                        // lines is not fixed.
                        if (statKeys.size() > 1)
                        {
                            // the per-label sums carry over from one label to the next
                            int cnt3_m = 0, cnt3_t = 0, cnt3_s = 0, cnt3_a = 0, cnt3 = 0;
                            for (String key : statKeys)
                            {
                                for (int j=0; j<numEvent; j++)
                                {
                                    SmStat smStat = activityRuntimeInfo.dragStats.get(j);
                                    // Events with a null label count in the totals above but in no
                                    // per-label line.
                                    if (smStat.label != null && smStat.label.equals(key) )
                                    {
                                        cnt3_m += smStat.idleTicks;
                                        cnt3_t += smStat.irqTicks;
                                        cnt3_s += smStat.softIrqTicks;
                                        cnt3_a = Math.max(cnt2_a, smStat.stealTicks);
                                        cnt3 += smStat.guestTicks;
                                    }
                                }
                                // A label's line is printed only when its idle sum, which the
                                // ratio divides by, is positive and its irq sum is positive.
                                if (cnt3_m > 0)
                                {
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

                        // The row's drag totals are folded into this activity's merged entry, on
                        // the first-open side or the repeat side.
                        SmStat smStat;
                        if (activityRuntimeInfo.firstOpen == true)
                            smStat = mergeStatInfo.frontDetailStat;
                        else
                            smStat = mergeStatInfo.backDetailStat;

                        smStat.failCount += cnt1_f;
                        smStat.minUsage += cnt1_t;
                        smStat.softIrqTicks += cnt2_e;
                        smStat.maxCostMs += cnt1_s;
                        smStat.avgCostMs += cnt1_a;
                        smStat.minCostMs += Math.max(cnt1_m, smStat.minCostMs);
                        smStat.stealTicks += Math.max(cnt2_a, smStat.stealTicks);
                        smStat.irqTicks += cnt2_t;
                        smStat.idleTicks += cnt2_m;
                        smStat.guestTicks = (short)cnt2;
                    }
                    else
                    {
                        htmlBuilder.append("<td class=\"TableBody2\">").append(' ').append("</td>");
                        htmlBuilder.append("<td class=\"TableBody2\">").append(' ').append("</td>");
                    }
                }
                statKeys.clear();

                // The fps cell uses the same layout as the drag cells, with the fps events' own
                // field meanings. This cell also closes the table row.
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

                        // Same capped ratio as the drag cell: irq sum times 1000 over idle sum, at
                        // most 60.
                        int cnt2_x = cnt2_t*1000/cnt2_m;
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
                            // A label with no idle ticks prints nothing, but its guest time still
                            // carries over to the next label.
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
                        // Fps totals go into frontStat or backStat of the merged entry. The drag
                        // totals are kept separately in the detail stats.
                        SmStat smStat;
                        if (activityRuntimeInfo.firstOpen == true)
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

            templateValues.put("[sm]", htmlBuilder.substring(0));
            htmlBuilder.setLength(0);

            // Each activity gets up to two rows, first-open then repeat, in the order of
            // mergeStat.
            Iterator<Map.Entry<String, AvgSmStat>> it = mergeStat.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, AvgSmStat> entry = it.next();

                if (entry == null) continue;
                String c = entry.getKey();
                AvgSmStat smStat = entry.getValue();
                if (c == null || smStat == null) continue;

                if (smStat.frontCount > 0)
                    appendStatRow(htmlBuilder, true, c, smStat);
                if (smStat.avgMinor > 0)
                    appendStatRow(htmlBuilder, false, c, smStat);
            }

            templateValues.put("[avgsm]", htmlBuilder.substring(0));

            // Thread start and end times below are shown relative to this app start time. endTime
            // marks the end of launch.
            long startTime = OnLineMonitorApp.appStartTime;
            long endTime = monitor.launchTime + monitor.launchDuration;

            htmlBuilder.setLength(0);
            //Startup
            htmlBuilder.append("<tr>")
                    .append("<td class=\"TableBody2\">").append(1).append("</td>")
                    .append("<td class=\"TableBody2\">").append("是").append("</td>")
                    .append("<td class=\"TableBody2\">").append("Main").append("</td>")
                    .append("<td class=\"TableBody2\">").append(1).append("</td>")
                    .append("<td class=\"TableBody2\">").append(failCount).append("</td>")
                    .append("<td class=\"TableBody2\">").append(maxCpuIndex);
                // maxCpuIndex above zero is reported as a lowered nice priority of the main
                // thread. maxTraceFiles below its start value of 5 is reported as a lowered Java
                // priority, and that value is printed.
                if (maxCpuIndex >0)
                    htmlBuilder.append(" <font color=red>警告：主线程Nice优先级被降低</font>");
                if (maxTraceFiles < 5)
                    htmlBuilder.append(" <font color=red>警告：主线程Java优先级被降低为</font>").append(maxTraceFiles);
                // The run time is converted from nanoseconds to milliseconds by dividing by
                // 1000000, so a gap of 1,500,000,000 ns prints 1500 ms.
                htmlBuilder.append("</td>")
                    .append("<td class=\"TableBody2\">").append(0).append(" ms").append("</td>")
                    .append("<td class=\"TableBody2\">").append(endTime-startTime).append("</td>")
                    .append("<td class=\"TableBody2\">").append((lastRunTime-OnLineMonitorApp.appStartNanoTime)/1000000).append(" ms").append("</td>")
                    .append("<td class=\"TableBody2\">").append(0).append("</td>")
                    .append("<td class=\"TableBody2\">").append(0).append("</td>")
                    .append("<td class=\"TableBody2\">").append("").append("</td>");
            // A throwaway ThreadInfo that readSchedStats fills with scheduling figures for the
            // startup row. failCount is also compared with ThreadInfo.pid below to pick the main
            // process's threads, so here it is used as a process id.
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

            // The first sampleCount threads are marked as sampled.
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

            int index = 0;
            for (int i = 0; i < threadInfos.size(); i++) {
                ThreadInfo threadInfo = threadInfos.get(i);
                // Lists only threads whose pid equals failCount, numbered from 1 by index. The
                // sampled mark still uses the position i in threadInfos.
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
            // Threads whose endTime lies before the sample start are shown with stateIndex 0. The
            // change is written into the shared ThreadInfo, so later tables see it too.
            long minCpuTime = monitor.cpuTracker.sampleStartTime;
            Set<Map.Entry<String, ThreadInfo>> entries = threadInfoMap.entrySet();
            ThreadInfo[] threadInfoArrTop = new ThreadInfo[threadInfoMap.size()];
            int statsCnt = 0;

            Iterator<Map.Entry<String, ThreadInfo>> it1 = entries.iterator();
            while (it1.hasNext()) {
                Map.Entry<String, ThreadInfo> entry = it1.next();

                if (entry == null) continue;
                String c = entry.getKey();
                ThreadInfo threadinfo = entry.getValue();

                // recycledAppNames is keyed by tid and renames the thread in place. This happens
                // before the filter below, so even skipped entries are renamed.
                if (recycledAppNames != null && threadinfo != null) {
                    String appName = recycledAppNames.get(threadinfo.tid);
                    if (appName != null)
                        threadinfo.name = appName;
                }
                // Only threads started by the end of launch count as boot threads. A zero
                // pidCpuTime skips every row instead of dividing by zero.
                if (c == null || threadinfo == null || threadinfo.startTime > endTime || pidCpuTime == 0)
                    continue;

                // Boot ticks as a share of the process total. For example, 30 of 600 ticks gives
                // 5.0.
                threadinfo.cpuPercent = threadinfo.bootTicks * 100f / pidCpuTime;
                threadInfoArrTop[statsCnt] = threadinfo;
                statsCnt++;
            }

            // Exchange sort by cpuPercent, highest first, using n(n-1)/2 comparisons.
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
                // The command text is looked up by tid when tid is 1 and by pid otherwise, then by
                // thread name in threadStackByName.
                String threadCmd = recycledServiceNames.get(threadInfo.tid==1 ? threadInfo.tid: threadInfo.pid);
                if (threadCmd == null && threadStackByName != null)
                    threadCmd = threadStackByName.get(threadInfo.name);
                if (threadCmd != null && threadCmd.length() > 0)
                {
                    htmlBuilder.append("<Div id=\"threadstart").append(i).append("\" style=\"display:none;\">").append(threadCmd).append("</DIV><br>");
                    htmlBuilder.append("<DIV onClick='controlDisplay(\"threadstart").append(i).append("\")'><b><font color=red>点击查看</font></b></DIV>");
                }

                htmlBuilder.append("</td>");

                htmlBuilder.append("</tr>");
            }
            templateValues.put("[bootthread]", htmlBuilder.substring(0));

            int statsCnt2 = 0;
            htmlBuilder.setLength(0);

            // A zero total becomes 1 so the division below cannot fail. Each share then equals the
            // raw ticks times 100.
            long all_cpuTime = monitor.cpuTracker.appJiffies + monitor.cpuTracker.appIowaitJiffies;
            if (all_cpuTime == 0)
                all_cpuTime = 1;

            // cpuPercent is overwritten here with each thread's share of all process CPU time. The
            // boot table above has already been rendered from the old value, so this loop must
            // stay after it.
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

                // For example, 12 user plus 8 system ticks out of 400 gives 5.0.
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

                // Only threads with background ticks appear in "[bgthread]".
                if (c == null || threadInfo == null || threadInfo.backgroundTicks == 0)
                    continue;

                if (threadInfo.endTime < minCpuTime)
                    threadInfo.stateIndex = 0;

                // The background share uses float division, so a zero user-plus-system total shows
                // Infinity instead of throwing.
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
                    // Ids use count, which starts at 1, rather than a loop index.
                    htmlBuilder.append("<Div id=\"threadbg").append(count).append("\" style=\"display:none;\">").append(stackTrace).append("</DIV><br>");
                    htmlBuilder.append("<DIV onClick='controlDisplay(\"threadbg").append(count).append("\")'><b><font color=red>点击查看</font></b></DIV>");
                }
                htmlBuilder.append("</td>");
                htmlBuilder.append("</tr>");
                count++;
            }
            templateValues.put("[bgthread]", htmlBuilder.substring(0));

            // The process, service and per-process CPU tables are built only when method tracing
            // is on.
            if (enableMethodTrace)
            {
                htmlBuilder.setLength(0);
                //ServiceTrace -------------------
                String myPkg = this.monitor.context.getPackageName();
                // "activity" is the value of Context.ACTIVITY_SERVICE.
                ActivityManager am = (ActivityManager)this.monitor.context.getSystemService("activity");
                if (am != null)
                {
                    // At most 200 running services are returned.
                    List serviceRunnings = am.getRunningServices(200);
                    int numServices = serviceRunnings == null ? 0 : serviceRunnings.size();
                    List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
                    if (appProcesses != null)
                    {
                        int numProcess = appProcesses.size();
                        int[] pids = new int[numProcess];
                        for (int i = 0;i < numProcess;i++)
                            pids[i] = (appProcesses.get(i)).pid;
                        // The returned array is in the same order as pids, which lets the loop
                        // below pair each process with its memory info by index.
                        Debug.MemoryInfo[] memInfos = am.getProcessMemoryInfo(pids);

                        MemoryRunningApp[] infos2 = new MemoryRunningApp[numProcess];
                        for (int i=0;i<numProcess;i++)
                        {
                            infos2[i] = new MemoryRunningApp();
                            infos2[i].memoryInfo = memInfos[i];
                            infos2[i].processInfo = appProcesses.get(i);
                        }
                        // Sorted by total PSS, largest first. Only the first 30 are listed.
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
                            for (int i=0; i<numProcess && i<30; i++)
                            {
                                MemoryRunningApp memRunApp = infos2[i];
                                ActivityManager.RunningAppProcessInfo processInfo = memRunApp.processInfo;
                                Debug.MemoryInfo memoryInfo = memRunApp.memoryInfo;
                                htmlBuilder.append("<tr>")
                                        .append("<td class=\"TableBody2\">").append(i+1).append("</td>")
                                        .append("<td class=\"TableBody2\">");
                                // Any process whose name contains the package name is shown in
                                // red, which includes sub-processes named package:suffix.
                                if (processInfo.processName.contains(myPkg))
                                    htmlBuilder.append("<font color=red>").append(processInfo.processName).append("</font>");
                                else
                                    htmlBuilder.append(processInfo.processName);
                                // PSS figures are in KB, and dividing by 1024 gives whole MB, so
                                // 51300 shows as 50.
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
                                    // A service is listed under a process only when its process
                                    // name contains the process's name and the pids match.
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

                    // Written whenever the activity manager is available. The value is empty when
                    // no process list came back.
                    templateValues.put("[bgapp]", htmlBuilder.substring(0));
                    htmlBuilder.setLength(0);

                    // Pids present at the end but missing from threadStartTimes get a start value
                    // of 0. A process that appeared during boot therefore shows its whole CPU
                    // time.
                    if (enableServiceTrace && runningAppPids != null && threadStartTimes != null)
                    {
                        for (int j=0;j<runningAppPids.size();j++)
                        {
                            int pid = runningAppPids.keyAt(j);
                            if (threadStartTimes.get(pid) == null)
                                threadStartTimes.put(pid, 0L);
                        }

                        // cpuCost2 is the total CPU time between the two tracker readings and is
                        // the denominator of every process share. With no positive difference the
                        // table is not built. endValue feeds "[bootsyscpu]".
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

                                // Processes whose value did not change are left out.
                                if (startTicks != null && startTicks.equals(endTime2))
                                    continue;
                                PinCpuTime pinCpuTime2 = new PinCpuTime();
                                pinCpuTime2.pid = pid;
                                pinCpuTime2.processName = pidProcessNames.get(pid);

                                // A process seen at the start but missing at the end gets -1,
                                // which the table prints as reclaimed. Its share stays 0, so it
                                // sorts among the idle processes.
                                if (startTicks != null && endTime2 == null)
                                {
                                    pinCpuTime2.cpuTicks = -1L;
                                }
                                else if (endTime2 != null)
                                {
                                    // For example, 50 ticks out of a 1000-tick total gives 5.0 %.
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
                                // Integer percentage. For example, endValue 300 over cpuCost2 1000
                                // gives 30.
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

            collectSharedPreferences();


            htmlBuilder.setLength(0);
            // The stackTrace buffer is reused for each row and reset at the end of the row. Each
            // entry needs at least one frame, because frame 0 supplies the method column.
            if (stackTraceTimes.size() > 0)
            {
                StringBuffer stackTrace = new StringBuffer(1024);
                for (int i=0;i<stackTraceTimes.size();i++)
                {
                    ThreadStackTraceTime stackTrace2 = stackTraceTimes.get(i);
                    for (int j=0;j<stackTrace2.stackTrace.length;j++)
                        stackTrace.append(stackTrace2.stackTrace[j].toString()).append("<br>");

                    // CPU time is converted from nanoseconds to milliseconds as a float, so
                    // 2,500,000 ns prints 2.5 ms.
                    htmlBuilder.append("<tr>")
                            .append("<td class=\"TableBody2\">").append(i+1).append("</td>")
                            .append("<td class=\"TableBody2\">").append(stackTrace2.name).append("</td>")
                            .append("<td class=\"TableBody2\">").append(stackTrace2.costTime).append(" ms").append("</td>")
                            .append("<td class=\"TableBody2\">").append(stackTrace2.cpuTimeNanos/1000000f).append(" ms").append("</td>")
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
                // With dumpEnabled set, these four lists are replaced by new empty ones. The
                // broadcast, service, method and lifecycle tables below then hold nothing recorded
                // before this point.
                if (dumpEnabled)
                {
                    broadcastInfos = new ArrayList<BroadCastInfo>(100);
                    serviceInfos = new ArrayList<ServiceInfo>(100);
                    methodInfos = new ArrayList<MethodInfo>(100);
                    activityLifeInfos = new ArrayList<>(100);
                }

                // Reads LoadedApk.mReceivers through reflection: a map from each Context to that
                // context's registered receivers. Any failure leaves "[leakbroadcast]" at its
                // earlier value.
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
                        // Only receivers registered through the monitor's context are listed.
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
                                    // Bit 1 of lastSampleTime makes registered receivers leak
                                    // candidates.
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
                // LocalBroadcastManager keeps its receivers in the private HashMap mReceivers,
                // read here by reflection. Each value is cast to a list of IntentFilter to fill
                // the action column.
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

                            // The same bit 1 as for the global receivers.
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
                // Application.mComponentCallbacks holds every callback passed to
                // registerComponentCallbacks. Bit 2 of lastSampleTime makes them leak candidates.
                Field mCallbacks = Application.class.getDeclaredField("mComponentCallbacks");
                mCallbacks.setAccessible(true);
                ArrayList<ComponentCallbacks> list = (ArrayList<ComponentCallbacks>)mCallbacks.get(OnLineMonitorApp.application);
                if (list != null)
                {
                    for (int z=0;z<list.size();z++)
                    {
                        htmlBuilder.append("<li>");
                        ComponentCallbacks cb=  list.get(z);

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

                // sSharedPrefs is static, so Field.get ignores the object passed. It is read by
                // package name, giving entries keyed by mPath, and each entry's mMap holds its
                // loaded values.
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
                                        // Counts characters of String values only. Values of other
                                        // types are counted in mMap1_size alone.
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
                    // An isRegister of 1 is shown as registerReceiver; any other value is shown as
                    // unregisterReceiver.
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
						// The first five frames are skipped, and frames from Proxy.invoke or from
						// onlinemonitor classes are dropped.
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

                                // activityCount2 divides the two averaged columns below, so it is
                                // raised to 1 when zero. The division is integer, so 45 over 4
                                // prints 11.
                                if (poolInfo2.activityCount2 == 0)
                                    poolInfo2.activityCount2 = 1;

                                // A collected executor leaves the live counts at 0 and grays the
                                // row.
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
                        // An out-of-range depth throws into the catch, and
                        // "[onlinelifecycletimelist]" keeps its earlier value.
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

            // versionPair[0] is the lifecycle callback list captured by collectFinalStats and
            // versionPair[1] is the current one; the two are shown side by side. This call can add
            // leak candidates, so it has to come before the leak check below. If collectFinalStats
            // has not run, "[lifecycle1]" comes out empty.
            versionPair[1] = collectLifecycleCallbacks(fragmentLeakInfo);
            templateValues.put("[lifecycle1]", versionPair[0]);
            templateValues.put("[lifecycle2]", versionPair[1]);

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

            // One comparator orders the log, throwable and stack-trace lists alike.
            TraceDetailComparators detailComparators = new TraceDetailComparators();

            if (enableLogHook) {
                htmlBuilder.setLength(0);

                try {
                    if (runnableInfos != null && runnableInfos.size() > 0) {
                        int size2 = runnableInfos.size();
                        NewThreadInfo[] infos2 = new NewThreadInfo[size2];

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
                // Bit 4: every non-daemon thread with an id above 1 becomes a candidate, except
                // monitor classes.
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
                    if (monitor.workerThreads != null)
                    {
                        // size is reused as a loop counter here; its earlier value is not needed
                        // afterwards.
                        for (size=0;size<monitor.workerThreads.size();size++)
                            fragmentLeakInfo.add(monitor.workerThreads.get(size));
                    }
                }
                //AsyncThreadLeakDetection
                if (enableFragmentCheck && (lastSampleTime & 32)> 0)
                {
                    if (monitor.asyncTasks != null)
                    {
                        for (size=0;size<monitor.asyncTasks.size();size++)
                            fragmentLeakInfo.add(monitor.asyncTasks.get(size));
                    }
                }
                //MemoryLeakDetection
                try {
                    // && binds tighter than ||. So this summary branch runs when neither the
                    // fragment check nor debugEnabled3 is on, or at any time while less than
                    // leakCheckDelay has passed since the monitor started. The detector below runs
                    // only after that delay.
                    if (!enableFragmentCheck && !debugEnabled3 || System.currentTimeMillis() - monitor.monitorStartTime < OnLineMonitorApp.leakCheckDelay)
                    {
                        int size2 = fragmentLeakInfo.size();
                        if (size2 > 0)
                        {
                            // The delay is shown in minutes, so 180000 ms prints 3.0. The message
                            // says the detailed leak data will be in a report after that time.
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
                        // Runs once the delay has passed. It searches the candidates, and with
                        // debugEnabled3 it also lists static variables.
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
                                    // The listener, if one is set, hears about every leak found,
                                    // before its HTML row is written.
                                    if (monitor.leakListener != null) {
                                        monitor.leakListener.onLeakFound(leakItem.name, leakItem.size, leakItem.trace);
                                    }
                                    // Size is printed in k with two decimals, so 3584 prints
                                    // (3.50k).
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

                            // The LinkedHashSet removes duplicates, as judged by StaticOwner's
                            // equals and hashCode, and keeps the order of first occurrence.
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
                                    if (staticVariable.singleton == true)
                                        sumSingleTotal++;
                                }
                                htmlBuilder.append("</ul>").append("</td>");

                                htmlBuilder.append("</tr>");
                            }

                            // The totals row takes the next index after the last owner.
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
                // lastActivityName, lastActivityTag and memoryTemplatePath are passed as the
                // template locations for the three pages that are always written.
                templateSrc = loadTemplate(lastActivityName);
                if (templateSrc != null)
                    fillTemplate(templateSrc, "/Overview.htm");
                else
                    Log.e("OnLineMonitor", "OverViewTemplateFile=null");

                templateSrc = loadTemplate(lastActivityTag);
                if (templateSrc != null)
                    fillTemplate(templateSrc, "/AllThreadInfo.htm");
                else
                    Log.e("OnLineMonitor", "TheadMemoryTemplateFile=null");

                templateSrc = loadTemplate(memoryTemplatePath);
                if (templateSrc != null)
                    fillTemplate(templateSrc, "/MemoryLeakInfo.htm");
                else
                    Log.e("OnLineMonitor", "MemoryDataTemplateFile=null");

				// The remaining pages are written only for features that are on, each from a
				// template in outputDir.
				if (enableLogHook)
				{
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

                writeCharts();

                Calendar tObj = Calendar.getInstance();
                int day = tObj.get(Calendar.DAY_OF_MONTH);
                int month = tObj.get(Calendar.MONTH)+1;
                int hour = tObj.get(Calendar.HOUR_OF_DAY);
                int minute = tObj.get(Calendar.MINUTE);
                // Calendar.MONTH is zero-based, hence the +1. The name has no year and no seconds,
                // so two reports within the same minute get the same name.
                String zipfile =outputDir + "/OnlineMonitorOut" + "-" + month + "-" + day + "-" + hour + "-" + minute
                                 + ".zip";

                // The trace files are deleted only when zipping succeeds, but the list is cleared
                // either way. After a failed zip the files stay on disk and are no longer tracked.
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
     * Replaces every template key in templateSrc with its value and writes the result to outputDir
     * + fileName, so fileName must start with "/". A key with no value becomes an empty string.
     */
    void fillTemplate(StringBuilder templateSrc, String fileName)
    {
        // Keys are replaced from last to first, so each replacement only shifts text that lies
        // after the keys still waiting. This needs templateKeys ordered by start with no overlaps,
        // and its offsets must belong to this same templateSrc. For example, with keys at 10..17
        // and 40..47, replacing 40..47 first leaves 10..17 where it was.
        for (int z = templateKeys.size() - 1; z >= 0; z--) {
            TemplateKey templateKey = templateKeys.get(z);
            if (templateKey != null) {
                String str = templateKey.key;
                String value = (String) templateValues.get(str);
                if (value == null)
                    value = "";
                templateSrc.replace(templateKey.start, templateKey.end, value);
            }
        }
        writeToFile(templateSrc.toString(), outputDir + fileName);
    }

    /**
     * Lists the registered ActivityLifecycleCallbacks as HTML list items. Returns null when there
     * is no application or when reflection fails, and an empty string when the field is not an
     * ArrayList. When fragmentLeakInfo is given, bit 8 of lastSampleTime adds the callbacks that
     * are not monitor classes as leak candidates.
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
     * Takes the end-of-boot snapshot. This covers the chart strings, the final CPU totals, the
     * per-process CPU times, pidCpuTime, and the lifecycle callback list that writeReport compares
     * against.
     */
    void collectFinalStats()
    {
        try
        {
            // Cuts the last character from each of the three chart builders when copying them out.
            if (cpuEnabled && nativeHeapTotal.length() > 0)
            {
                bootCpuLabels = nativeHeapTotal.substring(0, nativeHeapTotal.length() - 1);
                bootSysCpuData = nativeHeapAlloc.substring(0, nativeHeapAlloc.length() - 1);
                bootAppCpuData = gcCount.substring(0, gcCount.length() - 1);
            }

            // The tracker is refreshed first so the end totals read below are current.
            monitor.cpuTracker.refresh();
            endSysCpuTime = monitor.cpuTracker.totalCpuTime;
            endPidCpuTime = monitor.cpuTracker.systemCpuTime;

            if (enableServiceTrace)
            {
                ActivityManager am = monitor.activityManager;
                if (am != null)
                {
                    List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
                    // Per-process CPU times at the end. writeReport subtracts the matching
                    // threadStartTimes value from each.
                    runningAppPids = getProcessCpuTimes(appProcesses, false);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Set outside the try, so the boot-thread shares have a denominator even if the snapshot
        // above failed.
        pidCpuTime = monitor.cpuTracker.appJiffies + monitor.cpuTracker.appIowaitJiffies;
        // Passing null means no leak candidates are collected during this snapshot.
        versionPair[0] = collectLifecycleCallbacks((ArrayList<Object>)null);
    }
}
