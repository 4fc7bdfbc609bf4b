/*
 * Mtop output object holding one FetchCouponModel. getData returns it through getData_2, which the
 * coupon clients call directly to avoid a cast.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.coupon.FetchCouponModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class FetchCouponResult extends BaseOutDo {
    private FetchCouponModel data;

    @Override
    public Object getData() {
        return this.getData_2();
    }

    public FetchCouponModel getData_2() {
        return data;
    }

    public void setData(FetchCouponModel data) {
        this.data = data;
    }
}
