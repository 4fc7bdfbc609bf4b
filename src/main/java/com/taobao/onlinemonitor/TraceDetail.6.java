package com.taobao.onlinemonitor;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Debug;
import android.os.Environment;
import android.os.Process;
import android.util.Log;
import android.util.SparseArray;

import com.pnf.dex2jar3;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Reads template and shared-preference files, proxies system calls to record receiver,
// service and method calls, samples the main thread's stack, and holds the small types they fill.
public final class TraceDetail {
	OnLineMonitor monitor;
    
    private static final String TAG = "OnLineMonitor";
    public static boolean debugEnabled;

    long baseMobileTx;

    static boolean cpuEnabled = false;
    static boolean enableGcTrace = false;
    static boolean threadEnabled = false;
    static boolean verboseEnabled = false;
    static int defaultSampleSize = 20;

    static long lastTraceTime;

    String bootAppCpuData;

    SparseArray<String> pidProcessNames;

    static boolean logEnabled;
    static boolean dumpEnabled;
    static boolean enableFragmentCheck;
    static boolean enableThreadPoolHook;
    static boolean enableServiceTrace;

    //存放输出的html文件
    ArrayList<File> traceFiles = new ArrayList<File>();

    ArrayList<TemplateKey> templateKeys;

    /**
     * Forwards every call to target and records receiver, service, slow-method and
     * activity-lifecycle calls into the outer lists.
     */
    public class DynamicHandler implements InvocationHandler {
        Object target;
        Field connectionDispatcherField;
        Field connectionField;
        Field receiverField;
        Field innerReceiverDispatcherField;
        Object currentThreadInfo;

