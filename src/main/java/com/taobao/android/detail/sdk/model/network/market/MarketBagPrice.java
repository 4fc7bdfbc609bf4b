/*
 * Serializable holder whose only field, price, nests a MarketBagPriceModel.
 */
package com.taobao.android.detail.sdk.model.network.market;

import java.io.Serializable;

public class MarketBagPrice implements Serializable {

    public MarketBagPriceModel price;
}
