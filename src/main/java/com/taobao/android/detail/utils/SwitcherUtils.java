/*
 * Reads a switch from the "android_detail" config namespace, or returns defaultValue when no
 * config adapter is registered.
 */
package com.taobao.android.detail.utils;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

public class SwitcherUtils {
    public static String getSwitcherValue(String key, String defaultValue) {
        if(DetailAdapterManager.getConfigAdapter() != null) {
            return DetailAdapterManager.getConfigAdapter().getConfig("android_detail", key, defaultValue);
        }
        return defaultValue;
    }
}
