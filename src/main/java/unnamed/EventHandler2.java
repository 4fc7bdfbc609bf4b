/*
 * Callback for a single event type. The bound on T restricts handlers to Prioritized events.
 */
package unnamed;

public interface EventHandler2<T extends Prioritized> {
    public void handle(T event);
}
