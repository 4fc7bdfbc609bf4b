/*
 * Stand-in for the maker's app runtime package information (outside code, not available): the tag
 * that names the installed build in crash reports, its version and its channel id (TTID). The
 * stand-in names the build by the app's version name and gives the TTID the app set on the API
 * gateway client.
 */
package com.taobao.tao;

import mtopsdk.mtop.global.SDKConfig;

public class TaoPackageInfo {

    public static String getPackageTag() {
        String version = Globals.getVersionName();
        return version != null ? version : "";
    }

    public static String getVersion() {
        return Globals.getVersionName();
    }

    public static String getTTID() {
        return SDKConfig.getInstance().getGlobalTtid();
    }
}
