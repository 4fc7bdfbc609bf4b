// Stand-in for the sign-in SDK's response hook of a request run with the session; the app passes
// it on without calling it.
package com.taobao.login4android.requestProxy;

public interface IRemoteResponseProcessor {
}
