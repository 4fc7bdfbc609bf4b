package com.order.pojo.refundorder.querylist;

import mtopsdk.mtop.domain.BaseOutDo;

public class RefundOrderListResponse extends BaseOutDo {

    private RefundOrderData mData;

    @Override
    public Object getData() {
        return mData;
    }

    public void setData(RefundOrderData data) {
        mData = data;
    }
}
