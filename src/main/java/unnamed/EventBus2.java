/*
 * Delivers each posted event to the handlers subscribed under its exact class, and picks the
 * thread for each delivery from the event's priority. The bus monitor guards the handler map, and
 * each handler list is a CopyOnWriteArrayList, so dispatch can walk a list without holding the
 * lock. Each thread posts through its own queue, and main-thread deliveries go through MainPoster,
 * which hands its pooled records back to deliverPending.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/**
 * 事件总线
 */
public class EventBus2 {

    /**
     * Handler列表
     */
    private final Map<Class<?>, List<EventHandler2>> subscribers;

    /**
     * 线程状态
     */
    private final ThreadLocal<DispatchState> threadStates;

    /**
     * 主线程Handler
     */
    private final MainPoster mainPoster;

    /**
     * 异步线程
     */
    private final MessageQueue asyncPoster;

    /**
     * 线程池
     */
    private final ExecutorService executor;

    /**
     * 后台线程
     */
    private final EventDispatcher2 backgroundPoster;

    public EventBus2(ExecutorService executor) {
        subscribers = new HashMap<Class<?>, List<EventHandler2>>();
        threadStates = new ThreadStateLocal(this);

        mainPoster = new MainPoster(this, Looper.getMainLooper(), 100);
        asyncPoster = new MessageQueue(this);
        backgroundPoster = new EventDispatcher2(this);

        this.executor = executor;
    }

    public <T extends Prioritized> void subscribe(Class<T> eventType, EventHandler2<T> eventHandler) {
        if (eventType == null || eventHandler == null) {
            return;
        }

        synchronized (this) {
            List<EventHandler2> eventHandlers = subscribers.get(eventType);
            if (eventHandlers == null) {
                eventHandlers = new CopyOnWriteArrayList<EventHandler2>();
                subscribers.put(eventType, eventHandlers);
            }

            // A handler already in the list (by equals) is not added again, so it gets each event
            // once.
            if (!eventHandlers.contains(eventHandler)) {
                eventHandlers.add(eventHandler);
            }
        }
    }

    public <T extends Prioritized> void unsubscribe(Class<T> eventType, EventHandler2<T> eventHandler) {
        if (eventType == null || eventHandler == null) {
            return;
        }
        synchronized (this) {
            List<EventHandler2> eventHandlers = subscribers.get(eventType);
            if (eventHandlers != null) {
                eventHandlers.remove(eventHandler);
            }
        }
    }

    /**
     * 发送消息
     *
     * @param event 待发送消息事件对象
     */
    public <T extends Prioritized> void post(T event) {
        if (event != null) {
            DispatchState dispatchState = threadStates.get();
            List<Prioritized> eventQueue = dispatchState.eventQueue;
            eventQueue.add(event);
            // A post made while this thread is already draining, for example from inside a
            // handler, only queues the event. If a handler of A posts B, B is delivered after all
            // handlers of A have returned.
            if (dispatchState.dispatching) {
                return;
            }

            boolean mainThread = Looper.getMainLooper() == Looper.myLooper();
            dispatchState.dispatching = true;

            try {
                while (!eventQueue.isEmpty()) {
                    // Taking from index 0 keeps events in posting order.
                    Prioritized message = eventQueue.remove(0);
                    dispatchToSubscribers(message, mainThread);
                }
            } finally {
                // Cleared even if a handler throws; any events still queued then wait for this
                // thread's next post.
                dispatchState.dispatching = false;
            }
        }
    }

    /**
     * 给所有订阅者分发消息
     */
    private boolean dispatchToSubscribers(Prioritized event, boolean mainThread) {
        List<EventHandler2> eventHandlers;
        synchronized (this) {
            // The key is the runtime class, so handlers subscribed to a supertype do not get
            // subclass events.
            eventHandlers = subscribers.get(event.getClass());
        }

        if (eventHandlers != null && !eventHandlers.isEmpty()) {
            // Iterates a snapshot, so subscribing or unsubscribing during delivery only affects
            // later events.
            for (EventHandler2 eventHandler : eventHandlers) {
                dispatchToSubscriber(eventHandler, event, mainThread);
            }
            return true;
        }
        return false;
    }

    /**
     * 将消息分发给具体订阅者，按事件优先级选择执行线程
     */
    private void dispatchToSubscriber(EventHandler2 eventHandler, Prioritized event, boolean mainThread) {
        // Priority 2 runs here only on the main thread and otherwise goes to MainPoster. Priority
        // 3 runs here only off the main thread and otherwise goes to asyncPoster. Priority 4
        // always goes to backgroundPoster, and any other value runs here. For example, a priority
        // 2 event posted from a worker thread is queued for the main thread.
        switch (event.getPriority()) {
            case 2:
                if (mainThread) {
                    eventHandler.handle(event);
                } else {
                    mainPoster.enqueue(eventHandler, event);
                }
                break;
            case 3:
                if (mainThread) {
                    asyncPoster.enqueue(eventHandler, event);
                } else {
                    eventHandler.handle(event);
                }
                break;
            case 4:
                backgroundPoster.dispatch(eventHandler, event);
                break;
            default:
                eventHandler.handle(event);
                break;
        }
    }

    void deliverPending(PendingPost2 pendingPost) {
        // Both fields are read first because release clears them and pools the record for reuse.
        Prioritized event = pendingPost.event;
        EventHandler2 eventHandler = pendingPost.subscriber;
        PendingPost2.release(pendingPost);
        eventHandler.handle(event);
    }

    ExecutorService getExecutor() {
        return executor;
    }

    final static class DispatchState {
        final List<Prioritized> eventQueue = new ArrayList<Prioritized>(0);
        boolean dispatching;
    }
}
