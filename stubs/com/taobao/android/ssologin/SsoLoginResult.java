package com.taobao.android.ssologin;

/**
 * Stands in for the single-sign-on SDK's result of a request (the app's requests return none).
 */
public class SsoLoginResult {
}
