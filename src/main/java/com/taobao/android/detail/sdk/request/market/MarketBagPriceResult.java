/*
 * BaseOutDo holder that the bag-price request is started with; getData returns the MarketBagPrice
 * set into data.
 */
package com.taobao.android.detail.sdk.request.market;

import com.taobao.android.detail.sdk.model.network.market.MarketBagPrice;

import mtopsdk.mtop.domain.BaseOutDo;

public class MarketBagPriceResult extends BaseOutDo {

    private MarketBagPrice data;

    @Override
    public MarketBagPrice getData() {
        return data;
    }

    public void setData(MarketBagPrice data) {
        this.data = data;
    }
}
