/*
 * Static logging helpers that pass a tag and message to the object returned by ajx.g(), and that
 * decide from the same object whether stack traces are printed. Every call is a no-op when that
 * object is null.
 */
package com.taobao.tao.detail.util;

import android.text.TextUtils;

import unnamed.ajx;

public class LogUtils {
    public static void Loge(String tag, String msg) {
        // A call is skipped when the tag or message is null or empty, or when ajx.g() returns
        // null; the same guard opens each log method below.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg) || ajx.g() == null) {
            return;
        }
        ajx.g().a(tag, msg);
    }

    public static void Logd(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg) || ajx.g() == null) {
            return;
        }
        ajx.g().b(tag, msg);
    }

    public static void Logi(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg) || ajx.g() == null) {
            return;
        }
        ajx.g().c(tag, msg);
    }

    public static void Logw(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg) || ajx.g() == null) {
            return;
        }
        ajx.g().d(tag, msg);
    }
    
    public static boolean isOnlineEnv(){
        if (ajx.g() == null) {
            // With no object from ajx.g(), the code counts as online, which in turn stops
            // printStackTrace below from printing.
            return true;
        }
        return ajx.g().a();
    }
    
    public static void printStackTrace(Throwable t){
        if (!isOnlineEnv() && t != null) {
            t.printStackTrace();
        }
    }
}
