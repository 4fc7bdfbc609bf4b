/*
 * Adapts the ServiceContainer interface given to bundle activators onto three shared back ends. A
 * ServiceRegistry handles service lookup and factory and instance registration, a RouteRegistry
 * handles URL handlers and routing, and an EventBus2 handles subscriptions and event posting. The
 * bridge keeps no state of its own, so bridges built over the same back ends see the same
 * services, handlers and subscribers.
 */
package unnamed;

import android.content.Context;

public class ServiceBridge implements ServiceContainer {
    private final ServiceRegistry container;
    private final RouteRegistry urlHandlers;
    private final EventBus2 executor;

    public ServiceBridge(ServiceRegistry container, RouteRegistry urlHandlers, EventBus2 executor) {
        this.container = container;
        this.urlHandlers = urlHandlers;
        this.executor = executor;
    }

    @Override
    public <T> T getService(Class<T> clazz) {
        return container.getService(clazz);
    }

    @Override
    public <T> void bindService(Class<T> clazz, ServiceLocator factory) {
        // Factory bindings and direct instances are kept apart: unregister removes a factory,
        // while release removes an instance.
        container.registerFactory(clazz, factory);
    }

    @Override
    public <T> void unregister(Class<T> clazz) {
        container.unregisterFactory(clazz);
    }

    @Override
    public <T> void register(Class<T> clazz, T instance) {
        container.registerInstance(clazz, instance);
    }

    @Override
    public <T> void release(Class<T> clazz) {
        container.unregisterInstance(clazz);
    }

    @Override
    public void addListener(UrlHandler handler) {
        urlHandlers.addHandler(handler);
    }

    @Override
    public void removeListener(UrlHandler handler) {
        urlHandlers.removeHandler(handler);
    }

    @Override
    public void initialize(Context context, String url) {
        // initialize does nothing more than route the URL through the registered handlers.
        urlHandlers.route(context, url);
    }

    @Override
    public <T extends Prioritized> void subscribe(Class<T> eventType, EventHandler2<T> handler) {
        executor.subscribe(eventType, handler);
    }

    @Override
    public <T extends Prioritized> void unsubscribe(Class<T> eventType, EventHandler2<T> handler) {
        executor.unsubscribe(eventType, handler);
    }

    @Override
    public <T extends Prioritized> void dispatch(T event) {
        // The event goes to the bus's post method; whether delivery is queued or dispatched is
        // decided there.
        executor.post(event);
    }
}
