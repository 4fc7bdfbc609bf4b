/*
 * Completion callback for a string request: it receives either the response body or a failure code
 * with its reason.
 */
package com.taobao.sdk.seckill;

public interface StringEasyCallback {

    void onSuccess(String result);

    void onFailure(String failCode, String failReason);
}
