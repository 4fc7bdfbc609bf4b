/*
 * Runs MessageDispatcher.flushSessions for the dispatcher it was built with.
 */
package unnamed;

class FlushRunnable implements Runnable {
    final MessageDispatcher owner;

    FlushRunnable(MessageDispatcher loginListener2) {
        this.owner = loginListener2;
    }

    @Override
    public void run() {
        MessageDispatcher.flushSessions(owner);
    }
}
