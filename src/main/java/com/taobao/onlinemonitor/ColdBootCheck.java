package com.taobao.onlinemonitor;

import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;

/**
 * Idle handler registered before the first activity to detect whether the boot was a full cold
 * boot.
 */
public class ColdBootCheck implements MessageQueue.IdleHandler {
	// the main thread went idle before the first activity: not a full cold boot
	@Override
	public boolean queueIdle() {
		OnLineMonitorApp.isFullColdBoot = false;
		
		if(OnLineMonitor.debugLog)Log.e("OnLineMonitor","非完全冷启动！");
		// Returning false removes the handler after its first run.
		return false;
	}

	public void cancel()
	{
		// Acts only on the calling thread's queue, so it must run on the thread where the handler
		// was added.
		if(Looper.myLooper()!=null)Looper.myQueue().removeIdleHandler(this);
	}
}
