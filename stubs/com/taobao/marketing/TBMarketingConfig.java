// Stand-in for the marketing SDK's set-up call (outside SDK, not available). The stand-in SDK
// (com.taobao.marketing.adapter) reaches the API gateway, sign-in and clock stand-ins directly, so
// there is nothing to hand it: init() has no work to do.
package com.taobao.marketing;

public final class TBMarketingConfig {
    private TBMarketingConfig() {
    }

    public static void init() {
    }
}
