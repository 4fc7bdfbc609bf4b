/*
 * A runnable that hands one pending post back to the dispatcher's event bus, so delivery happens
 * on whichever thread the bus executor uses.
 */
package unnamed;

class DispatchTask implements Runnable {
    final EventDispatcher2 dispatcher;
    final PendingPost2 task;

    DispatchTask(EventDispatcher2 dispatcher, PendingPost2 task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public void run() {
        dispatcher.executor.deliverPending(task);
    }
}
