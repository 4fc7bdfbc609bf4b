/*
 * Consumes log messages on the looper it is given and acts on the shared LogCache. It writes
 * formatted entries to a log file, flushes or renames that file, sends entries for real-time
 * upload, and changes the priority of the cache's handler thread. The write and upload cases
 * subtract each entry's length from the cache's queued-size counter, so the counter falls as
 * entries are consumed. The file writer is created lazily on the first written entry and kept on
 * the cache.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.tao.log.TLogEntity;
import com.taobao.tao.log.TLogFileSaveStrategy;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TLogUtils;
import com.taobao.tao.log.collect.RealTimeUploaderManager;
import com.taobao.tao.log.file.LogCache;
import com.taobao.tao.log.file.LogFileManager;

/**
 * <p/>
 * messageQueue 消费类
 */
public class LogCacheHandler extends Handler {

    public LogCacheHandler(final LogCache cache, Looper looper) {
        super(looper);
        this.cache = cache;
    }

    final LogCache cache;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            /* 处理日志 */
            case 1: {
                // msg.obj must be a TLogEntity. Its length is subtracted before formatting, so the
                // entry counts as consumed even when formatTLog returns null and nothing is
                // written.
                final TLogEntity entity = (TLogEntity) msg.obj;
                cache.mMessageQueueSize -= entity.length;
                if (TLogInitializer.isDebugable()) {
                    Log.v("TLog.LogCache", "The deal message length is : " + entity.length + "  " +
                            "and the messageQueue size is : " + cache.mMessageQueueSize);
                }
                final String le = cache.formatTLog(entity);
                if (le != null) {
                    if (cache.mFileWriter != null) {
                        cache.mFileWriter.write(le);
                    } else {
                        // When there is no writer yet, the MOREFILE strategy looks up a stored
                        // file name in the default shared preferences, under a key suffixed with
                        // the process name so the key differs per process.
                        String preFileName = null;
                        if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.MOREFILE) {
                            preFileName = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.getContext()).getString("tlog_current_file_name" +
                                    TLogUtils.getProcessName(TLogInitializer.getContext()), null);
                            if (TLogInitializer.isDebugable()) {
                                Log.i("TLog.LogCache", "The preFileName is : " + preFileName);
                            }
                        }
                        // A missing or empty stored name, and every other strategy, fall back to
                        // an absolute file name built from the context.
                        if (TextUtils.isEmpty(preFileName)) {
                            cache.mFileWriter = new LogFileManager(TLogUtils.getAbsoluteFileName(TLogInitializer.getContext(), null));
                        } else {
                            cache.mFileWriter = new LogFileManager(preFileName);
                        }

                        // If init fails, the looper of the cache's handler is quit and this entry
                        // is not written.
                        if (cache.mFileWriter.init()) {
                            cache.mFileWriter.write(le);
                        } else {
                            cache.mHandler.getLooper().quit();
                        }
                    }
                }
            }
            break;
            /* 刷新缓冲 */
            case 2:
                // Flush and rename do nothing until a written entry has created the writer.
                if (cache.mFileWriter != null) {
                    cache.mFileWriter.flushBuffer();
                }
                break;
            /* 重命名文件 */
            case 3:
                if (cache.mFileWriter != null) {
                    cache.mFileWriter.renameFile();
                }
                break;
            /* 实时上传 */
            case 4:
                // A null real-time entry is ignored; any other entry is formatted the same way as
                // in case 1 but sent to the uploader instead of the file.
                TLogEntity entityForRealTime = (TLogEntity) msg.obj;
                if (entityForRealTime != null) {
                    cache.mMessageQueueSize -= entityForRealTime.length;
                    String orginalLine = cache.formatTLog(entityForRealTime);
                    if (orginalLine != null) {
                        RealTimeUploaderManager.getInstance().sendLog(orginalLine);
                    }
                }
                break;
            /* 更新线程优先级 */
            case 5: {
                try {
                    // arg1 carries the new priority for the handler thread's id; a value the
                    // platform rejects raises IllegalArgumentException, which is only printed.
                    int newPriority = msg.arg1;
                    android.os.Process.setThreadPriority(cache.mHandlerThread.getThreadId(), newPriority);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            break;
            default:
                break;
        }

    }
}
