/*
 * Moves bus deliveries onto the main thread. enqueue, callable from any thread, queues a pooled
 * PendingPost2 and sends a message only when none is scheduled, and handleMessage drains the queue
 * through EventBus2.deliverPending. The scheduled flag is set and cleared under the instance lock,
 * which keeps a message pending while records are queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.taobao.cun.bundle.framework.BundleFrameworkException;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 主线程Handler
 */
class MainPoster extends Handler {

    private final Queue<PendingPost2> queue;
    private final int maxMillis;
    private final EventBus2 dispatcher;

    private volatile boolean scheduled = false;

    MainPoster(EventBus2 dispatcher, Looper main, int maxMillis) {
        super(main);
        this.dispatcher = dispatcher;
        this.maxMillis = maxMillis;
        queue = new ConcurrentLinkedQueue<PendingPost2>();
    }

    void enqueue(EventHandler2 handler, Prioritized event) {
        PendingPost2 pendingPost = PendingPost2.obtain(handler, event);
        queue.offer(pendingPost);
        synchronized (this) {
            if (!scheduled) {
                scheduled = true;
                if (!sendEmptyMessage(0)) {
                    throw new BundleFrameworkException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        boolean idle = false;
        try {
            long started = SystemClock.elapsedRealtime();
            while (true) {
                PendingPost2 pendingPost = queue.poll();
                if (pendingPost == null) {
                    synchronized (this) {
                        // Polled again under the lock: a record offered after the first poll is
                        // found here, and an enqueue that comes after scheduled is cleared sends
                        // its own message.
                        pendingPost = queue.poll();
                        if (pendingPost == null) {
                            // 队列已空，停止调度
                            scheduled = false;
                            idle = true;
                            return;
                        }
                    }
                }
                dispatcher.deliverPending(pendingPost);

                long timeInMethod = SystemClock.elapsedRealtime() - started;
                // Checked after each delivery, so every message delivers at least one record. With
                // the 100 ms budget and 40 ms handlers, the third delivery returns to the looper
                // and posts a new message.
                if (timeInMethod >= maxMillis) {
                    if (!sendEmptyMessage(0)) {
                        throw new BundleFrameworkException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // If a handler throws, neither flag was set, so scheduled becomes false and the next
            // enqueue sends a fresh message.
            if (!idle) {
                scheduled = rescheduled;
            }
        }

    }

}
