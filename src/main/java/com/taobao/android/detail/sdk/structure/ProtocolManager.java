package com.taobao.android.detail.sdk.structure;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.protocol.utils.NavUtils;

/**
 * 组件协议：模板组件给出 protocol（应用内的页面地址）时，打开该页面代替这个组件。
 */
public class ProtocolManager {

    /** true when the protocol was opened, so no view is built for the component */
    public static boolean handleProtocol(Context context, String protocol, JSONObject pageJson) {
        if (context == null || TextUtils.isEmpty(protocol)) {
            return false;
        }
        NavUtils.navigateTo(context, protocol);
        return true;
    }
}
