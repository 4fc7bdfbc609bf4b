/*
 * Records microphone audio to AMR narrowband files on one background HandlerThread that all
 * VoiceRecorder instances share. acquire creates the worker and counts references, and release
 * quits the thread once the count reaches zero. Public methods only post messages to the worker.
 * Results come back as Messages taken from the caller's Handler, so they arrive on that Handler's
 * thread.
 */
package unnamed;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.alibaba.icbu.openatm.util.AtmFileUtils;
import com.taobao.cun.bundle.foundation.media.utils.FileUtils;

import java.io.File;

public class VoiceRecorder {
	private static int refCount;
	private static RecorderWorker worker;

	public static interface AmplitudeCallback {
		public void onAmplitude(double db);
	}

	static {
		refCount = 0;
	}

	/**
	 * Call this before any recording, because the worker builds output paths from cacheDir. The
	 * directory is emptied only on the first acquire, since nothing resets cacheDir.
	 */
	public static synchronized VoiceRecorder acquire(Handler handler) {
		if (worker == null)
			worker = new RecorderWorker();
		if (cacheDir == null) {
			cacheDir = AtmFileUtils.getSubDir(cacheDirName);
			FileUtils.deleteRecursively(cacheDir);
			cacheDir.mkdirs();
		}
		++refCount;
		return new VoiceRecorder(handler);
	}

	private Handler handler;
	private static String cacheDirName = AtmFileUtils.avatarDirName;
	private static File cacheDir;

	private VoiceRecorder(Handler handler) {
		this.handler = handler;
	}

	/**
	 * The reply arrives with what 1, and its data holds "_time" and an "exception" flag.
	 */
	public void startRecording() {
		if (worker != null)
			worker.requestStart(handler.obtainMessage(1));
	}

	/**
	 * The reply arrives with what 2, with the length in seconds in arg1 and the recorded File in
	 * obj.
	 */
	public void stopRecording() {
		if (worker != null)
			worker.requestStop(handler.obtainMessage(2));
	}

	public void cancelRecording() {
		if (worker != null)
			worker.requestCancel();
	}

	/**
	 * Calls made after the shared worker has quit fall through the null checks and do nothing.
	 */
	public void release() {
		synchronized (VoiceRecorder.class) {
			--refCount;
			if (refCount <= 0 && worker != null) {
				worker.quit();
				worker = null;
			}
		}
	}

	/**
	 * With no worker, the callback runs at once on the caller's thread; otherwise it runs later on
	 * the worker thread.
	 */
	public void getAmplitude(AmplitudeCallback callback) {
		if (worker != null)
			worker.requestAmplitude(callback);
		else
			callback.onAmplitude(0.0);
	}

	static class RecorderWorker {
		static final int MESSAGE_RECORDER_START = 0;
		static final int MESSAGE_RECORDER_STOP = 1;
		static final int MESSAGE_RECORDER_CANCEL = 2;
		static final int MESSAGE_RECORDER_GET_AMPLITUDE = 3;

		private long startTime;
		private HandlerThread thread;
		private MediaRecorder recorder;
		private String outputPath;
		private Handler handler;

		public RecorderWorker() {
			thread = new HandlerThread("talking-audio");
			thread.start();
			handler = new Handler(thread.getLooper(),
					new RecorderMessageHandler(this));
		}

		/**
		 * Any recorder still running is stopped first, and its file is left on disk. A failure in
		 * prepare or start is reported through the flag instead of being thrown, and startTime is
		 * set either way.
		 */
		final void startRecording(Message msg) {
			if (recorder != null) {
				try {
					recorder.stop();
				} catch (Exception e) {
				}
				recorder.release();
			}
			outputPath = cacheDir.getAbsolutePath() + File.separator
					+ String.valueOf(SystemClock.uptimeMillis());
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(outputPath);
			boolean error = false;
			try {
				recorder.prepare();
				recorder.start();
			} catch (Exception e) {
				error = true;
			}
			startTime = SystemClock.uptimeMillis();
			if (msg != null) {
				msg.getData().putLong("_time", startTime);
				msg.getData().putBoolean("exception", error);
				msg.sendToTarget();
			}
		}

		/**
		 * With a null reply the file is deleted. For example, 2,499 ms gives arg1 (2499+500)/1000
		 * = 2, and 2,500 ms gives 3.
		 */
		final void stopRecording(Message msg) {
			releaseRecorder();
			if (outputPath != null) {
				File file = new File(outputPath);
				if (msg != null) {
					// duration in seconds, rounded to the nearest second
					msg.arg1 = (int) ((SystemClock.uptimeMillis() - startTime + 500) / 1000);
					msg.obj = file;
					msg.getData().putLong("_time", startTime);
					msg.sendToTarget();
				} else
					file.delete();

				outputPath = null;
			}
		}

		final void cancelRecording() {
			releaseRecorder();
			if (outputPath != null)
				new File(outputPath).delete();
		}

		/**
		 * stop() can throw when no audio was captured, so the exception is swallowed and release()
		 * still runs.
		 */
		private void releaseRecorder() {
			if (recorder == null)
				return;
			try {
				recorder.stop();
			} catch (Exception e) {
			}
			recorder.release();
			recorder = null;
		}

		/***
		 * Methods to be called from another thread with the message handler
		 *
		 * @param msg
		 */

		public void requestStart(Message msg) {
			handler.obtainMessage(MESSAGE_RECORDER_START, msg).sendToTarget();
		}

		public void requestStop(Message msg) {
			handler.obtainMessage(MESSAGE_RECORDER_STOP, msg).sendToTarget();
		}

		public void requestCancel() {
			handler.obtainMessage(MESSAGE_RECORDER_CANCEL).sendToTarget();
		}

		/**
		 * Messages still queued on the thread are dropped.
		 */
		public void quit() {
			thread.quit();
		}

		public void requestAmplitude(AmplitudeCallback callback) {
			handler.obtainMessage(MESSAGE_RECORDER_GET_AMPLITUDE, callback)
					.sendToTarget();
		}

		/**
		 * For example, a peak of 1000 gives 20*log10(1000) = 60 dB, and a peak of 0 or 1 gives 0.
		 */
		public void getAmplitude(AmplitudeCallback callback) {
			double amp = 0;
			if (recorder != null) {
				double amplitude = recorder.getMaxAmplitude();
				// convert the raw amplitude to decibels
				if (amplitude > 1)
					amp = 20 * Math.log10(amplitude);
			}
			callback.onAmplitude(amp);
		}
	}
}
