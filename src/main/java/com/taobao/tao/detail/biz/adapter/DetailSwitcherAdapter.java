/*
 * Reads string config values through a host-assigned static Switcher, and falls back to the
 * caller's default when none is set.
 */
package com.taobao.tao.detail.biz.adapter;

import java.io.Serializable;

public class DetailSwitcherAdapter {

    public interface Switcher extends Serializable {
        String getConfig(String key, String defValue);
    }

    public static Switcher switcher;

    public static String getConfig(String key, String defValue) {
        return switcher != null ? switcher.getConfig(key, defValue) : defValue;
    }

    public static boolean isThatValue(String key, String value) {
        // With no switcher set, this is true only for an empty value.
        return value.equals(getConfig(key, ""));
    }

    public static boolean isFalse(String key) {
        return isThatValue(key, "false");
    }
}
