/*
 * Callback that receives an event result together with the subscriber it concerns.
 */
package unnamed;

public interface EventHandler {
    void handle(EventResult result, EventSubscriber subscriber);
}
