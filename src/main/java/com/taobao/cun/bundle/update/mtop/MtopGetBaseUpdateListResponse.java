/*
 * Wraps the update-list reply. getData and getResponseData both return the same data field, which
 * setData fills.
 */
package com.taobao.cun.bundle.update.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopGetBaseUpdateListResponse extends BaseOutDo {

    @Override
    public Object getData() {
        return this.getResponseData();
    }
    
    public MtopGetBaseUpdateListResponseData data;


    public MtopGetBaseUpdateListResponseData getResponseData() {
        return data;
    }
    
    public void setData(MtopGetBaseUpdateListResponseData data) {
        this.data = data;
    }

}
