/*
 * Wraps RefundOperateData as the response payload; getData hands it back typed as Object for
 * callers to cast, and returns null until setData is called.
 */
package com.order.pojo.refundorder.operate;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

public class RefundOperateResponse extends BaseOutDo {

    @Override
    public Object getData() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        return mData;
    }

    public void setData(RefundOperateData poData) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        mData = poData;
    }

    private RefundOperateData mData;
}
