// Stand-in for the sign-in SDK's login screen texts and style, which the app may replace.
package com.ali.user.mobile.common.api;

public class LoginApprearanceExtensions {

    public String getLoginPageTitle() {
        return null;
    }

    public String getUserNameInputHint() {
        return null;
    }

    public String getPasswordInputHint() {
        return null;
    }

    public boolean needRegister() {
        return false;
    }

    public boolean needFindPwd() {
        return false;
    }

    public ButtonStyle getButtonStyle() {
        return null;
    }
}
