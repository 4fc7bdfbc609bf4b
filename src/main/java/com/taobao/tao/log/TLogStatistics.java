/*
 * Counts TLog write outcomes per module in one process-wide singleton. writeSucceed and
 * writeFailed take the lowercase text before the first dot as the module key, bump an atomic grand
 * total, then bump or create that module's counter under a lock on the matching map, and print
 * both counts to logcat. Success and failure counts live in separate maps and totals, and nothing
 * here resets them. File overwrites are not counted locally; each one is forwarded to AppMonitor
 * and logged.
 */
package com.taobao.tao.log;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.mtl.appmonitor.AppMonitor;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 *TLogStatistics用来统计TLog写入日志的情况。
 *统计内容含括按模块统计的日志写入成功次数和写入失败次数（内存问题丢弃的日志），成功与失败的总条数，以及日志文件被覆盖重写的次数。
 */
public class TLogStatistics implements ITLogStatistics{
    
    private static final String TAG = "TLogStatistics";
    
    private static final String MONITOR_MODULE = "TLogMonitor";
    
    private static final String LOG_FILE_OVERWRITE = "tlog_file_overwrite";
    
    /**
     * Created eagerly, so getInstance needs no locking and every caller shares the same counters.
     */
    private static TLogStatistics instance       = new TLogStatistics();
    
    private AtomicLong mTotalSucceedLogCount = new AtomicLong(0);
    
    private AtomicLong mTotlaFailedLogCount  = new AtomicLong(0);
    
    private HashMap<String,AtomicLong> mLogSucceedStatistics = new HashMap<String,AtomicLong>();
    
    private HashMap<String,AtomicLong> mLogFailedStatistics  = new HashMap<String,AtomicLong>();
    
    private TLogStatistics(){
        
    }
    
    public static TLogStatistics getInstance() {
        return instance;
    }
    
    @Override
    public void writeSucceed(LogLevel level, String moduleName, String msg) {
        // 获取到模块名字（"."之前的部分）
        int index = moduleName.indexOf(".");
        // Names without a dot are ignored; e.g. "Network.Request" yields module "network", while
        // ".x" yields an empty prefix that is rejected below.
        if (index < 0 || index >= moduleName.length()) {
            return;
        }

        String module = moduleName.substring(0, index);
        if (TextUtils.isEmpty(module)) {
            return;
        }
        module = module.toLowerCase();
        // The total is bumped outside the lock, so the figure printed below may already include
        // writes from other threads.
        mTotalSucceedLogCount.getAndIncrement();
        long moduleCount;
        // HashMap is not thread-safe; locking on the map makes the get-then-put one step, so two
        // threads cannot both insert a fresh counter for the same module.
        synchronized (mLogSucceedStatistics) {
            AtomicLong counter = mLogSucceedStatistics.get(module);
            if (counter != null) {
                // 如果包含这个模块，就直接进行增加就可以了
                moduleCount = counter.incrementAndGet();
            } else {
                mLogSucceedStatistics.put(module, new AtomicLong(1));
                moduleCount = 1;
            }
        }
        Log.i(TAG, "日志写入成功-----模块名是：" + module + " ；" + " 调用的次数为 ：" + moduleCount);

        Log.i(TAG, "一共成功写入了 ： " + mTotalSucceedLogCount.get() + "  条日志");
        return;
    }

    @Override
    public void writeFailed(LogLevel level, String moduleName, String msg) {
        // Same key derivation as writeSucceed; moduleName must be non-null because indexOf is
        // called on it.
        int index = moduleName.indexOf(".");
        if (index < 0 || index >= moduleName.length()) {
            return;
        }

        String module = moduleName.substring(0, index);
        if (TextUtils.isEmpty(module)) {
            return;
        }
        module = module.toLowerCase();
        mTotlaFailedLogCount.getAndIncrement();
        long moduleCount;
        synchronized (mLogFailedStatistics) {
            AtomicLong counter = mLogFailedStatistics.get(module);
            if (counter != null) {
                // 如果包含这个模块，就直接进行增加就可以了
                moduleCount = counter.incrementAndGet();
            } else {
                mLogFailedStatistics.put(module, new AtomicLong(1));
                moduleCount = 1;
            }
        }
        Log.i(TAG,
                "因为内存问题丢弃的日志-----模块名是：" + module + " ；" + " 调用的次数为 ："
                        + moduleCount);
        Log.i(TAG, "一共写入失败的日志有 ： " + mTotlaFailedLogCount.get() + "  条日志");
        return;
    }

    @Override
    public void logFileOverwrite(String logFileName) {
        // Reports one overwrite event, with value 1.0, under the TLogMonitor module and the
        // tlog_file_overwrite point.
        AppMonitor.b.a(MONITOR_MODULE, LOG_FILE_OVERWRITE, 1.0);
        Log.i(TAG, logFileName + " 被覆盖重写了一次");
    }

}
