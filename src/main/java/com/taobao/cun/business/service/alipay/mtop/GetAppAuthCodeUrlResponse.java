/*
 * Response wrapper whose getData override returns the typed payload, so callers read result
 * without a cast.
 */
package com.taobao.cun.business.service.alipay.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class GetAppAuthCodeUrlResponse extends BaseOutDo {

    private GetAppAuthCodeUrlResponseData data;

    @Override
    public GetAppAuthCodeUrlResponseData getData() {
        return this.data;
    }

    public void setData(GetAppAuthCodeUrlResponseData data) {
        this.data = data;
    }
}
