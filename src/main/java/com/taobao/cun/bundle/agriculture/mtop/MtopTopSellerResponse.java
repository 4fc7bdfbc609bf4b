/*
 * Response wrapper whose getData override narrows the return type to MtopTopSellerResponseData,
 * which is stored through setData.
 */
package com.taobao.cun.bundle.agriculture.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTopSellerResponse extends BaseOutDo {

    @Override
    public MtopTopSellerResponseData getData() {
        return data;
    }

    public void setData(MtopTopSellerResponseData data) {
        this.data = data;
    }

    private MtopTopSellerResponseData data;

}
