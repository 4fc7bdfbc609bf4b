package com.taobao.wopc.core.auth;

import com.taobao.wopc.core.WopcError;
import com.taobao.wopc.core.auth.data.WopcAccessToken;

/**
 * onSuccess hands over the parsed token, and onError carries the server message, which may be
 * empty, plus a code.
 */
public interface WopcAuthCallBack {
    /**
     * @param accessToken
     *            accessToken
     */
    public void onSuccess(WopcAccessToken accessToken);

    /**
     * @param errorMessage
     *            错误信息
     * @param errorCode
     *            错误码
     */
    public void onError(String errorMessage, WopcError errorCode);
}
