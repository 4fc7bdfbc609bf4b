/*
 * Factory side of service lookup, bound per class through ServiceContainer.bindService.
 */
package unnamed;

public interface ServiceLocator {
    public <T> T getService(Class<T> serviceClass);
}
