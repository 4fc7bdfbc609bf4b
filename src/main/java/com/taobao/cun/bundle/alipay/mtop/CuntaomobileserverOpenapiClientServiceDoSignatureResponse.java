package com.taobao.cun.bundle.alipay.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the signature call; data stays null until setData is called.
 */
public class CuntaomobileserverOpenapiClientServiceDoSignatureResponse extends BaseOutDo {

    private CuntaomobileserverOpenapiClientServiceDoSignatureResponseData data;

    @Override
    public CuntaomobileserverOpenapiClientServiceDoSignatureResponseData getData() {
        return data;
    }

    public void setData(CuntaomobileserverOpenapiClientServiceDoSignatureResponseData data) {
        this.data = data;
    }
}
