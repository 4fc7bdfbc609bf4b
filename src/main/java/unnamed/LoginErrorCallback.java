/*
 * Adapts a remote-request error into the caller's login callback. Any error, whatever arguments it
 * carries, ends as a single onFailure call.
 */
package unnamed;

import com.taobao.login4android.requestProxy.IRemoteErrorCallback;

class LoginErrorCallback implements IRemoteErrorCallback {
    final LoginServiceImpl loginService;
    final LoginService.LoginCallback callback;

    LoginErrorCallback(LoginServiceImpl loginService, LoginService.LoginCallback callback) {
        this.loginService = loginService;
        this.callback = callback;
    }

    @Override
    public void onError(Object... objects) {
        callback.onFailure();
    }
}
