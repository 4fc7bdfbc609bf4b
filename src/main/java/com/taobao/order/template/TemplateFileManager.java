/*
 * Persists one template JSON string in a single file under the app's files directory and reads it
 * back off the main thread. A FileWriteAsyncTask deletes and then rewrites the file. A
 * FileReadAsyncTask joins the file's lines and posts the result to a caller's Handler as an
 * ON_SUCCESS_READ_FILE message. Only the latest read task is kept, and clear() or a new read
 * detaches the previous task's Handler so that its result is not posted.
 */
package com.taobao.order.template;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.order.OrderSdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import pnf.this_.object.does.not.Exist;


/**
 * 读写本地订单状态模板文件
 */
public class TemplateFileManager {
    /**
     * Kept in the files dir of OrderSdk.getAppContext(), so it persists across launches until overwritten.
     */
    private static final String TEMPLATE_FILE_NAME = "order_template.txt";
    private static String TAG = TemplateFileManager.class.getSimpleName();
    /**
     * The read task started last, kept so that a newer read or clear() can stop its result from
     * being posted.
     */
    private FileReadAsyncTask mFileReadAsyncTask;
    /**
     * This what value is also sent when the file is missing or unreadable, with an empty string as
     * obj.
     */
    public static int ON_SUCCESS_READ_FILE = 1;

    /**
     * 将模板json写入本地文件中保存
     */
    public void writeTemplateJson(String templateJson) {
        Exist.b(Exist.a() ? 1 : 0);
        // execute() queues the task on AsyncTask's default serial executor, so a write queued
        // before a read finishes before that read runs.
        new FileWriteAsyncTask().execute(templateJson);
    }

    /**
     * 读取模板json文件
     */
    public void readTemplateJson(Handler handler) {
        Exist.b(Exist.a() ? 1 : 0);
        if (mFileReadAsyncTask != null) {
            // Calling the callback directly only clears the old task's Handler; the old task's
            // background read still runs.
            mFileReadAsyncTask.onCancelled();
        }
        mFileReadAsyncTask = new FileReadAsyncTask();
        // The Handler must be set before execute so that onPostExecute can find it; doInBackground
        // ignores the execute argument.
        mFileReadAsyncTask.mHandler = handler;
        mFileReadAsyncTask.execute(handler);
    }

    public void clear() {
        Exist.b(Exist.a() ? 1 : 0);
        if (mFileReadAsyncTask != null) {
            mFileReadAsyncTask.onCancelled();
        }
    }

    static class FileWriteAsyncTask extends AsyncTask<String, Void, Boolean> {
        private FileWriteAsyncTask() {}

        @Override
        protected Boolean doInBackground(String... json) {
            Exist.b(Exist.a() ? 1 : 0);
            // If the array is null or json[0] is null or empty, nothing is written and any
            // existing file stays; only json[0] is used.
            if (null == json || TextUtils.isEmpty(json[0])) {
                return false;
            }
            return writeTemplateJsonToFile(json[0]);
        }

        private boolean writeTemplateJsonToFile(String json) {
            Exist.b(Exist.a() ? 1 : 0);
            // Because the old file is deleted before the stream opens, a failed write leaves no
            // file, and a later read returns an empty string.
            File cacheFile = new File(OrderSdk.getAppContext().getFilesDir(), TEMPLATE_FILE_NAME);
            //更新缓存文件
            deleteTemplateFile();
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(cacheFile);
                // getBytes() uses the platform default charset, which FileReader also uses when
                // the file is read back.
                out.write(json.getBytes());
                if (OrderSdk.isPrintLog()) {
                    Log.d(TAG, "writeTemplateJsonToFile()" + json);
                }
                // The finally block still closes the stream before true is returned; a failure to
                // close is ignored and does not change the result.
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }
            // Reached only after an IOException while opening or writing the file.
            return false;
        }

        private void deleteTemplateFile() {
            Exist.b(Exist.a() ? 1 : 0);
            File cacheFile = new File(OrderSdk.getAppContext().getFilesDir(), TEMPLATE_FILE_NAME);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
        }
    }

    static class FileReadAsyncTask extends AsyncTask<Handler, Void, String> {
        private Handler mHandler;

        private FileReadAsyncTask() {}

        @Override
        protected String doInBackground(Handler... handles) {
            Exist.b(Exist.a() ? 1 : 0);
            return readTemplateJsonByFile();
        }

        @Override
        protected void onCancelled() {
            Exist.b(Exist.a() ? 1 : 0);
            super.onCancelled();
            // With mHandler null, onPostExecute posts nothing, which is how a superseded or
            // cleared read is silenced.
            mHandler = null;
        }

        @Override
        protected void onPostExecute(String json) {
            Exist.b(Exist.a() ? 1 : 0);
            super.onPostExecute(json);
            if (mHandler != null) {
                Message msg = new Message();
                msg.obj = json;
                msg.what = ON_SUCCESS_READ_FILE;
                // Placing the message at the front means it is handled ahead of any messages
                // already waiting on that Handler.
                mHandler.sendMessageAtFrontOfQueue(msg);
            }
        }

        private String readTemplateJsonByFile() {
            Exist.b(Exist.a() ? 1 : 0);
            File cacheFile = new File(OrderSdk.getAppContext().getFilesDir(), TEMPLATE_FILE_NAME);
            // Lines are joined with no separator, so line breaks are dropped: the lines {"a": and
            // 1} give {"a":1}. A missing file yields "", and an IOException keeps whatever was
            // read before it.
            String json = "";
            if (cacheFile.exists()) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(cacheFile));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        json += line;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
            if (OrderSdk.isPrintLog()) {
                Log.d(TAG, "readTemplateJsonByFile()" + json);
            }
            return json;
        }
    }

}
