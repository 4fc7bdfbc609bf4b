/*
 * Turns bind results into broadcasts. A success callback makes the held LoginController send
 * BIND_ALIPAY_SUCCESS, and an error callback makes it send BIND_ALIPAY_FAILED. Neither callback
 * reads its bundle.
 */
package unnamed;

import android.os.Bundle;

import com.ali.user.mobile.account.bind.OnBindCaller;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.login.LoginController;

public class BindCallback implements OnBindCaller {

    final LoginController loginController;

    public BindCallback(LoginController loginController) {
        super();
        this.loginController = loginController;
    }

    @Override
    public void onBindSuccess(Bundle options) {
        loginController.sendBroadcast(LoginAction.BIND_ALIPAY_SUCCESS);
    }

    @Override
    public void onBindError(Bundle errData) {
        loginController.sendBroadcast(LoginAction.BIND_ALIPAY_FAILED);
    }
}
