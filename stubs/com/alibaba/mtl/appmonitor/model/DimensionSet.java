/*
 * Stand-in for the app-monitor SDK's dimension set: the dimension names a monitor point is
 * registered with. a() and a(name) are the SDK's short names for create() and addDimension(name).
 */
package com.alibaba.mtl.appmonitor.model;

import java.util.ArrayList;
import java.util.List;

public class DimensionSet {
    private final List<String> dimensions = new ArrayList<>();

    public static DimensionSet create() {
        return new DimensionSet();
    }

    public static DimensionSet a() {
        return create();
    }

    public DimensionSet addDimension(String name) {
        dimensions.add(name);
        return this;
    }

    public DimensionSet a(String name) {
        return addDimension(name);
    }

    @Override
    public String toString() {
        return dimensions.toString();
    }
}
