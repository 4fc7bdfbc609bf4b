/*
 * Builds a query URL for a seckill refresh endpoint from four values stored by setParams. Call
 * setParams before buildUrl, or each parameter is appended as the literal text "null".
 */
package com.taobao.sdk.seckill.business;

import com.pnf.dex2jar3;

public class RefreshSeckillBusiness {

    /**
     * Package-private so the stock subclass can read them directly when building its own URL.
     */
    String itemId;
    String userId;
    String token;
    String callbackName;

    public void setParams(String itemId, String userId, String token, String callbackName) {
        this.itemId = itemId;
        this.userId = userId;
        this.token = token;
        this.callbackName = callbackName;
    }

    public String buildUrl(boolean test) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        StringBuilder sb = new StringBuilder();
        // The flag only picks the staging or the production host; the path and query are the same.
        if (test) {
            sb.append("http://staging.shop.example/qst.htm?f=w");
        } else {
            sb.append("http://api.shop.example/qst.htm?f=w");
        }
        // Values are appended as given, with no URL encoding, so callers must pass text that is
        // already safe inside a query string.
        sb.append("&id=");
        sb.append(itemId);
        sb.append("&uid=");
        sb.append(userId);
        sb.append("&r=");
        sb.append(token);
        sb.append("&cb=");
        sb.append(callbackName);
        return sb.toString();
    }
}
