/*
 * Declares two native methods backed by the mobisec library, which is loaded when the class
 * initializes.
 */
package unnamed;

public class MobisecNative {
    public static native byte[] constByteEncrypt_native(byte[] input, int index, int mode);

    public static native String decrypt_native(String cipherText, int index);

    static {
        System.loadLibrary("mobisec");
    }
}
