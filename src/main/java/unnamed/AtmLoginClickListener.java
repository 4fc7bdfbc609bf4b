/*
 * Runs a login from the login screen, either with the typed password or, when built for the
 * auth-code flow, with a null password. Both paths show a progress dialog and mark the screen as
 * logging in before the request, then post a 15-second timeout task. A missing network, a service
 * that is not ready, or an empty password ends the click with a toast and posts no timeout.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 登录按钮的点击监听
 */
public class AtmLoginClickListener implements View.OnClickListener {

    final AtmLoginActivity activity;
    /**
     * When true, the login is sent with no password; the flag is also passed to the timeout task.
     */
    final boolean withToken;

    public AtmLoginClickListener(AtmLoginActivity activity, boolean withAuthCode) {
        this.activity = activity;
        this.withToken = withAuthCode;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        // 检查网络状态
        if (!(NetworkMonitor.getInstance().isNoNetwork())) {
            if (!AtmContext.isReady()) {
                DialogUtils.showToast(activity, activity.getString(R.string.atm_service_not_ready));
                return;
            }

            if (!withToken){
                // 密码登录

                AtmLoginActivity.setPendingAutoLogin(activity, false);
                String pwd = AtmLoginActivity.getPwdEditText(activity).getText().toString();
                // Only the exact empty string is refused, so whitespace is sent as a password.
                if (pwd.equals("")) {
                    // 密码为空
                    DialogUtils.showToast(activity, activity.getString(R.string.please_enter_atm_pwd));
                    return;
                }

                // 显示状态为正在登录
                AtmLoginActivity.setProgressDialog(activity, DialogUtils.showProgress(activity, "",
                        activity.getString(R.string.atm_logining), null));
                AtmLoginActivity.invokeShowLoggingIn(activity);
                AtmLoginActivity.setAuthCodeUrl(activity, pwd);

                // 执行登录
                AtmContext.getSessionContext().login(AtmState.getChatService().getUserId(), pwd);

            } else {
                AtmLoginActivity.setPendingAutoLogin(activity, true);

                // 显示状态为正在登录
                AtmLoginActivity.setProgressDialog(activity, DialogUtils.showProgress(activity, "",
                        activity.getString(R.string.atm_logining), null));
                AtmLoginActivity.invokeShowLoggingIn(activity);

                // 执行登录，不传密码
                AtmContext.getSessionContext().login(AtmState.getChatService().getUserId(), (String)null);
            }
            
            // 开启登录任务，超时时间15秒
            AtmContext.counter++;
            AtmLoginActivity.getUiHandler(activity).postDelayed(activity.new LoginTimeoutTask(AtmContext.counter, withToken), 15000);

        } else {
            DialogUtils.showToast(activity, activity.getString(R.string.no_network));
        }
    }
}
