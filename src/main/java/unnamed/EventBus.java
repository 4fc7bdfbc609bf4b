/*
 * Tag-based event bus shared process-wide through a lazily created singleton behind static
 * methods. Subscriptions sit in a ConcurrentHashMap keyed by tag. post finds the one subscription
 * for the event's tag, applies its filter and informs the subscriber on the posting thread.
 * Anything the subscriber throws is ignored.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus {

    private ConcurrentHashMap<String, Subscription> subscribers = new ConcurrentHashMap<String, Subscription>();

    private EventBus() {
    }

    private static EventBus getInstance() {
        return InstanceHolder.instance;
    }

    public static void bind(Object object, ValueCallback2 callback) {
        getInstance().bindFields(object, callback);
    }

    public static void post(Tagged event) {
        getInstance().dispatch(event);
    }

    public static void subscribe(String tag, EventFilter filter, Subscriber subscriber) {
        getInstance().addSubscriber(tag, filter, subscriber);
    }

    public static void unsubscribe(String tag) {
        getInstance().removeSubscriber(tag);
    }

    /**
     * Runs only when the class carries ObservedType. getFields yields public fields, inherited
     * ones included, and each field whose ObservedField is not ignored is passed to the callback
     * as its key and current value. A null callback makes this do nothing, and an inaccessible
     * field is skipped.
     */
    private void bindFields(Object object, ValueCallback2 callback) {
        Class clazz = object.getClass();
        if (clazz.isAnnotationPresent(ObservedType.class)) {
            Field[] fields = clazz.getFields();
            for (Field field : fields) {
                ObservedField info = field.getAnnotation(ObservedField.class);
                if (info != null && !info.isIgnored() && callback != null) {
                    try {
                        callback.onValue(info.key(), field.get(object));
                    } catch (IllegalAccessException e) {
                    }
                }
            }
        }
    }

    /**
     * A tag with no subscription, or a filter that rejects the event, drops the event silently.
     */
    private void dispatch(Tagged event) {
        Subscription subscription = subscribers.get(event.getTag());

        if (subscription != null && (subscription.filter == null || subscription.filter.accept(event))) {
            try {
                subscription.subscriber.inform(event);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * A tag holds at most one subscription: a later subscribe with the same tag is ignored until
     * unsubscribe removes the first.
     */
    private void addSubscriber(String tag, EventFilter filter, Subscriber subscriber) {
        if (!subscribers.containsKey(tag)) {
            Subscription holder = new Subscription(tag, filter, subscriber);
            subscribers.putIfAbsent(tag, holder);
        }
    }

    private void removeSubscriber(String tag) {
        subscribers.remove(tag);
    }

    static class InstanceHolder {
        private static final EventBus instance = new EventBus();
    }
}
