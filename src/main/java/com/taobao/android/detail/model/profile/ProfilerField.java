package com.taobao.android.detail.model.profile;

/**
 * The field in each performance record
 */
public class ProfilerField {
    public long startValue;    // The start value of a performance element
    public long endValue;      // The stop value of a performance element
    /**
     * Zero until stop sets it, and it can be negative.
     */
    public long difference;    // The difference value between endValue and startValue
}
