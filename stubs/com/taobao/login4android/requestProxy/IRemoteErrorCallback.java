// Stand-in for the sign-in SDK's request error hook.
package com.taobao.login4android.requestProxy;

public interface IRemoteErrorCallback {
    void onError(Object... details);
}
