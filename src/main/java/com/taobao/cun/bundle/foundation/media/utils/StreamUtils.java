/*
 * Copies one file to another path in 1 KB chunks. It first makes sure the destination's parent
 * directory exists and removes whatever is at the destination, and it returns false if any read or
 * write fails.
 */
package com.taobao.cun.bundle.foundation.media.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 针对输入、输出流的工具类，目前也只有两个Files之间的 Copy <br>
 */
public final class StreamUtils {

	/**
	 * 拷贝文件 <br>
	 * @param mSourceFile not null, shouldn't be a directory
	 * @param mDestinationFile not null, shouldn't be a directory
	 * @return true if succeeds
	 */
	public static boolean copyFile(File mSourceFile, File mDestinationFile) {
		// A missing or directory source is a caller error and throws instead of returning false.
		if ( mSourceFile.exists() && ! mSourceFile.isDirectory() ) {
        } else {
        	throw new IllegalArgumentException("the mSourceFile should exist and shouldn't be a directory!");
        }
		StorageUtils.ensureDirExists(mDestinationFile.getParentFile());
		// deleteRecursively clears even a directory at the destination, so FileOutputStream can
		// create a fresh file there.
		FileUtils.deleteRecursively(mDestinationFile);
		boolean result = true;
		InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(mSourceFile);
            out = new FileOutputStream(mDestinationFile);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception makes the result false; both streams are closed in finally either way.
            result = false;
        } finally {
            SimpleMethodUtils.closeQuietly(in, out);
        }
		return result;
	}
}
