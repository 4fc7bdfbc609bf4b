/*
 * A scheduled pool whose submit wraps each Runnable in a PriorityTask, so thrown errors are logged
 * under their own tag; schedule methods are passed through unwrapped.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

class PriorityScheduledPool extends ScheduledThreadPoolExecutor {
    final ExecutorHolder owner;

    PriorityScheduledPool(ExecutorHolder owner, int corePoolSize, ThreadFactory threadFactory) {
        super(corePoolSize, threadFactory);
        this.owner = owner;
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        return super.submit(new PriorityTask(this, runnable));
    }
}
