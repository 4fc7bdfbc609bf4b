/*
 * Carries only a timestamp, which the holder compares against the last one it saw to detect a
 * fresh parse.
 */
package com.taobao.cun.bundle.community.ui.dynamic.parser;

public class DynamicPostItemData {

    public long timestamp;
    public DynamicPostItemData(long timestamp) {
        this.timestamp = timestamp;
    }
}
