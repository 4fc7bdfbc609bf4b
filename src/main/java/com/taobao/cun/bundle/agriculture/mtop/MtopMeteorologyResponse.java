/*
 * Response wrapper whose getData override narrows the return type to MtopMeteorologyResponseData,
 * which is stored through setData.
 */
package com.taobao.cun.bundle.agriculture.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMeteorologyResponse extends BaseOutDo {

    @Override
    public MtopMeteorologyResponseData getData() {
        return data;
    }

    public void setData(MtopMeteorologyResponseData data) {
        this.data = data;
    }

    private MtopMeteorologyResponseData data;


}
