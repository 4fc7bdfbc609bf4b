/*
 * Turns start, stop and cancel actions received as Observable notifications into calls on per-task
 * downloaders. A start picks a downloader implementation, records it in a map keyed by the start
 * action, and runs the download asynchronously. Stop and cancel look the action up in the map,
 * call the downloader and drop the entry. The map is shared with each DownloadListener, which
 * forwards progress and the final result back to the start action and removes the entry once the
 * result arrives.
 */
package com.taobao.downloader.manager;

import android.util.Log;

import com.taobao.downloader.download.IDownloader;
import com.taobao.downloader.download.IListener;
import com.taobao.downloader.download.impl.DMDownloader;
import com.taobao.downloader.download.impl.HUCDownloader;
import com.taobao.downloader.manager.task.Action;
import com.taobao.downloader.manager.task.SingleTask;
import com.taobao.downloader.util.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class DownloadManager implements Observer {

    /**
     * Downloaders in use, keyed by action; this same map instance is handed to every
     * DownloadListener so a finished download can unregister itself.
     */
    private Map<Action, IDownloader> downloaders = new HashMap<>();

    @Override
    public void update(Observable observable, Object o) {
        Log.d("DownloadManager", "on update " + o);
        // A notification that is not one of the three action types is only logged.
        if (o instanceof Action.StartAction) {
            startDownload((Action.StartAction) o);
        } else if (o instanceof Action.StopAction) {
            stopDownload((Action.StopAction) o);
        } else if (o instanceof Action.CancelAction) {
            cancelDownload((Action.CancelAction) o);
        }
    }

    private void startDownload(final Action.StartAction action) {
        Log.d("DownloadManager", "start downloading " + action.task.unifiedTask.id);

        // downloaderType 1 selects DMDownloader; every other value, including 0, selects
        // HUCDownloader.
        final IDownloader current = 1 == action.task.downloadOption.downloaderType ?
                new DMDownloader() : new HUCDownloader();
        downloaders.put(action, current);

        Utils.runAsync(new Runnable() {
            @Override
            public void run() {
                SingleTask task = action.task;
                // A non-resumable task starts with its error code and message cleared, while a
                // resumable one keeps them from the earlier attempt.
                if (!task.resumable) {
                    task.errorCode = 0;
                    task.errorMessage = null;
                }
                File saveDir = new File(task.saveDir);
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                current.download(task, new DownloadListener(action, downloaders));
            }
        }, false);
    }

    private void stopDownload(Action.StopAction action) {
        Log.d("DownloadManager", "stop downloading " + action.task.unifiedTask.id);

        IDownloader downloader = downloaders.get(action);
        if (null != downloader) {
            downloader.stop();
            downloaders.remove(action);
        }
    }

    private void cancelDownload(Action.CancelAction action) {
        Log.d("DownloadManager", "stop downloading " + action.task.unifiedTask.id);

        IDownloader downloader = downloaders.get(action);
        if (null != downloader) {
            downloader.cancel();
            downloaders.remove(action);
        }
    }

    static class DownloadListener implements IListener {

        private Action.StartAction startAction;
        private Map<Action, IDownloader> downloaders;

        public DownloadListener(Action.StartAction action, Map<Action, IDownloader> downloaders) {
            this.startAction = action;
            this.downloaders = downloaders;
        }

        @Override
        public void onProgress(long progress) {
            startAction.onProgress(progress);
        }

        @Override
        public void onResult(SingleTask task) {
            Log.d("DownloadManager", "on result " + task);

            startAction.onResult(task);

            // Runs after the result is delivered, so the start action is unregistered only once
            // its callback has returned.
            downloaders.remove(startAction);
        }
    }
}
