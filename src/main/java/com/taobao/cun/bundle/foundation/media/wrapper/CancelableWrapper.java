/*
 * Contract for a task that a caller can stop with a single cancel call.
 */
package com.taobao.cun.bundle.foundation.media.wrapper;

public interface CancelableWrapper {

	/**
	 * 取消任务
	 */
	void cancel();
}
