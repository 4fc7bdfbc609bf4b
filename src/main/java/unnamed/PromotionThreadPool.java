/*
 * Provides a lazily created, process-wide thread pool sized from the CPU count. getInstance is
 * synchronized, so concurrent first calls still build a single instance.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PromotionThreadPool {

    private static PromotionThreadPool instance; //一个处理问题的线程池

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 CPUs this gives 5 core threads and a maximum of 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    private ExecutorService executor = null; //线程执行的对象

    private PromotionThreadPool() {
        if (executor == null) { //避免重复创建线程
            // The work queue is an unbounded LinkedBlockingQueue, so tasks beyond the core threads
            // wait in it. Threads above core size, and their 500 ms keep-alive, come into play
            // only when the queue refuses a task.
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 500L,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }
    }

    public synchronized static PromotionThreadPool getInstance() {
        if (instance == null) {
            instance = new PromotionThreadPool();
        }
        return instance;
    }

    public void execute(Runnable task) {
        // A null task is logged as a warning and dropped instead of being passed to the executor.
        if (task == null) {
            Logger2.warn("PromotionThreadPool", "execute task is null.");
        } else {
            executor.execute(task);
        }
    }
}
