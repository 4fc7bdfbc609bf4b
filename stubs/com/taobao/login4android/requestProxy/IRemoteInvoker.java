// Stand-in for the sign-in SDK's request hook: runs a request with the session id.
package com.taobao.login4android.requestProxy;

public interface IRemoteInvoker {
    void invoke(String sid, IRemoteResponseProcessor processor, IRemoteErrorCallback errorCallback);
}
