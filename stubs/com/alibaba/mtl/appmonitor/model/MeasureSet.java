/*
 * Stand-in for the app-monitor SDK's measure set: the measures a monitor point is registered with.
 * a() and a(name) are the SDK's short names for create() and addMeasure(name).
 */
package com.alibaba.mtl.appmonitor.model;

import java.util.ArrayList;
import java.util.List;

public class MeasureSet {
    private final List<Measure> measures = new ArrayList<>();

    public static MeasureSet create() {
        return new MeasureSet();
    }

    public static MeasureSet a() {
        return create();
    }

    public MeasureSet addMeasure(String name) {
        return addMeasure(new Measure(name));
    }

    public MeasureSet addMeasure(Measure measure) {
        measures.add(measure);
        return this;
    }

    public MeasureSet a(String name) {
        return addMeasure(name);
    }

    public MeasureSet a(Measure measure) {
        return addMeasure(measure);
    }

    @Override
    public String toString() {
        return measures.toString();
    }
}
