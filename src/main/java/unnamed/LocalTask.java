package unnamed;

/**
 * Wraps a task that DefaultTaskRunner.runLocal starts on a thread of its own; like HttpTask in the
 * HTTP pool, it logs the task's throwable instead of letting it escape.
 */
class LocalTask implements Runnable {
    final Runnable task;

    LocalTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            CrashReporter.logError("localExecutorService", android.util.Log.getStackTraceString(e));
        }
    }
}
