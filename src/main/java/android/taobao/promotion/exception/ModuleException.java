/*
 * Unchecked; the two-argument form keeps the underlying failure as its cause.
 */
package android.taobao.promotion.exception;

/**
 * 模块异常：模块构造或运行出错时抛出
 */
public class ModuleException extends RuntimeException {

	public ModuleException(String msg) {
		super(msg);
	}

	public ModuleException(String msg, Throwable e) {
		super(msg, e);
	}
}
