/*
 * Base class for update-check tasks. It tracks a check state (1 while checking, 0 otherwise), a
 * running flag and a queue of weakly held callbacks. startCheck calls doCheck only when no check
 * is in progress; calls made during a check just queue their callback. Subclasses report through
 * notifyUpdateResult or notifyMessage. Both drain the queue on the main thread and reset the
 * state, so the next startCheck begins a new check.
 */
package com.taobao.cun.bundle.update;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.constants.FileConstants;
import com.taobao.cun.util.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class Task {
	protected volatile boolean running = false;
	protected volatile int state = 0;
	
	/**
	 * Weak references let a registered callback be garbage collected; collected entries are
	 * skipped while draining.
	 */
	private Queue<WeakReference<UpdateCallback>> callbacks = new ConcurrentLinkedQueue<WeakReference<UpdateCallback>>();
	
	/**
	 * Bound to the main looper, so callbacks run on the UI thread whichever thread reports the
	 * result.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	
	public void startCheck(boolean showIndicator, boolean internal, UpdateCallback callback) {
		if (getState() == 1) {
			// State is checking, only add callback
			if (callback != null) {
				addCallback(callback);
			}
		} else {
			// Start checking
			setState(1);
			if (callback != null) {
				addCallback(callback);
			}
			doCheck(showIndicator, internal);
		}
	}
	
	protected abstract void doCheck(boolean showIndicator, boolean internal);
	
	public abstract void cancel();
	
	protected void addCallback(UpdateCallback callback) {
		synchronized (this) {
			callbacks.offer(new WeakReference<UpdateCallback>(callback));
		}
	}
	
	protected synchronized void setState(int state) {
		this.state = state;
	}
	
	public synchronized int getState() {
		return state;
	}
	
	protected synchronized void setRunning(boolean r) {
		running = r;
	}
	
	public synchronized boolean isRunning() {
		return running;
	}
	
	public void notifyUpdateResult(final boolean result) {
		// The result is persisted under "update_has_update" before any callback is notified.
		BundlePlatform.getService(StorageService.class).getSpStorage(new StorageOption()).putBoolean("update_has_update", result);

		handler.post(new Runnable() {
			@Override
			public void run() {
				while (true) {
					// Polling removes each callback, so each one hears at most one result or
					// message per registration.
					WeakReference<UpdateCallback> ref = callbacks.poll();
					if (ref == null) {
						break;
					}
					UpdateCallback callback = ref.get();
					if (callback != null) {
						callback.onUpdateResult(result);
					}
				}
			}
		});
		// The state resets before the posted runnable runs, so a callback queued by a new
		// startCheck in between is drained by this delivery too.
		setState(0);
	}
	
	public void notifyMessage(final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				while (true) {
					WeakReference<UpdateCallback> ref = callbacks.poll();
					if (ref == null) {
						break;
					}
					UpdateCallback callback = ref.get();
					if (callback != null) {
						callback.onMessage(message);
					}
				}
			}
		});
		setState(0);
	}
	
	protected String getApkPath(Context context) {
		File file = null;
		// Uses the external storage root when mounted, otherwise the app's private files dir;
		// appDir and updateDir are appended to either.
		if (FileUtils.isExternalStorageMounted()) {
			file = Environment.getExternalStorageDirectory();
		} else {
			file = context.getFilesDir();
		}

		file = new File(file, FileConstants.appDir + FileConstants.updateDir);
		return file.getAbsolutePath();
	}
	
}
