/*
 * Base for image monitors. It holds a sampling rate that subclasses can test with shouldSkip and a
 * registered flag for register implementations to set. Its helper adds a named measure, with an
 * optional range, to a set.
 */
package com.taobao.cun.bundle.foundation.media.phenix;

import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;

public abstract class TBImageBaseMonitor {
    protected final int sampleRate;
    protected boolean registered;

    public TBImageBaseMonitor(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    protected abstract void register();

    // Skip when sampling is disabled or this rate was not sampled in
    protected boolean shouldSkip() {
        // A rate of 0 or less always skips, and 100 or more never skips; between 1 and 99,
        // TBCloudConfigCenter.isSampled decides.
        return sampleRate <= 0 || sampleRate < 100 && !TBCloudConfigCenter.isSampled(sampleRate);
    }

    protected void addMeasure(MeasureSet set, String name, Double value, Double min, Double max) {
        Measure measure = new Measure(name, value);
        // The range is set only when both bounds are given, so one null bound leaves the measure
        // unbounded.
        if (min != null && max != null) { measure.setRange(min, max); }
        set.addMeasure(measure);
    }
}
