/*
 * Receives a session sync outcome: the response text on success, or the response text and an error
 * on failure.
 */
package com.taobao.wopc.core.auth.session;

import com.taobao.wopc.core.WopcError;

/**
 * <pre>
 *
 * 描 述：同步session结果回调接口
 * </pre>
 */
public interface WopcSyncSessionCallBack {

    void onSuccess(String response);

    void onFailure(String response, WopcError error);
}
