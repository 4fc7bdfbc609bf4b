/*
 * Lazily created, process-wide holder of a fixed pool of two threads built by TaskThreadFactory.
 */
package com.taobao.android.alivfsdb;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    private static volatile ThreadPoolManager instance;
    private ExecutorService executor;
    private int poolSize = 2;

    private ThreadPoolManager() {
        executor = Executors.newFixedThreadPool(poolSize, new TaskThreadFactory());
    }
    public static ThreadPoolManager getInstance(){
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // threads that skip the lock.
        if(instance == null){
            synchronized(ThreadPoolManager.class) {
                if(instance == null){
                    instance = new ThreadPoolManager();
                }
            }
        }
        return  instance;
    }
    public ExecutorService getExecutor() {
        return executor;
    }

    static class TaskThreadFactory implements ThreadFactory {
        private final ThreadGroup threadGroup;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        /**
         * Threads join the security manager's group when one is installed, otherwise the creating
         * thread's group.
         */
        TaskThreadFactory() {
            SecurityManager manager = System.getSecurityManager();
            threadGroup = (manager != null) ? manager.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "alivfs_db_task" + "-thread-";
        }

        public Thread newThread(Runnable runnable) {
            // Threads are named alivfs_db_task-thread-1, -2 and so on. Stack size 0 means the
            // platform default, and threads are forced to be non-daemon.
            Thread thread = new Thread(threadGroup, runnable,
                    namePrefix + threadNumber.getAndIncrement(),
                    0L);
            if (thread.isDaemon())
                thread.setDaemon(false);
            return thread;
        }
    }
}
