// Stand-in for the sign-in SDK's settings of the login screen.
package com.ali.user.mobile.common.api;

public class AliUserLogin {

    private static LoginApprearanceExtensions appearance = new LoginApprearanceExtensions();

    public static void setLoginAppreanceExtions(LoginApprearanceExtensions extensions) {
        appearance = extensions != null ? extensions : new LoginApprearanceExtensions();
    }

    public static LoginApprearanceExtensions getAppreanceExtentions() {
        return appearance;
    }
}
