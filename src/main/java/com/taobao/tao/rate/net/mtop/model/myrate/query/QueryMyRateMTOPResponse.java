/*
 * Wraps the my-rate answer; getData returns the MyRateResponseData as a plain Object, so readers
 * must cast it.
 */
package com.taobao.tao.rate.net.mtop.model.myrate.query;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryMyRateMTOPResponse extends BaseOutDo {

    private MyRateResponseData data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(MyRateResponseData data) {
        this.data = data;
    }
}
