/*
 * Base for background tasks that report one result. A subclass does its work and then calls
 * deliverResult. deliverResult runs the onBeforeComplete hook on the calling thread and posts the
 * callback to the given handler, which is the main looper's by default. The context is held
 * through a soft reference.
 */
package com.taobao.cun.bundle.foundation.media.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.cun.bundle.foundation.media.callback.CompleteResultCallback;

import java.lang.ref.SoftReference;

public abstract class AbsCompleteRunnableTask<T> implements Runnable {

    /**
     * A soft reference, so subclasses must expect get to return null once memory is reclaimed.
     */
    protected final SoftReference<Context> contextRef;

    protected final CompleteResultCallback<T> callback;

    protected final Handler handler;

    public AbsCompleteRunnableTask(Context context, CompleteResultCallback<T> callback) {
        this(context, callback, new Handler(Looper.getMainLooper()));
    }

    public AbsCompleteRunnableTask(Context context, CompleteResultCallback<T> callback, Handler handler) {
        this.contextRef = new SoftReference<>(context);
        this.callback = callback;
        this.handler = handler;
    }

    @SuppressWarnings("EmptyMethod")
    protected void onBeforeComplete() {
        //do nothing
    }

    /**
     * The hook runs even when there is no callback; the callback itself always runs later on the
     * handler's thread, never inline.
     */
    protected final void deliverResult(final T result) {
        onBeforeComplete();

        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(result);
                }
            });
        }
    }
}
