/*
 * Pooled carrier for one queued delivery: event, subscription, finisher callback and the next link
 * used by PendingPostQueue. obtain reuses the most recently recycled instance or allocates one,
 * and recycle clears the fields and returns the instance to a static pool shared by all event
 * centers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class PendingPost {

    private final static List<PendingPost> pool = new ArrayList<>();

    EventSource event;
    Subscription2 subscription;
    EventHandler callback;
    PendingPost next;

    private PendingPost(EventSource event,Subscription2 subscription,EventHandler callback) {
        this.event = event;
        this.subscription = subscription;
        this.callback = callback;
    }

    /**
     * The argument order differs from the constructor's.
     */
    static PendingPost obtain(Subscription2 subscription,EventSource event, EventHandler finisher) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                PendingPost pendingPost = pool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.callback = finisher;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        return new PendingPost(event,subscription,finisher);
    }

    /**
     * Fields are nulled, so callers must copy what they need first; beyond 10000 pooled instances,
     * extras are simply not kept.
     */
    static void recycle(PendingPost pendingPost) {
        pendingPost.event = null;
        pendingPost.subscription = null;
        pendingPost.callback = null;
        pendingPost.next = null;
        synchronized (pool) {
            // Don't let the pool grow indefinitely
            if (pool.size() < 10000) {
                pool.add(pendingPost);
            }
        }
    }

}
