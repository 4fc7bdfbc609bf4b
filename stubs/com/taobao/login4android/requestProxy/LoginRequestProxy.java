// Stand-in for the sign-in SDK's request runner: runs a request with the current session id, or
// reports an error when there is no valid session.
package com.taobao.login4android.requestProxy;

import com.taobao.login4android.Login;

public class LoginRequestProxy {

    public static LoginRequestProxy newInstance() {
        return new LoginRequestProxy();
    }

    public void invoke(IRemoteInvoker invoker, IRemoteErrorCallback errorCallback, long time, boolean needLogin,
            IRemoteResponseProcessor processor) {
        if (Login.checkSessionValid()) {
            invoker.invoke(Login.getSid(), processor, errorCallback);
        } else if (errorCallback != null) {
            errorCallback.onError("SESSION_INVALID", time);
        }
    }
}
