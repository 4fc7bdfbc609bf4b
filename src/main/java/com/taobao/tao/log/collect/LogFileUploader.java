/*
 * Compresses a log file into a single-entry zip written beside it, with ".log" appended to its
 * path. The zip, or the original file if compression fails, is then queued with the upload manager
 * under a fixed biz code. The returned UploadFileInfo is the handle that removeUploadTask needs to
 * cancel that queued task.
 */
package com.taobao.tao.log.collect;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

/**
 * MTOP文件上传接口
 */
public class LogFileUploader {
    private static final String TAG = "TLog.LogFileUploader";
    private static final String BIZCODE = "motu-debug-log";


    /**
     * 文件添加到任务队列中
     *
     * @param logFilePath 文件路径
     */
    public static UploadFileInfo uploadFile(String logFilePath, FileUploadBaseListener listener) {
        UploadFileInfo fileInfo = new UploadFileInfo();
        // For example, "/x/a.tlog" uploads "/x/a.tlog.log", a zip holding the entry "a.tlog"; if
        // zipping fails, "/x/a.tlog" itself is uploaded uncompressed.
        if (zipFile(logFilePath)) {
            fileInfo.setFilePath(logFilePath + ".log");
        } else {
            fileInfo.setFilePath(logFilePath);
        }
        fileInfo.setBizCode(BIZCODE);
        Log.i(TAG, "the file " + fileInfo.getFilePath() + " is addTask to the uploader thread!");
        FileUploadMgr.getInstance().addTask(fileInfo, listener, false);
        return fileInfo;
    }

    public static void removeUploadTask(UploadFileInfo fileInfo) {
        if (null != fileInfo) {
            FileUploadMgr.getInstance().removeTask(fileInfo);
        }
    }


    /**
     * Returns true only when the whole file was copied and the zip stream was closed; an existing
     * file at the ".log" path is overwritten.
     */
    public static boolean zipFile(String logFilePath) {
        boolean flag = false;
        File originFile = new File(logFilePath);
        File zip = new File(logFilePath + ".log");
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(originFile);
            BufferedInputStream bis = new BufferedInputStream(fis);
            byte[] buffer = new byte[1024];
            fos = new FileOutputStream(zip);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            ZipOutputStream zos = new ZipOutputStream(bos);
            // The entry takes only the file name, with no directory part.
            ZipEntry entry = new ZipEntry(originFile.getName());
            zos.putNextEntry(entry);
            int i;
            while ((i = bis.read(buffer)) != -1) {
                zos.write(buffer, 0, i);
                zos.flush();
            }
            bis.close();
            // Closing the zip stream writes the zip's trailing directory and also closes the
            // buffered and file streams beneath it, so success is set only after this point.
            zos.close();
            flag= true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // On failure paths the buffered wrappers were never closed, so the raw streams are
            // closed here; on success they are already closed.
            closeQuietly(fis);
            closeQuietly(fos);
            // The partial zip is deleted only if the output file was opened; when opening the
            // input fails, fos is null and no zip was created.
            if (!flag && fos != null) {
                zip.delete();
            }
        }
        return flag;
    }

    /**
     * Close errors are ignored so that cleanup never replaces the method's result.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

}
