/*
 * Runs Runnables three ways: runHttp and runPooled both use the shared executor from
 * ExecutorHolder, and runLocal starts a new thread on each call. Instances come only from create,
 * since the constructor is private.
 */
package unnamed;

import java.util.concurrent.Future;

public class DefaultTaskRunner implements TaskRunner {
    private static final String TAG = DefaultTaskRunner.class.getSimpleName();
    private ExecutorProvider executorProvider;
    /**
     * Future of the latest runHttp call; each call overwrites it.
     */
    private Future future;

    private DefaultTaskRunner() {

    }

    public static TaskRunner create() {
        DefaultTaskRunner taskRunner = new DefaultTaskRunner();
        taskRunner.executorProvider = ExecutorHolder.getInstance();
        return taskRunner;
    }

    @Override
    public TaskRunner runHttp(Runnable runnable) {
        CrashReporter.logDebug(TAG, "----http running:" + runnable.getClass().getName());
        future = executorProvider.getExecutor().submit(runnable);
        return this;
    }

    @Override
    public void runLocal(Runnable runnable) {
        CrashReporter.logDebug(TAG, "----Local running:" + runnable.getClass().getName());
        LocalTask localTask = new LocalTask(runnable);
        Thread thread = new Thread(localTask);
        thread.start();
    }

    @Override
    public void runPooled(Runnable runnable) {
        // execute goes around HttpThreadPool.submit, so the task is not wrapped in HttpTask.
        executorProvider.getExecutor().execute(runnable);
    }
}
