/*
 * Handler base class that holds its target only through a WeakReference, so pending messages do
 * not keep the target reachable. handleMessage is final and passes each message to onMessage with
 * the target only while it is alive; once it is collected or clear2 runs, messages are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import pnf.this_.object.does.not.Exist;

/**
 * 一般的Handler内存泄漏较为严重
 * 通过弱引用的方式解决这个问题
 */
public abstract class WeakReferenceHandler<T> extends Handler {
    private final WeakReference<T> target;

    public WeakReferenceHandler(T t) {
        target = new WeakReference<T>(t);
    }

    public WeakReferenceHandler(Looper looper, T t) {
        super(looper);
        target = new WeakReference<T>(t);
    }

    @Override
    public final void handleMessage(Message msg) {
        Exist.mark(Exist.check() ? 1 : 0);
        T t = getTarget();
        if (t != null) {
            onMessage(msg, t);
        }
    }

    protected T getTarget() {
        Exist.mark(Exist.check() ? 1 : 0);
        return target.get();
    }

    public abstract void onMessage(Message m, T t);

    public final void clear2() {
        Exist.mark(Exist.check() ? 1 : 0);
        target.clear();
    }
}
