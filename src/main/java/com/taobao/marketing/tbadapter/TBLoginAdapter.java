/*
 * Connects the marketing login interface to the Login API and its broadcasts. A login call
 * registers a one-shot receiver wrapping the caller's listener and then starts login. The receiver
 * maps success, failure and cancel broadcasts to MarketingLoginState values, reports the result
 * and unregisters itself. Session validity and user id are read straight from Login.
 */
package com.taobao.marketing.tbadapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pnf.dex2jar3;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.marketing.adapter.download.IMarketingLogin;
import com.taobao.tao.Globals;

public class TBLoginAdapter implements IMarketingLogin {

    @Override
    public void login(final MarketingLoginListener loginListener, boolean refreshSid) {
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
        // The receiver is registered before Login.login so that a result broadcast sent right away
        // is not missed; each call registers a new receiver.
        LoginBroadcastHelper.registerLoginReceiver(Globals.getApplication(),
                new MyLoginBroadcastReceiver(loginListener));
        Login.login(true);

    }

    @Override
    public boolean isSessionValid() {
        return Login.checkSessionValid();
    }

    @Override
    public String getUserId() {
        return Login.getUserId();
    }

    class MyLoginBroadcastReceiver extends BroadcastReceiver {
        MarketingLoginListener mListener;
        public MyLoginBroadcastReceiver(MarketingLoginListener listener) {
            this.mListener = listener;
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            // valueOf throws IllegalArgumentException for an action string that is not a
            // LoginAction constant, and nothing here catches it.
            LoginAction action = LoginAction.valueOf(intent.getAction());
            switch (action) {
                case NOTIFY_LOGIN_SUCCESS:
                    loginCallback(mListener, MarketingLoginState.LOGIN_SUCCESS);
                    break;

                case NOTIFY_LOGIN_FAILED:
                    loginCallback(mListener, MarketingLoginState.LOGIN_FAILED);
                    break;

                case NOTIFY_LOGIN_CANCEL:
                    loginCallback(mListener, MarketingLoginState.LOGIN_CANCEL);
                    break;

                // Other actions leave the receiver registered and the listener uncalled.
                default:
                    break;
            }
        }

        /**
         * Unregistering right after the callback means each receiver reports at most one result.
         */
        private void loginCallback(MarketingLoginListener loginListener, MarketingLoginState loginState) {
            loginListener.onLoginResult(loginState);
            LoginBroadcastHelper.unregisterLoginReceiver(Globals.getApplication(), this);
        }
    }
}
