/*
 * Per-download settings with defaults: file verification on, a timeout of 600,000 ms (ten
 * minutes), up to six retries, no resume and no forced download.
 */
package com.taobao.cun.downloader;

public class DownloadOption {
	public boolean resumable;
	public boolean verifyFile = true;
	public String savePath;
	public DownloadCallback callback;
	public int timeoutMillis = 10 * 60 * 1000;
	public int maxRetries = 6;
	public boolean forceDownload;
}
