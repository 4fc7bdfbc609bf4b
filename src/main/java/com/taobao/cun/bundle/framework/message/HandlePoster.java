/*
 * Delivers queued messages on the thread of a given Looper, the main looper in MessageManager, by
 * sending an empty handler message that triggers a drain of a concurrent queue. handleMessage
 * invokes receivers until the queue is empty or maxMillisInLoop has elapsed. In the latter case it
 * sends itself again and returns, so one pass does not hold the looper too long. handlerActive,
 * guarded by the instance lock, keeps enqueue from sending a trigger while one is pending or a
 * pass is running.
 */
package com.taobao.cun.bundle.framework.message;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.taobao.cun.bundle.framework.BundleFrameworkException;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

class HandlePoster extends Handler {

	private final Queue<PendingPost> queue;
	private final int maxMillisInLoop;
	private final MessageManager messageManager;

	private volatile boolean handlerActive = false;

	HandlePoster(MessageManager messageManager, Looper looper, int maxMillisInLoop) {
		super(looper);
		this.messageManager = messageManager;
		this.maxMillisInLoop = maxMillisInLoop;
		queue = new ConcurrentLinkedQueue<PendingPost>();
	}

	void enqueue(MessageReceiver receiver, Message message) {
		PendingPost pendingPost = PendingPost.obtain(receiver, message);
		queue.offer(pendingPost);
		synchronized (this) {
			if (!handlerActive) {
				handlerActive = true;
				if (!sendEmptyMessage(0)) {
					throw new BundleFrameworkException("Could not send handler message");
				}
			}
		}
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		boolean rescheduled = false;
		boolean drained = false;
		try {
			long started = SystemClock.elapsedRealtime();
			while (true) {
				PendingPost pendingPost = queue.poll();
				if (pendingPost == null) {
					drained = true;
					break;
				}
				messageManager.invokeReceiver(pendingPost);
				long timeInMethod = SystemClock.elapsedRealtime() - started;
				if (timeInMethod >= maxMillisInLoop) {
					if (!sendEmptyMessage(0)) {
						throw new BundleFrameworkException("Could not send handler message");
					}
					rescheduled = true;
					return;
				}
			}

		} finally {
			synchronized (this) {
				handlerActive = rescheduled;
				// A post offered after the final poll but before this block saw handlerActive
				// still true and sent nothing, so it is picked up here by a fresh trigger.
				if (drained && !queue.isEmpty()) {
					if (!sendEmptyMessage(0)) {
						throw new BundleFrameworkException("Could not send handler message");
					}
					handlerActive = true;
				}
			}
		}
	}
}
