/*
 * Wraps the append query answer: setData stores the MtopAppendRatesResponseData and getData
 * returns it typed rather than as Object.
 */
package com.taobao.tao.rate.net.mtop.model.append.query.old;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAppendRatesResponse extends BaseOutDo {

    private MtopAppendRatesResponseData data;

    @Override
    public MtopAppendRatesResponseData getData() {
        return data;
    }

    public void setData(MtopAppendRatesResponseData data) {
        this.data = data;
    }
}
