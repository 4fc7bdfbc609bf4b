/*
 * IOException subtype for encryption failures; each of the four constructors passes its message
 * and cause unchanged to IOException.
 */
package com.taobao.cun.bundle.foundation.media.exception;

import java.io.IOException;

/**
 * 加密异常
 *
 */

public class EncryptIOException extends IOException {

	/**
	 *  加密异常
	 */
	public EncryptIOException() {
		super();
	}

	public EncryptIOException(String message) {
		super(message);
	}

	public EncryptIOException(String message, Throwable cause) {
		super(message, cause);
	}

	public EncryptIOException(Throwable cause) {
		super(cause);
	}


}
