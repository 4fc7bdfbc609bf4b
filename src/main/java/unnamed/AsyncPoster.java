/*
 * Hands each pending post to the dispatcher's executor. enqueue takes a post from
 * PendingPost.obtain, queues it and submits this runnable, and each run removes one post and
 * delivers it through dispatchPending.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class AsyncPoster implements Runnable {
    private final PendingPostQueue queue;
    private final EventCenter dispatcher;

    AsyncPoster(EventCenter dispatcher) {
        this.dispatcher = dispatcher;
        this.queue = new PendingPostQueue();
    }

    public void enqueue(Subscription2 subscription, EventSource event, EventHandler previousState) {
        Exist.b(Exist.a() ? 1 : 0);
        PendingPost pendingPost = PendingPost.obtain(subscription, event, previousState);
        this.queue.enqueue(pendingPost);
        // There is one execute per queued post, so each run consumes one post. Posts may be
        // delivered concurrently if the executor runs tasks in parallel.
        this.dispatcher.getExecutor().execute(this);
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        PendingPost pendingPost = this.queue.poll();
        if(pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        } else {
            this.dispatcher.dispatchPending(pendingPost);
        }
    }
}
