// Stand-in for the security SDK's entry point: its components, working on LocalSecurityStore.
package com.taobao.wireless.security.sdk;

import android.content.Context;

import com.taobao.wireless.security.sdk.datacollection.IDataCollectionComponent;
import com.taobao.wireless.security.sdk.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;
import com.taobao.wireless.security.sdk.indiekit.IIndieKitComponent;
import com.taobao.wireless.security.sdk.securitybody.ISecurityBodyComponent;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;


public class SecurityGuardManager {

    /** Makes the store ready; the stand-in needs only the context. */
    public static class Initializer {
        public int initialize(Context context) {
            getInstance(context);
            return 0;
        }
    }

    private static SecurityGuardManager instance;
    private static final Initializer INITIALIZER = new Initializer();

    private final LocalSecurityStore store;

    private SecurityGuardManager(Context context) {
        store = LocalSecurityStore.get(context);
    }

    public static synchronized SecurityGuardManager getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new SecurityGuardManager(context);
        }
        return instance;
    }

    public static Initializer getInitializer() {
        return INITIALIZER;
    }

    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return new IStaticDataStoreComponent() {
            @Override
            public String getAppKeyByIndex(int index) {
                return store.getAppKey(index);
            }

            @Override
            public String getExtraData(String key) {
                return store.getExtraData(key);
            }
        };
    }

    public IDynamicDataStoreComponent getDynamicDataStoreComp() {
        return new IDynamicDataStoreComponent() {
            @Override
            public String getString(String key) {
                return store.prefs().getString(key, null);
            }

            @Override
            public int putString(String key, String value) {
                return store.prefs().edit().putString(key, value).commit() ? 1 : 0;
            }

            @Override
            public long getLong(String key) {
                return store.prefs().getLong(key, 0L);
            }

            @Override
            public boolean putLong(String key, long value) {
                return store.prefs().edit().putLong(key, value).commit();
            }

            @Override
            public void removeString(String key) {
                store.prefs().edit().remove(key).apply();
            }
        };
    }

    public IStaticDataEncryptComponent getStaticDataEncryptComp() {
        return new IStaticDataEncryptComponent() {
            @Override
            public String staticSafeEncrypt(int mode, String key, String data) {
                return store.encryptText(key, data);
            }

            @Override
            public String staticSafeDecrypt(int mode, String key, String data) {
                return store.decryptText(key, data);
            }

            @Override
            public byte[] staticBinarySafeEncrypt(int mode, String key, byte[] data) {
                return store.encrypt(key, data);
            }

            @Override
            public byte[] staticBinarySafeDecrypt(int mode, String key, byte[] data) {
                return store.decrypt(key, data);
            }

            @Override
            public byte[] staticBinarySafeEncryptNoB64(int mode, String key, byte[] data) {
                return store.encrypt(key, data);
            }
        };
    }

    public IDynamicDataEncryptComponent getDynamicDataEncryptComp() {
        return new IDynamicDataEncryptComponent() {
            @Override
            public String dynamicEncrypt(String data) {
                return store.dynamicEncrypt(data);
            }

            @Override
            public String dynamicDecrypt(String data) {
                return store.dynamicDecrypt(data);
            }
        };
    }

    /** The stand-in gathers no device risk data: the body is empty. */
    public ISecurityBodyComponent getSecurityBodyComp() {
        return new ISecurityBodyComponent() {
            @Override
            public String getSecurityBodyData(String timestamp, String appKey) {
                return "";
            }
        };
    }

    /** The device's model and system version, encrypted under the named key. */
    public IDataCollectionComponent getDataCollectionComp() {
        return new IDataCollectionComponent() {
            @Override
            public String getEncryptedDevAndEnvInfo(int type, String key) {
                return store.encryptText(key, android.os.Build.MODEL + "|" + android.os.Build.VERSION.RELEASE);
            }
        };
    }

    /** A signature is valid when it is the content encrypted under the named key. */
    public IIndieKitComponent getIndieKitComp() {
        return new IIndieKitComponent() {
            @Override
            public int validateFileSignature(String signature, String content, String keyName) {
                String expected = store.encryptText(keyName, content);
                return expected != null && expected.equals(signature) ? 1 : 0;
            }
        };
    }

}
