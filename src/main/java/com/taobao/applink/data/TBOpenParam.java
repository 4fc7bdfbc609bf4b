package com.taobao.applink.data;

import android.text.TextUtils;

import java.util.Map;

/**
 * The parameters of an app link, as TBOpenContext.parseParam reads them from the link.
 */
public class TBOpenParam {
    public String appKey;
    public String packageName;
    public String appName;
    public String version;
    public String action;
    public String module;
    public String h5Url;
    public String backUrl;
    public String source;
    public String ttid;
    public String utdid;
    public String tag;
    public Map<String, String> params;
    public String originalUrl;

    /**
     * True when the link names the partner app and what it asks for; otherwise the partner is
     * answered with a failure.
     */
    public boolean replySuccess() {
        return !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(action);
    }
}
