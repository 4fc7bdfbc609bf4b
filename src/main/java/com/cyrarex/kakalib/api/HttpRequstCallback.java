/*
 * Receives asynchronous request events; only onHttpLoadingEnded must be implemented, the other
 * hooks default to doing nothing.
 */
package com.cyrarex.kakalib.api;

public abstract  class HttpRequstCallback<T> {
	public void onHttpLoadingStarted() {};
	
	public void onProgress(String url, int position, int total){};
	
	public abstract void onHttpLoadingEnded(T result,String strMessage);

	public void onHttpLoadingFailed(Throwable error) {};
	
	public void onHttpLoadingCancelled() {};
}
