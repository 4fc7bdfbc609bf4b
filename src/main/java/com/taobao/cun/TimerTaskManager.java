/*
 * Runs delayed and repeating callbacks: a dedicated AlarmThread handler does the timing and a
 * two-thread pool runs the callbacks. addTask and replaceTask store a Job under its id in the
 * shared jobs map and post it after start ms. Each time the Job fires on the handler thread, it
 * submits a fresh Task to the pool and, for a positive period, reposts itself. A Task drops
 * one-shot jobs from the map, skips removed ones, and guards the callback with a ten-second
 * timeout that cancels its future.
 */
package com.taobao.cun;

import android.os.Handler;
import android.os.HandlerThread;

import com.taobao.cun.util.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class TimerTaskManager {
    private Handler handler;
    private ThreadPoolExecutor executor;
    /**
     * Synchronized wrapper; Task.run also locks on it so that its check-then-remove is atomic with
     * respect to other map calls.
     */
    private Map<String, Job> jobs = Collections.synchronizedMap(new HashMap<String, Job>());
    private static volatile TimerTaskManager sInstance = null;
    /**
     * Shared id counter guarded by lock; it starts at 1 and wraps to 0 after exceeding
     * Integer.MAX_VALUE.
     */
    private static long sequence = 1;
    private Object lock = new Object();
    /**
     * At most two callbacks run at the same time; further Tasks wait in the pool's queue.
     */
    private final int poolSize = 2;
    /**
     * Ten seconds, after which a running callback's future is cancelled with interruption.
     */
    private final long timeoutMillis = 10 * 1000;

    public interface IAlarmCallback {
        public void onAlarm();
    }

    class Job implements Runnable {
        private Object stateLock = new Object();
        // 1 = ready, 2 = running, 3 = removed, 4 = finished
        private int state = 1;
        /**
         * Raised by one in every Task constructor, so after n firings it holds n + 1; it is used
         * only in the timeout log.
         */
        private int runCount = 1;
        /**
         * Repeat interval in ms; zero or less makes the job one-shot.
         */
        private long period;
        private String taskId;
        private IAlarmCallback callback;
        /**
         * Holds only the latest Task, since each firing replaces it, so removeTask can dequeue
         * just the most recent submission.
         */
        private Task task;

        public Job(String taskId, long milliseconds, IAlarmCallback callback) {
            this.taskId = taskId;
            this.period = milliseconds;
            this.callback = callback;
        }

        class Task implements Runnable {
            Future future;
            Runnable timeoutRunnable;

            public Task() {
                runCount = runCount + 1;
            }

            public void setFuture(Future future) {
                this.future = future;
            }

            /**
             * Posted on the handler thread, so the timeout is measured from the callback's start.
             * cancel(true) interrupts the pool thread, and the null check covers a Task whose
             * future is not yet stored.
             */
            public void scheduleTimeout() {
                timeoutRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if(future != null){
                            boolean result = future.cancel(true);
                            Logger.logWarn("TimerTaskManager","Timeout,cancel task,taskId = " + taskId + ",result = " + result + ",count = " + runCount);
                        }
                        handler.removeCallbacks(this);
                    }
                };
                handler.postDelayed(timeoutRunnable, timeoutMillis);
            }

            public void cancelTimeout() {
                handler.removeCallbacks(timeoutRunnable);
            }

            @Override
            public void run() {
                synchronized (jobs) {
                    // A one-shot job removes itself only if the map still points at this Job, so a
                    // replacement stored under the same id by replaceTask stays.
                    if (period <= 0 && jobs.get(taskId) == Job.this) {
                        jobs.remove(taskId);
                    }
                }
                // A removed job or a null callback runs nothing.
                if (getState() == 3 || callback == null) {
                    return;
                }
                setState(2);
                Logger.logVerbose("TimerTaskManager","Start task,taskId = " + taskId);
                scheduleTimeout();
                callback.onAlarm();
                cancelTimeout();
                Logger.logVerbose("TimerTaskManager","Finish Task,taskId = " + taskId);
                // State 4 does not stop a repeating job; only state 3 ends repetition in Job.run.
                setState(4);
            }
        }

        @Override
        public void run() {
            task = new Task();
            Future future = executor.submit(task);
            task.setFuture(future);
            if (period > 0 && getState() != 3 && callback != null) {
                handler.postDelayed(this, period);
            }
        }

        public void setState(int state) {
            synchronized (stateLock) {
                this.state = state;
            }
        }

        public int getState() {
            synchronized (stateLock) {
                return state;
            }
        }
    }

    public static TimerTaskManager getInstance() {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // other threads.
        if (sInstance == null) {
            synchronized (TimerTaskManager.class) {
                if (sInstance == null) {
                    sInstance = new TimerTaskManager();
                }
            }
        }
        return sInstance;
    }

    private TimerTaskManager() {
        // The looper thread is started once for the singleton and carries all Job posts and
        // timeouts.
        HandlerThread handlerThread = new HandlerThread("AlarmThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        executor = (ThreadPoolExecutor)Executors.newFixedThreadPool(poolSize);
    }

    /*
     * @param tag Task tag, can be null
     * @param start Call callback.onAlarm after start milliseconds
     * @param period Call callback.onAlarm again every period milliseconds, if period <= 0 only call callback.onAlarm once
     * @param callback onAlarm need implement by developer
     * @return taskId, return null if callback is null
     */
    public String addTask(String tag, long start, long period, IAlarmCallback callback) {
        // An id is drawn even when callback is null, so null calls still advance sequence.
        String taskId = generateTaskId(tag);
        Logger.logVerbose("TimerTaskManager",String.format("Add task,taskId = %s,start = %d,period = %d,callback = %s",taskId, start,period,callback));
        if (callback == null) {
            return null;
        }
        // If an entry with this id already exists, nothing new is scheduled, but the id is still
        // returned. Distinct sequence values give distinct ids, so this case needs a repeated
        // sequence number.
        if (jobs.get(taskId) == null) {
            Job job = new Job(taskId, period, callback);
            jobs.put(taskId, job);
            handler.postDelayed(job, start);
        }
        return taskId;
    }

    /*
     * @param taskId Task id
     */
    public void removeTask(String taskId) {
        Logger.logVerbose("TimerTaskManager","Remove task,taskId = " + taskId);
        if (taskId == null) {
            return;
        }
        // State 3 stops a Task that has not yet started its callback and keeps Job.run from
        // reposting. removeCallbacks drops a pending firing, and executor.remove drops the latest
        // Task if it is still queued. A callback already running is not stopped.
        Job job = jobs.remove(taskId);
        if (job != null) {
            job.setState(3);
            handler.removeCallbacks(job);
            executor.remove(job.task);
        }
    }

    /*
     * @param taskId Task id, remove it if exist
     * @param start Call callback.onAlarm after start milliseconds
     * @param period Call callback.onAlarm again every period milliseconds, if period <= 0 only call callback.onAlarm once
     * @param callback onAlarm need implement by developer
     */
    public void replaceTask(String taskId, long start, long period, IAlarmCallback callback) {
        // Unlike addTask, this does not check the callback; a Job with a null callback fires once
        // without running anything and without reposting.
        removeTask(taskId);
        if (jobs.get(taskId) == null) {
            Job job = new Job(taskId, period, callback);
            jobs.put(taskId, job);
            handler.postDelayed(job, start);
        }
    }

    /**
     * Example: sequence 7 and tag "poll" give "7_poll"; a null tag gives "7"; either way sequence
     * then becomes 8.
     */
    private String generateTaskId(String tag) {
        String taskId = null;
        synchronized (lock) {
            if (tag != null) {
                taskId = sequence + "_" + tag;
            }
            else {
                taskId = sequence + "";
            }
            sequence++;
            if (sequence > Integer.MAX_VALUE) {
                sequence = 0;
            }
        }
        return taskId;
    }
}