        public Object createProxy(Object target) {
            dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
            this.target = target;

            try {
                if(dumpEnabled){

                    // The reflected fields are set only when dumping is on. If any lookup fails
                    // the exception is swallowed, so the proxy is still built with some fields
                    // null.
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

            // The proxy implements only the interfaces declared directly on the target's class.
            return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(), this);
        }

        @Override
        public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {

            // Both clocks start before the bookkeeping below, so cost and cpucost include the
            // recording work as well as the forwarded call.
            long startTime = System.currentTimeMillis();
            long startCpu = Debug.threadCpuTimeNanos();
            Object result = null;
            int type = 0;

            try {
                String methodName = method.getName();
                BroadCastInfo broadCastInfo = null;
                ServiceInfo serviceInfo = null;

                // Calls are only recorded when dumping is on and both lists exist. Otherwise the
                // handler just forwards them.
                if(dumpEnabled && serviceInfos != null && broadcastInfos != null){

                    if(methodName.equals("registerReceiver")){

                        registeredReceivers++;
                        broadCastInfo = new BroadCastInfo();
                        broadCastInfo.action = OnLineMonitor.simpleClassName(monitor.currentActivityName);
                        try {

                            // Walks InnerReceiver.mDispatcher (a WeakReference) and then
                            // ReceiverDispatcher.mReceiver to reach the app's receiver class. Any
                            // missing link or reflection failure leaves receiverName null and
                            // falls through to the stack fallback.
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

                        if(broadCastInfo.receiverName == null){
                            StringBuilder stringBuilder = new StringBuilder(200);
                            StringBuilder stringBuilder1 = new StringBuilder(200);
                            StackTraceElement[] stes = Thread.currentThread().getStackTrace();
                            String line;
                            // Starts at index 5 to skip the innermost frames, and drops proxy and
                            // monitor frames, so the stack shown points at the registering caller.
                            for (int i = 5; i < stes.length; i++) {
                                line = stes[i].toString();
                                if(line != null && !line.contains("Proxy.invoke") && !line.contains("onlinemonitor")){
                                    stringBuilder.append(line);
                                    stringBuilder.append("<br>");
                                }

                            }
                            // The id uses broadcastInfos.size() before this entry is added, so the
                            // hidden stack div and its click handler share an id equal to this
                            // entry's index.
                            stringBuilder1.append("<Div id=\"broadcast").append(broadcastInfos.size()).append("\" style=\"display:none;\">").append(stringBuilder).append("</DIV><br>");
                            stringBuilder1.append("<DIV onClick='controlDisplay(\"broadcast").append(broadcastInfos.size()).append("\")'><b><font color=red>获取失败,点击查看堆栈</font></b></DIV>");
                            broadCastInfo.receiverName = stringBuilder1.toString();
                        }
                        broadCastInfo.isRegister = 1;
                        // flags holds the running receiver count after this call. For example,
                        // three registers and one unregister give 2.
                        broadCastInfo.flags = registeredReceivers;

                        // A null filter leaves filterActions as "".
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

                            // For unregister the receiver object is args[0]. The count is
                            // decremented even when its class cannot be resolved.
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
                        // These fields are reused: flags holds the caller's thread priority, state
                        // its thread name, serviceName the current activity, and actionName the
                        // called method.
                        int priority = Process.getThreadPriority(Process.myTid());
                        serviceInfo.flags = priority;
                        serviceInfo.serviceName = OnLineMonitor.simpleClassName(monitor.currentActivityName);
                        serviceInfo.actionName = methodName;
                        serviceInfo.state = threadName;

                        if(args != null){
                            for (int i = 0; i < args.length; i++ ){
                                Object arg = args[i];
                                // When several Intents carry a component, the last one wins.
                                if(arg instanceof Intent && ((Intent)arg).getComponent() != null){
                                    serviceInfo.action = ((Intent)arg).getComponent().getClassName();
                                }
                            }

                            Object obj = null;

                            // The connection object is args[4] for bindService and args[0] for
                            // unbindService. It is unwrapped through ServiceDispatcher to the
                            // app's connection class. If that fails, the inner connection's own
                            // class name is kept. Other service calls get "".
                            if(methodName.equals("bindService")){
                                obj = args[4];
                                serviceInfo.connectionName = args[4].getClass().getName();
                            }

                            if(methodName.equals("unbindService")){
                                //Class LoadedApk.ServiceDispatcher.InnerConnection
                                obj = args[0];
                                serviceInfo.connectionName = args[0].getClass().getName();
                            }

                            if(serviceInfo.connectionName != null){
                                try {
                                    WeakReference weakReference = (WeakReference) connectionDispatcherField.get(obj);
                                    if(weakReference != null ){
                                        Object obj2 = weakReference.get();
                                        if(obj2 != null){
                                            obj2 = connectionField.get(obj2);
                                            if(obj2 != null){
                                                serviceInfo.connectionName = obj2.getClass().getName();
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
                        // Process and task queries are always recorded, whatever their duration.
                        type = 1;
                    }
                }

                result = method.invoke(target, args);

                long cost = System.currentTimeMillis() - startTime;
                long cpucost = Debug.threadCpuTimeNanos() - startCpu;

                //如果serviceInfo不为空，更新cpu和时间
                if(serviceInfo != null){
                    serviceInfo.startTime = cost;
                    serviceInfo.cpuTime = cpucost;
                }

                if(dumpEnabled){

                    // Other calls are recorded only if they took at least sampleIntervalMs wall
                    // time (20 ms by default). The fields are reused: methodName holds the
                    // activity, className the called method, signature the thread name, and depth
                    // the priority.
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
                            // The activity name comes from the lifecycle callback, not from
                            // currentActivityName as in the entries above.
                            activityLifeInfo.activityName = monitor.activityLifecycleCallback.activityName;
                            activityLifeInfo.lifeCycleEvent = methodName;
                            activityLifeInfo.startTime = cost;
                            activityLifeInfo.cpuTime = cpucost;
                            activityLifeInfos.add(activityLifeInfo);
                        }
                    }
                }

                // Each newThread call counts toward the pool currently being traced.
                if(enableThreadPoolHook && methodName.equals("newThread") && currentThreadInfo instanceof ThreadPoolInfo){
                    ((ThreadPoolInfo)currentThreadInfo).activeCount++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    StringBuilder htmlBuilder = null;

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

            char[] bytes = new char[fileSize + 10];

            bufReader.read(bytes);
            bufReader.close();

            stringBuilder = new StringBuilder(bytes.length);

            stringBuilder.append(bytes);

            String key;
            // templateKeys is replaced on every call. Its offsets index into the builder returned
            // here, so they stop matching once that builder is edited.
            templateKeys = new ArrayList<TemplateKey>(100);

            // Matches a bracketed word key plus any run of . > = < around it. Group 1 is the bare
            // key; start and end cover the whole match. In "<td>[cpu]</td>" the key is "[cpu]" and
            // the span is ">[cpu]<". Keys with non-word characters, such as "[a-b]", are not
            // found.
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

    void writeToFile(String html, String filename){
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
        File file = new File(filename);
        // Any existing file is deleted first, so the output replaces it and is not appended.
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
                // This runs in finally, so the file is listed in traceFiles even when writing
                // threw.
                traceFiles.add(file);
                Log.e(TAG, "writeToFile=" + filename);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    HashMap<String,String> templateValues;

    ArrayList<BroadCastInfo> broadcastInfos;
    ArrayList<ServiceInfo> serviceInfos;
    ArrayList<MethodInfo> methodInfos;
    ArrayList<ActivityLifeInfo> activityLifeInfos;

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

        // The pid-to-name map is rebuilt only when both flags are set. Otherwise an existing map
        // keeps growing with later pids.
        if(enableServiceTrace && reNamePid){
            pidProcessNames = new SparseArray<String>(100);
        }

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
                    // Static call on the file-reading method. procStatsData is reused for every
                    // pid, and a pid whose read fails or returns false is left out of the result.
                    boolean success =(Boolean) mGetPidCpuTime.invoke(null, "/proc/"+pid+"/stat", ProcessCpuTracker.PID_STAT_FORMAT, null, procStatsData, null);
                    if(success){
                        // Stores the sum of the third and fourth parsed values for this pid.
                        processTimes.put(pid, procStatsData[2] + procStatsData[3]);
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        return processTimes;
    }

    void collectSharedPreferences(){
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);

        // Requires htmlBuilder and templateValues to be set. If the directory is missing, the
        // template value is left unchanged.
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
                // Size in KB as a float. For example, 2560 bytes shows as 2.5 Kb.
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

                        // Single-line entries like <string name="k">abc</string> are measured as
                        // follows. name=" ends before index 14, "\">" is at 15, and "</" is at 20,
                        // so the value length is 20-15-2 = 3. Entries with no "\">" or no "</" on
                        // one line are skipped, such as self-closing int and boolean entries and
                        // multi-line values.
                        index = line.indexOf("\">");
                        keyLength = line.lastIndexOf("</");

                        if(keyLength > 0 && index > 0 ){
                            nameIndex = line.indexOf("name=\"");

                            // Values longer than 100 chars are listed with their length.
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

                // The builders are cleared per file so each row lists only its own keys.
                longStringBuilder.setLength(0);
                htmlStringBuilder.setLength(0);
                jsonStringBuilder.setLength(0);

            }
            // The key keeps the bracketed form that loadTemplate finds in templates.
            templateValues.put("[sharedpreference]", htmlBuilder.substring(0));
        }
    }

    /**
     * Net count of register minus unregister calls seen through the proxy.
     */
    volatile int registeredReceivers = 0;

    static Thread mainThread;

    public class TraceMainThread extends Thread {

        ThreadStackTraceTime currentStall;
        StackTraceElement[] lastStackTrace;

        public TraceMainThread(String threadName){
            super(threadName);
        }

        @Override
        public void run(){
            dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);

            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);

            for(;;){
                // The sampler ends for good once the monitor reports the app in background. A new
                // thread is needed to resume.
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
                            if (length == lastStackTrace.length) {

                                equals = true;
                                for (int i = 0; i < length && i < 5; i++) {
                                    // Two samples count as the same only if they have equal depth
                                    // and their five innermost frames match. Deeper frames are not
                                    // compared.
                                    if (!(equals = lastStack[i].equals(lastStackTrace[i]))) {
                                        break;
                                    }
                                }

                                // A stall opens on the second matching sample and keeps the first
                                // stack of the run. While it is open, durationMillis holds a start
                                // timestamp and cpuNanos a starting counter, not a duration.
                                if (equals) {
                                    if (currentStall == null) {
                                        currentStall = new ThreadStackTraceTime();
                                        currentStall.stackTrace = lastStack;
                                        currentStall.durationMillis = System.currentTimeMillis();
                                        currentStall.cpuNanos = Debug.threadCpuTimeNanos();
                                        currentStall.threadName = OnLineMonitor.simpleClassName(monitor.currentActivityName);
                                    }
                                }
                            }

                            // When the stack changes, the open stall is closed. It is kept only if
                            // it lasted at least sampleIntervalMs, and it is then cleared either
                            // way.
                            if (!equals) {
                                //计算cpu时间
                                if (currentStall != null) {
                                    currentStall.durationMillis = System.currentTimeMillis() - currentStall.durationMillis;
                                    if (currentStall.durationMillis >= sampleIntervalMs) {
                                        currentStall.cpuNanos = Debug.threadCpuTimeNanos() - currentStall.cpuNanos;
                                        stackTraceTimes.add(currentStall);
                                    }
                                }
                                currentStall = null;
                            }
                        }

                        // Sleeps min(sampleIntervalMs, 10) ms between samples. With the default of
                        // 20 that is 10 ms.
                        try {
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

    ArrayList<ThreadStackTraceTime> stackTraceTimes = new ArrayList<ThreadStackTraceTime>(30);

    /**
     * durationMillis and cpuNanos hold start readings while a stall is open and differences once
     * it is stored. threadName holds the activity's simple name.
     */
    public static class ThreadStackTraceTime {
        StackTraceElement[] stackTrace;
        long cpuNanos;
        String threadName;
        long durationMillis;
    }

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

    static short blockThreshold = 200;
    /**
     * This is both the minimum duration for recording a slow call or stall and the upper bound on
     * the sampler's sleep.
     */
    static short sampleIntervalMs = 20;

    static class AvgSmStat {
        SmStat frontStat = new SmStat();
        SmStat backStat = new SmStat();
        SmStat frontDetailStat = new SmStat();
        SmStat backDetailStat = new SmStat();
        int avgCount;
        int frontCount;
        int avgTotal;
        int avgMinor;
        int avgMajor;

        int avgFlags;
    }

    public interface OnlineHookedMethod {

    }

    public interface OnlineHookMethod {
        public void hook(Class clazz, String refMethod, Object... methods);
        public void hook(Class clazz);
    }

    public static OnlineHookedMethod hookedMethod;
    public static OnlineHookMethod hookMethod;

    static class NewThreadInfo{
        String className;
        String threadName;
        String creatorName;
        String className2;
        int priority;
        String creatorName2;
        long createTime;
        int count;
        int sortKey;
        HashMap<String, String> extras;

        int state;
    }

    static class MemoryRunningApp{
        ActivityManager.RunningAppProcessInfo processInfo;
        Debug.MemoryInfo memoryInfo;
    }

    //pid 对应的CPU流逝时间
    static class PinCpuTime{
        int pid;
        float cpuPercent;
        String processName;
        long cpuTicks;
    }

    static class ServiceInfo{
        String action;
        String serviceName;
        String state;
        int flags;
        String actionName;
        String connectionName;
        long startTime;
        long cpuTime;
    }

    static class ActivityLifeInfo{
        String activityName;
        String lifeCycleEvent;
        long startTime;
        long cpuTime;
    }

    static class MethodInfo{
        String methodName;
        String className;
        int depth;
        long startTime;
        String signature;
        long cpuTime;
        StackTraceElement[] stackTrace;
    }

    static class ThreadPoolInfo{
        String poolName;
        int corePoolSize;
        int maxPoolSize;
        long keepAlive;
        int activeCount;
        int activeCount2;
        String queueType;
        int completedCount;
        int completedCount2;
        String rejectPolicy;
        int poolSize;
        StringBuilder detailBuilder;
        WeakReference<ThreadPoolExecutor> executorRef;
        String creatorName;
        String creatorStack;
    }

    static class BroadCastInfo{
        String receiverName;
        String filterActions;
        String action;
        int isRegister;
        int flags;
    }

    public static class SmStat {
        public String    label;
        public short     idleTicks;
        public short     ioTicks;
        public short     irqTicks;
        public short     softIrqTicks;
        public short     stealTicks;
        public short     guestTicks;
        public short     failCount;
        public short     startCount;
        public short     minCostMs;
        public short     maxCostMs;
        public short     avgCostMs;
        public int       total;
        public short     avgUsage;
        public short     minUsage;
    }

    /**
     * start and end include any . > = < characters matched around the key.
     */
    public static class TemplateKey{
        String key;
        int start;
        int end;
    }

    public static class PerformancePeak{
        public String peakName;
        public int peakValue;
        public String peakStack;
        public int peakTime;
        public String peakDetail;
        public int peakCount;
        public int level;
    }

}
