// Stand-in for the marketing SDK's sign-in facade (outside SDK, not available). It asks the
// sign-in stand-in (com.taobao.login4android) and hears its result broadcast.
package com.taobao.marketing.adapter.context;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.login4android.api.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.marketing.adapter.download.IMarketingLogin;
import com.taobao.tao.Globals;

public class MarketingLogin implements IMarketingLogin {
    private static final MarketingLogin instance = new MarketingLogin();

    public static MarketingLogin getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return isSessionValid();
    }

    @Override
    public boolean isSessionValid() {
        return Login.checkSessionValid();
    }

    @Override
    public String getUserId() {
        return Login.getUserId();
    }

    /**
     * The listener hears one final result (success, failure or cancel).
     */
    @Override
    public void login(final MarketingLoginListener listener, boolean refreshSid) {
        final Context context = Globals.getApplication();
        LoginBroadcastHelper.registerLoginReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                MarketingLoginState state = null;
                if (intent != null && intent.getAction() != null) {
                    try {
                        switch (LoginAction.valueOf(intent.getAction())) {
                            case NOTIFY_LOGIN_SUCCESS:
                                state = MarketingLoginState.LOGIN_SUCCESS;
                                break;
                            case NOTIFY_LOGIN_FAILED:
                                state = MarketingLoginState.LOGIN_FAILED;
                                break;
                            case NOTIFY_LOGIN_CANCEL:
                                state = MarketingLoginState.LOGIN_CANCEL;
                                break;
                            default:
                                break;
                        }
                    } catch (IllegalArgumentException e) {
                        state = null;
                    }
                }
                if (state != null) {
                    LoginBroadcastHelper.unregisterLoginReceiver(context, this);
                    if (listener != null) {
                        listener.onLoginResult(state);
                    }
                }
            }
        });
        Login.login(true);
    }
}
