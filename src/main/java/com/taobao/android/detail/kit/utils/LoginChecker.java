/*
 * Runs code only once the user is logged in. If the login adapter already reports a user id and a
 * valid session, the callback fires at once; otherwise a login starts and the result arrives by
 * broadcast. One static receiver serves pending checks: it is registered on the first check that
 * finds no login and holds its callback weakly, so runAfterLogin keeps its own callback alive in a
 * static field until the result comes. On success, failure or cancel the receiver reports to the
 * callback, unregisters itself and clears both static fields, so the next check registers a new
 * receiver.
 */
package com.taobao.android.detail.kit.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

import java.lang.ref.WeakReference;

/**
 * 在需要登录的时候检查登录状态
 */
public class LoginChecker {
    /**
     * Non-null only from registration until a final login broadcast; a check that runs meanwhile
     * reuses it instead of registering a second receiver.
     */
    private static LoginBroadcastReceiver sharedReceiver;

    /**
     * Holds the runAfterLogin callback strongly while its login is pending.
     */
    private static LoginCallBack sAimCallBack;

    public interface IAim {
        public void onLoggedIn();
    }

    public interface LoginCallBack {
        void onLoginPending();

        void onLoginResult(boolean loginSuc);
    }

    /**
     * onLoginPending does nothing here; only a successful result calls aim.onLoggedIn, and a
     * failed or cancelled login drops the aim.
     */
    public static void runAfterLogin(final IAim aim) {
        LoginCallBack callBack = new LoginCallBack() {
            @Override
            public void onLoginPending() {

            }

            @Override
            public void onLoginResult(boolean loginSuc) {
                // Clears the strong reference only if no newer runAfterLogin call has replaced it.
                if (sAimCallBack == this) {
                    sAimCallBack = null;
                }
                if (loginSuc) {
                    aim.onLoggedIn();
                }
            }
        };
        // Set before checkLogin so the callback is already held strongly when the receiver stores
        // only a weak reference to it.
        sAimCallBack = callBack;
        LoginChecker.checkLogin(callBack);
    }

    /**
     * 检测登录状态
     * 若未登录则先登录后，再调回
     */
    public static void checkLogin(LoginCallBack callBack) {
        if (callBack == null) {
            return;
        }

        if (!TextUtils.isEmpty(CommonUtils.getLoginAdapter().getUserId())
                && CommonUtils.getLoginAdapter().isSessionValid()) {
            callBack.onLoginResult(true);
        } else {
            if (sharedReceiver == null) {
                sharedReceiver = new LoginBroadcastReceiver(callBack);
                LoginBroadcastHelper.registerLoginReceiver(CommonUtils.getApplication(), sharedReceiver);
            } else {
                // Replaces the callback of a login already pending, so only the latest caller
                // hears the result.
                sharedReceiver.resetCallBack(callBack);
            }

            callBack.onLoginPending();
            CommonUtils.getLoginAdapter().login(true);
        }
    }

    static class LoginBroadcastReceiver extends BroadcastReceiver {

        private WeakReference<LoginCallBack> mAimCbWeakReference;

        public LoginBroadcastReceiver(LoginCallBack callBack) {
            mAimCbWeakReference = new WeakReference<>(callBack);
        }

        public void resetCallBack(LoginCallBack callBack) {
            mAimCbWeakReference = new WeakReference<>(callBack);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            dex2jar2.mark(dex2jar2.check() ? 1 : 0);
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            // The action string is matched by name to a LoginAction constant; actions other than
            // success, failure and cancel reach the default branch and leave the receiver
            // registered.
            LoginAction action = LoginAction.valueOf(intent.getAction());
            LoginCallBack callBack = mAimCbWeakReference.get();
            switch (action) {
                case NOTIFY_LOGIN_SUCCESS:
                    // 登录成功
                    if (callBack != null) {
                        callBack.onLoginResult(true);
                    }
                    unregisterReceiver();
                    break;
                case NOTIFY_LOGIN_FAILED:
                    // 登录失败
                    if (callBack != null) {
                        callBack.onLoginResult(false);
                    }
                    unregisterReceiver();
                    break;
                case NOTIFY_LOGIN_CANCEL:
                    // 登录取消
                    if (callBack != null) {
                        callBack.onLoginResult(false);
                    }
                    unregisterReceiver();
                    break;
                default:
                    break;
            }
        }

        /**
         * Clearing sharedReceiver makes the next unlogged check register a new receiver.
         */
        private void unregisterReceiver() {
            LoginBroadcastHelper.unregisterLoginReceiver(CommonUtils.getApplication(), this);
            sharedReceiver = null;
            sAimCallBack = null;
        }
    }
}
