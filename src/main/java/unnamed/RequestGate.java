/*
 * Keeps one gate per token type so that when several requests need a fresh token, only one of them
 * fetches it while the others block. The first caller of waitIfNeeded gets true and closes the
 * gate. Later callers wait up to ten seconds for notifyWaiters, which reopens the gate and wakes
 * them. Gates are created lazily under a lock on the shared map and are never removed.
 */
package unnamed;

import android.util.SparseArray;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class RequestGate {
    private static final String TAG = RequestGate.class.getSimpleName();
    /**
     * Keyed by the byte that type.a() returns.
     */
    private static SparseArray<RequestGate> gates = new SparseArray<RequestGate>();
    private byte tokenType;
    /**
     * True means no fetch is in flight; it starts open so that the first caller becomes the
     * fetcher.
     */
    private volatile boolean ready = true;

    private final Lock lock = new ReentrantLock();
    private final Condition condition = lock.newCondition();

    private RequestGate() {
    }

    public static RequestGate forType(WXType.WXAppTokenType type) {
        synchronized (gates) {
            RequestGate gate = gates.get(type.a());
            if (gate == null) {
                gate = new RequestGate();
                gate.setType(type.a());
                gates.put(type.a(), gate);
            }
            return gate;
        }
    }

    protected void setType(byte type) {
        this.tokenType = type;
    }

    protected void notifyWaiters() throws InterruptedException {
        lock.lock();
        try {
            CrashReporter.logDebug(TAG, "doNotifyAll");
            ready = true;
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    protected boolean waitIfNeeded() throws InterruptedException {
        lock.lock();
        try {
            if (ready) {
                CrashReporter.logDebug(TAG, "await true " + tokenType);
                ready = false;
                return true;
            } else {
                if (IMChannel.DEBUG) {
                    CrashReporter.logDebug(TAG, "await false " + tokenType);
                }
                // After a signal or a ten-second timeout, the gate is reopened either way, and
                // false tells the caller it did not fetch.
                condition.await(10, TimeUnit.SECONDS);
                ready = true;
                return false;
            }
        } finally {
            lock.unlock();
        }
    }

    protected void waitForNotify() throws InterruptedException {
        lock.lock();
        try {
            // The fetcher calls this after issuing its request; it returns at once if the callback
            // has already reopened the gate.
            if (!ready) {
                CrashReporter.logDebug(TAG, "waitForNotify");
                condition.await(10, TimeUnit.SECONDS);
            }
        } finally {
            lock.unlock();
        }
    }
}
