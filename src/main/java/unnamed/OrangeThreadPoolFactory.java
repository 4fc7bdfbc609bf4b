/*
 * Lazily creates two shared scheduled executors that use the same thread factory. One has two core
 * threads for general tasks, and the other has a single thread, so its tasks run one at a time in
 * submission order. Both getters use double-checked locking on one shared class object and rely on
 * the volatile fields. execute and executeInSingle log and swallow any Throwable from submission,
 * such as a rejection, so callers never see it.
 */
package unnamed;

import anet.channel.util.ThreadPoolExecutorFactory;

import com.taobao.orange.util.OLog;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import pnf.this_.object.does.not.Exist;

public class OrangeThreadPoolFactory {
    /**
     * A single static counter serves every factory instance, so thread names keep counting up
     * across both executors: Orange:0, Orange:1, Orange:2, and so on.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger();
    private static volatile ScheduledThreadPoolExecutor executor;
    private static volatile ScheduledThreadPoolExecutor singleExecutor;

    public static ScheduledThreadPoolExecutor getExecutor() {
        if(executor == null) {
            synchronized(ThreadPoolExecutorFactory.class) {
                if(executor == null) {
                    // A ScheduledThreadPoolExecutor has a fixed core size and an unbounded queue,
                    // so a third concurrent task waits in the queue instead of getting a new
                    // thread.
                    executor = new ScheduledThreadPoolExecutor(2, new OrangeThreadFactory());
                }
            }
        }

        return executor;
    }

    public static ScheduledThreadPoolExecutor getSingleExecutor() {
        if(singleExecutor == null) {
            synchronized(ThreadPoolExecutorFactory.class) {
                if(singleExecutor == null) {
                    singleExecutor = new ScheduledThreadPoolExecutor(1, new OrangeThreadFactory());
                }
            }
        }

        return singleExecutor;
    }

    public static void execute(Runnable command) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            getExecutor().execute(command);
        } catch (Throwable e) {
            OLog.b("OThreadPoolExecutorFactory", "execute", e, new Object[0]);
        }

    }

    public static void executeInSingle(Runnable command) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            getSingleExecutor().execute(command);
        } catch (Throwable e) {
            OLog.b("OThreadPoolExecutorFactory", "executeInSingle", e, new Object[0]);
        }

    }

    static class OrangeThreadFactory implements ThreadFactory {
        public OrangeThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable r) {
            Exist.b(Exist.a() ? 1 : 0);
            int andded = threadCounter.getAndIncrement();
            Thread thread = new Thread(r, "Orange:" + andded);
            // 5 is Thread.NORM_PRIORITY.
            thread.setPriority(5);
            return thread;
        }
    }

}
