/*
 * Serializes event delivery. enqueue adds a pending post to an unbounded queue and starts this
 * runnable on the bus executor only when no drain loop is marked running. run then delivers posts
 * one by one in queue order. The running flag changes under this object's monitor, so a new loop
 * is started only after the previous one has given up.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class MessageQueue implements Runnable {
    private volatile boolean running;
    private final EventBus2 executor;
    private final LinkedBlockingQueue<PendingPost2> queue;

    MessageQueue(EventBus2 executor) {
        this.executor = executor;
        queue = new LinkedBlockingQueue<PendingPost2>();
    }

    void enqueue(EventHandler2 handler, Prioritized event) {
        PendingPost2 pending = PendingPost2.obtain(handler, event);
        queue.offer(pending);
        synchronized (this) {
            if (!running) {
                running = true;
                executor.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                // Waits up to one second for more posts before deciding to exit, so a burst of
                // events reuses the same thread.
                PendingPost2 pending = queue.poll(1000, TimeUnit.MILLISECONDS);
                if (pending == null) {
                    // The second poll under the lock closes the race with enqueue. A post offered
                    // before enqueue takes the lock is either picked up here, or enqueue sees
                    // running as false and starts a new loop.
                    synchronized (this) {
                        pending = queue.poll();
                        if (pending == null) {
                            running = false;
                            return;
                        }
                    }
                }
                executor.deliverPending(pending);
            }
        } catch (InterruptedException e) {
            Log.w("Message", Thread.currentThread().getName() + " was interrupted", e);
        } finally {
            running = false;
        }
    }
}
