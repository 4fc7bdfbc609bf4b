/*
 * Handle to one download: its id, a way to cancel it, and its file.
 */
package com.taobao.cun.bundle.foundation.network.download;

import java.io.File;

public interface DownloadTicket {
	public String getId();

	public void cancel();

	public File getFile();
}
