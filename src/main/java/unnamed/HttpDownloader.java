/*
 * Downloads one URL into a directory with resume support and reports to an optional
 * DownloadListener2.Callback. download cancels any running task and starts a DownloadTask. That
 * task's onPreExecute checks the network and free space, and doInBackground fills a name.download
 * temp file, resuming with an HTTP Range header, then renames it once its length equals the
 * expected size. onPostExecute maps the integer result to onComplete or onError. The codes are 1
 * success, 0 for a failed precheck (already reported), -5 bad URL, -6 file error and -7 network
 * error or size mismatch.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

public class HttpDownloader implements DownloadListener2 {
	/**
	 * Free space required on top of the expected size before a download may start: 2097152 bytes,
	 * which is 2 MiB.
	 */
	private final long spareBytes = 2097152L;
	/**
	 * Size in bytes of both the BufferedInputStream buffer and the copy buffer.
	 */
	private final int bufferSize = 8192;
	private final int minState = 0;
	private final int maxState = 1;
	/**
	 * Only one task is tracked, and each download call replaces it.
	 */
	private DownloadTask task;
	/**
	 * May be null; every callback site checks for null first.
	 */
	private DownloadListener2.Callback listener;
	private Context context;
	public HttpDownloader(Context context) {
		// Keeps the application context rather than the caller's context, so a running task holds
		// no shorter-lived context.
		this.context = context.getApplicationContext();
	}

	/**
	 * 
	 * @param url
	 *            下载地址
	 * @param path
	 *            存储路径
	 * @param size
	 *            文件大小
	 */
	public void download(String url, String path, long size) {
		if (task != null) {
			// Once cancelled, AsyncTask delivers neither progress updates nor onPostExecute, so
			// the old task stops reaching the listener.
			task.cancel(true);
		}
		task = new DownloadTask(path, size);
		// From API 12 on, the task runs on the shared thread pool so downloads can run in
		// parallel; older systems use plain execute.
		if (Build.VERSION.SDK_INT > 11) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
		} else {
			task.execute(url);
		}

	}

	/**
	 * Per-download state. params[0] is the URL, each progress value pair is (bytes on disk,
	 * expected size), and the result is one of the status codes.
	 */
	class DownloadTask extends AsyncTask<String, Long, Integer> {
		/**
		 * 读到流末尾时置为 true
		 */
		private boolean cancelled = false;
		/**
		 * 下载保存的路径！
		 */
		private String directory;
		/**
		 * 下载文件的期待大小。如果暂存文件小于期待值，断点续传。
		 */
		private long expectedSize;
		private HttpSession session;
		private HttpGet request;
		private String savedPath;
		private HttpResponse response;
		/**
		 * Set only when onPreExecute passes; otherwise doInBackground returns 0 at once.
		 */
		private boolean ready = false;
		public DownloadTask(String directory, long expectedSize) {
			this.directory = directory;
			this.expectedSize = expectedSize;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// 检查网络状态
			boolean isNetworkReady = isNetworkAvailable();
			// Failures here are reported immediately as -3 (no network) or -2 (no space), and
			// ready stays false.
			if (!isNetworkReady) {
				if (listener != null)
					listener.onError(-3, "网络异常，请稍后再试");
				return;
			}
			// 检查空间是否足够
			File dir = new File(directory);
			if (!dir.exists())
				dir.mkdirs();
			StatFs fs = null;
			try {
				fs = new StatFs(dir.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If StatFs failed, free space counts as 0, so the space check fails.
			long freeSize = 0;
			if (fs != null)
				freeSize = fs.getAvailableBlocks() * (long) fs.getBlockSize();
			// Example: a 10 MB file needs at least 12 MB free.
			if (freeSize < expectedSize + spareBytes) {
				if (listener != null)
					listener.onError(-2, "系统空间不足");
				return;
			}
			ready = true;
		}
		@Override
		protected Integer doInBackground(String... params) {
			// onPreExecute 检查未通过
			if (!ready)
				return 0;
			Log.d("DefaultDownloader", "start download");
			// 检查文件已经存在，文件名取 url 路径的最后一段
			URL url = null;
			try {
				url = new URL(params[0]);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return -5;
			}
			// The name is the last segment of the URL's file part; /a/b.apk yields b.apk, and
			// getFile keeps any query string in the name.
			java.io.File file = new File(url.getFile());
			String name = file.getName();
			// 建立文件夹和文件名
			File f = new File(directory, name);
			// 下载过程中的文件暂存名字*.download
			File tempFile = new File(directory, name + ".download");
			savedPath = f.getAbsolutePath();
			// 文件已经存在
			if (f.exists()) {
				// A final file that already has exactly the expected size returns success with
				// 100% progress, without any request.
				long length = f.length();
				if (this.expectedSize == length) {
					publishProgress(expectedSize, expectedSize);
					return 1;
				}
			}
			session = HttpSession.create("DefaultDownloader");
			request = new HttpGet(params[0]);
			long fileSize = 0;
			// A temp file longer than expected is deleted and the download starts again from 0. A
			// shorter one resumes from its length, so 3000 of 10000 bytes asks for bytes=3000-. An
			// equal one skips the request.
			if (tempFile.exists()) {
				long length = tempFile.length();
				if (length > this.expectedSize)
					tempFile.delete();
				else {
					if (length < this.expectedSize) {
						request.addHeader("Range", "bytes=" + length + "-");
					}
					fileSize = length;
				}
			}
			// The first progress report counts bytes already on disk.
			publishProgress(fileSize, expectedSize);
			int writeStream;
			if (fileSize != expectedSize) {
				InputStream in = null;
				try {
					// Any failure here, including a response without an entity, returns -7.
					response = session.execute(request);
					in = response.getEntity().getContent();
				} catch (Exception e) {
					e.printStackTrace();
					session.close();
					session = null;
					return -7;
				}
				RandomAccessFile out = null;
				try {
					out = new RandomAccessFile(tempFile, "rw");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					// The stream is closed here because writeStream, which normally closes it,
					// will not run.
					if (in != null) {
						try {
							in.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
					session.close();
					session = null;
					return -6;
				}
				writeStream = writeStream(in, out);
			} else {
				// 已经下载完毕.
				session.close();
				session = null;
				writeStream = 1;
			}
			// Only a complete result moves the temp file to the final name; any other result
			// leaves it for a later resume.
			if (writeStream == 1) {
				tempFile.renameTo(f);
			}
			return writeStream;
		}
		/**
		 * Appends the body to the temp file. It returns 1 only when the final length equals
		 * expectedSize, -7 on a read error or length mismatch, and -6 on a write error. Its
		 * finally block closes the session, the file and both streams on every return.
		 */
		private int writeStream(InputStream in, RandomAccessFile out) {
			if (in == null || out == null)
				return -6;
			byte[] buffer = new byte[bufferSize];
			BufferedInputStream bis = new BufferedInputStream(in, bufferSize);
			FileChannel outputChannel = null;
			try {
				outputChannel = out.getChannel();
				// Writing starts at the file's current end, so new bytes follow the partial data.
				outputChannel.position(out.length());
				while (!cancelled) {
					int count = -1;
					try {
						count = bis.read(buffer, 0, bufferSize);
					} catch (IOException e) {
						e.printStackTrace();
						return -7;
					}
					// A read of -1 marks the end of the stream by setting cancelled, which ends
					// the loop.
					if (count != -1) {
						try {
							outputChannel.write(ByteBuffer.wrap(buffer, 0, count));
							long size = outputChannel.size();
							// Progress uses the channel's size, which is the total on disk
							// including resumed bytes.
							publishProgress(size, expectedSize);
						} catch (IOException e) {
							e.printStackTrace();
							return -6;
						}
					} else {
						cancelled = true;
					}
				}
				try {
					if (expectedSize == out.length()) {
						return 1;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// A stream that ends short of or past expectedSize counts as a network error.
				return -7;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				session.close();
				session = null;
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (outputChannel != null) {
					try {
						outputChannel.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					outputChannel = null;
				}
			}
			// Reached when positioning the channel throws.
			return -6;
		}
		@Override
		protected void onProgressUpdate(Long... values) {
			reportProgress(values);
		}
		@Override
		protected void onPostExecute(Integer result) {
			reportResult(result);
		}
		protected void reportProgress(Long... values) {
			// Example: 5000 of 20000 bytes gives 25; the value is capped at 100 in case more bytes
			// arrive than expected.
			int percentage = (int) (values[0] * 100 / values[1]);
			if (percentage > 100)
				percentage = 100;
			if (listener != null)
				listener.onProgress(percentage);
		}
		protected void reportResult(Integer result) {
			super.onPostExecute(result);
			// 0: 准备阶段未通过，已在 onPreExecute 中通知
			if (result == 0)
				return;
			if (result == 1) {
				if (listener != null)
					listener.onComplete(savedPath);
			} else {
				if (listener != null) {
					// Codes other than -5, -6 and -7 reach no callback here.
					switch (result) {
					case -5:
						// Each message appends the response summary from describeResponse.
						listener.onError(-5, "url错误 CDN HEAD INFO: " + describeResponse());
						break;
					case -6:
						listener.onError(-6, "文件读写错误 CDN HEAD INFO: " + describeResponse());
						break;
					case -7:
						listener.onError(-7, "网络错误 CDN HEAD INFO: " + describeResponse());
						break;
					default:
						break;
					}
				}
			}
		}
		/**
		 * Summarises the last response as its status code plus every Via header value joined by
		 * ||, or a fixed text when there is no response.
		 */
		private String describeResponse() {
			if (response == null) {
				return "HttpResponse is empty!";
			}
			StringBuilder sb = new StringBuilder();
			sb.append(" statusCode-->" + response.getStatusLine().getStatusCode());
			sb.append(" Via-->");
			StringBuilder headerStr = new StringBuilder();
			if (response.containsHeader("Via")) {
				Header[] headers = response.getHeaders("Via");
				for (Header header : headers) {
					headerStr.append(header.getValue()).append("||");
				}
				sb.append(headerStr.toString());
			} else {
				sb.append("is empty!");
			}
			Log.d("DefaultDownloader", sb.toString());
			return sb.toString();
		}
	}
	public void setListener(DownloadListener2.Callback listener) {
		this.listener = listener;
	}
	/**
	 * True if any network is connected or connecting; a missing service or a null info array
	 * counts as offline.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] allNetInfo = cm.getAllNetworkInfo();
			if (allNetInfo != null) {
				for (int i = 0; i < allNetInfo.length; i++) {
					if (allNetInfo[i].getState() == NetworkInfo.State.CONNECTED || allNetInfo[i].getState() == NetworkInfo.State.CONNECTING) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
