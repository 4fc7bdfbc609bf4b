/*
 * Repeating timer that runs a task every period milliseconds by having the Handler re-post this
 * Runnable after each run. start arms it and stop cancels it. run does nothing unless the status
 * is Running, so a queued callback that fires after stop ends the chain. The default handler uses
 * the main looper, so the task runs on the main thread.
 */
package com.taobao.cart.protocol.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 基于handler的定时器<br/>
 */
public class HandlerTimer implements Runnable {

    enum TimerStatus {
        Waiting(0, "待启动"),
        Running(1, "运行中"),
        Paused(-1, "暂停"),
        Stopped(-2, "停止");

        private int code;
        private String label;

        private TimerStatus(int code, String label) {
            this.code = code;
            this.label = label;
        }
    }

    private Handler handler;
    private Runnable task;
    private long period;
    private TimerStatus status;

    /**
     * 构造默认间隔1s的定时器
     *
     * @param task
     */
    public HandlerTimer(Runnable task) {
        this(1000, task);
    }

    /**
     * 构造指定间隔的定时器
     *
     * @param period 间隔毫秒数
     * @param task 线程
     */
    public HandlerTimer(long period, Runnable task) {
        this(period, task, new Handler(Looper.getMainLooper()));
    }

    /**
     * 构造指定间隔,并且指定handler的定时器
     *
     * @param period
     * @param task
     * @param handler
     */
    public HandlerTimer(long period, Runnable task, Handler handler) {
        if (handler == null || task == null) {
            throw new NullPointerException("handler or task must not be null");
        }
        this.period = period;
        this.task = task;
        this.handler = handler;
        this.status = TimerStatus.Waiting;
    }

    @Override
    public final void run() {
        if (status == TimerStatus.Paused || status == TimerStatus.Waiting || status == TimerStatus.Stopped) {
            return;
        }

        task.run();
        // Re-posting after the task means each interval counts from the end of a run.
        handler.postDelayed(this, period);
    }

    /**
     * 启动或重启定时器
     */
    public void start() {
        if (status == TimerStatus.Running) {
            return;
        }
        // Removing pending callbacks first keeps a restart from running two chains; the first task
        // runs one period after start, not at once.
        handler.removeCallbacks(this);
        status = TimerStatus.Running;
        handler.postDelayed(this, period);
    }

    /**
     * 停止定时器
     */
    public void stop() {
        this.status = TimerStatus.Stopped;
        handler.removeCallbacks(this);
    }

}
