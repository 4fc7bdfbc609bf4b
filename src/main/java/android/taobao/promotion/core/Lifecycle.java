/*
 * Defines the lifecycle states and the start and pause calls that modules and the container
 * implement.
 */
package android.taobao.promotion.core;

/**
 * 生命周期回调，模块应该实现
 * 
 */
public interface Lifecycle {
	/**
	 * 状态转移
	 */
	public enum State {
		NEW, INITIALIZED, RUNNING, PAUSED, STOPPED
	}

	/**
	 * 启动方法，若尚未初始化会先进行初始化
	 */
	void start();

	/**
	 * 暂停方法
	 */
	void pause();
}
