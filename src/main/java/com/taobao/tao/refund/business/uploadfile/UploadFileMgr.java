/*
 * Starts picture uploads by local file path and keeps one listener per path in a shared map, so
 * progress, status and the server result can be read back later by path. addTask opens an
 * UploadPicConnection for each new path and stores the listener that receives its callbacks.
 * getTask reads a listener back, and destroy closes every connection and resets the singleton.
 * Only one manager exists at a time, obtained through getInstance.
 */
package com.taobao.tao.refund.business.uploadfile;

import com.taobao.login4android.api.Login;
import com.taobao.tao.refund.business.UploadFileData;

import java.util.HashMap;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import unnamed.DeleteTaskRunnable;

public class UploadFileMgr {
    private static UploadFileMgr mUploadFileMgr = null;
    /**
     * Keyed by the trimmed path; entries are added only by the one-argument addTask, and destroy
     * clears them all.
     */
    public HashMap<String, UploadPicListener> mUploadTask = null;

    public final class UploadPicListener implements HttpUploadListener {
        private String picPath;
        private int percentage;
        private UploadFileData remote;
        /**
         * 0 until the first callback, then 1 after onStart, 2 after onFinish and -1 after onError.
         */
        private int status;
        private UploadPicConnection uploadConn;

        public UploadPicListener(String path, UploadPicConnection aConn) {
            this.picPath = path;
            this.uploadConn = aConn;
        }

        /**
         * A second call finds the reference already null and does nothing.
         */
        public void closeConnection() {
            Exist.record(Exist.isEnabled() ? 1 : 0);
            if (this.uploadConn != null) {
                this.uploadConn.close();
            }
            this.uploadConn = null;
        }

        @Override // com.taobao.tao.refund.business.uploadfile.HttpUploadListener
        public void onStart() {
            Exist.record(Exist.isEnabled() ? 1 : 0);
            setStatus(1);
        }

        @Override // com.taobao.tao.refund.business.uploadfile.HttpUploadListener
        public void onProcess(int per) {
            Exist.record(Exist.isEnabled() ? 1 : 0);
            setPercentage(per);
        }

        @Override // com.taobao.tao.refund.business.uploadfile.HttpUploadListener
        public void onFinish(String path, UploadFileData aRemote) {
            Exist.record(Exist.isEnabled() ? 1 : 0);
            setPicPath(path);
            setStatus(2);
            setRemote(aRemote);
            UploadPicListener aListener = UploadFileMgr.this.mUploadTask.get(path);
            if (aListener != null) {
                if (aListener.uploadConn != null) {
                    aListener.uploadConn.close();
                }
                this.uploadConn = null;
            }
        }

        @Override // com.taobao.tao.refund.business.uploadfile.HttpUploadListener
        public void onError() {
            Exist.record(Exist.isEnabled() ? 1 : 0);
            closeConnection();
            setStatus(-1);
        }

        public String getPicPath() {
            Exist.record(Exist.isEnabled() ? 1 : 0);
            return this.picPath;
        }

        public void setPicPath(String picPath) {
            Exist.record(Exist.isEnabled() ? 1 : 0);
            this.picPath = picPath;
        }

        public int getStatus() {
            Exist.record(Exist.isEnabled() ? 1 : 0);
            return this.status;
        }

        public void setStatus(int status) {
            Exist.record(Exist.isEnabled() ? 1 : 0);
            this.status = status;
        }

        public int getPercentage() {
            Exist.record(Exist.isEnabled() ? 1 : 0);
            return this.percentage;
        }

        public void setPercentage(int percentage) {
            Exist.record(Exist.isEnabled() ? 1 : 0);
            this.percentage = percentage;
        }

        public UploadFileData getRemote() {
            Exist.record(Exist.isEnabled() ? 1 : 0);
            return this.remote;
        }

        public void setRemote(UploadFileData remote) {
            Exist.record(Exist.isEnabled() ? 1 : 0);
            this.remote = remote;
        }
    }

    private UploadFileMgr() {
        if (this.mUploadTask == null) {
            this.mUploadTask = new HashMap<>();
        }
    }

    /**
     * Creates the manager lazily on the first call; after destroy, the next call builds a new one
     * with an empty map.
     */
    public static final synchronized UploadFileMgr getInstance() {
        UploadFileMgr uploadFileMgr;
        synchronized (UploadFileMgr.class) {
            if (mUploadFileMgr == null) {
                mUploadFileMgr = new UploadFileMgr();
            }
            uploadFileMgr = mUploadFileMgr;
        }
        return uploadFileMgr;
    }

    public UploadPicListener getTask(String key) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        return this.mUploadTask.get(key);
    }

    public void destroy() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        // Connections are closed before the map is cleared, because once it is cleared the
        // listeners can no longer be reached here.
        for (UploadPicListener aListener : this.mUploadTask.values()) {
            aListener.closeConnection();
        }
        this.mUploadTask.clear();
        mUploadFileMgr = null;
    }

    /**
     * Each path is trimmed first, so " a.jpg" and "a.jpg" share one entry, and a path already in
     * the map is skipped, so a repeat starts no second upload. A null list does nothing, but a
     * null element throws on trim.
     */
    public void addTask(List<String> mList) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                String aPath = mList.get(i).trim();
                if (!this.mUploadTask.containsKey(aPath)) {
                    UploadPicConnection mConnection = new UploadPicConnection();
                    UploadPicListener aUploadPicListener = new UploadPicListener(aPath, mConnection);
                    // The upload starts with the value from Login.getSid() and the new listener
                    // before that listener is put into the map.
                    mConnection.upload(Login.getSid(), aPath, aUploadPicListener);
                    this.mUploadTask.put(aPath, aUploadPicListener);
                }
            }
        }
    }

    /**
     * Unlike the other overload, every path starts an upload even if repeated, nothing is stored
     * in the map and the caller's listener receives the callbacks, so getTask cannot find these
     * uploads.
     */
    public void addTask(List<String> mList, HttpUploadListener listener) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                String aPath = mList.get(i).trim();
                UploadPicConnection mConnection = new UploadPicConnection();
                mConnection.upload(Login.getSid(), aPath, listener);
            }
        }
    }

    /**
     * Returns at once; the work for the path runs on a new thread through DeleteTaskRunnable,
     * which is given this manager and the path.
     */
    public void deleteTask(String path) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        new Thread(new DeleteTaskRunnable(this, path)).start();
    }
}
