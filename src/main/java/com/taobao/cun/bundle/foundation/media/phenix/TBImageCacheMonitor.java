/*
 * Passes the phenix_cache measure set, with six dimensions and four measures, to AppMonitor.a
 * under tb_image_track. Locking and the inherited registered flag limit this to one success per
 * instance. It also keeps enable_web_cache as the string "1" or "0".
 */
package com.taobao.cun.bundle.foundation.media.phenix;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.taobao.phenix.common.UnitedLog;

public class TBImageCacheMonitor extends TBImageBaseMonitor {
    /**
     * Kept as a string flag and starts at "0" until setEnableWebCache(true).
     */
    private String enableWebCache = "0";

    public TBImageCacheMonitor(int sampleRate) {
        super(sampleRate);
    }

    public void setEnableWebCache(boolean enabled) {
        enableWebCache = enabled ? "1" : "0";
    }

    @Override
    protected void register() {
        // Locking on this makes the registered check and its later set one step, so callers racing
        // here run the body at most once after a success.
        synchronized (this) {
            if (registered) return;
            UnitedLog.a("CacheMonitor", "register start");
            DimensionSet dimensionSet = DimensionSet.create();
            dimensionSet.addDimension("priority_module");
            dimensionSet.addDimension("enable_web_cache");
            dimensionSet.addDimension("request_from");
            dimensionSet.addDimension("source_from");
            dimensionSet.addDimension("operation_type");
            dimensionSet.addDimension("is_succeeded");
            MeasureSet measureSet = MeasureSet.create();
            addMeasure(measureSet, "success_count", 0.0, null, null);
            addMeasure(measureSet, "fail_count", 0.0, null, null);
            // Read and write times get a range of 0 to 30000, while the two counts get none
            // because null bounds skip setRange.
            addMeasure(measureSet, "read_time", 0.0, 0.0, 30000d);
            addMeasure(measureSet, "write_time", 0.0, 0.0, 30000d);
            AppMonitor.a("tb_image_track", "phenix_cache", measureSet, dimensionSet);
            // Set only after AppMonitor.a returns, so if that call throws, registered stays false
            // and a later call retries.
            registered = true;
            UnitedLog.a("CacheMonitor", "register end");
        }
    }
}
