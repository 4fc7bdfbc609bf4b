package com.taobao.cun.bundle.foundation.network.bean;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * The work API's answer: its data holds the result as JSON text (type, status, memo, obj).
 */
public class MtopMobileserverCuntaoserviceWorkResponse extends BaseOutDo {

    private MtopMobileserverCuntaoserviceWorkResponseData data;

    @Override
    public MtopMobileserverCuntaoserviceWorkResponseData getData() {
        return data;
    }

    public void setData(MtopMobileserverCuntaoserviceWorkResponseData data) {
        this.data = data;
    }
}
