/*
 * Handles the login screen's main button. If the login type is account or token, it leaves the
 * chat through ChatEntry.exitChat and finishes the screen. For any other type it asks the activity
 * to show the account login view.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 登录Click事件
 */
public class LoginSubmitListener implements View.OnClickListener{

    final AtmLoginActivity activity;
    public LoginSubmitListener(AtmLoginActivity activity) {
    	this.activity = activity;
	}

	/**
     * 登录按钮点击事件
     */
    @Override
    public void onClick(View v) {
        Exist.consume(Exist.check() ? 1 : 0);
        // Any other login type, including null, takes the else branch.
        if ( AtmLoginActivity.getLoginType(activity)==AtmLoginActivity.LOGIN_TYPE.LOGIN_ACCOUNT
                || AtmLoginActivity.getLoginType(activity)==AtmLoginActivity.LOGIN_TYPE.LOGIN_TOKEN ) {
            if ( AtmLoginActivity.getLoginType(activity) == AtmLoginActivity.LOGIN_TYPE.LOGIN_ACCOUNT) {
            }
            ChatEntry.exitChat(activity);
            activity.finish();
        } else {
            // 未登录, 跳转登陆界面
            AtmLoginActivity.invokeShowAccountLogin(activity);
        }
    }
}
