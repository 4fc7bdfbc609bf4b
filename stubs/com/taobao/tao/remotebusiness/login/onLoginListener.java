/*
 * Stand-in for the API gateway client's login listener (outside SDK, not available): told how a
 * login that a request asked for ended.
 */
package com.taobao.tao.remotebusiness.login;

public interface onLoginListener {

    void onLoginSuccess();

    void onLoginFail();

    void onLoginCancel();
}
