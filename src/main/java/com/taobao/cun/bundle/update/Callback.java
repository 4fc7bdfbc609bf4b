package com.taobao.cun.bundle.update;

import android.content.Context;

import com.alibaba.android.update.IUpdateCallback;
import com.taobao.cun.bundle.update.common.Params;

/**
 * Abstract base for the update-check callbacks. It holds the task to notify, the silent and
 * autoInstall flags and the Params that subclasses read, and each subclass supplies parseResponse.
 * resetService delegates to CheckUpdateServiceImpl.killCurrentProcess.
 */
public abstract class Callback implements IUpdateCallback {
	protected boolean silent;
	protected boolean autoInstall;
	protected Task task;
	protected Params params;

	public Callback(Task task, boolean silent, boolean autoInstall, Params params) {
		this.task = task;
		this.params = params;
		this.silent = silent;
		this.autoInstall = autoInstall;
	}

	protected abstract void parseResponse(Object object);

	@Override
	public void a(Context context) {
	}

	protected void resetService(Context context) {
		CheckUpdateServiceImpl.killCurrentProcess();
	}
}
