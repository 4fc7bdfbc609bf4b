// Stand-in for the sign-in SDK's broadcast actions; an intent's action is the constant's name.
package com.taobao.login4android.broadcast;

public enum LoginAction {
    NOTIFY_LOGIN_SUCCESS,
    NOTIFY_LOGIN_FAILED,
    NOTIFY_LOGIN_CANCEL,
    NOTIFY_LOGOUT,
    SSO_LOGIN_ACTION,
    NAV_GETURL_SUCCESS,
    BIND_ALIPAY_SUCCESS,
    BIND_ALIPAY_FAILED
}
