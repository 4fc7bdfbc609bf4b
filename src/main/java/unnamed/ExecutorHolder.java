/*
 * Lazily builds one process-wide holder that owns two executors. One is a two-thread scheduled
 * pool; the other is an HTTP pool with 6 core threads, a maximum of 30 and a 30-second keep-alive.
 * Only the HTTP pool is handed out, through getExecutor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder implements ExecutorProvider {
    private static ExecutorHolder instance;
    private ExecutorService httpPool;
    private LinkedBlockingQueue<Runnable> httpQueue;
    private ScheduledExecutorService scheduledPool;

    public ExecutorHolder() {
        
    }

    /**
     * Synchronized so that concurrent first callers create and init a single instance; init must
     * run before getExecutor, which otherwise returns null.
     */
    public static synchronized ExecutorHolder getInstance() {
        if (null == instance) {
            instance = new ExecutorHolder();
            instance.init();
        }
        return instance;
    }

    public void init() {
        scheduledPool = new PriorityScheduledPool(this, 2, new PriorityThreadFactory(this));

        httpQueue = new LinkedBlockingQueue<Runnable>();
        httpPool =
                new HttpThreadPool(this,
                        6,
                        30,
                        30,
                        TimeUnit.SECONDS, httpQueue, new HttpThreadFactory(this));
    }

    @Override
    public ExecutorService getExecutor() {
        return httpPool;
    }
}
