/*
 * Runs the Taobao-side authorization flow for an external app through one shared instance. If the
 * user is not logged in, it starts a login and continues from the login result. Either way it
 * opens TBOpenActivity, which is routed by a "Target" extra, and relays that screen's outcome to
 * the caller's listener. queryAuthInfo separately asks the server for the app's permission info,
 * which it reads from TBOpenContext.openParam, stores the result in
 * TBOpenContext.appPermissionInfo and reports whether permission was granted.
 */
package com.taobao.applink.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.applink.TBOpenActivity;
import com.taobao.applink.TBOpenContext;
import com.taobao.applink.TBOpenError;
import com.taobao.applink.data.TBOpenAppPermissionInfo;
import com.taobao.applink.distribution.DistributionCenter;
import com.taobao.applink.network.TBOpenAppAuthInfoBusiness;
import com.taobao.applink.ui.TBOpenAuthFragment;
import com.taobao.marketing.adapter.context.MarketingLogin;
import com.taobao.marketing.adapter.download.IMarketingLogin;
import com.taobao.marketing.adapter.mtop.IMarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingResponse;

public class TBOpenAuth {
    /**
     * Set to true only when authorize has to start a login; both queryAuthInfo callbacks set it
     * back to false.
     */
    public boolean authInProgress = false; // 授权是否正在进行中

    private TBOpenAuth() {
    }

    /**
     * Lazy-holder singleton: the JVM creates INSTANCE on first access to TBOpenAuthHolder, so no
     * locking is needed.
     */
    public static TBOpenAuth getInstance() {
        return TBOpenAuthHolder.INSTANCE;
    }

    static class TBOpenAuthHolder {
        public static final TBOpenAuth INSTANCE = new TBOpenAuth();
    }

    /**
     * A logged-in user goes straight to the auth screen; otherwise LoginListener resumes the flow
     * once the login result arrives.
     */
    public void authorize(final TBOpenAuthListener listener) {
        if (MarketingLogin.getInstance().isLogin()) { // 已经登录
            startAuthActivity(listener);
        } else {
            authInProgress = true;
            MarketingLogin.getInstance().login(new LoginListener(listener), true);
        }
    }

    /**
     * Fails at once with authParamEmptyError when no open parameters have been set; otherwise
     * sends all seven openParam fields in a single request.
     */
    public void queryAuthInfo(final TBOpenAuthListener listener) {
        if (TBOpenContext.openParam == null) {
            listener.onFailure(TBOpenError.authParamEmptyError.code,
                    TBOpenError.authParamEmptyError.message);
        } else {
            TBOpenAppAuthInfoBusiness business = new TBOpenAppAuthInfoBusiness();
            business.requestAuthInfo(TBOpenContext.openParam.appKey, TBOpenContext.openParam.packageName,
                    TBOpenContext.openParam.action, TBOpenContext.openParam.backUrl,
                    TBOpenContext.openParam.h5Url, TBOpenContext.openParam.source,
                    TBOpenContext.openParam.params, new IMarketingMtop.MarketingRequestListener() {
                        @Override
                        public void onSuccess(int status, MarketingResponse marketingResponse) {
                            authInProgress = false;

                            TBOpenAppPermissionInfo permissionInfo = TBOpenAppAuthInfoBusiness
                                    .parsePermissionInfo(marketingResponse);
                            // A response that cannot be parsed counts as a failed user
                            // authorization, and the previously stored appPermissionInfo stays
                            // unchanged.
                            if (permissionInfo == null) {
                                listener.onFailure(TBOpenError.thirdUserAuthFailedError.code,
                                        TBOpenError.thirdUserAuthFailedError.message);
                                return;
                            }

                            // Stored even when permission is denied, so that DistributionCenter
                            // can later read backUrl, isBack and the other fields.
                            TBOpenContext.appPermissionInfo = permissionInfo;
                            if (permissionInfo.isPermission) {
                                listener.onSuccess();
                            } else {
                                listener.onFailure(TBOpenError.thirdUserAuthFailedError.code,
                                        TBOpenError.thirdUserAuthFailedError.message);
                            }
                        }

                        @Override
                        public void onError(int status, MarketingResponse response) {
                            // Only these two return codes surface the server's message to the
                            // user, and only when there is an activity to attach the toast to and
                            // the message is non-empty. Every error still ends in
                            // thirdUserAuthFailedError.
                            if (response != null
                                    && ("FAIL_SYS_TRAFFIC_LIMIT".equals(response.retCode)
                                    || "FAIL_SYS_USER_VALIDATE".equals(response.retCode))) {
                                if (TBOpenContext.currentActivity != null
                                        && !TextUtils.isEmpty(response.retMsg)) {
                                    Toast.makeText(TBOpenContext.currentActivity, response.retMsg,
                                            Toast.LENGTH_LONG).show();
                                }
                            }

                            authInProgress = false;

                            listener.onFailure(TBOpenError.thirdUserAuthFailedError.code,
                                    TBOpenError.thirdUserAuthFailedError.message);
                        }
                    });
        }
    }

    /**
     * With a null listener nothing happens at all, and no activity is started. With no current
     * activity it reports thirdAppNoPermissionError instead.
     */
    private void startAuthActivity(final TBOpenAuthListener listener) {
        if (listener != null) {
            if (TBOpenContext.currentActivity == null) {
                listener.onFailure(TBOpenError.thirdAppNoPermissionError.code,
                        TBOpenError.thirdAppNoPermissionError.message);
                return;
            }

            Context context = TBOpenContext.currentActivity;
            Intent intent = new Intent(context, TBOpenActivity.class);
            // Target 2 selects the auth screen inside TBOpenActivity.
            intent.putExtra("Target", 2);
            if (context != null) {
                context.startActivity(intent);
            }

            // Puts a wrapper on the fragment's static listener slot that forwards all three
            // outcomes to this caller. A later call replaces it.
            TBOpenAuthFragment.listener = new TBOpenAuthListener() { // 替换
                @Override
                public void onSuccess() {
                    listener.onSuccess();
                }

                @Override
                public void onFailure(int code, String msg) {
                    listener.onFailure(code, msg);
                }

                @Override
                public void onCancel() {
                    listener.onCancel();
                }
            };
        }
    }

    class LoginListener implements IMarketingLogin.MarketingLoginListener {
        TBOpenAuthListener listener;

        public LoginListener(TBOpenAuthListener authListener) {
            listener = authListener;
        }

        @Override
        public void onLoginResult(IMarketingLogin.MarketingLoginState state) {
            switch (state) {
                case LOGIN_SUCCESS:
                    TBOpenAuth.this.startAuthActivity(listener);
                    break;
                case LOGIN_FAILED:
                case LOGIN_CANCEL:
                    // On failure or cancel the caller's listener gets no callback; routing is
                    // handed to DistributionCenter instead.
                    DistributionCenter.handleLoginFailure();
                    break;
                default:
                    break;
            }
        }
    }
}
