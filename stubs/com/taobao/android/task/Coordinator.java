// Stand-in for the maker's task coordinator library: tagged tasks run on one shared pool of
// background threads, ordered by the priority they are given.
package com.taobao.android.task;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class Coordinator {

    /** A task with a tag; the tag names the thread while it runs. */
    public abstract static class TaggedRunnable implements Runnable {
        protected final String tag;

        public TaggedRunnable(String tag) {
            this.tag = tag;
        }

        @Override
        public String toString() {
            return tag;
        }
    }

    /** The pool; a(task, priority) queues a task, lower priorities first, then in order. */
    public static class CoordThreadPoolExecutor extends ThreadPoolExecutor {
        private final AtomicLong seq = new AtomicLong();

        CoordThreadPoolExecutor(int threads) {
            super(threads, threads, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
            allowCoreThreadTimeOut(true);
        }

        public void a(Runnable task, int priority) {
            super.execute(new Ordered(task, priority, seq.getAndIncrement()));
        }

        @Override
        public void execute(Runnable task) {
            if (task instanceof Ordered) {
                super.execute(task);
            } else {
                a(task, DEFAULT_PRIORITY);
            }
        }
    }

    private static final class Ordered implements Runnable, Comparable<Ordered> {
        final Runnable task;
        final int priority;
        final long order;

        Ordered(Runnable task, int priority, long order) {
            this.task = task;
            this.priority = priority;
            this.order = order;
        }

        @Override
        public void run() {
            Thread t = Thread.currentThread();
            String old = t.getName();
            if (task instanceof TaggedRunnable) {
                t.setName(((TaggedRunnable) task).tag);
            }
            try {
                task.run();
            } finally {
                t.setName(old);
            }
        }

        @Override
        public int compareTo(Ordered o) {
            if (priority != o.priority) {
                return priority < o.priority ? -1 : 1;
            }
            return order < o.order ? -1 : (order == o.order ? 0 : 1);
        }
    }

    private static final int DEFAULT_PRIORITY = 10;
    private static final CoordThreadPoolExecutor sPool = new CoordThreadPoolExecutor(
            Math.max(2, Runtime.getRuntime().availableProcessors()));

    /** Runs the task in the background. */
    public static void a(TaggedRunnable task) {
        sPool.a(task, DEFAULT_PRIORITY);
    }

    /** Queues the task in the background. */
    public static void postTask(TaggedRunnable task) {
        sPool.a(task, DEFAULT_PRIORITY);
    }

    /** The shared pool. */
    public static ThreadPoolExecutor b() {
        return sPool;
    }
}
