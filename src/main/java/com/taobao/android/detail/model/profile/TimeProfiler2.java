package com.taobao.android.detail.model.profile;

import com.pnf.dex2jar2;

import java.util.HashMap;
import java.util.Map;

/**
 * Time profiler that keeps one record per name
 *
 */
public class TimeProfiler2 {
    /**
     * Plain HashMap with no locking, so all calls must come from one thread or be locked by the
     * caller.
     */
    private Map<String, TimeProfilerRecord> records;  // name <--> TimeProfilerRecord

    public TimeProfiler2() {
        records = new HashMap<String, TimeProfilerRecord>();
    }

    /**
     * Start to record time
     * 
     * @param name record name
     * @return this profiler
     */
    public TimeProfiler2 start(String name) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        TimeProfilerRecord record = records.get(name);
        if (record == null) { // create record
            record = new TimeProfilerRecord();
            record.category = "time";
            record.name = name;
            record.loadTime = new ProfilerField();
            records.put(name, record);
        } else {  // reset record
            resetRecord(record);
        }

        sampleStart(record);

        // This is cleared after sampling, so getRecord returns null until the matching stop.
        record.finished = false;

        return this;
    }

    /**
     * Stop a certain record time
     * 
     * @param name record name
     * @return this profiler
     */
    public TimeProfiler2 stop(String name) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        TimeProfilerRecord record = records.get(name);
        // Unknown names and a second stop are ignored, so the first measured interval stands.
        if (record != null && !record.finished) {
            sampleEnd(record);
            record.finished = true;
        }

        return this;
    }

    /**
     * Returns null for an unknown name or a running record. Otherwise it returns the live stored
     * object.
     */
    public ProfilerRecord getRecord(String name) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        TimeProfilerRecord record = records.get(name);
        if (record == null) {
            return null;
        } else if (!record.finished) {
            return null;
        }

        return record;
    }

    /**
     * empty the map records
     */
    public void clear() {
        records.clear();
    }

    /**
     * reset the TimeProfilerRecord
     * 
     * @param record TimeProfilerRecord
     */
    private void resetRecord(TimeProfilerRecord record) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        if (record != null) {
            record.loadTime.startValue = record.loadTime.endValue = record.loadTime.difference = 0L;
        }
    }

    private void sampleStart(TimeProfilerRecord record) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        // System.currentTimeMillis follows the wall clock, so a clock change during the interval
        // skews the difference and can make it negative.
        if (record != null) {
            // set start value
            record.loadTime.startValue = System.currentTimeMillis();
        }
    }

    private void sampleEnd(TimeProfilerRecord record) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        if (record != null) {
            // set end value
            record.loadTime.endValue = System.currentTimeMillis();
            // Worked example: start 1000 and end 1250 give 250 ms.
            record.loadTime.difference = record.loadTime.endValue - record.loadTime.startValue;
        }
    }
}
