/*
 * Reads string, int and boolean extras from an Intent, returning the caller's default when the
 * intent is null, the key is blank or reading throws. Exceptions are logged through Logger rather
 * than passed on.
 */
package com.taobao.cun.util;

import android.content.Intent;

/**
 * intent 工具类
 */
public class IntentUtil {
    public static String getStringExtra(Intent intent, String key, String defValue) {
        String value = defValue;
        try {
            if (intent != null && !StringUtil.isBlank(key)) {
                value = intent.getStringExtra(key);
                // getStringExtra has no default argument, so a missing key yields null and is
                // replaced by defValue; when defValue is itself null, the null stands.
                if (value == null && defValue != null) {
                    value = defValue;
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return value;
    }

    public static int getIntExtra(Intent intent, String key, int defValue) {
        int value = defValue;
        try {
            if (intent != null && !StringUtil.isBlank(key)) {
                // The platform call already falls back to defValue for a missing key or a value of
                // another type.
                value = intent.getIntExtra(key, defValue);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return value;
    }

    public static boolean getBooleanExtra(Intent intent, String key, boolean defValue) {
        boolean value = defValue;
        try {
            if (intent != null && !StringUtil.isBlank(key)) {
                value = intent.getBooleanExtra(key, defValue);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return value;
    }
}
