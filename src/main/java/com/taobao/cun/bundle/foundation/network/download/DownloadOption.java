package com.taobao.cun.bundle.foundation.network.download;

public class DownloadOption {
	public boolean ignoreCache;
	public boolean enabled = true;
	public String savePath;
	/**
	 * Default is 1000 * 60 * 10 = 600000 ms, which is 10 minutes.
	 */
	public int timeoutMillis = 1000 * 60 * 10;
	public int retryCount = 6;
	public boolean silent;
	/**
	 * Expected md5 of the file; blank skips the check.
	 */
	public String md5;
	public boolean wifiOnly;
	public boolean resumable;
	public boolean highPriority;
	/**
	 * Wait before the queue is tried again after a retryable failure: one minute.
	 */
	public long retryInterval = 60 * 1000;

	public DownloadCallback callback;
}
