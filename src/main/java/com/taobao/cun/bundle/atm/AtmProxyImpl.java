/*
 * Adapts AtmFacade to AtmProxy. Construction initialises the facade with the shared AppBridge and
 * installs AtmFlowWrapperUtil, so each new instance redoes that setup. login() first checks the
 * account session through verifySession, then feeds the returned token to the bridge before the
 * facade logs in.
 */
package com.taobao.cun.bundle.atm;

import android.app.Activity;

import com.alibaba.icbu.openatm.AtmFacade;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.mobileim.channel.message.IMsg;
import com.taobao.cun.bundle.atm.bridge.AppBridge;
import com.taobao.cun.bundle.atm.bridge.AtmFlowWrapperUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.login4android.Login;
import com.taobao.login4android.requestProxy.IRemoteErrorCallback;
import com.taobao.login4android.requestProxy.IRemoteInvoker;
import com.taobao.login4android.requestProxy.IRemoteResponseProcessor;
import com.taobao.login4android.requestProxy.LoginRequestProxy;

public class AtmProxyImpl implements AtmProxy {

    public AtmProxyImpl() {
        AtmFacade.init(AppBridge.getInstance());
        AtmFlowUtil.setInstance(new AtmFlowWrapperUtil());
    }

    @Override
    public int getUnreadCount() {
        return AtmFacade.getUnreadCount();
    }

    @Override
    public String getLastMessage() {
        // Formats the latest message as author id, a colon and content, or an empty string when
        // none can be read.
        IMsg message = fetchLatestMessage();
        return message == null ? "" : message.getAuthorId() + ":" + message.getContent();
    }

    @Override
    public long getLastMessageTime() {
        IMsg message = fetchLatestMessage();
        // The facade time is scaled by 1000, so a value of 1500 becomes 1500000; no message gives
        // 0.
        return message == null ? 0 : message.getTime() * 1000L;
    }

    private IMsg fetchLatestMessage() {
        IMsg message = null;
        // Any Throwable from the facade is swallowed, so both getters see null and fall back to
        // their defaults.
        try {
            message = AtmFacade.getLastMessage();
        } catch (Throwable e) {
        }
        return message;
    }

    @Override
    public boolean isLoggedIn() {
        return AtmFacade.isLoggedIn();
    }

    /**
     * Returns early when already logged in. Otherwise the session token is stored as the app key
     * before AtmFacade.login(null) runs. A failed session check posts STATUS_LOGIN_FAILED, which
     * releases callbacks waiting in AtmCondition.
     */
    @Override
    public void login() {
        if (AtmFacade.isLoggedIn()) {
            return;
        }

        verifySession(new TrustSignCallback() {
            @Override
            public void onTokenReceived(String token) {
                AppBridge.getInstance().setAppKey(token);
                // The cast picks the String overload of login for the null argument.
                AtmFacade.login((String) null);
            }

            @Override
            public void onNotLoggedIn() {
                BundlePlatform.sendMessage(new AtmMessage(AtmMessage.STATUS_LOGIN_FAILED,null));
            }
        });
    }

    @Override
    public void openChat(Activity topActivity, String nick) {
        AtmFacade.openChat(topActivity, nick, nick);
    }

    public static interface TrustSignCallback {
        void onTokenReceived(String token);

        void onNotLoggedIn();
    }

    public void verifySession(final TrustSignCallback callback) {
        // An invalid session reports onNotLoggedIn synchronously without a request.
        if (!Login.checkSessionValid()) {
            callback.onNotLoggedIn();
            return;
        } else {
            LoginRequestProxy.newInstance().invoke(new IRemoteInvoker() {
                @Override
                public void invoke(String s, IRemoteResponseProcessor iRemoteResponseProcessor, IRemoteErrorCallback iRemoteErrorCallback) {
                    // The first string handed to the invoker is passed on as the token; the
                    // processor and error callback arguments are not used.
                    callback.onTokenReceived(s);
                }
            }, new IRemoteErrorCallback() {
                @Override
                public void onError(Object... objects) {
                    // Any error from the login proxy is reported the same way as a missing
                    // session.
                    callback.onNotLoggedIn();
                }
            }, System.currentTimeMillis(), true, null);
        }
    }
}
