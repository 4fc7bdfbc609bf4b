package unnamed;

import android.util.Base64;

/**
 * Base64 of the chat channel (user ids in cloud requests, offline message fields): the flags are
 * android.util.Base64's.
 */
public class Base64Util {

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }

    public static byte[] decode(byte[] input, int flags) {
        return Base64.decode(input, flags);
    }

    public static byte[] encode(byte[] input, int flags) {
        return Base64.encode(input, flags);
    }
}
