/*
 * Listener for one file upload: start, success with its URL, progress percent, and completion with
 * path, URL or error.
 */
package com.taobao.cun.bundle.foundation.network.callback;

public interface FileUploadAdapterListener {
	
	public void onStart();
	
	public void onSuccess(String fileUrl);
	
	public void onComplete(String filePath, String  fileUrl, String errorMsg);
	
	public void onProgress(int percent);
}
