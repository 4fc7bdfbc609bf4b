/*
 * Measures how much a process's memory grows or shrinks between two points, keyed by a name the
 * caller picks. start looks up or creates the record for that name and zeroes it if it is reused.
 * It then samples Debug.getMemoryInfo into the start values of six fields. stop samples again,
 * stores end values and end-minus-start differences, and marks the record finished. getRecord
 * returns a record only once it is finished, so callers must call start and then stop under the
 * same name. All calls share one plain HashMap with no locking.
 */
package com.taobao.android.detail.model.profile;

import android.os.Debug;

import com.pnf.dex2jar2;

import java.util.HashMap;
import java.util.Map;

public class MemoryProfiler {
    /**
     * Holds one record per name, so starting a name again overwrites its earlier result instead of
     * adding a second one.
     */
    private Map<String, MemoryProfilerRecord> records;

    public MemoryProfiler() {
        records = new HashMap<String, MemoryProfilerRecord>();
    }

    /**
     * Start to record memory information
     */
    public MemoryProfiler start(String name) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        // A reused name keeps the same record object, so a reference obtained earlier from
        // getRecord also sees the reset and the new values.
        MemoryProfilerRecord record = records.get(name);
        if (record == null) { // create record
            record = new MemoryProfilerRecord();
            record.category = "memory";
            record.name = name;
            record.dalvikPss = new ProfilerField();
            record.dalvikPrivateDirty = new ProfilerField();
            record.nativePss = new ProfilerField();
            record.nativePrivateDirty = new ProfilerField();
            record.otherPss = new ProfilerField();
            record.otherPrivateDirty = new ProfilerField();
            records.put(name, record);
        } else {  // reset record
            resetRecord(record);
        }

        sampleStart(record);

        // Cleared so that stop will take the end sample; while it stays false, getRecord returns
        // null for this name.
        record.finished = false;

        return this;
    }

    public MemoryProfiler stop(String name) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        MemoryProfilerRecord record = records.get(name);
        // stop on an unknown name, or a second stop without a new start, does nothing, so the
        // first stop's differences are kept.
        if (record != null && !record.finished) {
            sampleEnd(record);
            record.finished = true;
        }

        return this;
    }

    /**
     * Returns null both for a name never started and for one started but not yet stopped; callers
     * cannot tell these apart.
     */
    public ProfilerRecord getRecord(String name) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        MemoryProfilerRecord record = records.get(name);
        if (record == null) {
            return null;
        } else if (!record.finished) {
            return null;
        }

        return record;
    }

    /**
     * Drops every record; records already handed out by getRecord keep their values.
     */
    public void clear() {
        records.clear();
    }

    private void resetRecord(MemoryProfilerRecord record) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        if (record != null) {
            // Clears the previous run so that a reference held from an earlier getRecord does not
            // show the old end value and difference while the new run is open.
            record.dalvikPss.startValue = record.dalvikPss.endValue = record.dalvikPss.difference = 0;
            record.dalvikPrivateDirty.startValue = record.dalvikPrivateDirty.endValue = record.dalvikPrivateDirty.difference = 0;
            record.nativePss.startValue = record.nativePss.endValue = record.nativePss.difference = 0;
            record.nativePrivateDirty.startValue = record.nativePrivateDirty.endValue = record.nativePrivateDirty.difference = 0;
            record.otherPss.startValue = record.otherPss.endValue = record.otherPss.difference = 0;
            record.otherPrivateDirty.startValue = record.otherPrivateDirty.endValue = record.otherPrivateDirty.difference = 0;
        }
    }

    private void sampleStart(MemoryProfilerRecord record) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        if (record != null) {
            // sample
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            // Fills the MemoryInfo with the current process's figures, which Android reports in
            // kilobytes.
            Debug.getMemoryInfo(info);

            // set start value
            record.dalvikPss.startValue = info.dalvikPss;
            record.dalvikPrivateDirty.startValue = info.dalvikPrivateDirty;
            record.nativePss.startValue = info.nativePss;
            record.nativePrivateDirty.startValue = info.nativePrivateDirty;
            record.otherPss.startValue = info.otherPss;
            record.otherPrivateDirty.startValue = info.otherPrivateDirty;
        }
    }

    private void sampleEnd(MemoryProfilerRecord record) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        if (record != null) {
            // sample
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            Debug.getMemoryInfo(info);

            // set end value
            record.dalvikPss.endValue = info.dalvikPss;
            // The difference is end minus start, so it is negative when memory was freed; for
            // example, dalvikPss of 12000 at start and 11500 at end gives -500.
            record.dalvikPss.difference = record.dalvikPss.endValue - record.dalvikPss.startValue;
            record.dalvikPrivateDirty.endValue = info.dalvikPrivateDirty;
            record.dalvikPrivateDirty.difference = record.dalvikPrivateDirty.endValue - record.dalvikPrivateDirty.startValue;
            record.nativePss.endValue = info.nativePss;
            record.nativePss.difference = record.nativePss.endValue - record.nativePss.startValue;
            record.nativePrivateDirty.endValue = info.nativePrivateDirty;
            record.nativePrivateDirty.difference = record.nativePrivateDirty.endValue - record.nativePrivateDirty.startValue;
            record.otherPss.endValue = info.otherPss;
            record.otherPss.difference = record.otherPss.endValue - record.otherPss.startValue;
            record.otherPrivateDirty.endValue = info.otherPrivateDirty;
            record.otherPrivateDirty.difference = record.otherPrivateDirty.endValue - record.otherPrivateDirty.startValue;
        }
    }
}
