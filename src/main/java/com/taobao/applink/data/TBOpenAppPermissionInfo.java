/*
 * Server permission data for an app; it gates the floating back layer, its text and duration, and
 * the redirect URL.
 */
package com.taobao.applink.data;

public class TBOpenAppPermissionInfo {
    public String appName;      // 应用名
    public String appIcon;
    public String backUrl;      // 回跳地址
    public String jumpUrl;      // 跳转地址
    public long time;           // 页面浮层显示停留时间（秒）
    public boolean isPermission;
    public boolean isAuthorize;
    public boolean isBack;      // 是否显示浮层
    public boolean applinkSafe;
    public String eValue;
    public String type;
    public int globalE;
}
