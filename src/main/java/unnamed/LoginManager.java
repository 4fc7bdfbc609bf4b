/*
 * Coordinates login for an action flow. If the marketing login service reports no logged-in user,
 * it starts that login and, on LOGIN_SUCCESS, continues as for a logged-in user. That continuation
 * opens TBOpenActivity and stores the listener, wrapped in a DelegatingListener, on
 * TBOpenAuthFragment. Login failure or cancel goes to AppLinkDispatcher.onAuthorized.
 * requestConfig separately fetches the auth info that LoginCallback2 turns into the shared switch
 * config.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.taobao.applink.TBOpenActivity;
import com.taobao.applink.ui.TBOpenAuthFragment;
import com.taobao.marketing.adapter.download.IMarketingLogin;

import pnf.this_.object.does.not.Exist;

public class LoginManager {
    public boolean loginInProgress = false;

    /**
     * Static entry that the inner LoginStateListener uses to reach the private openLoginPage.
     */
    static void access$5700(LoginManager manager, ResultListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        manager.openLoginPage(listener);
    }

    private LoginManager() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on first access through getInstance, without
     * explicit locking.
     */
    static class Holder {
        public static final LoginManager INSTANCE = new LoginManager();
    }

    public static LoginManager getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        return Holder.INSTANCE;
    }

    public void login(ResultListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!LoginService2.getInstance().isLoggedIn()) {
            // Set before the asynchronous login starts; LoginCallback2 sets it back to false when
            // an auth-info request finishes.
            this.loginInProgress = true;
            LoginService2.getInstance().login(new LoginStateListener(listener), true);
            return;
        }
        openLoginPage(listener);
    }

    class LoginStateListener implements IMarketingLogin.a_2 {
        ResultListener listener;

        public LoginStateListener(ResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void a(IMarketingLogin.MarketingLoginState state) {
            Exist.b(Exist.a() ? 1 : 0);
            // Only LOGIN_SUCCESS continues to the login page; any other state not listed is
            // ignored.
            switch (state) {
                case LOGIN_SUCCESS:
                    LoginManager.access$5700(LoginManager.this, this.listener);
                    return;
                case LOGIN_FAILED:
                case LOGIN_CANCEL:
                    AppLinkDispatcher.onAuthorized();
                    return;
                default:
                    return;
            }
        }
    }

    public void requestConfig(ResultListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        AppLinkParams params = AppLinkManager.params;
        // Without AppLinkManager.params there is nothing to send, so the listener gets
        // authParamMissing at once.
        if (params == null) {
            listener.onError(AuthError.authParamMissing.code, AuthError.authParamMissing.message);
        } else {
            new AuthInfoRequest().requestAuthInfo(params.appKey, params.pid, params.getNick(), params.sessionId, params.url, params.ttid, params.extras, new LoginCallback2(this, listener));
        }
    }

    private void openLoginPage(ResultListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null listener makes this a no-op, so no page is opened.
        if (listener != null) {
            // Without a current activity there is no context to start from, so the listener gets
            // thirdPartyNotPermitted.
            if (AppLinkManager.activity == null) {
                listener.onError(AuthError.thirdPartyNotPermitted.code, AuthError.thirdPartyNotPermitted.message);
                return;
            }
            Context ctx = AppLinkManager.activity;
            Intent intent = new Intent(ctx, TBOpenActivity.class);
            intent.putExtra("Target", 2);
            if (ctx != null) {
                ctx.startActivity(intent);
            }
            // Each call replaces the previously stored listener in this static field.
            TBOpenAuthFragment.listener = new DelegatingListener(this, listener);
        }
    }
}
