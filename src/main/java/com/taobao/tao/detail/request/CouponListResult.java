/*
 * Response holder whose data field carries the parsed CouponListModel, returned through getData.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.coupon.CouponListModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class CouponListResult extends BaseOutDo {
    private CouponListModel data;

    @Override
    public  CouponListModel getData() {
        return data;
    }

    public void setData(CouponListModel data) {
        this.data = data;
    }
}
