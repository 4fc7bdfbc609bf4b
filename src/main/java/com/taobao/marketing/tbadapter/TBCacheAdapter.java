/*
 * Stores objects in the security component's dynamic data store as encrypted JSON strings, and
 * reads or deletes them by key. Writing serializes the object with fastjson, encrypts it with a
 * static key and replaces any earlier entry. Reading fetches the string, decrypts it with the same
 * mode and app key, and parses it into the requested class. Every path gets its components from
 * SecurityGuardManager for the application context, and returns false or null instead of throwing
 * when a component is missing or a call fails.
 */
package com.taobao.marketing.tbadapter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar3;
import com.taobao.marketing.adapter.cache.IMarketingCache;
import com.taobao.marketing.utils.DLog;
import com.taobao.tao.Globals;
import com.taobao.tao.util.GetAppKeyFromSecurity;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;

public class TBCacheAdapter implements IMarketingCache {
    @Override
    public boolean put(final String key, Object obj, long expireTime) {
        boolean success = false;
        // A null object, or a null or empty key, skips storage and returns false.
        if (obj != null && !TextUtils.isEmpty(key)) {
            try {
                SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(Globals.getApplication());
                if (null != securityGuardManager) {
                    IStaticDataEncryptComponent staticEncryptComp = securityGuardManager.getStaticDataEncryptComp();
                    if (null != staticEncryptComp) {
                        // The mode value 16 and the app key at index 0 must match the ones used in
                        // get, or the stored string cannot be decrypted there.
                        String encryptSource = staticEncryptComp.staticSafeEncrypt(16, GetAppKeyFromSecurity.getAppKey(0), JSONObject.toJSONString(obj));
                        IDynamicDataStoreComponent storeComp = securityGuardManager.getDynamicDataStoreComp();
                        if (null != storeComp) {
                            // The old entry is removed before writing, so a failed write leaves
                            // the key empty rather than still holding the previous value.
                            storeComp.removeString(key);
                            int result = storeComp.putString(key, encryptSource);
                            // putString reports failure with 0; any other result counts as
                            // success.
                            success = 0 != result;
                            if (0 == result) {
                                DLog.log("put security cache failure");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions are logged and not rethrown; the method then returns false.
                DLog.log("put security cache exception" + e.getMessage());
            }
        }

        return success;
    }

    @Override
    public boolean remove(String key) {
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
        // True is returned once removeString has been called, whatever its effect; the key is
        // passed through without an empty check.
        boolean clean = false;
        try {
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(Globals.getApplication());
            if (null != securityGuardManager) {
                IDynamicDataStoreComponent dynamicStoreComp = securityGuardManager.getDynamicDataStoreComp();
                if (null != dynamicStoreComp) {
                    dynamicStoreComp.removeString(key);
                    clean = true;
                }
            }
        } catch (Exception e) {
            DLog.log("clean security cache exception" + e.getMessage());
            e.printStackTrace();

        }

        return clean;
    }

    @Override
    public Object get(final String key, Class<?> clazz) {
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
        Object obj = null;
        if (!TextUtils.isEmpty(key)) {
            try {
                SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(Globals.getApplication());
                if (null != securityGuardManager) {
                    IDynamicDataStoreComponent storeComp = securityGuardManager.getDynamicDataStoreComp();
                    if (null != storeComp) {
                        IStaticDataEncryptComponent staticEncryptComp = securityGuardManager.getStaticDataEncryptComp();
                        if (null != staticEncryptComp) {
                            String cacheString = storeComp.getString(key);
                            // An absent or empty stored string leaves the result null without
                            // attempting decryption.
                            if (!TextUtils.isEmpty(cacheString)) {
                                String decrypted = staticEncryptComp.staticSafeDecrypt(16, GetAppKeyFromSecurity.getAppKey(0), cacheString);
                                // A null decryption result also yields null; on success the
                                // returned Object is an instance of clazz.
                                if (null != decrypted) {
                                    obj = JSONObject.parseObject(decrypted, clazz);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                DLog.log("get security cache exception" + e.getMessage());
                e.printStackTrace();

            }
        }
        return obj;
    }


}
