package com.alibaba.icbu.openatm.util;

import android.util.Base64;

import com.alibaba.icbu.openatm.AppRuntime;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the sensitive columns of the chat database (see TableCrypter): AES under a key derived
 * from the application's package name, stored as Base64 text. A value that does not decrypt
 * (written before encryption) is returned as it is.
 */
public class MessageCryptHelper {

    private static final MessageCryptHelper instance = new MessageCryptHelper();

    private SecretKeySpec key;

    public static MessageCryptHelper getInstance() {
        return instance;
    }

    private synchronized SecretKeySpec key() throws Exception {
        if (key == null) {
            String seed = AppRuntime.getApplication() == null ? "openatm" : AppRuntime.getApplication().getPackageName();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"));
            byte[] raw = new byte[16];
            System.arraycopy(digest, 0, raw, 0, raw.length);
            key = new SecretKeySpec(raw, "AES");
        }
        return key;
    }

    public String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return plain;
        }
    }

    public String decrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key());
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
