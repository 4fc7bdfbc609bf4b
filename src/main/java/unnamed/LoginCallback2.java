/*
 * Handles the auth-info response started by LoginManager.requestConfig. It clears loginInProgress
 * and parses the response into an AppLinkConfig. It then publishes that config as
 * AppLinkManager.switchConfig and reports success only when the config is enabled. Any failure is
 * reported as thirdPartyAuthFailed.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.marketing.adapter.mtop.MarketingResponse;

import pnf.this_.object.does.not.Exist;

class LoginCallback2 implements MarketingApi.ResponseCallback {
    final ResultListener listener;
    final LoginManager manager;

    LoginCallback2(LoginManager manager, ResultListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, MarketingResponse response) {
        Exist.b(Exist.a() ? 1 : 0);
        this.manager.loginInProgress = false;
        AppLinkConfig config = AuthInfoRequest.parseAuthInfo(response);
        // An unparsable response leaves the previous switchConfig in place.
        if (config == null) {
            this.listener.onError(AuthError.thirdPartyAuthFailed.code, AuthError.thirdPartyAuthFailed.message);
            return;
        }
        // Stored even when disabled, so later checks of switchConfig see the disabled state, not
        // an older config.
        AppLinkManager.switchConfig = config;
        if (config.enabled) {
            this.listener.onSuccess();
        } else {
            this.listener.onError(AuthError.thirdPartyAuthFailed.code, AuthError.thirdPartyAuthFailed.message);
        }
    }

    @Override
    public void onFailure(int code, MarketingResponse response) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only for these two error codes, and only with a current activity and non-empty text,
        // response.f is shown as a long toast. The listener is told of the failure either way.
        if (response != null && ("FAIL_SYS_TRAFFIC_LIMIT".equals(response.e) || "FAIL_SYS_USER_VALIDATE".equals(response.e))
                && AppLinkManager.activity != null && !TextUtils.isEmpty(response.f)) {
            Toast.makeText(AppLinkManager.activity, response.f, 1).show();
        }
        this.manager.loginInProgress = false;
        this.listener.onError(AuthError.thirdPartyAuthFailed.code, AuthError.thirdPartyAuthFailed.message);
    }
}
