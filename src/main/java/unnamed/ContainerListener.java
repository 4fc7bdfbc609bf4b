/*
 * Callbacks for a service container being registered, unregistered or ready.
 */
package unnamed;

public interface ContainerListener {
    void onRegister(ServiceContainer container);
    void onUnregister(ServiceContainer container);
    void onReady(ServiceContainer container);
}
