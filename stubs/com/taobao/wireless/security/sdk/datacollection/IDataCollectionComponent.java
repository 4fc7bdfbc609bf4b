// Stand-in for the security SDK's device and environment data component.
package com.taobao.wireless.security.sdk.datacollection;

public interface IDataCollectionComponent {
    String getEncryptedDevAndEnvInfo(int type, String key);
}
