/*
 * Holds one named memory measurement as six ProfilerField values, each with a start, end and
 * difference. MemoryProfiler fills them from Android's Debug.MemoryInfo Pss and private-dirty
 * figures for the Dalvik heap, the native heap and other memory. Category and name come from
 * ProfilerRecord.
 */
package com.taobao.android.detail.model.profile;

import com.pnf.dex2jar2;

import java.io.Serializable;

/**
 * Memory performance record
 */
public class MemoryProfilerRecord extends ProfilerRecord implements Serializable {
    public ProfilerField dalvikPss;
    public ProfilerField dalvikPrivateDirty;
    public ProfilerField nativePss;
    public ProfilerField nativePrivateDirty;
    public ProfilerField otherPss;
    public ProfilerField otherPrivateDirty;

    @Override
    public String toString() {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        StringBuilder sb = new StringBuilder();
        // Prints only the differences, separated by commas; a field that is still null prints as
        // an empty value, for example "dalvikPss=, dalvikPrivateDirty=...".
        sb.append("dalvikPss=").append(dalvikPss == null ? "" : dalvikPss.difference).append(", ")
                .append("dalvikPrivateDirty=").append(dalvikPrivateDirty == null ? "" : dalvikPrivateDirty.difference).append(", ")
                .append("nativePss=").append(nativePss == null ? "" : nativePss.difference).append(", ")
                .append("nativePrivateDirty=").append(nativePrivateDirty == null ? "" : nativePrivateDirty.difference).append(", ")
                .append("otherPss=").append(otherPss == null ? "" : otherPss.difference).append(", ")
                .append("otherPrivateDirty=").append(otherPrivateDirty == null ? "" : otherPrivateDirty.difference);

        return sb.toString();
    }
}
