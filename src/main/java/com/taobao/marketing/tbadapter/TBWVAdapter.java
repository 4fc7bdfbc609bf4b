/*
 * Returns the cookie string for a domain by passing the domain straight to
 * WVCookieManager.getCookie.
 */
package com.taobao.marketing.tbadapter;

import android.taobao.windvane.WVCookieManager;

import com.taobao.marketing.adapter.wv.IMarketingWV;

public class TBWVAdapter implements IMarketingWV {
    @Override
    public String getCookie(String domain) {
        return WVCookieManager.getCookie(domain);
    }
}
