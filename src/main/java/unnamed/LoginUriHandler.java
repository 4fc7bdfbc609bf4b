/*
 * Routes one configured URI target to a login check. The URI's authority plus its path must equal
 * targetPath exactly: authority "user" and path "/login" give "user/login".
 */
package unnamed;

import android.content.Context;

import java.net.URI;

public class LoginUriHandler implements UrlHandler {

    private final String targetPath;
    private final LoginService loginService;

    public LoginUriHandler(LoginService loginService, String targetPath) {
        this.loginService = loginService;
        this.targetPath = targetPath;
    }

    @Override
    public boolean route(Context context, URI uri) {

        String requestedPath = uri.getAuthority() + uri.getPath();
        boolean shouldLogin = targetPath.equals(requestedPath);
        // A match calls isLoggedIn, which may open the login screen, and claims the URI whatever
        // the session state. Any other URI is declined.
        if (shouldLogin) {
            loginService.isLoggedIn();
            return true;
        }
        return false;
    }

    @Override
    public int getPriority() {
        return 6;
    }
}
