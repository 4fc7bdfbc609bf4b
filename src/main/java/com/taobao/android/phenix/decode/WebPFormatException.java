/*
 * Checked exception with a fixed message reporting incorrect WebP data.
 */
package com.taobao.android.phenix.decode;

public class WebPFormatException extends Exception {

    public WebPFormatException() {
        super("webp compress data is incorrect");
    }
}
