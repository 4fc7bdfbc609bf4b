package com.taobao.cun.bundle.update;

/**
 * Task calls these on the main thread. Each queued callback receives only one of them per check.
 */
public interface UpdateCallback {

	/**
	 * 检查升级结果
	 * @param availed 是否有可用升级
	 */
	public void onUpdateResult(boolean availed);
	
	/**
	 * 其它信息
	 * @param message 消息，可能是错误或其它信息
	 */
	public void onMessage(String message);
	
}
