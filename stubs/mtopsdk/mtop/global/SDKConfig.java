/*
 * Stand-in for the API gateway client's SDKConfig (outside SDK, not available): the client's global
 * settings (context, environment, ttid, app key and version).
 */
package mtopsdk.mtop.global;

import android.content.Context;

import mtopsdk.mtop.domain.EnvModeEnum;

public class SDKConfig {

    private static final SDKConfig INSTANCE = new SDKConfig();

    private volatile Context globalContext;
    private volatile EnvModeEnum globalEnvMode = EnvModeEnum.ONLINE;
    private volatile String globalTtid;
    private volatile String globalAppKey;
    private volatile String globalAppVersion;
    private volatile String globalUtdid;
    private volatile int onlineAppKeyIndex;
    private volatile int testAppKeyIndex;

    public static SDKConfig getInstance() {
        return INSTANCE;
    }

    public Context getGlobalContext() {
        return globalContext;
    }

    public SDKConfig setGlobalContext(Context context) {
        this.globalContext = context;
        return this;
    }

    public EnvModeEnum getGlobalEnvMode() {
        return globalEnvMode;
    }

    public SDKConfig setGlobalEnvMode(EnvModeEnum envMode) {
        this.globalEnvMode = envMode;
        return this;
    }

    public String getGlobalTtid() {
        return globalTtid;
    }

    public SDKConfig setGlobalTtid(String ttid) {
        this.globalTtid = ttid;
        return this;
    }

    public String getGlobalAppKey() {
        return globalAppKey;
    }

    public SDKConfig setGlobalAppKey(String appKey) {
        this.globalAppKey = appKey;
        return this;
    }

    public String getGlobalAppVersion() {
        return globalAppVersion;
    }

    public SDKConfig setGlobalAppVersion(String appVersion) {
        this.globalAppVersion = appVersion;
        return this;
    }

    public String getGlobalUtdid() {
        return globalUtdid;
    }

    public SDKConfig setGlobalUtdid(String utdid) {
        this.globalUtdid = utdid;
        return this;
    }

    /** Which of the app's keys the client signs with, online and in the test environments. */
    public SDKConfig setAppKeyIndex(int onlineIndex, int testIndex) {
        this.onlineAppKeyIndex = onlineIndex;
        this.testAppKeyIndex = testIndex;
        return this;
    }

    public int getAppKeyIndex() {
        return globalEnvMode == EnvModeEnum.ONLINE || globalEnvMode == EnvModeEnum.PREPARE
                ? onlineAppKeyIndex : testAppKeyIndex;
    }
}
