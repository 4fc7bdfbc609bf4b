/*
 * Keeps one profiler for each page name in a static map, and each profiler keeps named items.
 * start(name) snapshots Dalvik PSS (KB) and this app uid's received and sent bytes. stop(name)
 * takes the end values and stores the differences. collect copies either the memory or the network
 * results into a new map. The static start, stop and getMemoryUsage reach the instance through
 * getInstance, which creates it on first use; clearAll drops every instance.
 */
package com.taobao.android.detail.utils;

import android.net.TrafficStats;
import android.os.Debug;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 性能采集工具类，按页面和func统计内存与网络用量
 */
public class TBProfiler {
    /**
     * TBProfiler静态成员，根据pageName定位到具体的某个TBProfiler实例
     */
    private static Map<String, TBProfiler> profilers = new HashMap<String, TBProfiler>();

    /**
     * Keyed by item name, so starting a name again replaces its earlier data.
     */
    private Map<String, PageInfoItem> pageItems;
    private String pageName;

    /**
     * 构造函数，根据pageName定位到具体的某个TBProfiler实例；初始化pageItems为空Map
     * @param pageName：TBProfiler的名称
     */
    private TBProfiler(String pageName) {
        this.pageName = pageName;
        this.pageItems = new HashMap<String, PageInfoItem>();
    }

    /**
     * PageInfoItem内部类
     *       负责单独func性能采集数据的存储
     */
    class PageInfoItem {
        String name;
        boolean memoryEnabled;
        // kb
        long startDalvikPss;
        long endDalvikPss;
        long memoryUsed;

        boolean netEnabled;
        // byte
        long startRxBytes;
        long endRxBytes;
        long rxUsed;
        long startTxBytes;
        long endTxBytes;
        long txUsed;

        private PageInfoItem() {}
    }

    /**
     * 负责开始对具体的某一个func进行性能采集
     * @param name：func名称
     * @param eventTypes：event类型（可同时为内存和网络统计）
     */
    public TBProfiler start(String name, int eventTypes/* memory or net */) {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        pageItems.remove(name);

        PageInfoItem info = new PageInfoItem();
        info.name = name;

        // Memory统计（前提是开启了性能采集）
        if ((eventTypes & 1) != 0  && DetailProfileUtils.isProfilingEnabled()) {
            info.memoryEnabled = true;
            Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memInfo);
            info.startDalvikPss = memInfo.dalvikPss;
            info.endDalvikPss = 0;
            info.memoryUsed = 0;
        } else {
            info.memoryEnabled = false;
        }

        // Network统计
        if ((eventTypes & 2) != 0) {
            info.netEnabled = true;

            // Rx and tx counters belong to the app's uid, so traffic from any thread in the
            // process is counted.
            info.startRxBytes = TrafficStats.getUidRxBytes(getUid());
            info.endRxBytes = 0;
            info.rxUsed = 0;
            info.startTxBytes = TrafficStats.getUidTxBytes(getUid());
            info.endTxBytes = 0;
            info.txUsed = 0;
        } else {
            info.netEnabled = false;
        }

        pageItems.put(name, info);

