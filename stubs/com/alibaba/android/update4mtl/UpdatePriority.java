/*
 * Stand-in for the update SDK's UpdatePriority (outside SDK, not available): the priority that
 * an update answer gives; a() is its value in the answer.
 */
package com.alibaba.android.update4mtl;

public enum UpdatePriority {
    FORCE_TYPE("force"),
    PRI_NORMAL_TYPE("normal");

    private final String value;

    UpdatePriority(String value) {
        this.value = value;
    }

    public String a() {
        return value;
    }
}
