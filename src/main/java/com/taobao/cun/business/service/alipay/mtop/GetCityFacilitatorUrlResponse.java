/*
 * Response wrapper whose getData override narrows the return type to the county-site payload, so
 * onComplete reads result with no cast.
 */
package com.taobao.cun.business.service.alipay.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class GetCityFacilitatorUrlResponse extends BaseOutDo {

    private GetCityFacilitatorUrlResponseData data;

    @Override
    public GetCityFacilitatorUrlResponseData getData() {
        return this.data;
    }

    public void setData(GetCityFacilitatorUrlResponseData data) {
        this.data = data;
    }
}
