// Stand-in for the hybrid web container's (WindVane) digest helper, on the JDK's MessageDigest.
package android.taobao.windvane.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    public static byte[] sha1ToByte(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data == null ? new byte[0] : data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
