/*
 * Stand-in for the API gateway client's FileUploadMgr (outside SDK, not available): uploads files
 * on a worker thread to the server stand-in (MtopServerStub.upload) and tells the listener, on the
 * main thread, of the start, the progress, the URL of the stored file or the error.
 */
package mtopsdk.mtop.upload;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import mtopsdk.mtop.server.MtopServerStub;
import mtopsdk.mtop.upload.domain.UploadFileInfo;
import mtopsdk.mtop.util.ErrorConstant;
import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;

public class FileUploadMgr {

    private static final FileUploadMgr INSTANCE = new FileUploadMgr();

    private final Set<UploadFileInfo> tasks =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<UploadFileInfo, Boolean>()));

    public static FileUploadMgr getInstance() {
        return INSTANCE;
    }

    public boolean addTask(UploadFileInfo fileInfo, FileUploadBaseListener listener) {
        return addTask(fileInfo, listener, true);
    }

    /** Starts the upload; false when there is no file or no listener to tell. */
    public boolean addTask(final UploadFileInfo fileInfo, final FileUploadBaseListener listener, boolean useMainThread) {
        if (fileInfo == null || (fileInfo.getFilePath() == null && fileInfo.getFileStreamInfo() == null)) {
            return false;
        }
        final FileUploadBaseListener target = listener != null ? listener : fileInfo.getListener();
        if (target == null) {
            return false;
        }
        final Handler handler = useMainThread ? new Handler(Looper.getMainLooper()) : null;
        tasks.add(fileInfo);
        MtopSDKThreadPoolExecutorFactory.submit(new Runnable() {
            @Override
            public void run() {
                deliver(handler, fileInfo, new Runnable() {
                    @Override
                    public void run() {
                        target.onStart();
                    }
                });
                String url = null;
                String error = null;
                InputStream in = null;
                try {
                    String name;
                    if (fileInfo.getFilePath() != null) {
                        in = new FileInputStream(fileInfo.getFilePath());
                        name = new java.io.File(fileInfo.getFilePath()).getName();
                    } else {
                        in = fileInfo.getFileStreamInfo().inputStream;
                        name = fileInfo.getFileStreamInfo().fileName;
                    }
                    if (in == null) {
                        throw new IOException("no content to upload");
                    }
                    url = MtopServerStub.upload(fileInfo.getBizCode(), name, in);
                } catch (IOException e) {
                    error = e.getMessage();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            // closed already
                        }
                    }
                }
                final String finalUrl = url;
                final String finalError = error;
                deliver(handler, fileInfo, new Runnable() {
                    @Override
                    public void run() {
                        tasks.remove(fileInfo);
                        if (finalUrl != null) {
                            target.onProgress(100);
                            target.onFinish(fileInfo, finalUrl);
                        } else {
                            target.onError("NETWORK_ERROR", ErrorConstant.ERRCODE_NETWORK_ERROR, finalError);
                        }
                    }
                });
            }
        });
        return true;
    }

    /** The listener of a removed task hears nothing more of it. */
    public void removeTask(UploadFileInfo fileInfo) {
        tasks.remove(fileInfo);
    }

    private void deliver(Handler handler, final UploadFileInfo fileInfo, final Runnable call) {
        Runnable guarded = new Runnable() {
            @Override
            public void run() {
                if (tasks.contains(fileInfo)) {
                    call.run();
                }
            }
        };
        if (handler == null) {
            guarded.run();
        } else {
            handler.post(guarded);
        }
    }
}
