/*
 * Downloads a file over HTTP into a ".tmp" file next to the target, resuming from that file's
 * current length through a Range header, and renames it to the target when the stream ends.
 * Progress goes to the listener as a rounded percentage about every tenth of the expected size,
 * and -1 goes to it on any exception. It returns true only when the server answered 200, 206 or
 * 202 and the rename succeeded.
 */
package com.taobao.cun.bundle.update.proxy;

import android.text.TextUtils;

import com.alibaba.android.update.OnProgressListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 更新下载器
 * 
 *
 */
public class CustomizedDownloader {
	
	/**
	 * 下载
	 * @param saveFile 保存路径
	 * @param fileUrl 下载地址
	 * @param fileSize 文件大小
	 * @param listener 下载监听
	 * @return 是否下载成功
	 */
	public boolean download(String saveFile, String fileUrl, int fileSize, OnProgressListener listener) {
		boolean result = false;
		if (TextUtils.isEmpty(fileUrl)){
			return false;
		}
		// A zero size is rejected here, before it reaches the percentage division and the step
		// size below.
		if(fileSize == 0){
			return false;
		}
		
		InputStream input = null;
		HttpURLConnection connection = null;
		RandomAccessFile outStream = null;
		
		final String TEMP_SUFFIX = ".tmp";
		File savedFile = new File(saveFile + TEMP_SUFFIX);
    	long downloadedSize = 0;
    	// The length of a leftover temp file becomes the resume offset, and writing starts there.
    	if(savedFile.exists()){
    		downloadedSize = savedFile.length();
    	}

		try {
			outStream = new RandomAccessFile(savedFile, "rwd");
			outStream.seek(downloadedSize);
			// 设置连接属性
			connection = (HttpURLConnection) new URL(fileUrl).openConnection();
			connection.setDoInput(true);
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			// For example, 1000 bytes already on disk and fileSize 5000 give "bytes=1000-5000".
			connection.setRequestProperty("Range", "bytes=" + downloadedSize + "-" + fileSize);

			int reponseCode;
			// 建立连接
			connection.connect();
			reponseCode = connection.getResponseCode();
			if (reponseCode == HttpURLConnection.HTTP_OK
					|| reponseCode == HttpURLConnection.HTTP_PARTIAL
					|| reponseCode == HttpURLConnection.HTTP_ACCEPTED) {
				// Without truncating here, a full 200 body would be written after the stale bytes
				// already in the temp file.
				if (reponseCode == HttpURLConnection.HTTP_OK) {
					// 服务器返回完整内容，从头写入
					downloadedSize = 0;
					outStream.setLength(0);
					outStream.seek(0);
				}
				input = new BufferedInputStream(connection.getInputStream());
				// 每次读取4KB，以此更新进度
				byte[] buffer = new byte[1024 * 4];
				// 更新步长10%
				int step = fileSize / 10;
				int progress = 0;
				// 循环读取
				int count;
				while ((count = input.read(buffer)) != -1) {
					// 将读取的内容写入文件
					outStream.write(buffer, 0, count);
					downloadedSize += count;
					progress += count;
					// For example, with fileSize 100000 and step 10000, a report fires once more
					// than 10000 bytes have arrived since the last one, or when the total reaches
					// fileSize exactly.
					if (progress > step || downloadedSize == fileSize) {
						progress = 0;
						// 更新进度条
						double value = Math.round(downloadedSize / (double) fileSize * 100);
						if(null != listener) listener.a((int)value);
					}
				}
				File file = new File(saveFile);
				// If the rename fails, the result stays false and the .tmp file remains for a
				// later resume.
				result = savedFile.renameTo(file);
			}

		} catch (Exception e) {
			// 保存下载发生错误
			if(null != listener) listener.a(-1);
			e.printStackTrace();
		} finally {
			// The stream, the file and the connection are each closed on every path, including
			// early failures.
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		
		return result;
    }

}
