package com.taobao.cun.bundle.foundation.security;

public interface SecurityService {

    public String getKeyAt(int index);

    public String encrypt(String keyIndex, String sIn);

    public boolean verify(String keyIndex, String sIn, String data);

    public byte[] encryptBytes(String sign, byte[] bytesArray);

    /**
     * Argument order here is (data, keyIndex), the reverse of encrypt's (keyIndex, sIn).
     */
    public String decrypt(String data, String keyIndex);

}
