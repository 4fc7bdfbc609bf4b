/*
 * Holds a receiver-message pair for deferred delivery, recycled through a static pool shared by
 * all posters. obtain reuses the last pooled instance or allocates one. release clears both
 * references before pooling, so a pooled holder keeps no message alive.
 */
package com.taobao.cun.bundle.framework.message;

import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;

import java.util.ArrayList;
import java.util.List;

public class PendingPost {
    private static final List<PendingPost> pool = new ArrayList<>(0);

    MessageReceiver receiver;
    Message message;

    private PendingPost(MessageReceiver receiver, Message message) {
        this.receiver = receiver;
        this.message = message;
    }

    static PendingPost obtain(MessageReceiver receiver, Message message) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Taking from the end avoids shifting the list.
                PendingPost pendingPost = pool.remove(size - 1);
                pendingPost.message = message;
                pendingPost.receiver = receiver;
                return pendingPost;
            }
        }
        return new PendingPost(receiver, message);
    }

    static void release(PendingPost pendingPost) {
        // Callers must read both fields first; they are null after this.
        pendingPost.message = null;
        pendingPost.receiver = null;
        synchronized (pool) {
            // Don't let the pool grow indefinitely
            if (pool.size() < 2000) {
                pool.add(pendingPost);
            }
        }
    }
}
