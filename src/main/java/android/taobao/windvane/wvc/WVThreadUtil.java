/*
 * Runs work on the main thread or on a shared background pool; the Handler and the five-thread
 * pool are both created lazily under a lock on the class.
 */
package android.taobao.windvane.wvc;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程工具类
 */

public class WVThreadUtil {


    private static Handler sMainHandler;
    private static ExecutorService LIMITED_TASK_EXECUTOR;

    public static boolean isOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void runOnUiThread(Runnable runnable) {
        if (sMainHandler == null) {
            synchronized (WVThreadUtil.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Always posted, even when already on the main thread, so the runnable runs only after the
        // current message has finished.
        sMainHandler.post(runnable);
    }


    public static void runOnAsyncTask(AsyncTask task, String params) {
        if (LIMITED_TASK_EXECUTOR == null) {
            synchronized (WVThreadUtil.class) {
                if (LIMITED_TASK_EXECUTOR == null) {
                    LIMITED_TASK_EXECUTOR = Executors.newFixedThreadPool(5);
                }
            }
        }

        // Up to five tasks run at once, and further tasks wait in the pool's queue. The single
        // string becomes the task's only parameter.
        task.executeOnExecutor(LIMITED_TASK_EXECUTOR, params);
    }

}
