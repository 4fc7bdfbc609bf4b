/*
 * Holds the settings in one eagerly created instance as plain fields, with no checks and no
 * locking. Each getter returns whatever was last set, or null until then.
 */
package android.taobao.common;

import android.content.Context;
import android.taobao.apirequest.IEcodeProvider;

/**
 * The SDK's global settings, set once at start (TaoSDK.init, TaobaoInitializer) and read by the
 * request classes and the task manager. Each setter returns this so that calls chain.
 */
public class SDKConfig {
    /**
     * Created when the class loads, so getInstance needs no lock.
     */
    private static final SDKConfig sInstance = new SDKConfig();

    private Context globalContext;
    private String globalBaseUrl;
    private String globalAppkey;
    private String globalAppSecret;
    private String globalTTID;
    private IEcodeProvider globalIEcodeProvider;
    private String globalSaveFileRootDir;
    private String dnsExpireInterval;

    private SDKConfig() {
    }

    public static SDKConfig getInstance() {
        return sInstance;
    }

    public Context getGlobalContext() {
        return globalContext;
    }

    public SDKConfig setGlobalContext(Context context) {
        this.globalContext = context;
        return this;
    }

    public String getGlobalBaseUrl() {
        return globalBaseUrl;
    }

    /**
     * MTOPConnectorHelper falls back to this URL when it was built without a base URL of its own.
     */
    public SDKConfig setGlobalBaseUrl(String baseUrl) {
        this.globalBaseUrl = baseUrl;
        return this;
    }

    public String getGlobalAppkey() {
        return globalAppkey;
    }

    public SDKConfig setGlobalAppkey(String appkey) {
        this.globalAppkey = appkey;
        return this;
    }

    public String getGlobalAppSecret() {
        return globalAppSecret;
    }

    public SDKConfig setGlobalAppSecret(String appSecret) {
        this.globalAppSecret = appSecret;
        return this;
    }

    public String getGlobalTTID() {
        return globalTTID;
    }

    public SDKConfig setGlobalTTID(String ttid) {
        this.globalTTID = ttid;
        return this;
    }

    public IEcodeProvider getGlobalIEcodeProvider() {
        return globalIEcodeProvider;
    }

    /**
     * MTOPConnectorHelper adds an ecode only when this provider is non-null and the request
     * object's NEED_ECODE is TRUE.
     */
    public SDKConfig setGlobalIEcodeProvider(IEcodeProvider provider) {
        this.globalIEcodeProvider = provider;
        return this;
    }

    public SDKConfig setGlobalSaveFileRootDir(String dir) {
        this.globalSaveFileRootDir = dir;
        return this;
    }

    /** Seconds that a resolved host stays valid. */
    public SDKConfig setDnsExpireInterval(String seconds) {
        // Kept as the string it was given; it isn't parsed here.
        this.dnsExpireInterval = seconds;
        return this;
    }
}
