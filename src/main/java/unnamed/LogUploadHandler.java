/*
 * Drives log file uploads for a LogFileUploadManager on the given looper, using three message
 * codes that share the manager's pending-path list. Code 4 appends a path and posts code 2. When
 * uploading is allowed, code 2 drops leading entries that are the live log file or empty, then
 * uploads and removes the first remaining one. Code 3 cancels the tracked upload, re-queues its
 * path and reports a stop. A code 2 message starts at most one upload.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.tao.log.TLogUtils;
import com.taobao.tao.log.collect.LogFileUploadManager;
import com.taobao.tao.log.collect.LogFileUploader;
import com.taobao.tao.log.file.LogCache;

import java.io.File;

public class LogUploadHandler extends Handler {

    final LogFileUploadManager uploadManager;

    public LogUploadHandler(LogFileUploadManager uploadManager, Looper looper) {
        super(looper);
        this.uploadManager = uploadManager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 上传文件请求
            case 2:
                //先判断当前网络状况是否允许上传
                if (LogFileUploadManager.access$000(uploadManager)) {
                    // After the loop, fileName holds the last head entry inspected, which is the
                    // file that broke the loop and is uploaded below.
                    String fileName = null;
                    // 列表中还有待上传文件
                    if (LogFileUploadManager.access$100(uploadManager).size() > 0) {
                        // Only the head entry is inspected or removed in each round. For example,
                        // [current.log, empty.log, a.log] loses its first two entries and stops at
                        // a.log.
                        while (LogFileUploadManager.access$100(uploadManager).size() > 0) {
                            fileName = (String) LogFileUploadManager.access$100(uploadManager).get(0);
                            File file = new File(fileName);
                            if (file.getName().equals(LogCache.getInstance().getCurrentFileName())) {
                                // 如果在上传的列表中查询到现在正在读写的日志文件
                                // 1.从上传列表移除该文件
                                // 2.重命名当前日志文件，用于从新使用的日志文件
                                LogCache.getInstance().renameLogFile();
                                LogFileUploadManager.access$100(uploadManager).remove(0);

                            } else if (file.length() == 0) {
                                // 如果文件大小为空，则将上传的确认消息返回给服务器
                                uploadManager.sendResponse(65534, fileName + " 文件为空"
                                        , "文件为空", LogFileUploadManager.access$200(uploadManager), false);
                                LogFileUploadManager.access$100(uploadManager).remove(0);
                                // Deletion follows removal from the list, so the empty file is not
                                // picked up again.
                                file.delete();
                            } else {
                                // 检测到需要上传的有效日志文件，跳出循环
                                break;
                            }
                        }
                        // 待上传日志文件列表中，还有有效的日志文件，开始上传操作
                        if (LogFileUploadManager.access$100(uploadManager).size() != 0) {
                            // If every entry was skipped, the list is now empty, and this message
                            // produces neither an upload nor the finished status.
                            uploadManager.sendResponse(65534, "开始上传Log文件 ："
                                    + fileName, null, LogFileUploadManager.access$200(uploadManager), true);
                            // 上传有效日志文件
                            LogFileUploadManager.access$302(uploadManager, LogFileUploader.uploadFile(fileName,
                                    uploadManager.new FileUploadListener(fileName)));
                            // The completion report follows as soon as uploadFile returns. Its
                            // returned object is stored through access$302 so that code 3 can
                            // cancel it and re-queue its path.
                            uploadManager.sendResponse(65534, "完成 ：" + fileName +
                                    " Log文件上传", null, LogFileUploadManager.access$200(uploadManager), true);
                            LogFileUploadManager.access$100(uploadManager).remove(0);
                            TLogUtils.logi(LogFileUploadManager.access$400(), "Current upload task has finished and to upload next -->  " + fileName);
                        }
                    } else {
                        // 待上传列表没有合法的日志文件，则返回上传完毕的状态
                        LogFileUploadManager.access$500(uploadManager, "日志文件上传完毕！", true);
                        LogFileUploadManager.access$600(uploadManager);
                        return;
                    }

                } else {
                    // 不满足上传条件，返回当前网络状态不允许上传
                    LogFileUploadManager.access$700(uploadManager);
                    // The status here carries false, whereas the finished case above carries true.
                    LogFileUploadManager.access$500(uploadManager, "网路状态不符合上传条件！", false);
                    return;
                }
                break;
            case 3:
                // This holds whatever the last code 2 upload stored, and it is cleared below, so a
                // second cancel only logs.
                if (LogFileUploadManager.access$300(uploadManager) != null) {
                    // 取消当前正在进行上传的任务
                    // 由于客户端停止了上传操作，则将未完成的任务的文件路径恢复到待上传日志文件的列表中
                    LogFileUploader.removeUploadTask(LogFileUploadManager.access$300(uploadManager));
                    // The path goes to the end of the list, so it is retried after any paths
                    // already waiting.
                    LogFileUploadManager.access$100(uploadManager).add(LogFileUploadManager.access$300(uploadManager).getFilePath());
                    TLogUtils.logi(LogFileUploadManager.access$400(), "Cancel :the current upload task and Re-add the "
                            + LogFileUploadManager.access$300(uploadManager).getFilePath() + "  to the list");
                    LogFileUploadManager.access$302(uploadManager, null);
                } else {
                    TLogUtils.logi(LogFileUploadManager.access$400(), "Cancel : the mCurrentUploadFileInfo is null !");
                }
                // 发生了网络状态的变更，停止上传
                LogFileUploadManager.access$700(uploadManager);
                // Runs whether or not an upload was tracked, so every cancel reports the stop with
                // a false flag.
                LogFileUploadManager.access$500(uploadManager, "网络状态变更，不符合上传日志条件停止上传！", false);
                break;
            case 4:
                String filePath = (String) msg.obj;
                // Paths are appended without checking for duplicates, so uploads follow arrival
                // order.
                LogFileUploadManager.access$100(uploadManager).add(filePath);
                // 加入待上传列表，发送请求上传消息
                LogFileUploadManager.access$800(uploadManager).sendEmptyMessage(2);
                break;
            default:
                break;
        }
    }
}
