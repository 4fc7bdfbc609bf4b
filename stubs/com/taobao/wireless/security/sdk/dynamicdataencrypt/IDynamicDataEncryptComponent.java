// Stand-in for the security SDK's cipher under this device's own key.
package com.taobao.wireless.security.sdk.dynamicdataencrypt;

public interface IDynamicDataEncryptComponent {
    String dynamicEncrypt(String data);

    String dynamicDecrypt(String data);
}
