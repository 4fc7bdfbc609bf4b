/*
 * Triggers MemoryMonitor's low-memory handling in a_ when the default shared preference
 * memory_trigger_enable holds "true". The other three callbacks do nothing.
 */
package com.taobao.taobaocompat.lifecycle;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.taobao.android.lifecycle.PanguApplication;
import com.taobao.tao.Globals;
import com.taobao.tao.memory.MemoryMonitor;

/**
 * 根据memory_trigger_enable配置触发低内存处理
 */
public class MemoryMonitorCrossObserver implements PanguApplication.CrossActivityLifecycleCallback {

    @Override
    public void a_(Activity activity) {
        // A missing key defaults to "true", so the trigger runs unless another value is stored.
        // The comparison is case-sensitive, so "TRUE" disables it.
        if ("true"
                .equals(PreferenceManager.getDefaultSharedPreferences(Globals.getApplication())
                                                .getString("memory_trigger_enable", "true"))) {
            MemoryMonitor.getInstance().triggerLowMemory();
        }
    }

    @Override
    public void b_(Activity activity) {
    }

    @Override
    public void c_(Activity activity) {
    }

    @Override
    public void f(Activity activity) {
    }
}
