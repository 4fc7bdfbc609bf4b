/*
 * Static store for the SDK's application context, app key, app id, app secret and a debug flag;
 * init fills the first four and the getters throw IllegalArgumentException until it has run.
 */
package unnamed;

import android.content.Context;

/**
 * Order SDK 配置信息
 * 
 */
public class OrderSdkConfig {
    private static Context appContext;

    private static String appKey;
    
    private static String appId;
    
    private static String appSecret;

    private static boolean debugEnabled = false;

    public static void init(Context context, String appKey, String appId,String appSecret) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held; a null context throws NullPointerException.
        OrderSdkConfig.appContext = context.getApplicationContext();
        OrderSdkConfig.appKey = appKey;
        OrderSdkConfig.appId = appId;
        OrderSdkConfig.appSecret = appSecret;
    }

    public static boolean isInitialized() {
        return appContext != null && appKey != null && appId != null && appSecret != null;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        OrderSdkConfig.debugEnabled = debugEnabled;
    }

    public static String getAppKey() {
        if (appKey == null) {
            throw new IllegalArgumentException("OrderSdk must be init.");
        }
        return appKey;
    }

    public static Context getAppContext() {
        if (appContext == null) {
            throw new IllegalArgumentException("OrderSdk must be init.");
        }
        return appContext;
    }
    
    /**
     * Checks appContext, not appId, so after init with a null id this returns null instead of
     * throwing; getAppSecret behaves the same.
     */
    public static String getAppId() {
        if (appContext == null) {
            throw new IllegalArgumentException("OrderSdk must be init.");
        }
        return appId;
    }

    public static String getAppSecret() {
        if (appContext == null) {
            throw new IllegalArgumentException("OrderSdk must be init.");
        }
        return appSecret;
    }

}
