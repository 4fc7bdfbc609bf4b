package android.taobao.apirequest;

import android.os.Handler;
import android.os.HandlerThread;
import android.taobao.util.TaoLog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the follow-up of a request that the server finishes later, after the delay it asked for.
 * One task is kept per server task id; removing it runs it at once with cancel set, so its
 * caller is told.
 */
public class AsyncMtopTaskMgr {
    private static final String TAG = "AsyncMtopTaskMgr";
    private static AsyncMtopTaskMgr sInstance;

    private final ConcurrentHashMap<String, Runnable> tasks = new ConcurrentHashMap<String, Runnable>();
    private final ConcurrentHashMap<String, CancelableTask> cancelables = new ConcurrentHashMap<String, CancelableTask>();
    private Handler handler;

    public static synchronized AsyncMtopTaskMgr getInstance() {
        if (sInstance == null) {
            sInstance = new AsyncMtopTaskMgr();
        }
        return sInstance;
    }

    private synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("AsyncMtopTask");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /**
     * False when the id is empty or a task with it is waiting already.
     */
    public boolean addTask(final String taskId, final CancelableTask task, final long delayMillis) {
        if (taskId == null || taskId.length() == 0 || task == null || cancelables.containsKey(taskId)) {
            return false;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (task.call() && !task.cancel) {
                    handler().postDelayed(this, delayMillis);
                } else {
                    tasks.remove(taskId);
                    cancelables.remove(taskId);
                }
            }
        };
        cancelables.put(taskId, task);
        tasks.put(taskId, r);
        TaoLog.Logd(TAG, "addTask " + taskId + " in " + delayMillis + "ms");
        return handler().postDelayed(r, delayMillis);
    }

    public void removeTask(String taskId) {
        if (taskId == null) {
            return;
        }
        Runnable r = tasks.remove(taskId);
        CancelableTask task = cancelables.remove(taskId);
        if (r != null) {
            handler().removeCallbacks(r);
        }
        if (task != null) {
            task.cancel = true;
            task.call();
        }
    }
}
