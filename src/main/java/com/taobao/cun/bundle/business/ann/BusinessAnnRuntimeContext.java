/*
 * Holds one lazily created shared instance and builds the router path that opens an announcement's
 * detail page, then hands that path to BundlePlatform.route.
 */
package com.taobao.cun.bundle.business.ann;

import android.app.Activity;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.util.StringUtil;

public class BusinessAnnRuntimeContext {
    private static BusinessAnnRuntimeContext instance = null;

    private BusinessAnnRuntimeContext() {

    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static BusinessAnnRuntimeContext getInstance() {
        if (instance == null) {
            instance = new BusinessAnnRuntimeContext();
        }
        return instance;
    }

    /**
     * 打开公告详情页
     */

    public void openDetail(Activity activity, String msgId, boolean requestResult, String startFrom) {
        StringBuilder stringBuilder = new StringBuilder();
        // The __onActivityResult route is used when the caller wants a result back. For example,
        // msgId 42 and startFrom "home" give "annmsg/commDetail?msgId=42&param_start_from=home".
        stringBuilder.append((requestResult ? "annmsg/commDetail__onActivityResult?" : "annmsg/commDetail?"));
        // msgId is appended exactly as given, with no URL encoding.
        stringBuilder.append("msgId").append("=").append(msgId);
        // A null or blank startFrom leaves the param_start_from parameter out of the path
        // entirely.
        if (StringUtil.containsNonWhitespace(startFrom)) {
            stringBuilder.append("&").append("param_start_from").append("=").append(startFrom);
        }
        BundlePlatform.route(activity, stringBuilder.toString());
    }
}
