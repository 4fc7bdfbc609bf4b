package unnamed;

import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs named tasks on background threads. execute runs a task at once; submit holds it until
 * start(), which the app calls when its first screen has started, so that start-up work waits
 * for the screen.
 */
public class BackgroundTaskRunner {

    /** A task with a name; the name is given to the thread while it runs. */
    public abstract static class NamedTask implements Runnable {
        private final String name;

        public NamedTask(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private static final AtomicInteger sCount = new AtomicInteger();
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(final Runnable r) {
            return new Thread(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    r.run();
                }
            }, "BackgroundTask-" + sCount.incrementAndGet());
        }
    });
    private static final List<Runnable> sPending = new ArrayList<Runnable>();
    private static boolean sStarted = false;

    public static void execute(final Runnable task) {
        if (task == null) {
            return;
        }
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Thread t = Thread.currentThread();
                String old = t.getName();
                if (task instanceof NamedTask) {
                    t.setName(((NamedTask) task).getName());
                }
                try {
                    task.run();
                } finally {
                    t.setName(old);
                }
            }
        });
    }

    /** Runs the task once start() was called; until then it waits. */
    public static void submit(Runnable task) {
        synchronized (sPending) {
            if (!sStarted) {
                sPending.add(task);
                return;
            }
        }
        execute(task);
    }

    /** Releases the tasks held by submit; later submits run at once. */
    public static void start() {
        List<Runnable> pending;
        synchronized (sPending) {
            if (sStarted) {
                return;
            }
            sStarted = true;
            pending = new ArrayList<Runnable>(sPending);
            sPending.clear();
        }
        for (Runnable r : pending) {
            execute(r);
        }
    }
}
