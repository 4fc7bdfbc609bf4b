package android.taobao.apirequest;

/**
 * A task that AsyncMtopTaskMgr runs when its time comes, or at once with cancel set when it is
 * removed before then. call() returns true to be run again after the same delay.
 */
public abstract class CancelableTask {
    protected volatile boolean cancel = false;

    public abstract boolean call();
}
