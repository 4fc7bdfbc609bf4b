/*
 * Stand-in for the app-monitor SDK's measure (com.alibaba.mtl.appmonitor.model.Measure): a named
 * number with a default value and an optional range.
 */
package com.alibaba.mtl.appmonitor.model;

public class Measure {
    protected String name;
    protected Double constantValue;
    protected Double min;
    protected Double max;

    public Measure(String name) {
        this(name, null);
    }

    public Measure(String name, Double constantValue) {
        this.name = name;
        this.constantValue = constantValue;
    }

    public Measure(String name, Double constantValue, Double min, Double max) {
        this(name, constantValue);
        setRange(min, max);
    }

    public void setRange(Double min, Double max) {
        this.min = min;
        this.max = max;
    }

    /** The SDK's short name for setRange. */
    public void a(Double min, Double max) {
        setRange(min, max);
    }

    @Override
    public String toString() {
        return name + (min != null || max != null ? "[" + min + "," + max + "]" : "");
    }
}
