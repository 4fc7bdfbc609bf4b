/*
 * Stand-in for the API gateway client's RemoteLogin (outside SDK, not available): holds the app's
 * login implementation for the client.
 */
package com.taobao.tao.remotebusiness.login;

public class RemoteLogin {

    private static volatile IRemoteLogin loginImpl;

    public static void setLoginImpl(IRemoteLogin impl) {
        loginImpl = impl;
    }

    public static IRemoteLogin getLoginImpl() {
        return loginImpl;
    }
}
