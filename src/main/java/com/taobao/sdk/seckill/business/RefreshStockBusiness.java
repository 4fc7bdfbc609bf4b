/*
 * Extends the refresh URL builder with stock-query parameters. setStockParams stores the four base
 * values through setParams plus an app name and SKU, and the overriding buildUrl assembles a stock
 * endpoint URL. The inherited callbackName is stored but not appended by this override.
 */
package com.taobao.sdk.seckill.business;

import com.pnf.dex2jar3;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RefreshStockBusiness extends RefreshSeckillBusiness {

    private String skuId;
    private String appName;

    public void setStockParams(String itemId, String userId, String appname, String skuId,
            String token, String callbackName) {
        super.setParams(itemId, userId, token, callbackName);
        this.appName = appname;
        this.skuId = skuId;
    }

    @Override
    public String buildUrl(boolean test) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        StringBuilder sb = new StringBuilder();
        // As in the parent, the flag only changes the host.
        if (test) {
            sb.append("http://staging.shop.example/stock2.htm?f=w");
        } else {
            sb.append("http://api.shop.example/stock2.htm?f=w");
        }
        sb.append("&id=");
        sb.append(itemId);
        sb.append("&uid=");
        sb.append(userId);
        sb.append("&an=");

        // The app name is URL-encoded twice, for example "a b" becomes "a+b" and then "a%2Bb". A
        // null name leaves the an= parameter empty.
        if (appName != null) {
            try {
                sb.append(URLEncoder.encode(URLEncoder.encode(appName, "utf-8"), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sb.append(appName);
            }
        }

        sb.append("&skuId=");
        // A null SKU becomes an empty value, while a null token is still appended as "null".
        sb.append(skuId == null ? "" : skuId);
        sb.append("&r=");
        sb.append(token);
        return sb.toString();
    }
}
