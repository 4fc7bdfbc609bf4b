/*
 * Downloads audio files by URL into a local cache directory through the shared request proxy, and
 * skips URLs whose cache file already exists. Each download gets an AudioJob that serves as the
 * proxy callback. The response body is written to a temp file named from the URL plus ".cache". On
 * a server response that file is renamed into the cache directory, where getCacheFile and isCached
 * look for it. Jobs notify the single listener field when audio becomes ready, and one instance is
 * shared through a holder class.
 */
package com.alibaba.icbu.openatm.chat.task;

import android.text.TextUtils;

import com.alibaba.icbu.openatm.proxy.ProxyParam.HttpRequestParam;
import com.alibaba.icbu.openatm.proxy.ProxyParam.HttpRequestParam.Status;
import com.alibaba.icbu.openatm.proxy.ProxyParam.RespType;
import com.alibaba.icbu.openatm.proxy.RequestProxy;
import com.alibaba.icbu.openatm.util.AtmFileUtils;

import java.io.File;

public class AudioDownloader {

    /**
     * Finished files live here under names derived from the URL. getCacheFile and AudioJob must
     * use the same directory and toFileName mapping, or isCached would miss finished downloads.
     */
    private File cacheDir;
    /**
     * In-progress bodies are written here, so partial data sits under a separate name until the
     * rename moves it into cacheDir.
     */
    private File tempDir;
    private AudioDownloadListener listener;

    public AudioDownloader() {
        cacheDir = AtmFileUtils.getSubDir(AtmFileUtils.imageDirName);
        tempDir = AtmFileUtils.getSubDir(AtmFileUtils.avatarDirName);
    }

    /**
     * INSTANCE is built when the holder class is first initialized, which the language defers
     * until this first access.
     */
    public static AudioDownloader getInstance() {
        return AudioDownloaderInstance.INSTANCE;
    }

    static class AudioDownloaderInstance {
        private static final AudioDownloader INSTANCE = new AudioDownloader();
    }

    public void download(String audioUrl) {
        // Empty URLs and already cached ones issue no request.
        if (!TextUtils.isEmpty(audioUrl) && !isCached(audioUrl)) {
            HttpRequestParam requestParam = new HttpRequestParam(audioUrl, null);
            AudioJob audioJob = new AudioJob(audioUrl);
            requestParam.setCallback(audioJob);
            // The proxy writes the body into the job's temp file, and the job moves it to the
            // cache when the request is over.
            requestParam.setFile(audioJob.tempFile);
            RequestProxy.getInstance().request(requestParam);
        }
    }

    public boolean isCached(String audioUrl) {
        File file = getCacheFile(audioUrl);
        return file.exists();
    }

    public File getCacheFile(String audioUrl) {
        String fileName = AtmFileUtils.toFileName(audioUrl);
        return new File(cacheDir, fileName);
    }

    public interface AudioDownloadListener {

        public void onAudioReady();

    }

    /**
     * Callback for one download. Equality and hash use only the URL, so two jobs for the same URL
     * compare equal.
     */
    class AudioJob implements HttpRequestParam.ICallback {

        String url;
        File tempFile;
        File targetFile;
        String fileName;
        boolean completed = false;

        AudioJob(String audioUrl) {
            url = audioUrl;
            fileName = AtmFileUtils.toFileName(audioUrl);
            targetFile = new File(cacheDir, fileName);
            tempFile = new File(tempDir, fileName + ".cache");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (obj instanceof AudioJob && url.equals(((AudioJob) obj).url)) {
                return true;
            }

            return false;
        }

        @Override
        public int hashCode() {
            return url.hashCode();
        }

        @Override
        public void onStatusChanged(Status status, HttpRequestParam param) {

            if (Status.prepare.equals(status)) {
                // Prepared, check if the target file exists.
                if (targetFile.exists()) {
                    completed = true;
                    notifyListener();
                }
            } else if (Status.over.equals(status)) {
                // Request over: on a server response move the temp file to the target location,
                // otherwise discard it.
                if (RespType.SERVER.equals(param.getRespType())) {
                    if (tempFile.exists()) {
                        // Only after this rename does isCached report true for this URL.
                        tempFile.renameTo(targetFile);
                        notifyListener();
                    }
                } else {
                    if (tempFile != null) {
                        tempFile.delete();
                    }

                }
            }
        }

        /**
         * Returns true once the prepare stage found the target already cached.
         */
        @Override
        public boolean shouldStop() {
            return completed;
        }

        public void notifyListener() {
            if (listener != null) {
                listener.onAudioReady();
            }
        }
    }

}
