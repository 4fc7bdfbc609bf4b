/*
 * Stand-in for the API gateway client's MtopSetting (outside SDK, not available): settings given
 * before the client starts.
 */
package mtopsdk.mtop.intf;

import mtopsdk.mtop.global.SDKConfig;

public class MtopSetting {

    public static void setAppVersion(String appVersion) {
        SDKConfig.getInstance().setGlobalAppVersion(appVersion);
    }

    public static void setAppKeyIndex(int onlineIndex, int testIndex) {
        SDKConfig.getInstance().setAppKeyIndex(onlineIndex, testIndex);
    }
}
