/*
 * Measures per-page memory and network traffic between a start call and a stop call for a named
 * entry. One profiler per page name is kept in a static map guarded by the class lock. start
 * records baseline readings, stop stores the differences, and snapshot copies the differences of
 * one kind into a new map keyed by entry name. Memory is sampled only when
 * DetailProfiler.isMemoryTracking returns true, and traffic readings use the app's uid, looked up
 * once and cached.
 */
package unnamed;

import android.net.TrafficStats;
import android.os.Debug;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

public class TbProfiler {
    /**
     * Filled on first use by forPage and emptied only by clearAll.
     */
    private static Map<String, TbProfiler> profiles = new HashMap();
    /**
     * -1 means the uid has not been looked up yet; getAppUid fills it on the first traffic
     * reading.
     */
    private static int cachedUid = -1;
    /**
     * Keyed by entry name, so starting the same name again replaces its earlier record.
     */
    private Map<String, ProfileRecord> records;
    /**
     * Set while snapshot iterates; a call that finds it set returns null instead of a map.
     */
    private boolean collecting = false;
    private String pageName;

    /**
     * The value stored by type 2 snapshots: bytes received and sent between start and stop.
     */
    public class TrafficUsage {
        long rxDelta;
        long txDelta;

        public TrafficUsage() {
        }
    }

    /**
     * Holds the before and after readings plus their difference. The used fields stay 0 until stop
     * runs.
     */
    class ProfileRecord {
        String name;
        boolean memoryEnabled;
        long memoryBefore;
        long memoryAfter;
        long memoryUsed;
        boolean trafficEnabled;
        long rxBefore;
        long txBefore;
        long rxAfter;
        long txAfter;
        long rxUsed;
        long txUsed;

        private ProfileRecord() {
        }
    }

    private TbProfiler(String pageName) {
        this.pageName = pageName;
        this.records = new HashMap();
    }

    /**
     * items is a bit mask in which 1 samples memory and 2 samples traffic. So 3 samples both, and
     * 0 stores a record with neither.
     */
    public TbProfiler start(String name, int items) {
        Exist.b(Exist.a() ? 1 : 0);
        this.records.remove(name);
        ProfileRecord record = new ProfileRecord();
        record.name = name;
        if ((items & 1) != 0 && DetailProfiler.isMemoryTracking()) {
            record.memoryEnabled = true;
            Debug.MemoryInfo mem = new Debug.MemoryInfo();
            Debug.getMemoryInfo(mem);
            // dalvikPss is in kilobytes, matching the KB shown in the stop log.
            record.memoryBefore = (long) mem.dalvikPss;
            record.memoryAfter = 0;
            record.memoryUsed = 0;
        } else {
            record.memoryEnabled = false;
        }
        if ((items & 2) != 0) {
            record.trafficEnabled = true;
            // These are cumulative byte totals for the uid, so only the difference computed in
            // stop carries meaning.
            record.rxBefore = TrafficStats.getUidRxBytes(getAppUid());
            record.rxAfter = 0;
            record.rxUsed = 0;
            record.txBefore = TrafficStats.getUidTxBytes(getAppUid());
            record.txAfter = 0;
            record.txUsed = 0;
        } else {
            record.trafficEnabled = false;
        }
        this.records.put(name, record);
        return this;
    }

    /**
     * Stopping a name that was never started only logs an error. Stopping the same name twice
     * recomputes the differences against the same baseline.
     */
    public TbProfiler stop(String name) {
        Exist.b(Exist.a() ? 1 : 0);
        ProfileRecord record = (ProfileRecord) this.records.get(name);
        if (record == null) {
            TrackLogger.error("TBProfiler", "No TBProfiler for \"" + name + "\" in Page \"" + this.pageName + "\".");
        } else {
            if (record.memoryEnabled) {
                Debug.MemoryInfo mem = new Debug.MemoryInfo();
                Debug.getMemoryInfo(mem);
                record.memoryAfter = (long) mem.dalvikPss;
                // For example, 20000 KB before and 20512 KB after gives 512. A drop in memory
                // yields a negative value.
                record.memoryUsed = record.memoryAfter - record.memoryBefore;
                TrackLogger.info("TBProfiler", "TBProfiler for \"" + name + "\" in Page \"" + this.pageName + "\" used memory " + record.memoryUsed + "KB.");
            }
            if (record.trafficEnabled) {
                record.rxAfter = TrafficStats.getUidRxBytes(getAppUid());
                record.rxUsed = record.rxAfter - record.rxBefore;
                record.txAfter = TrafficStats.getUidTxBytes(getAppUid());
                record.txUsed = record.txAfter - record.txBefore;
            }
        }
        return this;
    }

    /**
     * Type 1 returns memory differences as Long values and type 2 returns TrafficUsage objects.
     * Records not sampled for that type, or with a null or empty name, are skipped, and any other
     * type yields an empty map.
     */
    public Map<String, Object> snapshot(int type) {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.collecting) {
            return null;
        }
        this.collecting = true;
        Set<Map.Entry<String, ProfileRecord>> entries = this.records.entrySet();
        Map<String, Object> tracker = new HashMap();
        for (Map.Entry<String, ProfileRecord> entry : entries) {
            ProfileRecord r = (ProfileRecord) entry.getValue();
            if (r.name != null && !r.name.isEmpty()) {
                TrafficUsage trafficUsage;
                // type 1 reports memory, type 2 reports traffic
                if (1 == type && r.memoryEnabled) {
                    tracker.put(r.name, ((ProfileRecord) entry.getValue()).memoryUsed);
                } else if (2 == type && r.trafficEnabled) {
                    trafficUsage = new TrafficUsage();
                    trafficUsage.rxDelta = r.rxUsed;
                    trafficUsage.txDelta = r.txUsed;
                    tracker.put(r.name, trafficUsage);
                }
            }
        }
        this.collecting = false;
        return tracker;
    }

    /**
     * Lookup and insertion share the class lock, so two threads asking for the same new page get
     * one instance. The instance methods themselves take no lock.
     */
    public static TbProfiler forPage(String pageName) {
        TbProfiler p;
        synchronized (TbProfiler.class) {
            p = (TbProfiler) profiles.get(pageName);
            if (p == null) {
                p = new TbProfiler(pageName);
                profiles.put(pageName, p);
            }
        }
        return p;
    }

    public static TbProfiler startPage(String pageName, String name, int items) {
        Exist.b(Exist.a() ? 1 : 0);
        TbProfiler profiler = forPage(pageName);
        profiler.start(name, items);
        return profiler;
    }

    public static TbProfiler stopPage(String pageName, String name) {
        Exist.b(Exist.a() ? 1 : 0);
        TbProfiler profiler = forPage(pageName);
        profiler.stop(name);
        return profiler;
    }

    public static Map<String, Object> snapshotPage(String pageName) {
        Exist.b(Exist.a() ? 1 : 0);
        // Requests memory differences (type 1) only.
        return forPage(pageName).snapshot(1);
    }

    /**
     * Drops every page profiler. Profilers already handed out keep their records, but forPage no
     * longer returns them.
     */
    public static void clearAll() {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (TbProfiler.class) {
            profiles.clear();
        }
    }

    private static int getAppUid() {
        Exist.b(Exist.a() ? 1 : 0);
        if (cachedUid < 0) {
            cachedUid = UiUtils.getApplication().getApplicationInfo().uid;
        }
        return cachedUid;
    }
}
