// Stand-in for the security library's key choice: extData names the key, else the app key at index.
package com.taobao.securityjni.tools;

public class DataContext {
    public byte[] extData;
    public int index;
}
