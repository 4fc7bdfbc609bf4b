/*
 * Marker type with three nested callbacks for success, cancel and failure. A callback implements
 * whichever of these outcomes it wants to hear about.
 */
package com.taobao.cun.bundle.foundation.network.download;

public interface DownloadCallback {
	public interface DownloadSuccessCallback extends DownloadCallback {
	    public void onSuccess(String filePath);
	}

	public interface DownloadCancelCallback extends DownloadCallback {
	    public void onCancel(String filePath);
	}


	public interface DownloadFailCallback extends DownloadCallback {
	    public void onFail(String filePath, int code);
	}
}
