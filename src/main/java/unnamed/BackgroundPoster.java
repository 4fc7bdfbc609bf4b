/*
 * Delivers pending posts one after another on a single executor task. enqueue queues a post and,
 * under the instance lock, starts a task only when none is running. run then drains the queue with
 * a timed wait and clears the running flag before exiting, so the next enqueue starts a new task.
 */
package unnamed;

import android.util.Log;

final class BackgroundPoster implements Runnable {
    private final PendingPostQueue queue;
    private final EventCenter dispatcher;
    /**
     * Set to true under the lock while a task is draining the queue. It is volatile because run
     * also clears it outside the lock.
     */
    private volatile boolean running;

    BackgroundPoster(EventCenter dispatcher) {
        this.dispatcher = dispatcher;
        this.queue = new PendingPostQueue();
    }

    public void enqueue(Subscription2 subscription, EventSource event, EventHandler previousState) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event, previousState);
        synchronized(this) {
            this.queue.enqueue(pendingPost);
            if(!this.running) {
                this.running = true;
                this.dispatcher.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            // Drain the queue; stop once it stays empty after a one-second wait.
            do {
                PendingPost pendingPost = this.queue.pollWithTimeout(1000);
                if(pendingPost == null) {
                    // Rechecking under the same lock that enqueue uses catches a post that arrives
                    // after the timed poll. Without it, that post would be stranded with running
                    // already false.
                    synchronized(this) {
                        if((pendingPost = this.queue.poll()) == null) {
                            this.running = false;
                            return;
                        }
                    }
                }

                this.dispatcher.dispatchPending(pendingPost);
            } while(true);
        } catch (InterruptedException e) {
            Log.w("Event", Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // Clearing the flag after an interrupt as well lets a later enqueue start a fresh
            // task.
            this.running = false;
        }

    }
}
