/*
 * Serializable holder whose only field, data, nests a MarketFlashActivityData.
 */
package com.taobao.android.detail.sdk.model.network.market;

import java.io.Serializable;

public class MarketFlashActivity implements Serializable {

    public MarketFlashActivityData data;
}
