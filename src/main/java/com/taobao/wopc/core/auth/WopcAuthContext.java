package com.taobao.wopc.core.auth;

import android.content.Context;

import com.taobao.wopc.core.WopcError;

/**
 * WopcAuth reports dialog cancellation through onFail and other failures through onError;
 * onAuthorized means the request may proceed.
 */
public interface WopcAuthContext {
    /**
     * 授权后当前所处的activity
     * 
     * @return
     */
    public Context getContext();

    /**
     * 授权成功回调
     */
    public void onAuthorized();

    /**
     * 授权时的异常
     * 
     * @param message
     *            错误信息
     * @param errorCode
     *            错误码
     */
    public void onError(String message, WopcError errorCode);

    /**
     * auth过程中的错误
     */
    public void onFail(String message, WopcError errorCode);
}
