/*
 * Hands each receiver-message pair to the manager's executor as its own task, so separate async
 * deliveries may run concurrently, in whatever order the executor picks.
 */
package com.taobao.cun.bundle.framework.message;

import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;

public class AsyncPoster {

    private final MessageManager messageManager;

    AsyncPoster(MessageManager messageManager) {
        this.messageManager = messageManager;
    }

    void post(MessageReceiver receiver, Message message) {
        final PendingPost pendingPost = PendingPost.obtain(receiver, message);
        messageManager.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
            	messageManager.invokeReceiver(pendingPost);
            }
        });
    }

}
