// Stand-in for the sign-in SDK's settings holder.
package com.ali.user.mobile.app.dataprovider;

public class DataProviderFactory {

    /** The sign-in settings the app sets. */
    public static class DataProvider {
        private boolean needSsoLogin = true;

        /** Whether a login through another installed app is offered; the stand-in offers none. */
        public void setNeedSsoLogin(boolean need) {
            needSsoLogin = need;
        }

        public boolean isNeedSsoLogin() {
            return needSsoLogin;
        }
    }

    private static final DataProvider PROVIDER = new DataProvider();

    public static DataProvider getDataProvider() {
        return PROVIDER;
    }
}
