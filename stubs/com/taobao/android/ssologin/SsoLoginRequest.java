package com.taobao.android.ssologin;

/**
 * Stands in for the single-sign-on SDK's request: the app receives the shared sign-in token and
 * the user name and signs in its own service with them.
 */
public interface SsoLoginRequest {

    SsoLoginResult doRequest(String ssoToken, String userName);
}
