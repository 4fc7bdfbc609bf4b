/*
 * Remote invoker used by LoginServiceImpl.login. When the proxy calls it, the received string goes
 * to the callback's onSuccess as the sid. The response processor and error callback arguments are
 * ignored.
 */
package unnamed;

import com.taobao.login4android.requestProxy.IRemoteErrorCallback;
import com.taobao.login4android.requestProxy.IRemoteInvoker;
import com.taobao.login4android.requestProxy.IRemoteResponseProcessor;

class LoginSuccessInvoker implements IRemoteInvoker {
    final LoginServiceImpl loginService;
    final LoginService.LoginCallback callback;

    LoginSuccessInvoker(LoginServiceImpl loginService, LoginService.LoginCallback callback) {
        this.loginService = loginService;
        this.callback = callback;
    }

    @Override
    public void invoke(String s, IRemoteResponseProcessor iRemoteResponseProcessor,
                       IRemoteErrorCallback iRemoteErrorCallback) {
        callback.onSuccess(s);
    }
}
