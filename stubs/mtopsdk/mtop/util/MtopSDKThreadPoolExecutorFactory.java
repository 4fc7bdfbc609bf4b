/*
 * Stand-in for the API gateway client's MtopSDKThreadPoolExecutorFactory (outside SDK, not
 * available): the worker threads that requests and the client's own tasks run on.
 */
package mtopsdk.mtop.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class MtopSDKThreadPoolExecutorFactory {

    private static volatile ExecutorService executor;

    public static ExecutorService getDefaultThreadPoolExecutor() {
        if (executor == null) {
            synchronized (MtopSDKThreadPoolExecutorFactory.class) {
                if (executor == null) {
                    final AtomicInteger count = new AtomicInteger();
                    executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread thread = new Thread(r, "mtop-" + count.incrementAndGet());
                            thread.setDaemon(true);
                            return thread;
                        }
                    });
                }
            }
        }
        return executor;
    }

    public static Future<?> submit(Runnable task) {
        return getDefaultThreadPoolExecutor().submit(task);
    }
}
