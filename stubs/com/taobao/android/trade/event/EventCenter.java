/*
 * Stand-in for one event center of the maker's trade event bus (outside code, not available):
 * subscribers register under an event id; a posted event goes to the subscribers of its id, in
 * the order they registered, on the thread each asks for.
 */
package com.taobao.android.trade.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventCenter {

    private static final class Subscription {
        final EventSubscriber subscriber;
        final EventFilter filter;

        Subscription(EventSubscriber subscriber, EventFilter filter) {
            this.subscriber = subscriber;
            this.filter = filter;
        }
    }

    private final Map<Integer, List<Subscription>> subscriptions = new HashMap<Integer, List<Subscription>>();

    private Handler mainHandler;

    public synchronized void register(int eventId, EventSubscriber subscriber) {
        registerWithFilter(eventId, subscriber, null);
    }

    public synchronized void registerWithFilter(int eventId, EventSubscriber subscriber, EventFilter filter) {
        if (subscriber == null) {
            return;
        }
        List<Subscription> list = subscriptions.get(eventId);
        if (list == null) {
            list = new ArrayList<Subscription>();
            subscriptions.put(eventId, list);
        }
        for (Subscription s : list) {
            if (s.subscriber == subscriber) {
                return;
            }
        }
        list.add(new Subscription(subscriber, filter));
    }

    public void a(int eventId, EventSubscriber subscriber) {
        register(eventId, subscriber);
    }

    public void subscribe(int eventId, EventSubscriber subscriber) {
        register(eventId, subscriber);
    }

    public synchronized void unregister(int eventId, EventSubscriber subscriber) {
        List<Subscription> list = subscriptions.get(eventId);
        if (list == null) {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).subscriber == subscriber) {
                list.remove(i);
            }
        }
    }

    public void b(int eventId, EventSubscriber subscriber) {
        unregister(eventId, subscriber);
    }

    public void unsubscribe(int eventId, EventSubscriber subscriber) {
        unregister(eventId, subscriber);
    }

    /** Removes every subscriber of the id. */
    public synchronized void a(int eventId) {
        subscriptions.remove(eventId);
    }

    public synchronized void clear() {
        subscriptions.clear();
    }

    /** Returns the last answer given, or null when no subscriber took the event. */
    public EventResult postEvent(Event event) {
        if (event == null) {
            return null;
        }
        List<Subscription> list;
        synchronized (this) {
            List<Subscription> registered = subscriptions.get(event.getEventId());
            if (registered == null) {
                return null;
            }
            list = new ArrayList<Subscription>(registered);
        }
        EventResult result = null;
        for (Subscription s : list) {
            if (s.filter != null && !s.filter.accept(event)) {
                continue;
            }
            result = deliver(s.subscriber, event);
        }
        return result;
    }

    public EventResult a(Event event) {
        return postEvent(event);
    }

    @SuppressWarnings("unchecked")
    private EventResult deliver(final EventSubscriber subscriber, final Event event) {
        if (subscriber.getThreadMode() == ThreadMode.MainThread
                && Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    subscriber.handleEvent(event);
                }
            });
            return EventResult.SUCCESS;
        }
        return subscriber.handleEvent(event);
    }
}
