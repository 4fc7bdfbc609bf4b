/*
 * Stand-in for the maker's crash-loop guard SDK (outside SDK, not available): counts starts that
 * did not live long enough. b() starts watching: the second such start in a row calls the level
 * callback's a(), the third and later its b(); a start that lives STABLE_MILLIS resets the count.
 * c() is told of a crash: the start counts as unstable however long it lived.
 */
package com.tmall;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tmall.interfae.ISafeModeLevelCallback;

public class SafeWatcher {

    static final long STABLE_MILLIS = 10 * 1000;
    private static final String PREFS = "safe_watcher";
    private static final String KEY_UNSTABLE_STARTS = "unstable_starts";

    private static final SafeWatcher INSTANCE = new SafeWatcher();

    private SafeModeContext context;
    private ISafeModeLevelCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable stableReset;

    public static SafeWatcher a() {
        return INSTANCE;
    }

    public SafeWatcher a(SafeModeContext context) {
        this.context = context;
        return this;
    }

    public SafeWatcher a(ISafeModeLevelCallback callback) {
        this.callback = callback;
        return this;
    }

    public void b() {
        if (context == null || context.a == null) {
            return;
        }
        final SharedPreferences prefs = context.a.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int unstable = prefs.getInt(KEY_UNSTABLE_STARTS, 0) + 1;
        prefs.edit().putInt(KEY_UNSTABLE_STARTS, unstable).commit();
        if (callback != null) {
            if (unstable >= 3) {
                callback.b();
            } else if (unstable == 2) {
                callback.a();
            }
        }
        stableReset = new Runnable() {
            @Override
            public void run() {
                prefs.edit().putInt(KEY_UNSTABLE_STARTS, 0).commit();
            }
        };
        handler.postDelayed(stableReset, STABLE_MILLIS);
    }

    public void c() {
        if (context == null || context.a == null) {
            return;
        }
        if (stableReset != null) {
            handler.removeCallbacks(stableReset);
        }
        SharedPreferences prefs = context.a.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getInt(KEY_UNSTABLE_STARTS, 0) == 0) {
            prefs.edit().putInt(KEY_UNSTABLE_STARTS, 1).commit();
        }
    }
}
