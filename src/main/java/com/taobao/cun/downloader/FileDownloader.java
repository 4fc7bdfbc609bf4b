/*
 * Queues download jobs and runs them one after another on ThreadPool's background thread through a
 * Handler that reacts to message 0. download wraps the URL in a FileDownloadJob and addJob inserts
 * it, scheduling a pass when needed; processQueue then walks the list, downloads each job, retries
 * failures after a delay and removes finished jobs before notifying them. The list is shared with
 * caller threads and guarded by synchronizing on it, while the paused flag tells addJob and
 * onNetworkChanged whether a pass must be restarted.
 */
package com.taobao.cun.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pnf.dex2jar3;
import com.taobao.cun.bundle.foundation.network.download.DownloadOption;
import com.taobao.cun.bundle.foundation.network.download.DownloadTicket;
import com.taobao.cun.network.NetworkManager;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDownloader implements Handler.Callback, NetworkManager.OnNetworkChangedListener {

    private static FileDownloader instance;

    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    private Handler handler;
    private List<FileDownloadJob> jobs;
    private volatile boolean paused;

    private FileDownloader() {
        ThreadPool.getInstance();
        Looper looper = ThreadPool.getBackgroundThread().getLooper();
        // Passing this as callback makes handleMessage, and so processQueue, run on the background
        // looper, which keeps downloads serial.
        handler = new Handler(looper, this);
        jobs = new ArrayList();
        // Registered so a connectivity change can resume a queue paused for lack of network or
        // for Wi-Fi.
        NetworkManager.addListener("file-download", this);
    }

    /**
     * Returns null for an empty URL; otherwise the returned ticket is the queued job itself, so
     * cancel on it affects the queue.
     */
    public DownloadTicket download(String url, DownloadOption option) {
        FileDownloadJob job = FileDownloadJob.create(url, option);
        if (job == null) {
            return null;
        }
        addJob(job);
        return job;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            processQueue();
        }
        // Every message is consumed; only what == 0 starts a pass.
        return true;
    }

    public File getCacheFile(String url) {
        return DownloadCache.getInstance().getFileByName(url);
    }

    /**
     * Index i only advances past skipped Wi-Fi-only jobs; a finished or cancelled job is removed,
     * so the next job slides into the same index. Example on a mobile network with queue [A
     * wifiOnly, B]: i becomes 1 at A, B downloads and is removed, getJob(1) is null and paused
     * becomes true.
     */
    private void processQueue() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        int i = 0;
        while (true) {
            FileDownloadJob job = getJob(i);
            if (job == null) {
                // Skipped Wi-Fi-only jobs wait, paused, for a connectivity change or a new job.
                paused = i > 0;
                return;
            }
            if (job.isCancelled()) {
                synchronized (jobs) {
                    jobs.remove(job);
                }
                job.notifyResult(1);
            } else {
                // No network: wait for a connectivity change or retry after 15 minutes
                if (NetworkManager.networkType == -1) {
                    paused = true;
                    handler.sendEmptyMessageDelayed(0, 900000L);
                    return;
                }
                // Only network type 0 lets a Wi-Fi-only job run; otherwise it stays queued and is
                // passed over.
                if (job.option.wifiOnly && NetworkManager.networkType != 0) {
                    i++;
                } else {
                    int ret = job.doDownload();
                    Logger.logVerbose("file-download", new StringBuilder().append("downloading ").append(job.url).append(" ##").append(ret).toString());
                    switch (ret) {
                        case 2:
                        case 3:
                        case 4:
                            // A retried job stays in the list and the pass ends; the delayed
                            // message starts a new pass from index 0. Once retries run out, the
                            // job falls through and is removed with its error code.
                            if (job.canRetry()) {
                                handler.sendEmptyMessageDelayed(0, job.option.retryInterval);
                                return;
                            }
                            break;
                    }
                    synchronized (jobs) {
                        jobs.remove(job);
                    }
                    job.notifyResult(ret);
                }
            }
        }
    }

    private void scheduleProcess() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Dropping pending message 0 first keeps at most one pass queued, and also cuts short a
        // pending retry delay or the offline wait so the pass runs now.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    private FileDownloadJob getJob(int position) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        synchronized (jobs) {
            // Returns null past the end, which processQueue reads as the end of a pass.
            return position < jobs.size() ? jobs.get(position) : null;
        }
    }

    private void addJob(FileDownloadJob job) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        synchronized (jobs) {
            boolean empty = jobs.isEmpty();
            // High-priority jobs go to the front and start a pass at once. Other jobs start a pass
            // only when the queue was empty or waits paused for Wi-Fi.
            if (job.isHighPriority()) {
                jobs.add(0, job);
            } else {
                jobs.add(job);
            }
            // A pass already running reaches an appended job on its own, since it reads the list
            // by index each time.
            if ((empty) || (job.isHighPriority()) || (paused && NetworkManager.networkType != -1)) {
                scheduleProcess();
            }
        }
    }

    @Override
    public void onNetworkChanged(int status) {
        // Lifts a pause caused by missing network or by Wi-Fi-only jobs. A status of -1 means the
        // device is still offline.
        if ((paused) && (status != -1)) {
            paused = false;
            scheduleProcess();
        }
    }
}
