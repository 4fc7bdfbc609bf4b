/*
 * Customises the login screen for the login SDK. The title and the account and password hints come
 * from string resources of the given context, and both registration and password recovery are
 * switched on.
 */
package unnamed;

import android.content.Context;

import com.ali.user.mobile.common.api.LoginApprearanceExtensions;

class LoginAppearance extends LoginApprearanceExtensions {

    final LoginServiceImpl service;
    final Context context;

    LoginAppearance(LoginServiceImpl service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public String getLoginPageTitle() {
        return context.getString(R.string.login_label);
    }

    @Override
    public boolean needRegister() {
        return true;
    }

    @Override
    public String getUserNameInputHint() {
        return context.getString(R.string.account_label);
    }

    @Override
    public String getPasswordInputHint() {
        return context.getString(R.string.password_label);
    }

    @Override
    public boolean needFindPwd() {
        return true;
   }
}
