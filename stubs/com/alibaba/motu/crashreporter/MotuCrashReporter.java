/*
 * Stand-in for the crash-report SDK (com.alibaba.motu.crashreporter.MotuCrashReporter): enable()
 * puts a handler in front of the thread's default uncaught-exception handler. On a crash it calls
 * the app's crash listeners, writes the crash with their values, the app version and the user to
 * android.util.Log under the tag "CrashReporter", then hands the crash on to the handler that was
 * there before. Nothing is sent anywhere.
 */
package com.alibaba.motu.crashreporter;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MotuCrashReporter {
    private static final String TAG = "CrashReporter";
    private static final MotuCrashReporter INSTANCE = new MotuCrashReporter();

    private final List<IUTCrashCaughtListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String appVersion;
    private volatile String userNick;
    private boolean enabled;

    public static MotuCrashReporter getInstance() {
        return INSTANCE;
    }

    public synchronized boolean enable(Context context, String appId, String appKey, String appVersion,
            String channel, String userNick, ReporterConfigure configure) {
        this.appVersion = appVersion;
        this.userNick = userNick;
        if (!enabled) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    report(thread, throwable);
                    if (previous != null) {
                        previous.uncaughtException(thread, throwable);
                    }
                }
            });
            enabled = true;
        }
        return true;
    }

    public void setCrashCaughtListener(IUTCrashCaughtListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void setUserNick(String nick) {
        userNick = nick;
    }

    void report(Thread thread, Throwable throwable) {
        Map<String, Object> extra = new LinkedHashMap<>();
        for (IUTCrashCaughtListener listener : listeners) {
            try {
                Map<String, Object> values = listener.onCrashCaught(thread, throwable);
                if (values != null) {
                    extra.putAll(values);
                }
            } catch (Throwable e) {
                Log.w(TAG, "crash listener failed", e);
            }
        }
        Log.e(TAG, "crash in " + thread.getName() + ", version " + appVersion + ", user " + userNick
                + (extra.isEmpty() ? "" : ", " + extra), throwable);
    }
}
