package com.taobao.wopc.core.auth;

import com.taobao.wopc.core.WopcError;

import java.util.Map;

/**
 * onSuccess receives the app's cached or freshly fetched list, and onError arrives when the fetch
 * fails.
 */
public interface WopcGetAuthListCallBack {
    /**
     * @param apiList
     *            api权限列表 <key:api,value:是否需要授权>
     */
    public void onSuccess(Map<String, Boolean> apiList);

    /**
     * @param errorMessage
     *            错误信息
     * @param errorCode
     *            错误码
     */
    public void onError(String errorMessage, WopcError errorCode);
}
