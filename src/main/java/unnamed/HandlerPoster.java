/*
 * Runs queued deliveries on the looper it was built with, keeping at most one handler message
 * pending. handlerActive, guarded by this poster's lock, is true while a message is pending or
 * running; enqueue sends a message only when it was false, and handleMessage drains the queue
 * until it is empty or out of time.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

final class HandlerPoster extends Handler {

    private final PendingPostQueue queue;
    private final int maxMillisInLoop;
    private final EventCenter eventCenter;
    private boolean handlerActive;


    HandlerPoster(EventCenter eventCenter, Looper looper,int maxMillisInLoop) {
        super(looper);
        this.eventCenter = eventCenter;
        this.maxMillisInLoop = maxMillisInLoop;
        this.queue = new PendingPostQueue();
    }


    void enqueue(Subscription2 subscription, EventSource event,EventHandler finisher) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event, finisher);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!handlerActive) {
                handlerActive = true;
                // sendMessage returns false when the looper is quitting.
                if (!sendMessage(obtainMessage())) {
                    throw new RuntimeException("Could not send handler message");
                }
            }
        }
    }


    @Override
    public void handleMessage(Message msg) {
        try{
            long started = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = queue.poll();
                if (pendingPost == null) {
                    // Re-polling under the lock covers an enqueue that saw handlerActive still
                    // true after the unlocked poll found nothing.
                    synchronized (this) {
                        pendingPost = queue.poll();
                        if (pendingPost == null) {
                            handlerActive = false;
                            return;
                        }
                    }
                }
                eventCenter.dispatchPending(pendingPost);

                long timeInMethod = SystemClock.uptimeMillis() - started;
                // With maxMillisInLoop 10, a drain past 10 ms posts a fresh message and returns so
                // the looper can run other work.
                if (timeInMethod >= maxMillisInLoop) {
                    if (!sendMessage(obtainMessage())) {
                        throw new RuntimeException("Could not send handler message");
                    }
                    handlerActive = true;
                    return;
                }
            }
        }catch (Throwable e) {
            // Cleared so the next enqueue sends a new message after a delivery throws.
            handlerActive = false;
            throw e;
        }

    }
}
