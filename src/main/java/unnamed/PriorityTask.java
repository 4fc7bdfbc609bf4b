/*
 * Runs the wrapped Runnable and logs any Throwable with its stack trace under the
 * "priorityExecutorService" tag, keeping the failure from reaching the pool.
 */
package unnamed;

class PriorityTask implements Runnable {
    final PriorityScheduledPool pool;
    final Runnable task;

    PriorityTask(PriorityScheduledPool pool, Runnable task1) {
        this.pool = pool;
        task = task1;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            CrashReporter.logError("priorityExecutorService", android.util.Log.getStackTraceString(e));
        }
    }
}
