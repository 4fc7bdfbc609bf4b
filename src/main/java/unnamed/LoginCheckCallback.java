/*
 * Adapts a LoginChecker.LoggedInCallback to the LoginCallback interface, forwarding only
 * successful login results; onLoginRequired does nothing.
 */
package unnamed;

import com.taobao.android.detail.kit.utils.LoginChecker;

public final class LoginCheckCallback implements LoginChecker.LoginCallback {
    final LoginChecker.LoggedInCallback listener;

    public LoginCheckCallback(LoginChecker.LoggedInCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onLoginRequired() {
    }

    @Override
    public void onLoginResult(boolean login) {
        // A failed login is dropped without notifying the listener.
        if (login)
            this.listener.onLoggedIn();
    }
}
