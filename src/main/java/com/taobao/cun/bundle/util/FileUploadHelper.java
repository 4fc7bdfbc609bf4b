/*
 * Builds the upload request for an upload task by copying its business code, owner fields and
 * resumable flag into an UploadFileInfo. It attaches a FileUploadListenerWrapper so upload
 * callbacks reach the task's own listener. The file source is either a path or a stream, chosen by
 * whether the task's FileInfo carries a file name.
 */
package com.taobao.cun.bundle.util;

import android.text.TextUtils;

import com.taobao.cun.bundle.foundation.network.upload.FileInfo;
import com.taobao.cun.bundle.foundation.network.upload.FileUploadTask;

import mtopsdk.mtop.upload.domain.FileStreamInfo;
import mtopsdk.mtop.upload.domain.FileUploadTypeEnum;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class FileUploadHelper {
	public static UploadFileInfo createUploadInfo(FileUploadTask fileInfo){
		UploadFileInfo requestInfo = new UploadFileInfo();
		requestInfo.setBizCode(fileInfo.getBizCode());
		requestInfo.setListener(new FileUploadListenerWrapper(fileInfo));
		requestInfo.setOwnerNick(fileInfo.getOwnerNick());
		requestInfo.setPrivateData(fileInfo.getOwnerId());
		// Resumable tasks map to RESUMABLE; every other task is sent as NORMAL.
		requestInfo.setType(fileInfo.isResumable() ? FileUploadTypeEnum.RESUMABLE : FileUploadTypeEnum.NORMAL);
		requestInfo.setUseHttps(fileInfo.isCancelled());

		fillFileSource(requestInfo, fileInfo);
		return requestInfo;
	}

	private static void fillFileSource(UploadFileInfo requestInfo, FileUploadTask uploadInfo) {
		FileInfo fileInfo = uploadInfo.getFileInfo();

		// With no file name the upload reads from the input stream; otherwise the name is used as
		// a file path and the stream is ignored.
		if(TextUtils.isEmpty(fileInfo.getFileName())){
			FileStreamInfo sourceInfo = new FileStreamInfo(fileInfo.getInputStream(), fileInfo.getContentType());
			//归一化一下，尽量正常的设置文件大小
			sourceInfo.fileLength = Math.max(fileInfo.getSize(), 0L);
			requestInfo.setFileStreamInfo(sourceInfo);
		}else{
			requestInfo.setFilePath(fileInfo.getFileName());
		}
	}
}
