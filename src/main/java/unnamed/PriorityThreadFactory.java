/*
 * Creates a new thread named "priority-thread" for each runnable the scheduled pool asks it to
 * start.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

class PriorityThreadFactory implements ThreadFactory {
    final ExecutorHolder owner;

    PriorityThreadFactory(ExecutorHolder owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "priority-thread");
    }
}
