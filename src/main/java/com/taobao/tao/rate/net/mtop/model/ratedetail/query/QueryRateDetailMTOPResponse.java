/*
 * Wraps the rate detail answer; getData hands back the RateDetailResponseData as a plain Object,
 * so callers cast it.
 */
package com.taobao.tao.rate.net.mtop.model.ratedetail.query;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryRateDetailMTOPResponse extends BaseOutDo {

    private RateDetailResponseData data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(RateDetailResponseData data) {
        this.data = data;
    }
}
