/*
 * Runs one HTTP request off the main thread and hands a parsed result back on it. The constructor
 * builds an AsyncTask that sends the request synchronously, decodes the body as UTF-8 and passes
 * it to the subclass's parseResponse. onPostExecute then picks success or failure for a weakly
 * held listener. execute starts the task, which an AsyncTask allows only once, and cancel only
 * stops the callback.
 */
package com.taobao.android.detail.sdk.request;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;

import java.lang.ref.WeakReference;

/**
 * 封装http请求的基本方式为异步请求
 * 
 */
public abstract class HttpRequestClient<T> {
    /**请求参数*/
    protected Request request;
    /**响应*/
    protected Response response;
    /**请求結果回调监听*/
    protected WeakReference<HttpRequestListener<T>> listenerRef;
    /**异步任务*/
    protected AsyncTask<Void, Void, T> task;
    /**
     * Set by cancel and checked in onPostExecute, so no listener callback runs after cancellation
     * even if the request had already finished.
     */
    protected boolean cancelled;

    public HttpRequestClient(final Context context, final Request request, HttpRequestListener<T> listener) {
        this.request = request;
        // Held weakly so a pending request does not keep the listener alive; if it has been
        // collected, the result is dropped without a callback.
        listenerRef = new WeakReference<HttpRequestListener<T>>(listener);

        task = new AsyncTask<Void, Void, T>() {
            @Override
            protected T doInBackground(Void... params) {
                T data = null;

                DegradableNetwork degradableNetwork = new DegradableNetwork(context);
                // Blocks the worker thread until the network layer answers; the response is kept
                // in the field so onPostExecute can read its status code.
                response = degradableNetwork.syncSend(request, null);

                if (null != response) {
                    // Any failure while decoding or parsing, including a null body, leaves data
                    // null, which onPostExecute turns into onFailure.
                    try {
                        String result = new String(response.getBytedata(), "utf-8");
                        data = parseResponse(result);
                    } catch (Throwable e) {
                        //ignore
                    }
                }

                return data;
            }

            @Override
            protected void onPostExecute(T data) {
                if (!cancelled) {
                    HttpRequestListener<T> l = listenerRef.get();
                    if (null != l) {
                        // Success needs a response, status 200 and non-null parsed data; a 200
                        // whose body cannot be parsed goes to onFailure, and onFailure gets null
                        // when no response came back.
                        if (response != null && response.getStatusCode() == 200 && data != null) {
                            l.onSuccess(data);
                        } else {
                            l.onFailure(response);
                        }
                    }
                }
            }
        };
    }

    /**
     * 子類需要重寫該方法完成对结果的解析
     */
    protected abstract T parseResponse(String responseStr);

    public void execute() {
        // Uses the shared thread pool instead of the default serial executor, so several requests
        // can run in parallel.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancel() {
        cancelled = true;
        // cancel(false) does not interrupt a send already in progress; only the flag keeps the
        // listener from being called.
        task.cancel(false);
    }
}
