/*
 * Turns account status messages into cart login callbacks: status 0 means logout, 1 a failed login
 * and 2 a successful login. Any other status is ignored, and so is every message while no notify
 * listener is set.
 */
package com.taobao.cun.bundle.cart;

import com.taobao.android.cart.core.business.CartGetBaseInfo;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;

public class LoginMessageReceiver implements MessageReceiver {

  private CartGetBaseInfo.OnLoginNotify loginNotify;

  @Override
  public void onMessage(Message message) {
    // The cast assumes only AccountMessage instances arrive, matching the AccountMessage
    // registration made in CartRuntimeContext.
    final AccountMessage accountMessage = (AccountMessage) message;
    dispatchMessage(accountMessage);
  }

  public void setLoginNotify(CartGetBaseInfo.OnLoginNotify loginNotify){
    this.loginNotify = loginNotify;
  }

  public void dispatchMessage(AccountMessage accountMessage) {
    int status = accountMessage.getStatus();
    switch (status) {
      case 0:
        if (loginNotify != null) {
          loginNotify.onLogout();
        }
        break;
      case 1:
        if (loginNotify != null) {
          loginNotify.onLoginFailure();
        }
        break;
      case 2:
        if (loginNotify != null) {
          loginNotify.onLoginSuccess();
        }
        break;
      default:
        break;
    }
  }
}
