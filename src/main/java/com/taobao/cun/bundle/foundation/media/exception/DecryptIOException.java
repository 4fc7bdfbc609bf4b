/*
 * IOException subtype for decryption failures; each of the four constructors passes its message
 * and cause unchanged to IOException.
 */
package com.taobao.cun.bundle.foundation.media.exception;

import java.io.IOException;

/**
 * 解密异常
 *
 */

public class DecryptIOException extends IOException {

	/**
	 *  解密异常
	 */
	public DecryptIOException() {
		super();
	}

	public DecryptIOException(String message) {
		super(message);
	}

	public DecryptIOException(String message, Throwable cause) {
		super(message, cause);
	}

	public DecryptIOException(Throwable cause) {
		super(cause);
	}


}
