/*
 * A ThreadPoolExecutor whose submit wraps each Runnable in an HttpTask. Failures are logged there,
 * and the returned Future completes normally rather than holding the exception. Other entry
 * points, such as execute, are not overridden.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class HttpThreadPool extends ThreadPoolExecutor {
    final ExecutorHolder owner;

    HttpThreadPool(ExecutorHolder owner, int corePoolSize,
                   int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                   BlockingQueue<Runnable> workQueue, ThreadFactory factory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, factory);
        this.owner = owner;
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        return super.submit(new HttpTask(this, runnable));
    }
}
