/*
 * Contract for a container that holds services by class, binds them through a locator, dispatches
 * Prioritized events to handlers subscribed by event type, and keeps URL listeners.
 */
package unnamed;

import android.content.Context;

public interface ServiceContainer {
    <T> T getService(Class<T> clazz);
    void initialize(Context context, String extraKey);
    <T extends Prioritized> void dispatch(T event);
    void addListener(UrlHandler listener);
    <T extends Prioritized> void subscribe(Class<T> eventType, EventHandler2<T> handler);
    <T> void bindService(Class<T> clazz, ServiceLocator locator);
    <T> void register(Class<T> clazz, T service);
    void removeListener(UrlHandler listener);
    <T> void unregister(Class<T> clazz);
    <T extends Prioritized> void unsubscribe(Class<T> eventType, EventHandler2<T> handler);
    <T> void release(Class<T> clazz);
}
