/*
 * Runs a subclass's doWork on a worker thread and reports start, error and finish to a listener
 * when one is set. execute() wraps the task in an AsyncTaskThread and starts it. run() records the
 * current thread, applies the task priority, then calls notifyPreExecute and doWork, each only
 * while cancelled is false. Any Exception, and OutOfMemoryError, is passed to notifyError. The
 * finally block then marks the task FINISHED and calls notifyFinished and onFinish, so the finish
 * callbacks follow every outcome, including errors and cancellation.
 */
package com.taobao.android.cart.core.core;

public abstract class BaseAsyncTask implements Runnable {
    protected boolean cancelled = false;
    protected String name = null;
    protected int progress = 0;
    /**
     * Volatile, so a thread other than the worker sees the latest value; run() moves it from
     * PENDING to RUNNING to FINISHED.
     */
    private volatile Status status = Status.PENDING;
    private OnAsyncTaskExecuteListener listener = null;
    protected int interval = 300;
    protected int retryCount = 0;
    private boolean daemon = true;
    private int priority = Thread.NORM_PRIORITY;
    private long startTime = 0l;
    protected int index = 0;
    /** 工作线程 */
    protected Thread workerThread;

    public BaseAsyncTask() {
    }

    @Override
    public void run() {
        try {
            workerThread = Thread.currentThread();
            // A thread started by execute() already has this priority, but run() can also run on
            // another thread, which is then adjusted here.
            if (workerThread.getPriority() != priority) {
                workerThread.setPriority(priority);
            }
            status = Status.RUNNING;
            if (!cancelled) {
                notifyPreExecute();
            }
            // cancelled is checked again after the start callback, so a cancel set during it skips
            // doWork; doWork itself is not interrupted by this flag.
            if (!cancelled) {
                doWork();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            notifyError(new Exception("OutOfMemoryError"));
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(e);
        } finally {
            // The status is set before the listener call, so a listener that reads it sees
            // FINISHED; onFinish runs last.
            status = Status.FINISHED;
            notifyFinished();
            onFinish();
        }
    }

    /**
     * Subclass hook that runs after the finish callback on every outcome; empty by default.
     */
    protected void onFinish() {

    }

    /**
     * override this method to do your work
     */
    public abstract void doWork();

    protected void notifyPreExecute() {
        if (listener != null) {
            listener.onTaskStart(BaseAsyncTask.this);
        }
    }

    protected void notifyFinished() {
        if (listener != null) {
            listener.onTaskFinish(BaseAsyncTask.this);
        }
    }

    protected void notifyError(Exception e) {
        if (listener != null) {
            listener.onTaskError(BaseAsyncTask.this, e);
        }
    }

    /**
     * 异步执行任务
     *
     * @return 任务启动的线程
     */
    public AsyncTaskThread execute() {
        AsyncTaskThread calcThread = new AsyncTaskThread(this);
        // A new Thread takes its creator's priority, so a normal priority is not forced here;
        // run() compares again and corrects it.
        if (Thread.NORM_PRIORITY != priority) {
            calcThread.setPriority(priority);
        }
        calcThread.start();
        return calcThread;
    }

    public static class AsyncTaskThread extends Thread {
        private BaseAsyncTask task;

        public AsyncTaskThread(BaseAsyncTask task) {
            super(task);
            this.task = task;
        }

        @Override
        public void run() {
            super.run();
            // Drops the thread's reference to the task once its run() has returned.
            task = null;
        }
    }

    public enum Status {
        /**
         * 挂起
         */
        PENDING,
        /**
         * 运行中
         */
        RUNNING,
        /**
         * 已结束
         */
        FINISHED,
        /**
         * 已取消
         */
        CANCELLED
    }

    public interface OnAsyncTaskExecuteListener {
        void onTaskStart(BaseAsyncTask task);

        void onTaskError(BaseAsyncTask task, Exception e);

        void onTaskFinish(BaseAsyncTask task);
    }
}
