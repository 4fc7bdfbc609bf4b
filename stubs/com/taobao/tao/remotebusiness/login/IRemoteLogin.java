/*
 * Stand-in for the API gateway client's IRemoteLogin (outside SDK, not available): what the app
 * hands the client so that requests needing a session can check it and ask for a login.
 */
package com.taobao.tao.remotebusiness.login;

public interface IRemoteLogin {

    void login(onLoginListener listener, boolean checkSessionValid);

    boolean isSessionValid();

    boolean isLogining();

    LoginContext getLoginContext();
}
