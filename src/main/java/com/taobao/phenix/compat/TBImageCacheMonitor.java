/*
 * Sends image cache read and write statistics to AppMonitor under the "tb_image_track" module and
 * the "phenix_cache" point. recordRead and recordWrite both go through recordStat, which drops the
 * call when the base class's sampling check says so and otherwise calls register before it builds
 * the dimension and measure values. register defines six dimensions and four measures once,
 * guarded by the shared registered flag under a lock on this instance. The web-cache flag is kept
 * as "1" or "0" and attached to every record that follows.
 */
package com.taobao.phenix.compat;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.pnf.dex2jar3;
import com.taobao.phenix.common.UnitedLog;

public class TBImageCacheMonitor extends TBImageBaseMonitor {
    /**
     * Defaults to "0" until setEnableWebCache is called; it is read on each recordStat, so a
     * change affects only later records.
     */
    private String enableWebCache = "0";

    public TBImageCacheMonitor(int sampling) {
        super(sampling);
    }

    public void setEnableWebCache(boolean enable) {
        enableWebCache = enable ? "1" : "0";
    }

    /**
     * Locking on this makes concurrent first records wait for one registration; registered is set
     * only after AppMonitor.a returns, so if that throws, the next record tries again.
     */
    @Override
    protected void register() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        synchronized (this) {
            if (!registered) {
                UnitedLog.d("CacheMonitor", "register start", new Object[0]);
                DimensionSet dimens = DimensionSet.create();
                dimens.addDimension("priority_module");
                dimens.addDimension("enable_web_cache");
                dimens.addDimension("request_from");
                dimens.addDimension("source_from");
                dimens.addDimension("operation_type");
                dimens.addDimension("is_succeeded");
                MeasureSet measures = MeasureSet.create();
                addMeasure(measures, "success_count", Double.valueOf(0.0d), null, null);
                addMeasure(measures, "fail_count", Double.valueOf(0.0d), null, null);
                // Unlike the count measures, the two time measures pass 0 and 30000 as the extra
                // arguments to addMeasure.
                addMeasure(measures, "read_time", Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(30000.0d));
                addMeasure(measures, "write_time", Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(30000.0d));
                AppMonitor.a("tb_image_track", "phenix_cache", measures, dimens);
                registered = true;
                UnitedLog.d("CacheMonitor", "register end", new Object[0]);
            }
        }
    }

    /**
     * url is used only in the sampled-out debug message, never as a dimension. Each record sets
     * one of success_count or fail_count to 1 and one of read_time or write_time to cost, so a
     * failed write costing 12 yields fail_count=1 and write_time=12.
     */
    private void recordStat(boolean isRead, String priorityModule, String url, String requestFrom, boolean is_succeeded, long cost, String sourceFrom) {
        String operationType = isRead ? "r" : "w";
        if (isSampledOut()) {
            if (UnitedLog.isLoggable(3)) {
                UnitedLog.d("CacheMonitor", "filter this stat cause of sampling, module=%s, type=%s, from=%s, source=%s, hit=%b, cost=%d, key=%s",
                        priorityModule, operationType, requestFrom, sourceFrom, Boolean.valueOf(is_succeeded), Long.valueOf(cost), url);
            }
            return;
        }
        // Registration comes after the sampling check, so while every call is sampled out nothing
        // is registered.
        register();
        DimensionValueSet dimens = DimensionValueSet.create();
        MeasureValueSet values = MeasureValueSet.create();
        dimens.setValue("priority_module", priorityModule);
        dimens.setValue("enable_web_cache", enableWebCache);
        dimens.setValue("request_from", requestFrom);
        // Only reads set source_from; writes leave that dimension unset, and a read with a null
        // source is reported as "unknown".
        if (isRead) {
            if (sourceFrom == null) {
                dimens.setValue("source_from", "unknown");
            } else {
                dimens.setValue("source_from", sourceFrom);
            }
        }
        dimens.setValue("operation_type", operationType);
        if (is_succeeded) {
            dimens.setValue("is_succeeded", "1");
            values.setValue("success_count", 1.0d);
        } else {
            dimens.setValue("is_succeeded", "0");
            values.setValue("fail_count", 1.0d);
        }
        if (isRead) {
            values.setValue("read_time", cost);
        } else {
            values.setValue("write_time", cost);
        }
        AppMonitor.Stat.a("tb_image_track", "phenix_cache", dimens, values);
    }

    public void recordRead(String priorityModule, String url, String requestFrom, boolean is_succeeded, long cost, String sourceFrom) {
        recordStat(true, priorityModule, url, requestFrom, is_succeeded, cost, sourceFrom);
    }

    public void recordWrite(String priorityModule, String url, String requestFrom, boolean is_succeeded, long cost) {
        recordStat(false, priorityModule, url, requestFrom, is_succeeded, cost, null);
    }
}
