/*
 * A checked IOException subtype, so decryption failures travel through the same throws clauses as
 * other read errors.
 */
package com.taobao.cun.bundle.foundation.storage.exception;

import java.io.IOException;

/**
 * Decrypting stored data failed.
 */
public class DecryptIOException extends IOException {

    public DecryptIOException() {
        super();
    }

    public DecryptIOException(String message) {
        super(message);
    }
}
