/*
 * Implements ILogger by sending a to the Android debug log and b to the warning log, passing tag
 * and message through unchanged.
 */
package com.taobao.cun.bundle.update.proxy;

import android.util.Log;

import com.alibaba.android.common.ILogger;

/**
 * Logger
 * 
 */
public class Logger implements ILogger {

    @Override
    public void a(String tag, String message) {

        Log.d(tag, message);
    }

    @Override
    public void b(String tag, String message) {

        Log.w(tag, message);
    }

}
