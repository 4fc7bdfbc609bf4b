/*
 * Wraps a Runnable so that any Throwable it throws is logged with its stack trace instead of
 * propagating to the pool thread.
 */
package unnamed;

class HttpTask implements Runnable {
    final HttpThreadPool pool;
    final Runnable task;

    HttpTask(HttpThreadPool pool, Runnable task1) {
        this.pool = pool;
        task = task1;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            CrashReporter.logError("httpExecutorService", android.util.Log.getStackTraceString(e));
        }
    }
}
