/*
 * Holds the app's shared execution resources in a lazily created singleton: a five-thread pool for
 * general work, a one-thread pool that runs tasks in submission order, a started background
 * HandlerThread and a Handler on the main looper. The static helpers all go through getInstance,
 * so the first call of any of them builds everything at once.
 */
package com.taobao.cun.network;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPool {

  private ThreadPoolExecutor executor;

  private ThreadPoolExecutor serialExecutor;

  private HandlerThread backgroundThread;

  private static Handler mainHandler;

  public static ThreadPool getInstance() {
    return ThreadPoolInstance.instance;
  }

  /**
   * The holder class is loaded on the first getInstance call, which makes creation lazy and
   * thread-safe under class-initialization rules.
   */
  static class ThreadPoolInstance {
    private static ThreadPool instance = new ThreadPool();
  }

  private ThreadPool() {
    executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(5);
    // Starts one worker now so the first task does not wait for thread creation.
    executor.prestartCoreThread();

    serialExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
    serialExecutor.prestartCoreThread();

    backgroundThread = new HandlerThread("background-data");
    backgroundThread.start();

    mainHandler = new Handler(Looper.getMainLooper());
  }

  public ThreadPoolExecutor getExecutor() {
    return executor;
  }

  public static void executeSerially(Runnable task) {
    getInstance().serialExecutor.execute(task);
  }

  public void runOnMainThread(Runnable runnable) {
    // Runs the task inline when already on the main thread, otherwise posts it to run later.
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      runnable.run();
    } else {
      mainHandler.post(runnable);
    }
  }

  public void postDelayed(Runnable runnable, int delayMillis) {
    // A null task or a delay of zero or less is dropped rather than run at once.
    if (runnable == null || delayMillis <= 0) {
      return;
    }
    mainHandler.postDelayed(runnable, delayMillis);
  }

  public static HandlerThread getBackgroundThread() {
    return getInstance().backgroundThread;
  }
}
