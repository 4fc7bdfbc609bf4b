/*
 * A Handler that reaches its target through a weak reference, so pending messages don't keep the
 * target alive. A message is passed to onMessage2 only while the target is still reachable and
 * clearReference has not been called; otherwise it is dropped silently.
 */
package com.taobao.cun.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakReferenceHandler<T> extends Handler {
    private final WeakReference<T> ref;

    public WeakReferenceHandler(T handler) {
        super();
        ref = new WeakReference<T>(handler);
    }

    public WeakReferenceHandler(Looper looper, T handler) {
        super(looper);
        ref = new WeakReference<T>(handler);
    }

    @Override
    public final void handleMessage(Message msg) {
        T handler = getReferent();
        if (handler != null) {
            this.onMessage2(msg, handler);
        }
    }

    protected abstract void onMessage2(Message msg, T handler);

    protected T getReferent() {
        return ref.get();
    }

    public final void clearReference() {
        ref.clear();
    }
}
