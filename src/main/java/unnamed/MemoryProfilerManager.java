/*
 * Measures how process memory changes across a named section. start(key) snapshots six
 * Debug.MemoryInfo figures (Dalvik, native and other PSS and private-dirty), and stop(key)
 * snapshots them again and stores after minus before. Records live in one map keyed by name and
 * are reused, so each key holds only its latest measurement. A record counts as finished only
 * after stop; getRecord hides unfinished ones, and clear drops them all. start and stop return the
 * manager so calls can be chained.
 */
package unnamed;

import android.os.Debug;

import com.taobao.android.detail.model.profile.MemoryProfilerRecord;
import com.taobao.android.detail.model.profile.ProfilerRecord;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class MemoryProfilerManager {

    /**
     * One record per key, created on the first start for that key and kept until clear.
     */
    private Map<String, MemoryProfilerRecord> records = new HashMap<String, MemoryProfilerRecord>();

    public MemoryProfilerManager start(String key) {
        Exist.b(Exist.a() ? 1 : 0);
        MemoryProfilerRecord record = records.get(key);

        if (record == null) {
            record = new MemoryProfilerRecord();

            record.type = "memory";
            record.name = key;

            record.dalvikPss = new ProfileSample();
            record.dalvikPrivateDirty = new ProfileSample();
            record.nativePss = new ProfileSample();
            record.nativePrivateDirty = new ProfileSample();
            record.otherPss = new ProfileSample();
            record.otherPrivateDirty = new ProfileSample();

            records.put(key, record);
        } else {
            // A restarted key reuses the same record object, so a record obtained earlier from
            // getRecord is zeroed and marked unfinished here too.
            resetRecord(record);
        }

        sampleBefore(record);

        // 标识为未结束
        record.finished = false;

        return this;
    }

    public MemoryProfilerManager stop(String key) {
        Exist.b(Exist.a() ? 1 : 0);
        MemoryProfilerRecord record = records.get(key);

        // Skips a key never started or already stopped, so a second stop keeps the first end
        // sample instead of overwriting it.
        if (record != null && !record.finished) {
            sampleAfter(record);
            // 结束标识置为true
            record.finished = true;
        }

        return this;
    }

    public ProfilerRecord getRecord(String key) {
        Exist.b(Exist.a() ? 1 : 0);
        MemoryProfilerRecord record = records.get(key);

        // Returns null both for an unknown key and for one started but not yet stopped.
        return record != null ? record.finished ? record : null : null;
    }

    public void clear() {
        Exist.b(Exist.a() ? 1 : 0);
        records.clear();
    }

    private void resetRecord(MemoryProfilerRecord record) {
        Exist.b(Exist.a() ? 1 : 0);
        if (record != null) {
            // Zeroing before re-sampling keeps an old after and delta from lingering on a record
            // that is restarted but never stopped.
            record.dalvikPss.before = record.dalvikPss.after = record.dalvikPss.delta = 0L;
            record.dalvikPrivateDirty.before = record.dalvikPrivateDirty.after = record.dalvikPrivateDirty.delta = 0L;
            record.nativePss.before = record.nativePss.after = record.nativePss.delta = 0L;
            record.nativePrivateDirty.before = record.nativePrivateDirty.after = record.nativePrivateDirty.delta = 0L;
            record.otherPss.before = record.otherPss.after = record.otherPss.delta = 0L;
            record.otherPrivateDirty.before = record.otherPrivateDirty.after = record.otherPrivateDirty.delta = 0L;
        }
    }

    private void sampleBefore(MemoryProfilerRecord record) {
        Exist.b(Exist.a() ? 1 : 0);
        if (record != null) {
            Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
            // Fills the struct with the current process's memory figures, in kilobytes.
            android.os.Debug.getMemoryInfo(memoryInfo);

            record.dalvikPss.before = memoryInfo.dalvikPss;
            record.dalvikPrivateDirty.before = memoryInfo.dalvikPrivateDirty;
            record.nativePss.before = memoryInfo.nativePss;
            record.nativePrivateDirty.before = memoryInfo.nativePrivateDirty;
            record.otherPss.before = memoryInfo.otherPss;
            record.otherPrivateDirty.before = memoryInfo.otherPrivateDirty;
        }
    }

    private void sampleAfter(MemoryProfilerRecord record) {
        Exist.b(Exist.a() ? 1 : 0);
        if (record != null) {
            Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
            android.os.Debug.getMemoryInfo(memoryInfo);

            record.dalvikPss.after = memoryInfo.dalvikPss;
            // Delta can be negative when memory was released; for example, a before of 20480 and
            // an after of 18432 give -2048.
            record.dalvikPss.delta = record.dalvikPss.after - record.dalvikPss.before;
            record.dalvikPrivateDirty.after = memoryInfo.dalvikPrivateDirty;
            record.dalvikPrivateDirty.delta = record.dalvikPrivateDirty.after - record.dalvikPrivateDirty.before;
            record.nativePss.after = memoryInfo.nativePss;
            record.nativePss.delta = record.nativePss.after - record.nativePss.before;
            record.nativePrivateDirty.after = memoryInfo.nativePrivateDirty;
            record.nativePrivateDirty.delta = record.nativePrivateDirty.after - record.nativePrivateDirty.before;
            record.otherPss.after = memoryInfo.otherPss;
            record.otherPss.delta = record.otherPss.after - record.otherPss.before;
            record.otherPrivateDirty.after = memoryInfo.otherPrivateDirty;
            record.otherPrivateDirty.delta = record.otherPrivateDirty.after - record.otherPrivateDirty.before;
        }
    }

}
