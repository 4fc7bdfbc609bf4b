/*
 * Response wrapper holding a MarketBagPrice for the bag price client; getData returns the same
 * object as getData_2, typed as Object for BaseOutDo.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.market.MarketBagPrice;

import mtopsdk.mtop.domain.BaseOutDo;

public class MarketBagPriceResult extends BaseOutDo {

    private MarketBagPrice data;

    @Override
    public Object getData() {
        return getData_2();
    }

    public MarketBagPrice getData_2() {
        return data;
    }

    public void setData(MarketBagPrice data) {
        this.data = data;
    }

}
