/*
 * Runnable that performs the task's download into the given file, passing the task's own apkFile
 * as the second argument.
 */
package unnamed;

import com.taobao.cun.bundle.update.CheckUpdateTask;

import java.io.File;

public class DownloadTask implements Runnable {
	final CheckUpdateTask task;
	final File file;
	public DownloadTask(CheckUpdateTask task, File file) {
		this.task = task;
		this.file = file;
	}
	
	@Override
	public void run() {
		task.doDownload(file, task.apkFile);
	}
}
