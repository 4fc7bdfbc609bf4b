/*
 * Base type for download listeners. Failure, cancellation and success each get a separate
 * sub-interface keyed by URL, so a listener implements only the outcomes it needs.
 */
package com.taobao.cun.downloader;

public interface DownloadCallback {
	
	interface DownloadFailCallback extends DownloadCallback {
		abstract void onFailed(String url, int errorCode);
	}

	interface DownloadCancelCallback extends DownloadCallback {
		abstract void onCancelled(String url);
	}
	
	interface DownloadSuccessCallback extends DownloadCallback {
		abstract void onSuccess(String url);
	}
}
