/*
 * Tracks one invocation with a state of 0 active, 1 completed or 2 cancelled, plus an
 * InvokeCallback holding the step's result and flags. complete and cancel both run on the main
 * thread and act only from state 0, so whichever comes first wins.
 */
package com.taobao.cun.bundle.framework.invoke;

import android.os.Handler;
import android.os.Looper;

/**
 * 每次调用生成一个InvokeTicket
 **/
public class InvokeTicket {
    public InvokeContext context;

    private int state = 0;
    private InvokeCallback callback;

    /**
     * Shared by every ticket to post work onto the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public InvokeTicket(InvokeContext context) {
        this.context = context;
        this.callback = new InvokeCallback(this);
    }
    
    /**
     * cancel操作在主线程执行
     **/
    public void cancel() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            finishCancel();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    finishCancel();
                }
            });
        }
    }

    /**
     * True while the called method has marked its step suspended through the callback.
     */
    public boolean isPending() {
        return callback.finished;
    }

    public boolean isDeferred() {
        return callback.deferred;
    }

    public boolean isCancelled() {
        return state == 2;
    }

    public boolean isFallback() {
        return callback.fallback;
    }

    public String getMessage() {
        return callback.message;
    }

    public String getTip() {
        return callback.tip;
    }

    public Exception getError() {
        return callback.error;
    }

    Object getResult() {
        return callback.result;
    }

    void setResult(Object result) {
        callback.setResult(result);
    }

    void setError(Exception error) {
        callback.error = error;
    }

    InvokeCallback getCallback() {
        return callback;
    }

    /**
     * Also returns a cancelled or completed ticket to state 0, so it can complete again.
     */
    void reset() {
        this.state = 0;
        this.callback.reset();
    }

    void complete(final Object result) {
        // Off the main thread the dispatch is posted, so route and its UI calls run on the main
        // thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            dispatch(result);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(result);
                }
            });
        }
    }

    void notifyListener(int code, Object result) {
        if (context.resultHandler != null) {
            context.resultHandler.onResult(code, result);
        }
    }

    private void dispatch(Object result) {
        // Later completions, or one arriving after cancel, are ignored.
        if (state == 0) {
            state = 1;
            context.route(this);
        }
    }

    private void finishCancel() {
        if (state == 0) {
            state = 2; // cancelled
            if (callback.cancelListener != null) {
                // The listener is called at most once and then dropped.
                callback.cancelListener.onCancel(this);
                callback.cancelListener = null;
            }
        }
    }
}
