/*
 * Handles a network login result on the UI side. It always closes the progress dialog and restores
 * the login button, then maps the result code to a login view and a message. The last login IP is
 * cleared for every code before the mapped message is shown.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 网络登录回调后操作
 */
public class LoginResultTask implements Runnable {

    final AtmLoginActivity activity;
    final int resultCode;

    public LoginResultTask(AtmLoginActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        DialogUtils.dismissProgress(AtmLoginActivity.getProgressDialog(activity));

        // 恢复登录按钮
        AtmLoginActivity.invokeRestoreLoginButton(activity);

        // 配置资源Id为无效。
        int stringId = -1;

        // 检查错误信息
        switch (resultCode) {
            // Code 32 shows the auth-code view with no message, since stringId stays -1.
            case 32:
                // 弹出安全验证界面
                AtmLoginActivity.invokeShowAccountAndAuthCodeLogin(activity);
                break;
            // Codes 40, 38, 1, 6, 37, 9, 7, 2, 16 and 254 each pick a string and return to the
            // account login view; only codes 32 and 39 show the auth-code view.
            case 40:
                // 密码错误太多的验证
                stringId = R.string.LOGON_FAIL_INVALIDPWD_NEEDAUTHCHECK;
                AtmLoginActivity.invokeShowAccountLogin(activity);
                break;
            case 38:
                stringId = R.string.LOGIN_FAIL_NEED_AUTH;
                AtmLoginActivity.invokeShowAccountLogin(activity);
                break;
            // Code 39 shows the wrong-code message together with the auth-code view.
            case 39:
                stringId = R.string.LOGIN_FAIL_WRONG_AUTH;
                AtmLoginActivity.invokeShowAccountAndAuthCodeLogin(activity);
                break;
            case 1:
                // 用户名无效
                stringId = R.string.LOGON_FAIL_INVALIDUSER;
                AtmLoginActivity.invokeShowAccountLogin(activity);
                break;
            case 6:
                // 不合法的server地址
                stringId = R.string.LOGON_FAIL_INVALIDSERVER;
                AtmLoginActivity.invokeShowAccountLogin(activity);
                break;
            case 37:
                stringId = R.string.LOGON_FAIL_NOT_FIT_SERVER;
                AtmLoginActivity.invokeShowAccountLogin(activity);
                break;
            case 9:
                stringId = R.string.LOGON_FAIL_INVALID_WANGHAO;
                AtmLoginActivity.invokeShowAccountLogin(activity);
                break;
            case 7:
                // 用户名被封禁
                stringId = R.string.LOGON_FAIL_WANGHAO_PROHIBITED;
                AtmLoginActivity.invokeShowAccountLogin(activity);
                break;
            case 2:
                // 密码错误
                stringId = R.string.LOGON_FAIL_INVALIDPWD;
                AtmLoginActivity.invokeShowAccountLogin(activity);
                break;
            case 16:
                stringId = R.string.LOGON_FAIL_ENUID_DISABLED;
                AtmLoginActivity.invokeShowAccountLogin(activity);
                break;
            case 254:
                stringId = R.string.LOGON_FAIL_UNKNOWN;
                AtmLoginActivity.invokeShowAccountLogin(activity);
                break;
            // Unlisted codes show the common failure text formatted with the code (for example, 99
            // is inserted into the text) and leave stringId at -1, so the toast below is skipped.
            default:
                String loginError = activity.getResources().getString(
                        R.string.LOGON_FAIL_COMMON);
                loginError = String.format(loginError, resultCode);
                DialogUtils.showToast(activity, loginError);
        }
        // 清除上次登录ip
        AtmSessionStore.getInstance().setLastLoginIp(null);
        
        // 提示异常
        if (stringId > 0) {
            // Resource ids are positive, so -1 means no message; this toast fires only for codes
            // that set a string, for example code 2, which gives the invalid-password text.
            DialogUtils.showToast(activity, activity.getString(stringId));
        }
    }
}
