/*
 * Static helpers for external storage and files: mount state, free space, directory creation,
 * existence checks, copying, moving and recursive deletion. The copy overloads that take a File or
 * a path open a FileInputStream and pass it to copyFile(InputStream, File). That method and the
 * byte-array overload each call checkParentAndMkdirs first so the target's directory exists. Write
 * failures are logged and reported as false, but the File and path copy overloads throw
 * FileNotFoundException when the source cannot be opened.
 */
package com.cyrarex.kakalib.util.common;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.cyrarex.kakalib.util.KakaLibLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class KakaLibFileUtil {
	private static final String TAG = "FileUtil";

	/*
	 * 获取SD卡是否已安装
	 */
	public static boolean isSDcardMount() {
		// True only for MEDIA_MOUNTED; a read-only mount reports a different state and gives
		// false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取SD剩余空间
	 */
	public static long getUsableSpace() {
		File file = Environment.getExternalStorageDirectory();
		StatFs statFs = new StatFs(file.getPath());
		long blocSize = statFs.getBlockSize();
		long availBlock = statFs.getAvailableBlocks();
		// Both values are longs, so the product cannot overflow an int; for example 1000 blocks of
		// 4096 bytes gives 4,096,000.
		return availBlock * blocSize;
	}

	/**
	 * 检查目录是否存在若不存在则=>>生成
	 */
	public static boolean checkAndMkdirs(String path) {
		// A null or empty path returns false without touching the disk.
		return TextUtils.isEmpty(path) ? false : checkAndMkdirs(new File(path));
	}

	/**
	 * 检查目录是否存在若不存在则=>>生成
	 */
	public static boolean checkAndMkdirs(File file) {
		boolean exists = false;
		if (file != null) {
			if (file != null && !file.exists()) {
				// The mkdirs result is ignored; the exists check below decides, so a path that
				// already exists (even as a regular file) returns true.
				file.mkdirs();
			}
			if (file != null && file.exists()) {
				exists = true;
			}
		}
		return exists;
	}

	/**
	 * 检查父路径是否存在若不存在则=>>生成
	 */
	public static boolean checkParentAndMkdirs(File file) {
		boolean exists = false;
		if (file != null) {
			// A single-segment relative path has no parent and yields false.
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}

			if (parent != null && parent.exists()) {
				exists = true;
			}

		}
		return exists;
	}

	/**
	 * 判断文件是否存在
	 */
	public static boolean isFileExists(String path) {
		return TextUtils.isEmpty(path) ? false : isFileExists(new File(path));
	}

	/**
	 * 判断文件是否存在
	 */
	public static boolean isFileExists(File file) {
		return file == null ? false : file.exists();
	}

	/**
	 * 复制单个文件
	 * 
	 * @param oldFile
	 *            原文件
	 * @param newFile
	 *            复制后文件
	 * @throws FileNotFoundException
	 */
	public static boolean copyFile(File oldFile, File newFile)
			throws FileNotFoundException {
		// The stream is closed by the InputStream overload on every path.
		return copyFile(new FileInputStream(oldFile), newFile);
	}

	/**
	 * 移动文件
	 */
	public static boolean moveFile(File oldFile, File newFile) {
		if (newFile != null && newFile.exists()) {
			newFile.delete();
		}

		return oldFile.renameTo(newFile);
	}

	/**
	 * 复制单个文件
	 */
	public static boolean copyFile(InputStream inputStream, File newFile) {
		// A null stream, a null target or an existing read-only target returns false, still
		// closing the stream.
		if (inputStream == null || newFile == null || (newFile.exists() && !newFile.canWrite())) {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return false;
		}

		// If the parent could not be made, the FileOutputStream constructor throws
		// FileNotFoundException, which is caught and gives false.
		checkParentAndMkdirs(newFile);
		FileOutputStream fs = null;
		try {
			fs = new FileOutputStream(newFile);
			byte[] buffer = new byte[1024];
			int byteread = 0; // 读取的字节数
			// Copies in 1 KB chunks until read returns -1 at end of stream.
			while ((byteread = inputStream.read(buffer)) > 0) {
				fs.write(buffer, 0, byteread);
			}
			// Closing inside the try means a failure on close is caught and reported as false; the
			// second close in finally does nothing on a stream that is already closed.
			fs.close();

			return true;
		} catch (FileNotFoundException e) {
			KakaLibLog.Loge(TAG, e.getLocalizedMessage());
		} catch (IOException e) {
			KakaLibLog.Loge(TAG, e.getLocalizedMessage());
		} finally {
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The caller's stream is always closed here, so it cannot be reused after the call.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

		return false;
	}

	/**
	 * 复制单个文件
	 */
	public static boolean copyFile(byte[] buffer, File newFile) {
		FileOutputStream stream = null;
		// A null buffer returns false; an empty buffer creates an empty file and returns true.
		if (buffer != null) {
			checkParentAndMkdirs(newFile);
			try {
				stream = new FileOutputStream(newFile);
				stream.write(buffer);
				stream.close();

				return true;
			} catch (FileNotFoundException e) {
				KakaLibLog.Loge(TAG, e.getLocalizedMessage());
			} catch (IOException e) {
				KakaLibLog.Loge(TAG, e.getLocalizedMessage());
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return false;
	}

	/**
	 * 复制单个文件
	 * 
	 * @param oldPath
	 *            String 原文件路径
	 * @param newPath
	 *            String 复制后路径
	 * @return boolean
	 * @throws FileNotFoundException
	 */
	public static boolean copyFile(String oldPath, String newPath)
			throws FileNotFoundException {
		return copyFile(new File(oldPath), new File(newPath));
	}

	/**
	 * 递归删除文件 删除文件
	 */
	public static boolean deleteFile(File file) {
		try {

			// A null or already missing file counts as deleted and returns true.
			if (file == null || (file != null && !file.exists())) {
				return true;
			}
			if (file.isFile()) {
				// delete results are ignored, so true comes back even if a deletion failed; only
				// an exception gives false.
				file.delete();
			} else if (file.isDirectory()) {
				// listFiles can return null (for example on an unreadable directory); the loop
				// then throws and the catch returns false.
				File files[] = file.listFiles();
				for (File f : files) {
					deleteFile(f);
				}
				// The directory is deleted last because deleting a non-empty directory fails.
				file.delete();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 删除文件
	 */
	public static boolean deleteFile(String path) {
		// A null path makes the File constructor throw NullPointerException before the try in
		// deleteFile(File).
		File file = new File(path);
		return deleteFile(file);
	}
}
