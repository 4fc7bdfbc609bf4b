/*
 * Recycles the records that carry one event and its handler through a poster's queue. Up to 2000
 * spares are kept in a static pool that all threads share, locked on the pool itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PendingPost2 {

    Prioritized event;
    EventHandler2 subscriber;

    private PendingPost2(EventHandler2 subscriber, Prioritized event) {
        this.subscriber = subscriber;
        this.event = event;
    }

    private final static List<PendingPost2> pool = new ArrayList<PendingPost2>(0);

    static PendingPost2 obtain(EventHandler2 subscriber, Prioritized event) {
        PendingPost2 pendingPost2;
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                pendingPost2 = pool.remove(size - 1);
                pendingPost2.event = event;
                pendingPost2.subscriber = subscriber;
            } else {
                pendingPost2 = new PendingPost2(subscriber, event);
            }
        }
        return pendingPost2;
    }

    static void release(PendingPost2 pendingPost) {
        // Cleared so a spare record keeps no event or handler alive; a record must not be used
        // after release.
        pendingPost.event = null;
        pendingPost.subscriber = null;
        synchronized (pool) {
            // Don't let the pool grow indefinitely
            if (pool.size() < 2000) {
                pool.add(pendingPost);
            }
        }
    }
}
