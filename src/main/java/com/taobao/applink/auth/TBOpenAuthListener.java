/*
 * Callback contract for an authorization's success, coded failure, or cancellation.
 */
package com.taobao.applink.auth;

public interface TBOpenAuthListener {

    void onSuccess();

    void onFailure(int errorCode, String msg);

    void onCancel();
}
