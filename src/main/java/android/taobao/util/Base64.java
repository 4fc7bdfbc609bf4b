package android.taobao.util;

/**
 * Base64 encoding of the SDK, handing on to the platform's codec.
 */
public class Base64 {
    public static byte[] encodeBase64(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }
}
