package com.taobao.cun.bundle.framework;

/**
 * Unchecked, so a failed bundle start or config read aborts without every caller declaring it.
 */
public class BundleFrameworkException extends RuntimeException {

	public BundleFrameworkException(String message) {
		super(message);
	}

	public BundleFrameworkException(String message, Throwable cause) {
		super(message, cause);
	}
}
