// Stand-in for the file upload SDK: "uploads" a task's file by copying it into the app's folder
// uploads/<bizType>/, on a background thread, and tells the listener on the main thread.
package com.uploader.export;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploaderCreator {

    private static final LocalUploader INSTANCE = new LocalUploader();

    public static IUploaderManager a() {
        return INSTANCE;
    }

    static class LocalUploader implements IUploaderManager {
        private volatile Context context;
        private final ExecutorService worker = Executors.newSingleThreadExecutor();
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public boolean a() {
            return context != null;
        }

        @Override
        public boolean a(Context ctx, IUploaderDependency dependency) {
            // The dependency is ignored here and only the context is kept; the SDK itself also
            // takes its environment and app key from the dependency to choose the server it
            // uploads to.
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            return true;
        }

        @Override
        public boolean a(final IUploaderTask task, final ITaskListener listener) {
            if (context == null || task == null || task.getFilePath() == null) {
                return false;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(task);
                }
            });
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    upload(task, listener);
                }
            });
            return true;
        }

        private void upload(final IUploaderTask task, final ITaskListener listener) {
            File src = new File(task.getFilePath());
            String bucket = task.getBizType() == null ? "default" : task.getBizType();
            File dir = new File(new File(context.getFilesDir(), "uploads"), bucket);
            dir.mkdirs();
            final String key = System.currentTimeMillis() + "_" + src.getName();
            final File dst = new File(dir, key);
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new FileInputStream(src);
                out = new FileOutputStream(dst);
                long total = Math.max(1, src.length());
                long done = 0;
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    final int progress = (int) (done * 100 / total);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(task, progress);
                        }
                    });
                }
            } catch (final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(task, new TaskError("100", "io", e.getMessage()));
                    }
                });
                return;
            } finally {
                close(in);
                close(out);
            }
            final Map<String, String> fields = new HashMap<String, String>();
            // The SDK gets this field back from its server, while this stub builds it locally from
            // the folder name and the file name it chose.
            fields.put("x-arup-biz-ret", "{\"ossBucketName\":\"" + bucket + "\",\"ossObjectKey\":\"" + key + "\"}");
            // The SDK's a() gives the uploaded file's address on its server, while this stub gives
            // a file: URI of the local copy.
            final String url = Uri.fromFile(dst).toString();
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(task, new ITaskResult() {
                        @Override
                        public String a() {
                            return url;
                        }

                        @Override
                        public Map<String, String> b() {
                            return fields;
                        }
                    });
                }
            });
        }

        private static void close(java.io.Closeable c) {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (IOException ignored) {
                // the copy is complete or already failed
            }
        }

        private void post(Runnable r) {
            main.post(r);
        }
    }
}
