/*
 * Maps a layer type name used by the business side to its enum constant and code, with lookup by
 * name through fromTypeName.
 */
package com.taobao.browser.enumeration;

import android.text.TextUtils;

/**
 * 参照Android系统内部的枚举: View-LAYER_TYPE_*, SurfaceView-TYPE_*
 */
public enum ViewLayerType {
    /**
     * hardware
     */
    HARDWARE(2, "hardware"),
    /**
     * software
     */
    SOFTWARE(1, "software"),
    /**
     * none
     */
    NONE(0, "none");

    private final int code;
    /**
     * 我们业务上的定义的name
     */
    private final String typeName;

    ViewLayerType(int code, String typeName) {
        this.code = code;
        this.typeName = typeName;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * get type by name
     */
    public static ViewLayerType fromTypeName(String name) {
        // Returns null for a null, empty or unknown name; matching is exact and case-sensitive, so
        // "hardware" gives HARDWARE (code 2) but "Hardware" gives null.
        ViewLayerType type = null;
        if (!TextUtils.isEmpty(name)) {
            for (ViewLayerType vt : values()) {
                if (vt.typeName.equals(name)) {
                    type = vt;
                    break;
                }
            }
        }
        return type;
    }
}
