package com.taobao.applink.data;

public class TBOpenAppPermissionInfo {
    public String redirectUrl;
    public boolean authorized;
    public String appName;      // 应用名
    public String appKey;
    public String sessionToken;
    public String  refreshToken;
    public String errorMessage;

    public boolean needsRefresh;
    public long displayDuration; // 页面浮层显示停留时间（秒）
    public boolean showFloating; // 是否显示浮层
    public int mamaGlobalId;
    public boolean isNewUser;
}
