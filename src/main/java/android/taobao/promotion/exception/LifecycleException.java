/*
 * Unchecked exception carrying only a message, with no cause.
 */
package android.taobao.promotion.exception;

/**
 * 生命周期状态转移失败，如传感器注册失败
 */
public class LifecycleException extends RuntimeException {

	public LifecycleException(String msg) {
		super(msg);
	}
}
