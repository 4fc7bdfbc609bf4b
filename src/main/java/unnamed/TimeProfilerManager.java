/*
 * Times named sections in wall-clock milliseconds with the same lifecycle as the memory profiler.
 * start(key) creates or reuses a record, zeroes it and stores System.currentTimeMillis as before,
 * and stop(key) stores after and delta once. getRecord returns a record only after its stop, and
 * clear forgets every key.
 */
package unnamed;

import com.taobao.android.detail.model.profile.ProfilerRecord;
import com.taobao.android.detail.model.profile.TimeProfilerRecord;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class TimeProfilerManager {

    private Map<String, TimeProfilerRecord> records = new HashMap<String, TimeProfilerRecord>();

    public TimeProfilerManager start(String key) {
        Exist.b(Exist.a() ? 1 : 0);
        TimeProfilerRecord record = records.get(key);

        if (record == null) {
            record = new TimeProfilerRecord();

            record.type = "time";
            record.name = key;

            record.time = new ProfileSample();

            records.put(key, record);
        } else {
            // Reuses the same record, so an earlier getRecord result is reset too.
            resetRecord(record);
        }

        recordStart(record);

        // 标识为未结束
        record.finished = false;

        return this;
    }

    public TimeProfilerManager stop(String key) {
        Exist.b(Exist.a() ? 1 : 0);
        TimeProfilerRecord record = records.get(key);

        // A stop without a matching start, or a repeated stop, is ignored and leaves the first
        // measurement intact.
        if (record != null && !record.finished) {
            recordEnd(record);
            // 结束标识置为true
            record.finished = true;
        }

        return this;
    }

    public ProfilerRecord getRecord(String key) {
        Exist.b(Exist.a() ? 1 : 0);
        TimeProfilerRecord record = records.get(key);

        // Null for an unknown key or one still running.
        return record != null ? record.finished ? record : null : null;
    }

    public void clear() {
        Exist.b(Exist.a() ? 1 : 0);
        records.clear();
    }

    private void resetRecord(TimeProfilerRecord record) {
        Exist.b(Exist.a() ? 1 : 0);
        if (record != null) {
            record.time.before = record.time.after = record.time.delta = 0L;
        }
    }

    private void recordStart(TimeProfilerRecord record) {
        Exist.b(Exist.a() ? 1 : 0);
        if (record != null) {
            record.time.before = System.currentTimeMillis();
        }
    }

    private void recordEnd(TimeProfilerRecord record) {
        Exist.b(Exist.a() ? 1 : 0);
        if (record != null) {
            record.time.after = System.currentTimeMillis();

            // Example: started at 1000 and stopped at 1250 gives a delta of 250 ms.
            record.time.delta = record.time.after - record.time.before;
        }
    }

}
