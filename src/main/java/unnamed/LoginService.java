/*
 * Session contract for the app: login-state checks, session identity getters, logout, asynchronous
 * login reported through LoginCallback, and binding an Alipay account.
 */
package unnamed;

import android.content.Context;

public interface LoginService {

    public boolean isLoggedIn();

    public boolean loginIfNeeded(boolean checkValidation);

    public String getSid();

    public String getUserId();

    public boolean isSessionValid();

    public void logout(Context context);

    public String getNick();

    public void login(LoginCallback callback);

    void bindAlipay(String alias, String openAlipayAccount);

    public interface LoginCallback {

        public void onSuccess(String sid);

        public void onFailure();
    }
}
