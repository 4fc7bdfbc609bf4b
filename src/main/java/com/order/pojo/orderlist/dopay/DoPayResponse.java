package com.order.pojo.orderlist.dopay;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

/**
 * Wraps DoPayData as the response payload; getData returns it typed as Object, so callers must
 * cast, and it is null until setData runs.
 */
public class DoPayResponse extends BaseOutDo {

    private DoPayData data;

    public void setData(DoPayData data) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        this.data = data;
    }

    @Override
    public Object getData() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        return data;
    }
}
