/*
 * Describes upload content: file name, data stream, size in bytes and content type. size is 0 and
 * the other fields are null until assigned.
 */
package com.taobao.cun.bundle.foundation.network.upload;

import java.io.InputStream;

public class FileInfo {

	private String fileName;
	private InputStream inputStream;
	private long size;
	private String contentType;
	public String getFileName() {
		return fileName;
	}
	public InputStream getInputStream() {
		return inputStream;
	}
	public String getContentType() {
		return contentType;
	}
	
	
	public long getSize() {
		return size;
	}

}
