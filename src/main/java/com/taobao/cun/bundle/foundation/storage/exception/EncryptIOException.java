package com.taobao.cun.bundle.foundation.storage.exception;

import java.io.IOException;

/**
 * Encrypting stored data failed, e.g. a key of the wrong length or a cipher that cannot start.
 */
public class EncryptIOException extends IOException {

    public EncryptIOException() {
        super();
    }

    public EncryptIOException(String message) {
        super(message);
    }
}
