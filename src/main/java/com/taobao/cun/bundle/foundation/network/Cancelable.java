/*
 * Contract for a task that can be stopped by one cancel call.
 */
package com.taobao.cun.bundle.foundation.network;

public interface Cancelable {
	/**
	 * 取消任务
	 */
	void cancel();
}
