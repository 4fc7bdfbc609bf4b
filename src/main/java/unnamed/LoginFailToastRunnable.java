package unnamed;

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
    // Background state is checked again when the post runs, not when it was queued.
    if (!AppEnv.isAppInBackground())
      DialogUtils.showToast(AppEnv.getApplication(), AppEnv.getApplication().getString(R.string.atm_back_login_fail));
  }
}