        return this;
    }

    /**
     * 停止对具体的某一个func进行性能采集
     * @param name：func名称
     */
    public TBProfiler stop(String name) {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        PageInfoItem info = pageItems.get(name);
        // A stop with no matching start only logs a warning and records nothing.
        if (info == null) {
            LogUtils.logWarn("TBProfiler", "No TBProfiler for \"" + name + "\" in Page \"" + pageName + "\".");
        } else {
            // memory
            if (info.memoryEnabled) {
                Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
                Debug.getMemoryInfo(memInfo);
                info.endDalvikPss = memInfo.dalvikPss;
                // The difference can be negative if the heap shrank in between. For example, a
                // start of 20480 and an end of 22528 give 2048 KB.
                info.memoryUsed = info.endDalvikPss - info.startDalvikPss;
                LogUtils.logInfo("TBProfiler", "TBProfiler for \"" + name + "\" in Page \"" + pageName + "\" used memory " + info.memoryUsed + "KB.");
            }

            // network
            if (info.netEnabled) {
                info.endRxBytes = TrafficStats.getUidRxBytes(getUid());
                info.rxUsed = info.endRxBytes - info.startRxBytes;
                info.endTxBytes = TrafficStats.getUidTxBytes(getUid());
                info.txUsed = info.endTxBytes - info.startTxBytes;
            }
        }
        return this;
    }

    /**
     * Set only while collect walks the items. A call that arrives while it is set gets null
     * instead of a map.
     */
    private boolean inSnapshot = false;

    /**
     * Holds one item's received and sent byte differences in collect's network results.
     */
    public class NetInfoItem {
        long rxBytes;
        long txBytes;
    }

    /**
     * 得到各func的性能数据统计信息
     * @param type: 1.代表统计"memory" 2.代表统计"net"
     */
    public Map<String, Object> collect(int type/* memory or net */) {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        Map<String, Object> infos = null;

        if (!inSnapshot) {
            inSnapshot = true;
            Set<Map.Entry<String, PageInfoItem>> pageItemEntrys = pageItems.entrySet();
            infos = new HashMap<String, Object>();
            for (Map.Entry<String, PageInfoItem> infoEntry : pageItemEntrys) {
                PageInfoItem pageItem = infoEntry.getValue();
                // Items with an empty name are left out of the results.
                if (TextUtils.isEmpty(pageItem.name)) {
                    continue;
                }
                // Type 1 maps each name to its memoryUsed as a Long, and type 2 maps it to a
                // NetInfoItem. Items without the matching flag are left out, and any other type
                // yields an empty map.
                if (1 == type && pageItem.memoryEnabled) {
                    infos.put(pageItem.name, infoEntry.getValue().memoryUsed);
                } else if (2 == type && pageItem.netEnabled) {
                    NetInfoItem netInfoItem = new NetInfoItem();
                    netInfoItem.rxBytes = pageItem.rxUsed;
                    netInfoItem.txBytes = pageItem.txUsed;
                    infos.put(pageItem.name, netInfoItem);
                }
            }
            inSnapshot = false;
        }

        return infos;
    }

    public static TBProfiler getInstance(String pageName) {
        // Locks on the class so that two threads asking for a new page name share one instance.
        synchronized (TBProfiler.class) {
            TBProfiler profiler = profilers.get(pageName);
            if (profiler == null) {
                profiler = new TBProfiler(pageName);
                profilers.put(pageName, profiler);
            }

            return profiler;
        }
    }

    /**
     * 开始某个性能采集动作
     *
     * @param pageName   页面类型
     * @param name       采集项
     * @param eventTypes 采集类型
     */
    public static TBProfiler start(String pageName, String name, int eventTypes) {
        TBProfiler profiler = getInstance(pageName);
        profiler.start(name, eventTypes);

        return profiler;
    }

    /**
     * 停止某个性能采集动作
     *
     * @param pageName 页面类型
     * @param name     采集项
     */
    public static TBProfiler stop(String pageName, String name) {
        // Stopping on a page that was never started creates an empty profiler there and logs the
        // no-item warning.
        TBProfiler profiler = getInstance(pageName);
        profiler.stop(name);

        return profiler;
    }

    /**
     * 获取内存性能采集数据
     */
    public static Map<String, Object> getMemoryUsage(String pageName) {
        return getInstance(pageName).collect(1);
    }

    public static void clearAll() {
        // Profilers obtained afterwards are new and empty, so items started earlier can no longer
        // be stopped.
        profilers.clear();
    }

    //----------------------------------- 针对UID获取的处理 -------------------------------------
    private static int uid = -1;

    private static int getUid() {
        // -1 marks the uid as not yet looked up, since an application uid is never negative. After
        // the first call the cached value is reused.
        if (uid < 0) {
            uid = CommonUtils.getApplication().getApplicationInfo().uid;
        }
        return uid;
    }
}
