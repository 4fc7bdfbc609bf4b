/*
 * Wraps each handler and event pair in a PendingPost2 and submits it as its own DispatchTask to
 * the bus executor. Each event is therefore delivered as a separate task.
 */
package unnamed;

public class EventDispatcher2 {
    final EventBus2 executor;

    EventDispatcher2(EventBus2 executor) {
        this.executor = executor;
    }

    void dispatch(EventHandler2 handler, Prioritized event) {
        PendingPost2 pending = PendingPost2.obtain(handler, event);
        executor.getExecutor().execute(new DispatchTask(this, pending));
    }
}
