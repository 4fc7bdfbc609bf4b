/*
 * Wraps the order rate info answer; getData returns the stored OrderRateInfoData typed, not as
 * Object.
 */
package com.taobao.tao.rate.net.mtop.model.main.query.old;

import mtopsdk.mtop.domain.BaseOutDo;

public class GetOrderRateInfoResponse extends BaseOutDo {

    private OrderRateInfoData data;

    @Override
    public OrderRateInfoData getData() {
        return data;
    }

    public void setData(OrderRateInfoData data) {
        this.data = data;
    }
}
