// Stand-in for the marketing SDK's sign-in interface (outside SDK, not available).
package com.taobao.marketing.adapter.download;

public interface IMarketingLogin {

    enum MarketingLoginState {
        LOGIN_SUCCESS, LOGIN_FAILED, LOGIN_CANCEL
    }

    interface MarketingLoginListener {
        void onLoginResult(MarketingLoginState state);
    }

    void login(MarketingLoginListener listener, boolean refreshSid);

    boolean isSessionValid();

    String getUserId();
}
