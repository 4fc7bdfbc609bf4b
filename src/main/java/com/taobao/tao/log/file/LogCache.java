/*
 * Buffers log entities on a single background HandlerThread: put hands each TLogEntity to a
 * LogCacheHandler as a message, choosing a file-write or real-time code depending on whether the
 * real-time upload channel is finished. The singleton lazily starts its thread on first put, and
 * stopLogRecording quits it so a later put starts a fresh one. Flush and rename requests jump the
 * queue. formatTLog turns an entity into one delimited text line.
 */
package com.taobao.tao.log.file;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;

import com.taobao.tao.log.TLogConstant;
import com.taobao.tao.log.TLogEntity;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.collect.RealTimeUploaderManager;

import java.util.Formatter;
import java.util.Locale;

import unnamed.LogCacheHandler;

public class LogCache {

	private static final String TAG = "TLog.LogCache";

	// create the default log entity length is 512 that is 0.5kb
	private final static int DEFAULT_LOG_LENGTH = 512;

	/**
	 * Reused by formatTLog for every call; cleared at the start of each format.
	 */
	private StringBuilder mBuffer = new StringBuilder(DEFAULT_LOG_LENGTH);

	private static LogCache instance = new LogCache();
	public LogFileManager mFileWriter;

	public Handler mHandler;
	private volatile boolean isInited = false;
	public HandlerThread mHandlerThread;

	public long mMessageQueueSize = 0;
	/**
	 * Default limit is 1000 × 512 = 512,000, compared by isMemoryLimit against the running total
	 * in mMessageQueueSize.
	 */
	private long mMemoryLimit = 1000 * DEFAULT_LOG_LENGTH;

	private StringBuilder mFormatBuffer = new StringBuilder(DEFAULT_LOG_LENGTH);
	/**
	 * The formatter writes into mFormatBuffer, which must be cleared before each use or earlier
	 * output would prefix the result.
	 */
	private Formatter mFormatter = new Formatter(mFormatBuffer, Locale.getDefault());

	/**
	 * Message codes handled by LogCacheHandler on the background thread.
	 */
	private final static int WRITE_FILE = 1;
	private final static int FLUSH_BUFFER = 2;
	private final static int RENAME_FILE = 3;
	private final static int REAL_TIME = 4;
	private final static int PRIORITY = 5;
	/**
	 * Priority used when init creates the thread; setThreadPriority updates it for later starts.
	 */
	private int mPriority = Process.THREAD_PRIORITY_LOWEST;

	private LogCache() {

	}

	public static LogCache getInstance() {
		return instance;
	}

