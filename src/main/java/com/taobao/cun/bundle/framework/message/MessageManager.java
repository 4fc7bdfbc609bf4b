/*
 * Publishes messages to receivers registered per exact message class, choosing the delivery thread
 * from each message's thread mode. post queues the message on a per-thread list and, unless the
 * same thread is already posting, drains that list. Each message goes to every receiver of its
 * class, either inline or through one of three posters that later call back into invokeReceiver.
 * The receiver map is guarded by this instance's lock, while the per-type lists are copy-on-write,
 * so delivery iterates them outside the lock.
 */
package com.taobao.cun.bundle.framework.message;

import android.os.Looper;

import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public class MessageManager {

	private final Map<Class<?>, List<MessageReceiver>> receiversByType;
	
	private final ThreadLocal<PostingThreadState> postingThreadState = new ThreadLocal<PostingThreadState>() {
        @Override
        protected PostingThreadState initialValue() {
            return createState();
        }
        protected PostingThreadState createState() {
            return new PostingThreadState();
        }
    };
    
    /**
     * A pass over queued main-thread deliveries yields the looper once 100 ms have elapsed after a
     * receiver returns.
     */
    private final HandlePoster mainThreadPoster = new HandlePoster(this, Looper.getMainLooper(), 100);
    private final BackgroundPoster backgroundPoster = new BackgroundPoster(this);
    private final AsyncPoster asyncPoster = new AsyncPoster(this);
    private final ExecutorService executor;
    
    public MessageManager(ExecutorService executor) {
    	this.receiversByType = new HashMap<>();
    	this.executor = executor;
    }
    
    /**
     * 监听消息
     * @param messageType
     * @param messageReceiver
     */
    public <T extends Message> void register(Class<T> messageType, MessageReceiver<T> messageReceiver) {
    	if (messageType == null || messageReceiver == null) {
    		return;
    	}
        synchronized (this) {
            List<MessageReceiver> receivers = receiversByType.get(messageType);
            if (receivers == null) {
                receivers = new CopyOnWriteArrayList<>();
                receiversByType.put(messageType, receivers);
            }

            // Registering the same receiver twice for a type is ignored, so it is called once per
            // post.
            if (receivers.contains(messageReceiver)) {
            	return;
            }
            receivers.add(messageReceiver);
        }
    }
    
    /**
     * 去掉对某类消息的监听
     * @param messageType
     * @param messageReceiver
     */
    public <T extends Message> void unregister(Class<T> messageType, MessageReceiver<T> messageReceiver) {
    	if (messageType == null || messageReceiver == null) {
    		return;
    	}
    	
        synchronized (this) {
            List<MessageReceiver> receivers = receiversByType.get(messageType);
            if (receivers != null) {
            	receivers.remove(messageReceiver);
            }
        }
    }
    
    /**
     * 发送消息，并通知各个感兴趣的receiver
     * @param message
     */
    public <T extends Message> void post(T message) {
    	if (message == null) {
    		return;
    	}
        PostingThreadState postingState = postingThreadState.get();
        List<Message> eventQueue = postingState.eventQueue;
        
        eventQueue.add(message);
        // A receiver that posts from inside onMessage only appends here; the outer loop delivers
        // that message after the current one, keeping order and avoiding recursion.
        if (!postingState.isPosting) {
        	boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        	postingState.isPosting = true;
            try {
                while (!eventQueue.isEmpty()) {
                	postToReceivers(eventQueue.remove(0), isMainThread);
                }
            } finally {
                postingState.isPosting = false;
            }
        }
        
        return;
    }
    
    private boolean postToReceivers(Message message, boolean isMainThread) {
    	List<MessageReceiver> receivers;
        synchronized (this) {
            // Exact-class lookup: a message whose class is a subclass of a registered type does
            // not reach that type's receivers.
            receivers = receiversByType.get(message.getClass());
        }
        
        if (receivers == null || receivers.isEmpty()) {
        	return false;
        }
		for (MessageReceiver receiver : receivers) {
			postToReceiver(receiver, message, isMainThread);
		}
        return true;
    }
    
    private void postToReceiver(MessageReceiver receiver, Message event, boolean isMainThread) {
    	// Modes 2 and 3 deliver inline when already on the wanted kind of thread; mode 4 always
    	// goes to the executor; any other mode delivers inline on the posting thread.
    	switch (event.getThreadMode()) {
		case 2: // main thread
			if (isMainThread) {
				receiver.onMessage(event);
			} else {
				mainThreadPoster.enqueue(receiver, event);
			}
			break;
		case 3: // background thread
			if (isMainThread) {
				backgroundPoster.enqueue(receiver, event);
			} else {
				receiver.onMessage(event);
			}
			break;
		case 4: // async
			asyncPoster.post(receiver, event);
			break;
		default:
			receiver.onMessage(event);
			break;
		}
        
    }
    
    final static class PostingThreadState {
        final List<Message> eventQueue = new ArrayList<Message>(0);
        boolean isPosting;
        private PostingThreadState() {}
    }

	void invokeReceiver(PendingPost pendingPost) {
		Message event = pendingPost.message;
		MessageReceiver receiver = pendingPost.receiver;
		// Fields are read before release, which clears them and returns the holder to the pool for
		// reuse.
		PendingPost.release(pendingPost);
		receiver.onMessage(event);
	}

	ExecutorService getExecutor() {
		return executor;
	}
}
