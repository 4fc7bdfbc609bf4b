/*
 * Implements the Lifecycle state transitions. start takes a NEW object through init to RUNNING, or
 * resumes it from PAUSED, and pause acts only on a RUNNING object.
 */
package android.taobao.promotion.core;

import android.taobao.promotion.util.DLog;

import com.pnf.dex2jar0;

/**
 * 生命周期的抽象类，实现状态的转移逻辑
 * 
 */
public class AbstractLifecycle implements Lifecycle {
	protected State state = State.NEW;

	public void init() {
		this.state = State.INITIALIZED;
	}

	@Override
	public void start() {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// A NEW object is initialized first, so the next check sees INITIALIZED and reaches
		// RUNNING in the same call; RUNNING or STOPPED states are left unchanged.
		if (this.state == State.NEW) {
			init();
		}
		if (this.state == State.INITIALIZED || this.state == State.PAUSED) {
			this.state = State.RUNNING;
		}
	}

	@Override
	public void pause() {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// Pausing from any state other than RUNNING only logs a warning.
		if (this.state != State.RUNNING) {
			DLog.warn(getClass().getName(), "并未运行，无法停止！");
			return;
		}
		this.state = State.PAUSED;
	}
}
