/*
 * Handle for a started download that gives its target file and URL and a way to cancel it.
 */
package com.taobao.cun.downloader;

import java.io.File;

public interface DownloadTicket {
	
	File getFile();
	
	String getUrl();

	void cancel();
}
