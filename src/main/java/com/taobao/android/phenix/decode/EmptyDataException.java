/*
 * Checked exception with a fixed message, signalling that the encoded image data is absent.
 */
package com.taobao.android.phenix.decode;

public class EmptyDataException extends Exception {
    public EmptyDataException() {
        super("encoded data is null");
    }
}
