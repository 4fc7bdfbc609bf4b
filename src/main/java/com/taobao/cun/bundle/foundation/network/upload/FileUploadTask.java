/*
 * Mutable description of one upload: local path, file data, business code, owner nick and id, a
 * resumable flag and a listener for progress and finish. resumable starts as true and cancelled
 * starts as false. Callers fill it in through the setters and hand it on together with its
 * listener.
 */
package com.taobao.cun.bundle.foundation.network.upload;

public class FileUploadTask {
	private String filePath;
	private FileInfo fileInfo;
	private String bizCode;
	private String ownerNick;
	private String ownerId;
	private boolean resumable= true;
	private FileUploadAdapterListener2 listener;
	private boolean cancelled= false;
	
	@Override
	public String toString() {
		// Produces text such as "UploadFileInfo [filePath=/sdcard/a.jpg, fileInfo=null, bizCode=x,
		// ownerNick=null, resumable=true, listener=...]". ownerId and cancelled are left out, and
		// null fields print as "null".
		StringBuilder builder =  new StringBuilder("UploadFileInfo [");
		builder.append("filePath=").append(this.filePath);
		builder.append(", fileInfo=").append(this.fileInfo);
		builder.append(", bizCode=").append(this.bizCode);
		builder.append(", ownerNick=").append(this.ownerNick);
		builder.append(", resumable=").append(this.resumable);
		builder.append(", listener=").append(this.listener);
		return builder.append("]").toString();
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public FileInfo getFileInfo() {
		return fileInfo;
	}

	public String getBizCode() {
		return bizCode;
	}

	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	public String getOwnerNick() {
		return ownerNick;
	}

	public void setOwnerNick(String ownerNick) {
		this.ownerNick = ownerNick;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * True unless setResumable(false) was called, because the field starts as true.
	 */
	public boolean isResumable() {
		return resumable;
	}

	public void setResumable(boolean resumable) {
		this.resumable = resumable;
	}

	public FileUploadAdapterListener2 getListener() {
		return listener;
	}

	public void setListener(FileUploadAdapterListener2 listener) {
		this.listener = listener;
	}

	public boolean isCancelled() {
		return cancelled;
	}
	
	
	
}
