/*
 * Caches two per-account credentials, a web token and a uniq key/token pair, each with an absolute
 * expiry in server-time milliseconds. Reads first check an in-memory map keyed by the account's
 * formatted id, then fall back to a persistent store chosen by app id: the security-guard dynamic
 * store for ids in IdLists.primaryIds, DynamicDataStore for IdLists.secondaryIds, and neither
 * otherwise. Saves write to that store, then clear the matching map and keep only the saved
 * account in it. The maps are static, so every caller of getInstance shares them.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.taobao.securityjni.DynamicDataStore;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

import java.util.HashMap;
import java.util.Map;

public class TokenCache {
    //(account id, entry)
    private final static Map<String,TokenCache.UniqKeyEntry> instance = new HashMap();

    private static TokenCache instance2 = new TokenCache();
    /**
     * Web-token counterpart of the uniq-key map; saveWebToken likewise leaves only the saved
     * account here.
     */
    private static final Map<String,TokenCache.WebTokenEntry> webTokenCache = new HashMap<String,WebTokenEntry>();

    private TokenCache(){}
    public static TokenCache getInstance(){
        return  instance2;
    }


    public String getWebToken(AccountContext account){
        // The result is "wrongWebToken" when the account is null, nothing is found, or the
        // account's server time has reached the expiry.
        String webToken = "wrongWebToken";
        long timeOut = 0l;
        if(account!=null){
            WebTokenEntry entry = webTokenCache.get((account.getFormattedId()));
            if(entry!=null){
                webToken = entry.getToken();
                timeOut = entry.getExpire();
            } else {
                // If the app id is in neither list, this stays empty and is turned into
                // "wrongWebToken" below.
                webToken = "";
                if( IdLists.primaryIds.contains(IMChannel.getAppId())) {
                    SecurityGuardManager smgr = SecurityGuardManager.getInstance(IMChannel.getApplication());
                    if(smgr!=null) {
                        IDynamicDataStoreComponent dynamicComp = smgr.getDynamicDataStoreComp();
                        if(dynamicComp!=null){
                            webToken =dynamicComp.getString(account.getFormattedId()+"_wxwebtoken");
                            timeOut = dynamicComp.getLong(account.getFormattedId()+"_wxwebtoken_expire");
                        }
                    }
                } else if( IdLists.secondaryIds.contains(IMChannel.getAppId())) {
                    DynamicDataStore store = new DynamicDataStore(IMChannel.getApplication());
                    webToken =store.getString(account.getFormattedId()+"_wxwebtoken");
                    timeOut =store.getLong(account.getFormattedId()+"_wxwebtoken_expire");
                }

                // Only a non-empty token is memoized, together with the expiry read from the same
                // store.
                if(!TextUtils.isEmpty(webToken)){
                    WebTokenEntry tmp = new WebTokenEntry();
                    tmp.setToken(webToken);
                    tmp.setExpire(timeOut);
                    webTokenCache.put(account.getFormattedId(),tmp);
                }else{
                    webToken = "wrongWebToken";
                }
            }
            // Expiry is checked after loading, so an expired token stays cached but is not
            // returned: with expire 5000 and server time 5000, the result is "wrongWebToken".
            if(account.getServerTime() >= timeOut) {
                webToken = "wrongWebToken";
            }
        }
        return webToken;
    }
    public void saveWebToken(AccountContext account,String webToken,int expire){
        if(account!=null){
            // expire is in seconds, and multiplying by 1000L widens to long first; for example,
            // server time 1,000,000 ms and expire 3600 give a deadline of 4,600,000.
            long timeOut = account.getServerTime() + expire*1000L;
            if( IdLists.primaryIds.contains(IMChannel.getAppId())) {
                SecurityGuardManager smgr = SecurityGuardManager.getInstance(IMChannel.getApplication());
                if(smgr!=null) {
                    IDynamicDataStoreComponent dynamicComp = smgr.getDynamicDataStoreComp();
                    if(dynamicComp!=null){
                        // Store keys are the formatted id plus "_wxwebtoken" and
                        // "_wxwebtoken_expire", matching what getWebToken reads.
                        dynamicComp.putString(account.getFormattedId()+"_wxwebtoken",webToken);
                        dynamicComp.putLong(account.getFormattedId()+"_wxwebtoken_expire",timeOut);
                    }
                }
            } else if( IdLists.secondaryIds.contains(IMChannel.getAppId())) {
                DynamicDataStore store = new DynamicDataStore(IMChannel.getApplication());
                store.putString(account.getFormattedId()+"_wxwebtoken",webToken);
                store.putLong(account.getFormattedId()+"_wxwebtoken_expire",timeOut);
            }
            // Clearing first leaves only this account in memory, so other accounts reload from
            // their stores on the next read.
            webTokenCache.clear();
            WebTokenEntry entry = new WebTokenEntry();
            entry.setToken(webToken);
            entry.setExpire(timeOut);
            webTokenCache.put(account.getFormattedId(),entry);
        }
    }

    /**
     * Returns {uniqKey, uniqToken}, or {"dumyKey", ""} when the account is null, no usable pair is
     * found, or the entry has expired.
     */
    public String[] getUniqKey(AccountContext account) {
        String uniqKey = "dumyKey";
        String uniqToken = "";
        long timeOut = 0;
        if (account != null) {
            UniqKeyEntry entry = instance.get(account.getFormattedId());
            if (entry != null) {
                uniqKey = entry.getUniqKey();
                uniqToken = entry.getUniqToken();
                timeOut = entry.getExpire();
            } else {
                // With an app id in neither list, the key stays "dumyKey" and the token stays "",
                // which the check below resets to the default pair.
                if( IdLists.primaryIds.contains(IMChannel.getAppId())) {
                    SecurityGuardManager smgr = SecurityGuardManager.getInstance(IMChannel.getApplication());
                    if(smgr!=null) {
                        IDynamicDataStoreComponent dynamicComp = smgr.getDynamicDataStoreComp();
                        if(dynamicComp!=null){
                            uniqKey =dynamicComp.getString(account.getFormattedId()+"_uniqKey");
                            uniqToken =dynamicComp.getString(account.getFormattedId()+"_uniqToken");
                            timeOut = dynamicComp.getLong(account.getFormattedId()+"_expire");
                        }
                    }
                } else if( IdLists.secondaryIds.contains(IMChannel.getAppId())) {
                    DynamicDataStore store = new DynamicDataStore(IMChannel.getApplication());
                    uniqKey =store.getString(account.getFormattedId()+"_uniqKey");
                    uniqToken =store.getString(account.getFormattedId()+"_uniqToken");
                    timeOut =store.getLong(account.getFormattedId()+"_expire");
                }
                // Both parts must be non-empty to be cached; a key without a token falls back to
                // the default pair.
                if (!TextUtils.isEmpty(uniqKey) && !TextUtils.isEmpty(uniqToken)) {
                    UniqKeyEntry tmp = new UniqKeyEntry();
                    tmp.setUniqKey(uniqKey);
                    tmp.setUniqToken(uniqToken);
                    tmp.setExpire(timeOut);
                    instance.put(account.getFormattedId(), tmp);
                } else {
                    uniqToken = "";
                    uniqKey = "dumyKey";
                }
            }
            // The comparison is strict, so at server time equal to the expiry the pair already
            // counts as expired.
            if (account.getServerTime() < timeOut) {
                return new String[] {
                        uniqKey,
                        uniqToken
                };
            }
        }
        // Reached for a null account and for expired entries.
        uniqToken = "";
        uniqKey = "dumyKey";
        return new String[] {
                uniqKey,
                uniqToken
        };
    }

    public void saveUniqKey(AccountContext account,String uniqKey,String uniqToken,int expire){
        if(account!=null){
            // Same seconds-to-deadline conversion as saveWebToken: expire 60 at server time 0
            // gives 60,000 ms.
            long timeOut = account.getServerTime() + expire*1000L;
            if( IdLists.primaryIds.contains(IMChannel.getAppId())) {
                SecurityGuardManager smgr = SecurityGuardManager.getInstance(IMChannel.getApplication());
                if(smgr!=null) {
                    IDynamicDataStoreComponent dynamicComp = smgr.getDynamicDataStoreComp();
                    if(dynamicComp!=null){
                        // Keys are the formatted id plus "_uniqKey", "_uniqToken" and "_expire",
                        // the same names getUniqKey reads.
                        dynamicComp.putString(account.getFormattedId()+"_uniqKey",uniqKey);
                        dynamicComp.putString(account.getFormattedId()+"_uniqToken",uniqToken);
                        dynamicComp.putLong(account.getFormattedId()+"_expire",timeOut);
                    }
                }
            } else if( IdLists.secondaryIds.contains(IMChannel.getAppId())) {
                DynamicDataStore store = new DynamicDataStore(IMChannel.getApplication());
                store.putString(account.getFormattedId()+"_uniqKey",uniqKey);
                store.putString(account.getFormattedId()+"_uniqToken",uniqToken);
                store.putLong(account.getFormattedId()+"_expire",timeOut);
            }
            String[] uniqKeyAry = new String[]{uniqKey, uniqToken};
            // Clearing drops every other account from memory; their pairs remain only in the
            // persistent store.
            instance.clear();
            UniqKeyEntry entry = new UniqKeyEntry();
            entry.setUniqKey(uniqKey);
            entry.setUniqToken(uniqToken);
            entry.setExpire(timeOut);
            instance.put(account.getFormattedId(), entry);
        }
    }


    /**内部静态类**/
    public static class UniqKeyEntry {
        /**
         * Mutable holder filled by TokenCache; expire is an absolute server-time deadline in
         * milliseconds, not a duration.
         */
        private String uniqKey;
        private String uniqToken;
        //ms
        private long expire;

        public String getUniqKey() {
            return uniqKey;
        }

        public void setUniqKey(String uniqKey) {
            this.uniqKey = uniqKey;
        }

        public String getUniqToken() {
            return uniqToken;
        }

        public void setUniqToken(String uniqToken) {
            this.uniqToken = uniqToken;
        }

        public long getExpire() {
            return expire;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }
    }

    public static class WebTokenEntry {
        /**
         * Same shape as UniqKeyEntry for the web token; expire is the absolute deadline computed
         * in saveWebToken.
         */
        private String token;
        private long expire;

        public long getExpire() {
            return expire;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
