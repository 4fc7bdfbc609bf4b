/*
 * Posted to the main thread after a login failure when there is no outer callback. It shows a
 * short failure toast only while the app is in the foreground.
 */
package unnamed;

import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.taobao.cun.bundle.atm.R;

class LoginFailToastRunnable implements Runnable
{
  final LoginListener owner;

  LoginFailToastRunnable(LoginListener listener)
  {
    this.owner = listener;
  }

  @Override
  public void run()
  {
    if (!AppRuntime.isAppInBackground())
      AtmUiHelper.showShortToast(AppRuntime.getApplication(), AppRuntime.getApplication().getString(R.string.atm_back_login_fail));
  }
}
