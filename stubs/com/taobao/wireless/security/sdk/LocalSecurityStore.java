// Stand-in for the security SDK's key store and cipher: app keys, extra data and secrets come from
// the app's asset "security_guard.properties" (appkey.N=, extra.NAME=, secret.NAME=); encryption is
// the JDK's AES under a key made from the named secret (or the name), and the dynamic store and
// dynamic cipher use the app's preferences and a random key made once on this device.
package com.taobao.wireless.security.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LocalSecurityStore {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static LocalSecurityStore instance;

    private final Properties settings = new Properties();
    private final SharedPreferences prefs;

    private LocalSecurityStore(Context context) {
        prefs = context.getSharedPreferences("security_guard_store", Context.MODE_PRIVATE);
        try {
            InputStream in = context.getAssets().open("security_guard.properties");
            try {
                settings.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // no settings: no app keys or extra data
        }
    }

    public static synchronized LocalSecurityStore get(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new LocalSecurityStore(app != null ? app : context);
        }
        return instance;
    }

    public String getAppKey(int index) {
        return settings.getProperty("appkey." + index);
    }

    public String getExtraData(String key) {
        return settings.getProperty("extra." + key);
    }

    public SharedPreferences prefs() {
        return prefs;
    }

    private byte[] keyFor(String name) {
        String secret = settings.getProperty("secret." + name, name == null ? "" : name);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(UTF8));
            byte[] key = new byte[16];
            System.arraycopy(digest, 0, key, 0, 16);
            return key;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized byte[] deviceKey() {
        String stored = prefs.getString("__device_key", null);
        if (stored == null) {
            byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            stored = Base64.encodeToString(key, Base64.NO_WRAP);
            prefs.edit().putString("__device_key", stored).apply();
        }
        return Base64.decode(stored, Base64.NO_WRAP);
    }

    private static byte[] aes(int mode, byte[] key, byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    public byte[] encrypt(String keyName, byte[] data) {
        return aes(Cipher.ENCRYPT_MODE, keyFor(keyName), data);
    }

    public byte[] decrypt(String keyName, byte[] data) {
        return aes(Cipher.DECRYPT_MODE, keyFor(keyName), data);
    }

    /** Base64 of the encrypted UTF-8 text. */
    public String encryptText(String keyName, String text) {
        byte[] out = text == null ? null : encrypt(keyName, text.getBytes(UTF8));
        return out == null ? null : Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decryptText(String keyName, String base64) {
        try {
            byte[] out = base64 == null ? null : decrypt(keyName, Base64.decode(base64, Base64.NO_WRAP));
            return out == null ? null : new String(out, UTF8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String dynamicEncrypt(String text) {
        byte[] out = text == null ? null : aes(Cipher.ENCRYPT_MODE, deviceKey(), text.getBytes(UTF8));
        return out == null ? null : Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String dynamicDecrypt(String base64) {
        try {
            byte[] out = base64 == null ? null : aes(Cipher.DECRYPT_MODE, deviceKey(), Base64.decode(base64, Base64.NO_WRAP));
            return out == null ? null : new String(out, UTF8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Lower-case hex of HMAC-SHA256 over the text, under the named secret. */
    public String sign(String keyName, String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            String secret = settings.getProperty("secret." + keyName, keyName == null ? "" : keyName);
            mac.init(new SecretKeySpec(secret.getBytes(UTF8), "HmacSHA256"));
            byte[] out = mac.doFinal(text.getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : out) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
