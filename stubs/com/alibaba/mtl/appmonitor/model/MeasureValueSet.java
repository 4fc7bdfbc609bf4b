/*
 * Stand-in for the app-monitor SDK's measure values of one record. a() and a(name, value) are the
 * SDK's short names for create() and setValue(name, value).
 */
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class MeasureValueSet {
    private final Map<String, Double> values = new LinkedHashMap<>();

    public static MeasureValueSet create() {
        return new MeasureValueSet();
    }

    public static MeasureValueSet a() {
        return create();
    }

    public MeasureValueSet setValue(String name, double value) {
        values.put(name, value);
        return this;
    }

    public MeasureValueSet a(String name, double value) {
        return setValue(name, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
