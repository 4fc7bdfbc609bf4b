/*
 * Unchecked; the cause form keeps the failure that prevented creating the module.
 */
package android.taobao.promotion.exception;

/**
 * 模块未注册或无法实例化
 */
public class ModuleNotFoundException extends RuntimeException {

	public ModuleNotFoundException(String msg) {
		super(msg);
	}

	public ModuleNotFoundException(String msg, Throwable e) {
		super(msg, e);
	}
}
