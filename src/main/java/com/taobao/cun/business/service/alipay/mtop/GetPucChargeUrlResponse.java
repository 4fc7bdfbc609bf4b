/*
 * Response wrapper whose getData override returns the charge payload typed, so url is read without
 * a cast.
 */
package com.taobao.cun.business.service.alipay.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class GetPucChargeUrlResponse extends BaseOutDo {

    private GetPucChargeUrlResponseData data;

    @Override
    public GetPucChargeUrlResponseData getData() {
        return this.data;
    }

    public void setData(GetPucChargeUrlResponseData data) {
        this.data = data;
    }
}
