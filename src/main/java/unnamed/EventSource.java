/*
 * An event exposes an int priority and an untyped data payload.
 */
package unnamed;

public interface EventSource {
    int getPriority();

    Object getData();
}
