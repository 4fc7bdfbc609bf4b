package com.taobao.cun.util;

import android.annotation.SuppressLint;
import android.os.Build;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CunAesHelper {

    private static final byte[] KEY_SALT = "CunAesHelper.key".getBytes();

    /**
     * 加密 data，返回十六进制字符串
     * @param password 密码
     * @param data 加密数据
     * @return 加密代码
     * @throws Exception
     */
    public static String encrypt(String password, String data)
            throws Exception {
        byte[] rawkey = deriveKey(password.getBytes());
        byte[] input = data.getBytes();
        byte[] encrypted = encryptBytes(rawkey, input);
        String hexencrypted = toHex(encrypted);
        return hexencrypted;
    }

    /**
     * 解密加密数据
     * @param secret 密码
     * @param hexencrypted 加密数据
     * @return 解密数据
     * @throws Exception
     */
    public static String decrypt(String secret, String hexencrypted) throws Exception {
        byte[] rawkey = deriveKey(secret.getBytes());
        byte[] encrypted = fromHex(hexencrypted);
        byte[] decrypted = decryptBytes(rawkey, encrypted);
        String decryptedString = new String(decrypted);
        return decryptedString;
    }

    @SuppressLint("TrulyRandom")
	private static byte[] deriveKey(byte[] secret) throws Exception {
        // From N on the Crypto provider below is gone for this target, so nothing was sealed
        // there with the seeded generator: those versions derive the key with PBKDF2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PBEKeySpec spec = new PBEKeySpec(new String(secret).toCharArray(), KEY_SALT, 1000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        }

        KeyGenerator kgen = KeyGenerator.getInstance("AES");

        SecureRandom prng;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            prng = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } else {
            prng = SecureRandom.getInstance("SHA1PRNG");
        }

        prng.setSeed(secret);

        kgen.init(256, prng);
        SecretKey key = kgen.generateKey();
        byte[] rawkey = key.getEncoded();

        return rawkey;
    }

    private static byte[] encryptBytes(byte[] rawkey, byte[] in) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(rawkey, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] raw = cipher.doFinal(in);
        return raw;
    }

    private static byte[] decryptBytes(byte[] rawkey, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(rawkey, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    /**
     * Converts a hex String like 0A1B to a byte array like {0x0A,0x1B}
     * 
     * @param hex the hex String
     * @return a byte array
     */
    public static byte[] fromHex(String hex) {
        byte[] binary = new byte[hex.length() / 2];
        for (int i = 0; i < binary.length; i++) {
            binary[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return binary;
    }

    /**
     * Converts a byte array like {0x0A,0x1B} to a hex String like 0A1B
     * 
     * @param buf
     * @return the converted String
     */
    public static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        final String HEX = "0123456789ABCDEF";
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
