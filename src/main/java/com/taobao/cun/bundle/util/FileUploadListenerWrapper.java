/*
 * Adapts the upload library's listener callbacks to the bundle's FileUploadAdapterListener. Start,
 * progress and three-argument error calls pass straight through. A finished upload goes to
 * onUploadFinished when the delegate is a FileUploadAdapterListener2, and to onSuccess otherwise.
 * The URL-only finish callback and the two-argument error callback do nothing.
 */
package com.taobao.cun.bundle.util;

import com.taobao.cun.bundle.foundation.network.callback.FileUploadAdapterListener;
import com.taobao.cun.bundle.foundation.network.upload.FileUploadAdapterListener2;
import com.taobao.cun.bundle.foundation.network.upload.FileUploadTask;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class FileUploadListenerWrapper implements FileUploadBaseListener{
	FileUploadAdapterListener delegate;
	FileUploadTask task;
	
	/**
	 * Leaves task null, so a FileUploadAdapterListener2 delegate built this way receives a null
	 * task in onUploadFinished.
	 */
	public FileUploadListenerWrapper(FileUploadAdapterListener listener){
		delegate = listener;
	}
	
	public FileUploadListenerWrapper(FileUploadTask task) {
		this.task = task;
		delegate = task.getListener();
	}

	@Override
	public void onStart() {
		delegate.onStart();
	}

	@Override
	public void onProgress(int progress) {
		delegate.onProgress(progress);
	}

	@Override
	public void onFinish(UploadFileInfo fileInfo, String response) {
		// The task built with the second constructor is passed along so an extended listener can
		// tell which upload finished.
		if(delegate instanceof FileUploadAdapterListener2){
			((FileUploadAdapterListener2)delegate).onUploadFinished(task, response);
		}else{
			delegate.onSuccess(response);
		}
	}
	
	@Override
	public void onFinish(String url) {
		//do nothing
	}
	
	@Override
	public void onError(String code, String response, String message) {
		// Error details are forwarded to onComplete rather than to a dedicated error method.
		delegate.onComplete(code, response, message);
	}


	@Override
	public void onError(String code, String msg) {
	}
}
