/*
 * Serializable holder for one amount, kept as a string, not a number.
 */
package com.taobao.android.detail.sdk.model.network.market;

import java.io.Serializable;

public class MarketBagPriceModel implements Serializable {

    public String amount;
}
