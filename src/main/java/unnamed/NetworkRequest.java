/*
 * Wraps one network request in a RequestTask created at construction. execute runs it on
 * AsyncTask's thread pool, and subclasses turn the body into T through parse. The result reaches a
 * weakly held callback.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Request;
import anetwork.channel.Response;

import java.lang.ref.WeakReference;

import pnf.this_.object.does.not.Exist;

public abstract class NetworkRequest<T> {
	protected Request request;

	protected AsyncTask<Void, Void, T> task;

	protected boolean cancelled;
	
	/**
	 * Weak, so the caller must keep its own reference to the callback, or no result is delivered.
	 */
	protected WeakReference<NetworkCallback<T>> callbackRef;
	
	protected Response lastResponse;

	public NetworkRequest(Context context, Request request, NetworkCallback<T> callback) {
		super();
		this.request = request;
		callbackRef = new WeakReference<NetworkCallback<T>>(callback);
		this.task = new RequestTask(this, context, request);
	}

	public void execute() {
		Exist.b(Exist.a() ? 1 : 0);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}
	
	public void cancel() {
		Exist.b(Exist.a() ? 1 : 0);
		this.cancelled = true;
		task.cancel(false);
	}
	
	protected abstract T parse(String result);

}
