package com.taobao.cun.bundle.foundation.media.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.cun.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 与File相关的一些工具方法 <br>
 */
public final class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    private FileUtils() {}

    /**
     * 获取文件大小，目录则累加其下所有文件的大小 <br>
     * 
     * @param file 文件或目录
     */
	public static long getFileSize(File file) {
		long length = 0;
        // A missing path is logged and counts as 0, so it adds nothing to a parent directory's
        // total.
        if (file.exists()) {
        	if (file.isDirectory()) {
        		// listFiles returns null on an I/O error; that case, like an empty directory, adds
        		// 0. For example, a directory with files of 10 and 20 bytes and an empty
        		// subdirectory yields 30.
        		File[] files = file.listFiles();
        		if (files != null && files.length != 0) {
        			for (File subFile : files) {
        				length += getFileSize(subFile);
        			}
        		}
        		return length;
        	}
            // The stream serves as a readability check: a file that cannot be opened throws
            // FileNotFoundException, which is logged, and the method reports 0 instead of the
            // file's length.
            FileInputStream is = null;
            try {
				is = new FileInputStream(file);
				// File.length() returns a long, so files larger than Integer.MAX_VALUE are measured in full.
				length = file.length();
				return length;
			} catch (IOException e) {
				Logger.logError(TAG, "get size error, file[" + file.getAbsolutePath() + "], error : " + e);
			} finally {
				SimpleMethodUtils.closeQuietly(is);
			}
        } else {
            Logger.logError(TAG, "file not exist : " + file.getAbsolutePath());
        }
        return length;
    }

    /**
     * 删除指定目录下所有文件 <br>
     * 
     * @param input directory or file
     */
    public static void deleteRecursively(File input) {
        // Children are deleted before their directory because File.delete fails on a non-empty
        // directory; every delete result is ignored, so leftovers give no signal.
        if (input != null && input.exists()) {
            if (input.isFile()) {
                input.delete();
            } else {
                File[] files = input.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        deleteRecursively(file);
                    }
                }
                input.delete();
            }
        }
    }
    
    /**
     * 根据文件类型启动相应Activity <br>
     * @param context
     * @param absolutePath
     * @param fileMimeType
     * @return 是否成功启动
     */
    public static boolean openFileWithType(Context context, String absolutePath, String fileMimeType) {
    	// An invalid MIME type returns false without trying to start any activity.
    	if (MIMETypeUtils.isInvalidMimeType(fileMimeType)) {
    		return false;
    	}
    	
        Uri uri = Uri.parse("file://" + absolutePath);
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets this run with a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, fileMimeType);
        try {
        	context.startActivity(intent);
        	return true;
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return false;
    }

    /**
     * 以任意类型启动相应Activity打开文件 <br>
     * @param context
     * @param mSourceFilePath 源文件绝对路径
     */
    public static void openFile(Context context, String mSourceFilePath) {
        Uri uri = Uri.parse("file://" + mSourceFilePath);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "*/*");
        try {
        	context.startActivity(intent);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * 扩展名替换 <br>
     * @param file 文件
     * @param newExt 扩展名
     */
    public static String replaceExtension(File file, String newExt) {
    	// Throws for a missing file or a directory, and then for an empty extension, before the
    	// name is read.
    	if ( file.exists() && ! file.isDirectory() ) {
        } else {
        	throw new IllegalArgumentException("the file should exist and shouldn't be a directory!");
        }
        if (TextUtils.isEmpty(newExt)) {
        	throw new IllegalArgumentException("the newExt argument shouldn't be empty!");
		}
        
        StringBuilder sb = new StringBuilder();
        String name = file.getName();
        // Only the part from the last dot on is replaced, and nothing is renamed on disk. The
        // result is a bare name, not a path. photo.jpg with png gives photo.png, a.tar.gz gives
        // a.tar.png, and README gives README.png.
        int index = name.lastIndexOf('.');
        if (index == -1) {
		  sb.append(name);
        } else {
        	sb.append(name.substring(0, index));
        }
        sb.append('.').append(newExt);
        return sb.toString();
    }
}
