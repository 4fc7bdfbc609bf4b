package com.taobao.cun.bundle.foundation.security;

public interface SecurityService {

    public String getKeyAt(int index);

    public String encrypt(String keyIndex, String sIn);

    public boolean verify(String keyIndex, String sIn, String data);

    public byte[] encryptBytes(String sign, byte[] bytesArray);

    /**
     * The other way from encryptBytes: what this gives under a sign, encryptBytes under the same
     * sign turns back.
     */
    public byte[] safeEncryptBytes(String sign, byte[] bytesArray);

    /**
     * Argument order here is (data, keyIndex), the reverse of encrypt's (keyIndex, sIn).
     */
    public String decrypt(String data, String keyIndex);

}
