/*
 * Lazily created singleton that holds a one-thread executor on which result callbacks are
 * delivered.
 */
package com.taobao.android.alivfsdb;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CallbackThreadPool {
    private int poolSize = 1;
    /**
     * Core and maximum size are both 1 with an unbounded queue. Callbacks therefore run one at a
     * time in submission order, and no submission is turned away for lack of capacity.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new CallBackThreadFactory());
    private volatile static CallbackThreadPool instance;
    /**
     * Double-checked locking. The volatile field lets the unsynchronized first check see a fully
     * built instance.
     */
    public static CallbackThreadPool getInstance() {
        if (instance == null) {
            synchronized (CallbackThreadPool.class) {
                if (instance == null) {
                    instance = new CallbackThreadPool();
                }
            }
        }
        return instance;
    }
    
    public ThreadPoolExecutor getExecutor() {
        return executor;
    }
    
    static class CallBackThreadFactory implements ThreadFactory {
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        CallBackThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() : 
                                  Thread.currentThread().getThreadGroup();
            namePrefix = "alivfs_db_callback" + "-thread-";
        }
        
        @Override
        public Thread newThread(Runnable r) {
            // Threads are named alivfs_db_callback-thread-1, -2 and so on. A stack size of 0
            // leaves the size to the VM.
            Thread t = new Thread(group, r,
                                  namePrefix + threadNumber.getAndIncrement(),
                                  0);
            // Threads are made non-daemon even when the creating thread is a daemon.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            return t;
        }
        
    }
}
