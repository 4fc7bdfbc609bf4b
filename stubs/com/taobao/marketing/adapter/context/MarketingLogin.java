// Stand-in for the marketing SDK's sign-in facade (outside SDK, not available). It hands each call to
// the app's sign-in adapter that TBMarketingConfig.init() gave it, and sets the SDK up on first use.
package com.taobao.marketing.adapter.context;

import com.taobao.marketing.TBMarketingConfig;
import com.taobao.marketing.adapter.download.IMarketingLogin;

public class MarketingLogin {
    private static final MarketingLogin instance = new MarketingLogin();
    private IMarketingLogin adapter;

    public static MarketingLogin getInstance() {
        return instance;
    }

    public void setAdapter(IMarketingLogin adapter) {
        this.adapter = adapter;
    }

    private IMarketingLogin adapter() {
        if (adapter == null) {
            TBMarketingConfig.init();
        }
        return adapter;
    }

    public boolean isLogin() {
        return adapter().isSessionValid();
    }

    public String getUserId() {
        return adapter().getUserId();
    }

    /**
     * The listener hears one final result (success, failure or cancel).
     */
    public void login(IMarketingLogin.MarketingLoginListener listener, boolean refreshSid) {
        adapter().login(listener, refreshSid);
    }
}
