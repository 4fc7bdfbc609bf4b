/*
 * Stand-in for the app-monitor SDK's dimension values of one record. a() and a(name, value) are
 * the SDK's short names for create() and setValue(name, value).
 */
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class DimensionValueSet {
    private final Map<String, String> values = new LinkedHashMap<>();

    public static DimensionValueSet create() {
        return new DimensionValueSet();
    }

    public static DimensionValueSet a() {
        return create();
    }

    public DimensionValueSet setValue(String name, String value) {
        values.put(name, value);
        return this;
    }

    public DimensionValueSet a(String name, String value) {
        return setValue(name, value);
    }

    /** Sets all the given dimension values (the SDK's short name for setMap). */
    public DimensionValueSet a(Map<String, String> map) {
        if (map != null) {
            values.putAll(map);
        }
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
