/*
 * Downloads files by URL into an audio cache directory and skips URLs that are already cached.
 * Each download is sent through NetworkRequester into a ".cache" temp file in the video cache
 * directory. Its DownloadTask, the request's status listener, moves that file into the cache only
 * after a server response. getInstance returns the single shared instance, and finished tasks
 * notify the listener field when it is set.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.icbu.openatm.proxy.ProxyParam.HttpRequestParam;
import com.alibaba.icbu.openatm.proxy.ProxyParam.HttpRequestParam.Status;
import com.alibaba.icbu.openatm.proxy.ProxyParam.HttpRequestParam.StatusListener;
import com.alibaba.icbu.openatm.proxy.ProxyParam.RespType;

import java.io.File;

import pnf.this_.object.does.not.Exist;

public class ResourceDownloader {

    public interface DownloadListener2 {
        void onFinished();
    }

    /**
     * InstanceHolder is initialized on the first call, so the instance and its directory lookups
     * are created lazily, and JVM class initialization makes that thread-safe.
     */
    public static ResourceDownloader getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        return InstanceHolder.INSTANCE;
    }

    /**
     * Finished files go under the audio subdirectory; in-progress files go under the video
     * subdirectory.
     */
    private File cacheDir = StorageUtils.getCacheSubDir(StorageUtils.audioDir);
    private File tempDir  = StorageUtils.getCacheSubDir(StorageUtils.videoDir);

    public void download(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        if (TextUtils.isEmpty(url)) {
            return;// url为空，结束
        }
        // Only the final file counts as cached; a temp file left from an unfinished download does
        // not stop a new request.
        if (this.isCached(url)) {
            return;// 已经下载，结束
        }
        // 生成下载任务，提交到下载队列
        HttpRequestParam request = new HttpRequestParam(url, null);
        DownloadTask task = new DownloadTask(url);
        request.setListener(task);
        request.setFile(task.tempFile);
        NetworkRequester.getInstance().sendRequest(request);
    }

    public boolean isCached(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        File cacheFile = this.cacheFileFor(url);
        return cacheFile.exists();
    }

    public File cacheFileFor(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        // Uses the same name mapping as DownloadTask, so isCached and the task agree on where a
        // URL's file lives.
        String fname = StorageUtils.toFileName(url);
        File file = new File(this.cacheDir, fname);
        return file;
    }

    class DownloadTask implements StatusListener {

        DownloadTask(String downloadUrl) {
            this.url = downloadUrl;
            this.fileName = StorageUtils.toFileName(downloadUrl);
            this.cacheFile = new File(cacheDir, this.fileName);
            this.tempFile = new File(tempDir, this.fileName + ".cache");
        }

        @Override
        public void onStatusChanged(Status status, HttpRequestParam param) {
            Exist.b(Exist.a() ? 1 : 0);
            // At prepare, if the final file already exists, the task finishes at once instead of
            // waiting for the download.
            if (Status.prepare.equals(status)) {
                if (cacheFile.exists()) {// 不需要下载
                    DownloadTask.this.finished = true;
                    this.notifyListener();
                }
                return;
            }
            if (Status.over.equals(status)) {
                // Only a SERVER response with an existing temp file counts as success. Any other
                // response type deletes the partial temp file, while a SERVER response without a
                // temp file leaves the task unfinished.
                if (RespType.SERVER.equals(param.getRespType())) {
                    if (this.tempFile.exists()) {// 下载成功，重命名文件
                        this.tempFile.renameTo(cacheFile);
                        DownloadTask.this.finished = true;
                        this.notifyListener();
                    }
                } else {
                    if (this.tempFile != null) {
                        this.tempFile.delete();
                    }
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            Exist.b(Exist.a() ? 1 : 0);
            if (o == this) {
                return true;
            }
            if (o instanceof DownloadTask) {
                DownloadTask task = (DownloadTask) o;
                return this.url.equals(task.url);
            }
            return false;
        }

        @Override
        public int hashCode() {
            Exist.b(Exist.a() ? 1 : 0);
            return this.url.hashCode();
        }

        @Override
        public boolean isDone() {
            Exist.b(Exist.a() ? 1 : 0);
            return this.finished;
        }

        public void notifyListener() {
            Exist.b(Exist.a() ? 1 : 0);
            if (listener != null) {
                listener.onFinished();
            }
        }

        boolean finished = false;
        File cacheFile;
        File tempFile;
        String url;
        String fileName;
    }

    static class InstanceHolder {

        private final static ResourceDownloader INSTANCE = new ResourceDownloader();
    }

    private DownloadListener2 listener;
}
