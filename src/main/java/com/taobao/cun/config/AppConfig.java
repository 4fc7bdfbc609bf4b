/*
 * Holds process-wide settings as statics that applyConfig copies from a BuildInfo. The environment
 * and debug checks only read those statics, so until applyConfig runs they see a null environment
 * and false flags.
 */
package com.taobao.cun.config;

import unnamed.BuildInfo;
import unnamed.StringUtils2;

/**
 * 应用配置
 */
public class AppConfig {

    /**
     * 环境（daily/preview/online)
     */
    public static String appEnv;

    /**
     * 是否功能Debug（true/false)
     */
    public static boolean debugMode;

    /**
     * 通用的开关（true/false)
     */
    public static boolean switchOn;
    
    /**
    * 程序内部版本号
    */
    public static int internalVersion;
    
    /**
     * 当前程序所连接的Web服务地址
     */
    public static String baseUrl;
    public static int revision = 0;



    public static void applyConfig(BuildInfo buildInfo) {
        appEnv = buildInfo.channel;
        // Comparing from the literal side means a null deviceId gives false rather than throwing,
        // and only the exact text "debug" enables debug mode.
        debugMode = "debug".equals(buildInfo.deviceId);
        switchOn = "true".equals(buildInfo.imei);
        baseUrl = StringUtils2.defaultIfBlank(buildInfo.utdid, "http://cun.mall.example");
        internalVersion = buildInfo.versionCode;
    }

    /**
     * Matching is exact and case-sensitive, so "Daily" or a null environment makes all three
     * environment checks return false.
     */
    public static boolean isDaily() {
        return "daily".equals(appEnv);
    }

    public static boolean isPreview() {
        return "preview".equals(appEnv);
    }

    public static boolean isOnline() {
        return "online".equals(appEnv);
    }

    public static boolean isDebug() {
        return debugMode;
    }
}
