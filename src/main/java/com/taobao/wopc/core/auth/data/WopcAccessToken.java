/*
 * Holds an access token and the absolute time, in seconds, at which it stops being valid.
 */
package com.taobao.wopc.core.auth.data;

import com.taobao.marketing.adapter.context.MarketingContext;

import java.io.Serializable;

public class WopcAccessToken implements Serializable {

    private static final long serialVersionUID = 9150211611302576447L;

    /**
     * access token
     */
    public String             accessToken;

    /**
     * access token过期时间 单位秒
     */
    public long               expireTime;

    public boolean isExpired() {
        // Equal times count as expired. An unset expireTime of 0 counts as expired for any
        // non-negative clock.
        return this.expireTime <= MarketingContext.getInstance().getCurrentTimeMillis() / 1000;
    }
}
