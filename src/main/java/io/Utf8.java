package io;

import java.nio.charset.Charset;

/**
 * UTF-8 text of the byte strings that the protocol readers hand out (unnamed.ByteString).
 */
public final class Utf8 {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Utf8() {
    }

    public static String decode(byte[] data) {
        return new String(data, UTF_8);
    }
}
