/*
 * Receives each observed key and its value from the event bus binder.
 */
package unnamed;

public interface ValueCallback2<T> {

    void onValue(String tag, T value);
}
