/*
 * Extends the upload listener with a finish call that receives the FileUploadTask and an error
 * message.
 */
package com.taobao.cun.bundle.foundation.network.upload;

import com.taobao.cun.bundle.foundation.network.callback.FileUploadAdapterListener;

public interface FileUploadAdapterListener2 extends FileUploadAdapterListener{
	
	public void onUploadFinished(FileUploadTask info,String errorMsg );
}
