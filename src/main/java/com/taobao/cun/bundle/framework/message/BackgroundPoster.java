/*
 * Delivers background-mode messages one at a time on a single executor task that drains a shared
 * blocking queue. enqueue adds a pooled post and, under the instance lock, starts the drain task
 * only when none is running. run polls and exits once the queue stays empty, clearing the running
 * flag so the next enqueue starts a fresh task.
 */
package com.taobao.cun.bundle.framework.message;

import android.util.Log;

import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class BackgroundPoster implements Runnable {

    private final LinkedBlockingQueue<PendingPost> queue;
    private final MessageManager messageManager;

    private volatile boolean running;

    BackgroundPoster(MessageManager messageManager) {
        this.messageManager = messageManager;
        queue = new LinkedBlockingQueue<PendingPost>();
    }

    void enqueue(MessageReceiver receiver, Message message) {
        PendingPost pendingPost = PendingPost.obtain(receiver, message);
        queue.offer(pendingPost);
        synchronized (this) {
            if (!running) {
                running = true;
                messageManager.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            try {
                while (true) {
                    // Waiting up to a second keeps the task alive across short gaps between posts
                    // instead of restarting it for each message.
                    PendingPost pendingPost = queue.poll(1000, TimeUnit.MILLISECONDS);
                    if (pendingPost == null) {
                        synchronized (this) {
                            // Check again under the lock, so a post offered meanwhile is not missed.
                            pendingPost = queue.poll();
                            if (pendingPost == null) {
                                running = false;
                                return;
                            }
                        }
                    }
                    messageManager.invokeReceiver(pendingPost);
                }
            } catch (InterruptedException e) {
                Log.w("Message",Thread.currentThread().getName() + " was interrupted", e);
            }
        } finally {
            // Also reached after an interrupt or a receiver exception, so a later enqueue can
            // still start a new drain task.
            running = false;
        }
    }


}