	/**
	 * Produces level, timestamp, type, "clientID,serverID", tag and content separated by
	 * TLogConstant.DELIMITER, then SEPARATOR. Without a format string the content items are joined
	 * by single spaces, e.g. {"a","b"} gives "a b". Any exception, or a null entity, returns null.
	 */
	public final String formatTLog(TLogEntity request) {
		try {

			if (request != null) {

				mBuffer.setLength(0);
				if (request.logLevel != null) {
					mBuffer.append(request.logLevel.getName());
				}
				mBuffer.append(TLogConstant.DELIMITER);
				mBuffer.append(request.timestamp);
				mBuffer.append(TLogConstant.DELIMITER);
				mBuffer.append(request.type);
				mBuffer.append(TLogConstant.DELIMITER);
				mBuffer.append(request.clientID);
				mBuffer.append(",");
				mBuffer.append(request.serverID);
				mBuffer.append(TLogConstant.DELIMITER);
				mBuffer.append(request.tag);
				mBuffer.append(TLogConstant.DELIMITER);

				if (TextUtils.isEmpty(request.format)) {
					if (request.content != null) {
						for (int i = 0; i < request.content.length; i++) {
							mBuffer.append(request.content[i]);
							if (i != request.content.length - 1) {
								mBuffer.append(" ");
							}
						}
					}
				} else {
					mFormatBuffer.setLength(0);
					mBuffer.append(mFormatter.format(request.format, request.content).toString());
				}
				mBuffer.append(TLogConstant.SEPARATOR);

				return mBuffer.substring(0);
			}

		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Synchronized with the volatile flag so concurrent first calls start only one thread and
	 * Handler.
	 */
	synchronized public void init() {
		if (!isInited) {
			mHandlerThread = new HandlerThread("LogCache", mPriority);
			mHandlerThread.start();
			mHandler = new LogCacheHandler(this, mHandlerThread.getLooper());

			isInited = true;
		}
	}

	
	public void put(TLogEntity request) {
		if (!isInited) {
			init();
		}
		if (isInited && null != request) {
			Message msg = mHandler.obtainMessage();
			msg.obj = request;
			// The entity's length is added to the running total before sending; isMemoryLimit
			// reads this total.
			mMessageQueueSize += request.length;
			
			if(TLogInitializer.isDebugable()){
				Log.v(TAG, "the message length is : "+request.length+"   and the messageQueue size is : "+mMessageQueueSize);
			}

			// Once the real-time channel reports it is finished, entries go to the file-write
			// path; until then they go to the real-time path. Nothing is sent when the handler
			// thread is no longer alive.
			if (RealTimeUploaderManager.getInstance().isRealTimeChannalOver()) {
				if (mHandler.getLooper().getThread().isAlive()) {
					msg.what = WRITE_FILE;
					mHandler.sendMessage(msg);
				}
			} else {
				if (mHandler.getLooper().getThread().isAlive()) {
					msg.what = REAL_TIME;
					mHandler.sendMessage(msg);
				}
			}
		}
	}
	
	/**
	 * Stores the priority for the next init and, if the thread is running, asks the handler to
	 * apply it with the value in arg1.
	 */
	public void setThreadPriority(int priority){
		mPriority = priority;
		
		if(mHandler != null && mHandler.getLooper().getThread().isAlive()){
			Message msg = mHandler.obtainMessage();
			msg.what = PRIORITY;
			msg.arg1 = priority;
			mHandler.sendMessage(msg);
		}
		
	}

	public boolean isMemoryLimit() {
		return mMessageQueueSize > mMemoryLimit;
	}

	public void setMemoryLimit(long limit) {
		this.mMemoryLimit = limit;
	}

	/**
	 * Clearing the flag first makes the next put re-run init. Only pending file-write messages are
	 * removed before the looper quits, and the size total is reset.
	 */
	public void stopLogRecording() {
		isInited = false;

		if (mHandler != null) {
			mHandler.removeMessages(WRITE_FILE);
			mHandler.getLooper().quit();
			mMessageQueueSize = 0;
		}

		if (mFileWriter != null) {
			mFileWriter.close();
		}
	}

	public void flushBuffer() {
		if (mHandler != null && mHandler.getLooper().getThread().isAlive()) {
			Message msg = mHandler.obtainMessage();
			msg.what = FLUSH_BUFFER;
			// Sent at the front of the queue so the flush runs before any writes already waiting.
			mHandler.sendMessageAtFrontOfQueue(msg);
		}
	}

	public String getCurrentFileName() {
		return mFileWriter != null ? mFileWriter.getCurrentFileName() : null;
	}

	public void renameLogFile() {
		if (mHandler != null && mHandler.getLooper().getThread().isAlive()) {
			Message msg = Message.obtain();
			msg.what = RENAME_FILE;
			mHandler.sendMessageAtFrontOfQueue(msg);
		}
	}

	
	/**
	 * Dumps the handler's queue state line by line through MessageDumper into one string.
	 */
	public String getMemoryLog() {
		StringBuilder messageQueueLog = new StringBuilder();
		MessageDumper mMessageDumper = new MessageDumper(messageQueueLog);
		mHandler.dump(mMessageDumper, "");
		
		if(TLogInitializer.isDebugable()){
			Log.i(TAG, "The message queue log is : " + messageQueueLog);
		}
		
		return messageQueueLog.toString();
	}

	/**
	 * 内存Log，Dumper 类.
	 */
	class MessageDumper implements Printer {

		/**
		 * Receives each dumped line followed by CRLF; a null buffer silently drops lines.
		 */
		StringBuilder buffer;

		MessageDumper(StringBuilder buffer) {
			this.buffer = buffer;
		}

		@Override
		public void println(String logEntity) {
			if (buffer != null) {
				buffer.append(logEntity);
				buffer.append("\r\n");
			}
		}
	};

}
