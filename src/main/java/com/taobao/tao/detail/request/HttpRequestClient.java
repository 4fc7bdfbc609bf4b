/*
 * Base for plain HTTP requests whose work runs in a dfr task on the shared thread pool. Subclasses
 * turn the response body text into a result of type T through processResponse.
 */
package com.taobao.tao.detail.request;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Request;
import anetwork.channel.Response;

import java.lang.ref.WeakReference;

import unnamed.dfr;

public abstract class HttpRequestClient<T> {

    protected Request request;
    protected AsyncTask<Void, Void, T> asyncTask;
    public WeakReference<HttpRequestListener<T>> listenerRef;
    public boolean stopped;
    public Response response;

    public HttpRequestClient(Context context, Request request,
                             HttpRequestListener<T> listener) {
        this.request = request;
        // The listener is held weakly, so this client does not keep it alive; once it is
        // collected, the reference yields null.
        this.listenerRef = new WeakReference<HttpRequestListener<T>>(listener);
        this.asyncTask = new dfr(this, context, request);
    }

    public abstract T processResponse(String content);

    /**
     * The thread pool executor lets several clients run in parallel instead of queuing on the
     * serial default. An AsyncTask can be executed only once, so call this once per client.
     */
    public void execute() {
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * stopped is set first; cancel(false) does not interrupt a task that is already running.
     */
    public void cancel() {
        this.stopped = true;
        this.asyncTask.cancel(false);
    }
}
