/*
 * Stand-in for the maker's app runtime package information (outside code, not available): the tag
 * that names the installed build in crash reports. The stand-in names it by the app's version name.
 */
package com.taobao.tao;

public class TaoPackageInfo {

    public static String getPackageTag() {
        String version = Globals.getVersionName();
        return version != null ? version : "";
    }
}
