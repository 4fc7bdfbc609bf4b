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

	public DownloadCallback callback;
}
