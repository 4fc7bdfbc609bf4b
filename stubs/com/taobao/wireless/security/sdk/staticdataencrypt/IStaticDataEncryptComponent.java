// Stand-in for the security SDK's cipher under named keys; mode selects the algorithm in the SDK,
// and the stand-in uses AES for every mode.
package com.taobao.wireless.security.sdk.staticdataencrypt;

public interface IStaticDataEncryptComponent {
    String staticSafeEncrypt(int mode, String key, String data);

    String staticSafeDecrypt(int mode, String key, String data);

    byte[] staticBinarySafeEncrypt(int mode, String key, byte[] data);

    byte[] staticBinarySafeDecrypt(int mode, String key, byte[] data);

    byte[] staticBinarySafeEncryptNoB64(int mode, String key, byte[] data);
}
