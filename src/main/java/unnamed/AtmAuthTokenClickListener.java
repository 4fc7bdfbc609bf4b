/*
 * Submits the security code typed on the login screen. With a network, it checks that a code was
 * typed and that the auth-code URL is set. It then shows a logging-in progress dialog and
 * authenticates the current user with that URL and code. Without a network, only a toast appears.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 输入安全验证码，点击确定按钮的监听
 */
public class AtmAuthTokenClickListener implements View.OnClickListener {
    final AtmLoginActivity activity;


    public AtmAuthTokenClickListener(AtmLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        // 是否有网络连接
        if(! NetworkMonitor.getInstance().isNoNetwork()){

            // The code is read from the same edit field that is used for the password.
            String token = AtmLoginActivity.getPwdEditText(activity).getText().toString();
            // 检查安全验证码有效性
            if (StringUtils.isBlank(token)) {
                DialogUtils.showToast(activity, activity.getString(R.string.please_enter_atm_auth_token));
                return;
            }

            // 检查安全验证码地址
            if(StringUtils.isBlank(AtmLoginActivity.getAuthCodeUrl(activity))){
                DialogUtils.showToast(activity, activity.getString(R.string.error_input_login));
                return;
            }
            
            // 显示状态为正在登录
            AtmLoginActivity.setProgressDialog(activity, DialogUtils.showProgress(activity, 
                    "",
                    activity.getString(R.string.atm_logining), null));
            AtmLoginActivity.invokeShowLoggingIn(activity);

            // 执行回复安全验证码操作
            AtmContext.getSessionContext().authenticate(AtmState.getChatService().getUserId(), AtmLoginActivity.getAuthCodeUrl(activity), token, false);

        }else{
            DialogUtils.showToast(activity, activity.getString(R.string.no_network));
        }
    }
}
