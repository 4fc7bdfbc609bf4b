/*
 * Serializable holder whose only field, data, nests a MarketHotActivityData.
 */
package com.taobao.android.detail.sdk.model.network.market;

import java.io.Serializable;

public class MarketHotActivity implements Serializable {

    public MarketHotActivityData data;
}
