/*
 * Carries the refund order list answer; getData returns the held RefundOrderData, which is null
 * until setData sets it.
 */
package com.order.pojo.refundorder.querylist;

import mtopsdk.mtop.domain.BaseOutDo;

public class RefundOrderListResponse extends BaseOutDo {

    private RefundOrderData data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(RefundOrderData data) {
        this.data = data;
    }
}
